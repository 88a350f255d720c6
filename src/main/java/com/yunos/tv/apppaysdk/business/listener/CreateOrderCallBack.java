/*
 * Reports the outcome of order creation. It covers success with the order number, a business
 * error, a request failure, and a separate hook that receives an OrderPayStatus.
 */
package com.yunos.tv.apppaysdk.business.listener;

import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;

public interface CreateOrderCallBack {
    void createOrderSuccess(String orderNo);
    void createOrderFailed(BusinessError error);
    void requestFailure(String orderNo, Exception e);
    void orderPayStatus(OrderPayStatus orderPayStatus);
}
