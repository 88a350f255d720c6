package com.priritro.tvzt.common.xxyw002.pojo;

public class PlayerRes {
    private String result;
    private String payurl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }
}
