package com.aliyun.pay.client;

import android.content.Context;
import android.os.Bundle;

// SKELETON: to be written for real
public class PayClient {

    public YunOSPayResult YunPay(Context context, String order, String sign, Bundle bundle) {
        return new YunOSPayResult();
    }
}
