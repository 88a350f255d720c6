package com.aliyun.pay.client;

/**
 * Stand-in for the YunOS (Aliyun) box pay SDK's result: whether the order got paid (never, with
 * the stand-in PayClient).
 */
public class YunOSPayResult {
    private final boolean paid;

    YunOSPayResult(boolean paid) {
        this.paid = paid;
    }

    public boolean getPayResult() {
        return paid;
    }
}
