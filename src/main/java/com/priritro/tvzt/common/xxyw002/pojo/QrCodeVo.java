/*
 * Holds a result string plus two strings, wapurl and wapImgurl, with plain accessors; no field is
 * checked, and each is null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class QrCodeVo {
    private String result;
    private String wapurl;
    private String wapImgurl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public String getWapImgurl() {
        return wapImgurl;
    }

    public void setWapImgurl(String wapImgurl) {
        this.wapImgurl = wapImgurl;
    }
}
