/*
 * Lists the states an order's payment can be in; each constant carries its own name as a string in
 * orderStatus.
 */
package com.yunos.tv.apppaysdk.business.bean;

public enum OrderPayStatus {

    CREATED("CREATED"),
    WAITING_FOR_PAY("WAITING_FOR_PAY"),
    PAID("PAID"),
    PAY_FAILED("PAY_FAILED"),
    CLOSED("CLOSED"),
    REFUNDING("REFUNDING"),
    REFUNDED("REFUNDED"),
    PAY_TIME_OUT("PAY_TIME_OUT"),
    PAY_CANCEL("PAY_CANCEL"),
    UNKNOWN("UNKNOWN");

    public String orderStatus;

    OrderPayStatus(String str) {
        this.orderStatus = str;
    }

}
