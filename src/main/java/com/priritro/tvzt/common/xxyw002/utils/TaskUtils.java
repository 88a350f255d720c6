/*
 * Runs background work for one Activity. One call posts the device id to the authority endpoint on
 * a new thread and saves the returned session and credits through SharedPreferencesManager.
 * Nothing is returned to the caller, so the result is seen only in the stored preferences. No
 * order is guaranteed between the call returning and the values being written.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.priritro.sdk.utils.Constans;
import com.priritro.sdk.utils.HttpClientUtils;
import com.priritro.tvzt.common.xxyw002.manager.ui.sharePreferences.SharedPreferencesManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Background tasks shared by the pages.
 */
public class TaskUtils {
    /**
     * Used as the Context for the device id and the preferences; the worker thread holds it until
     * the request ends.
     */
    private final Activity activity;

    public TaskUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks the backend for a session for this device on a worker thread, and stores it with the
     * account's credits for getAuthority and getCredits.
     */
    public void authorityThread() {
        // A plain thread keeps the blocking HTTP post off the caller's thread; the caller neither
        // waits nor gets a callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                // The device id is the only form parameter sent.
                params.put("uuid", ToolUtils.getUUID(activity));
                try {
                    String result = HttpClientUtils.post(Constans.AUTHORITY, "UTF-8", params);
                    JSONObject object = new JSONObject(result);
                    // A reply without sessionId leaves both the stored session and the stored
                    // credits untouched.
                    if (object.has("sessionId")) {
                        SharedPreferencesManager preferences = new SharedPreferencesManager(activity);
                        preferences.setAuthority(object.getString("sessionId"));
                        // optString gives an empty string when credits is absent, so a reply
                        // without credits never overwrites the stored value.
                        String credits = object.optString("credits");
                        if (!TextUtils.isEmpty(credits)) {
                            preferences.setCredits(credits);
                        }
                    }
                } catch (Exception e) {
                    // Network, JSON and storage failures are only logged, and the stored values
                    // stay as they were.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
