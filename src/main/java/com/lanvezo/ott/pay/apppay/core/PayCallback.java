/*
 * Callback contract for a payment flow: start notice and final result.
 */
package com.lanvezo.ott.pay.apppay.core;

public interface PayCallback {
    public void onPayResult(String outTradeNo , String webOrder , String resultCode);
    public void start();

}
