package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * The play answer: result "00000" and the url to play.
 */
public class PlayerRes {
    private String result;
    private String payurl;

    public String getResult() {
        return result;
    }

    public String getPayurl() {
        return payurl;
    }
}
