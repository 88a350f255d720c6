package com.priritro.tvzt.common.xxyw002.manager.ui.sharePreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: session, credits, purchase flag, activity and the box's market type.
 */
public class SharedPreferencesManager {
    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences("xxyw002", Context.MODE_PRIVATE);
    }

    /** The session the authority answer gave, null before the first one. */
    public String getAuthority() {
        return preferences.getString("authority", null);
    }

    public void setAuthority(String authority) {
        preferences.edit().putString("authority", authority).commit();
    }

    /** The account's credits as decimal text, "0" when none is stored. */
    public String getCredits() {
        return preferences.getString("credits", "0");
    }

    public void setCredits(String credits) {
        preferences.edit().putString("credits", credits).commit();
    }

    public boolean getIsBuying() {
        return preferences.getBoolean("isBuying", false);
    }

    public void setIsBuying(boolean isBuying) {
        preferences.edit().putBoolean("isBuying", isBuying).commit();
    }

    /** The market the box is sold for (e.g. "DalsaRia", "XiaoMi"), null when none is stored. */
    public String getVersionType() {
        return preferences.getString("versionType", null);
    }

    public String getActivityID() {
        return preferences.getString("activityID", null);
    }

    public void setActivityIsStart(boolean activityIsStart) {
        preferences.edit().putBoolean("activityIsStart", activityIsStart).commit();
    }
}
