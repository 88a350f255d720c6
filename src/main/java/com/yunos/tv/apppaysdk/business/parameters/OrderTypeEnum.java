/*
 * Maps each order kind to the integer stored in orderType: 0 for ordinary, 1 for monthly, 2 for
 * cancelling a monthly order.
 */
package com.yunos.tv.apppaysdk.business.parameters;

public enum OrderTypeEnum {

    DEFAULT_ORDER(0,"普通订单"),
    MONTHLY_ORDER(1,"连续包月订单"),
    CANCEL_MONTHLY_ORDER(2,"取消连续包月订单");

    int orderType;
    String orderDescribe;

    OrderTypeEnum (int orderType,String orderDescribe) {
        this.orderType = orderType;
        this.orderDescribe = orderDescribe;
    }
}
