/*
 * Builds the parameters for creating an order, using the fluent style where each setter assigns a
 * field and returns this. The inherited fields are joined by a product price and an actual paid
 * price, both kept as strings. The order type starts as the ordinary type and can be switched with
 * setOrderType. The getters return the stored values unchanged, including the order type field.
 */
package com.yunos.tv.apppaysdk.business.parameters;

public class CreateOrderParams extends BaseOrderParams{
    private String price;//商品金额
    private String realPrice;//实际支付金额

    /**
     * Defaults to the ordinary type, code 0; calling setOrderType(MONTHLY_ORDER) changes it to 1.
     */
    public CreateOrderParams() {
        this.orderType = OrderTypeEnum.DEFAULT_ORDER.orderType;
    }

    public CreateOrderParams setBuyer(String buyer) {
        this.buyer = buyer;
        return this;
    }

    public CreateOrderParams setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CreateOrderParams setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public CreateOrderParams setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * Both prices are stored as given, with no parsing, format check or comparison between price
     * and realPrice.
     */
    public CreateOrderParams setPrice(String price) {
        this.price = price;
        return this;
    }

    public CreateOrderParams setRealPrice(String realPrice) {
        this.realPrice = realPrice;
        return this;
    }

    public CreateOrderParams setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    /**
     * Only the enum's numeric code is kept, not the enum itself; a null argument throws
     * NullPointerException when its field is read.
     */
    public CreateOrderParams setOrderType(OrderTypeEnum orderTypeEnum) {
        this.orderType = orderTypeEnum.orderType;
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

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Reports the stored field, so it reflects the last setOrderType call or the default 0.
     */
    public int getOrderType() {
        return orderType;
    }

}
