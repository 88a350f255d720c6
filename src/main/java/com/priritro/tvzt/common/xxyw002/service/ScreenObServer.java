/*
 * Registers one receiver for the screen on and off broadcasts and forwards each to the listener
 * given to requestScreenStateUpdate. Calls must pair up: request comes before stop, since
 * unregistering a receiver that is not registered throws.
 */
package com.priritro.tvzt.common.xxyw002.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen goes on or off, from the system's screen broadcasts.
 */
public class ScreenObServer {
    private final Context context;
    private ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // The listener is stored before the receiver is registered, so it is set whenever
                // a broadcast arrives.
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    };

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    public ScreenObServer(Context context) {
        this.context = context;
    }

    public void requestScreenStateUpdate(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
    }

    public void stopScreenStateUpdate() {
        context.unregisterReceiver(receiver);
    }
}
