/*
 * Holds package-private fields shared by the order parameter builders, which assign them directly.
 */
package com.yunos.tv.apppaysdk.business.parameters;

class BaseOrderParams {

    String buyer;
    String orderNo;
    String productId;
    String productName;
    String callbackUrl;
    int orderType;

}
