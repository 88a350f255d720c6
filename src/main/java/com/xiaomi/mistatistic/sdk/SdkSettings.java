/*
 * Holds process-wide SDK switches in static fields and forwards app identity settings to AppInfo,
 * ChannelHelper and StatEventManager. init hands AppInfo's current context to Reporter and
 * registers ScheduleCallback with the TaskScheduler singleton. Each scheduler timeout then creates
 * a fresh StatEventManager and processes stored events. Switching the SDK on also starts a
 * PeriodicUploader.
 */
package com.xiaomi.mistatistic.sdk;

import android.content.pm.ApplicationInfo;

import com.xiaomi.mistatistic.sdk.core.AppInfo;
import com.xiaomi.mistatistic.sdk.core.PeriodicUploader;
import com.xiaomi.mistatistic.sdk.core.Reporter;
import com.xiaomi.mistatistic.sdk.core.StatEventManager;
import com.xiaomi.mistatistic.sdk.core.TaskScheduler;

public class SdkSettings {

    private static boolean sDebugMode = false;
    private static boolean sEnabled = true;
    private static boolean sReportCrash = false;
    private static boolean sReportNetwork = false;
    private static boolean sLogEnabled = false;

    public static void setAppVersion(String appVersion) {
        AppInfo.setAppVersion(appVersion);
    }

    public static void setPackageName(String packageName) {
        AppInfo.setPackageName(packageName);
    }

    public static void setChannel(String channel) {
        ChannelHelper.setChannel(channel);
    }

    /**
     * Reads the context from AppInfo at call time, so that context should be set before init runs.
     */
    public static void init() {
        Reporter.init(AppInfo.getContext());
        TaskScheduler.getInstance().setListener(new ScheduleCallback());
    }

    public static void setLogEnabled(boolean enableLog) {
        sLogEnabled = enableLog;
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static void setDebugMode(boolean enableDebug) {
        // debug mode can only be switched on for system apps
        if (enableDebug && ((AppInfo.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
            return;
        }
        SdkSettings.sDebugMode = enableDebug;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setEnabled(boolean enabled) {
        SdkSettings.sEnabled = enabled;
        // Only a true value starts an uploader, and each such call constructs and starts a new
        // one; passing false only clears the flag.
        if (enabled) {
            new PeriodicUploader().start();
        }
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static boolean isReportCrash() {
        return sReportCrash;
    }

    public static void setReportCrash(boolean reportCrash) {
        SdkSettings.sReportCrash = reportCrash;
    }

    public static boolean isReportNetwork() {
        return sReportNetwork;
    }

    public static void setReportNetwork(boolean reportNetwork) {
        SdkSettings.sReportNetwork = reportNetwork;
    }

    public static void setUserId(String userId) {
        // The flag is set independently of the value, so passing a null id still marks the user id
        // as set.
        StatEventManager.userIdSet = true;
        StatEventManager.userId = userId;
    }

    static class ScheduleCallback implements TaskScheduler.Listener {
        @Override
        public void onTimeout() {
            StatEventManager mgr = new StatEventManager();
            // Uses a cutoff one second past now: at a clock reading of 10000 ms, the manager is
            // asked for events before 11000.
            mgr.processEventsBefore(System.currentTimeMillis() + 1000);
        }
    }
}
