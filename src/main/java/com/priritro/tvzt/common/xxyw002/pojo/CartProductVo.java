/*
 * Holds a result string, an order id and a nested PaySetpriceVo carrying the price coin; plain
 * accessors only, and each field stays null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class CartProductVo {
    private String result;
    private String orderid;
    private PaySetpriceVo paySetprice;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PaySetpriceVo getPaySetprice() {
        return paySetprice;
    }

    public void setPaySetprice(PaySetpriceVo paySetprice) {
        this.paySetprice = paySetprice;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
