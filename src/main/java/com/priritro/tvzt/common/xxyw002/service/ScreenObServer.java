package com.priritro.tvzt.common.xxyw002.service;

import android.content.Context;

// SKELETON: to be written for real
public class ScreenObServer {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    public ScreenObServer(Context context) {
    }

    public void requestScreenStateUpdate(ScreenStateListener listener) {
    }

    public void stopScreenStateUpdate() {
    }
}
