package com.aliyun.pay.client;

// SKELETON: to be written for real
public class YunOSPayResult {

    public boolean getPayResult() {
        return false;
    }
}
