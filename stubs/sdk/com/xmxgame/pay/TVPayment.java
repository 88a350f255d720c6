package com.xmxgame.pay;

// SKELETON: to be written for real
public class TVPayment {

    public interface Callback {
        void onStatusChanged(int stateCode, PayInfo payInfo);
    }

    public static void create(PayInfo payInfo, Callback callback) {
    }
}
