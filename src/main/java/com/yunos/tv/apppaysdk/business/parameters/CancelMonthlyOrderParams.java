/*
 * Builds the parameters for cancelling a monthly subscription order. Each setter stores its value
 * in an inherited field and returns this, so calls chain; the getters read the values back. The
 * order type is fixed to the cancel type both in the constructor and in getOrderType, and no
 * setter changes it. originalOrderNo is the only field this class adds to the shared ones.
 */
package com.yunos.tv.apppaysdk.business.parameters;

public final class CancelMonthlyOrderParams extends BaseOrderParams {

    private String originalOrderNo; // 原始连续包月订单号

    /**
     * The cancel type's code is 2, so the inherited field starts as 2.
     */
    public CancelMonthlyOrderParams() {
        this.orderType = OrderTypeEnum.CANCEL_MONTHLY_ORDER.orderType;
    }

    public CancelMonthlyOrderParams setBuyer(String buyer) {
        this.buyer = buyer;
        return this;
    }

    public CancelMonthlyOrderParams setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CancelMonthlyOrderParams setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public CancelMonthlyOrderParams setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public CancelMonthlyOrderParams setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    /**
     * Stores the original monthly order number the cancellation refers to; it is not checked here
     * and may stay null.
     */
    public CancelMonthlyOrderParams setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
        return this;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Returns the enum constant rather than the inherited field, so the result is 2 whatever the
     * field holds.
     */
    public int getOrderType() {
        return OrderTypeEnum.CANCEL_MONTHLY_ORDER.orderType;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }
}
