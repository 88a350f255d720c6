/*
 * Holds one price coin value as a boxed Double, null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class PaySetpriceVo {
    private Double coin;


    public Double getCoin() {
        return coin;
    }

    public void setCoin(Double coin) {
        this.coin = coin;
    }

}
