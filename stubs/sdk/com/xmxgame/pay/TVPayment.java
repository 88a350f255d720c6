package com.xmxgame.pay;

/**
 * Stand-in for the ShaFa (xmxgame) TV pay SDK. The real one opens the ShaFa cashier for the
 * PayInfo and reports its states to the callback (11 = paid). No ShaFa cashier is on this
 * host, so the payment is not made: the callback hears "cancelled" for the order at once.
 */
public class TVPayment {
    /** The state reported here: the cashier could not take the payment. */
    private static final int STATE_CANCELLED = 12;

    public interface Callback {
        void onStatusChanged(int stateCode, PayInfo payInfo);
    }

    public static void create(PayInfo payInfo, Callback callback) {
        callback.onStatusChanged(STATE_CANCELLED, payInfo);
    }
}
