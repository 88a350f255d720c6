/*
 * Reports the outcome of cancelling a monthly order. It distinguishes success, a business
 * rejection and a request failure.
 */
package com.yunos.tv.apppaysdk.business.listener;

import com.yunos.tv.apppaysdk.business.bean.BusinessError;

public interface CancelMonthlyOrderCallBack {
    void cancelSuccess(String orderNo);
    void cancelFailed(BusinessError error);
    void requestFailure(String orderNo,Exception e);
}
