package com.aliyun.pay.client;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the YunOS (Aliyun) box pay SDK's client. The real one hands the signed Alipay
 * order to the box's pay service and waits for the buyer. No pay service is on this host, so
 * no payment is made: the result is always "not paid".
 */
public class PayClient {

    public YunOSPayResult YunPay(Context context, String order, String sign, Bundle bundle) {
        return new YunOSPayResult(false);
    }
}
