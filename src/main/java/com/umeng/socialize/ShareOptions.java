/*
 * Holds share and auth settings behind chainable setters that all return this. The constructor
 * seeds each field from static values on O000000o_2 and from fixed web-auth constants. Each
 * integer setter accepts only its listed constants and otherwise silently keeps the previous
 * value. Callers read settings through boolean predicates that each compare against one constant,
 * and getAppName falls back to the application label when no name was set.
 */
package com.umeng.socialize;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.O0000OOo.O000000o;

/**
 * 平台配置信息
 */
public final class ShareOptions {
    // 登录模式
    public static final int LOGIN_MODE_DEFAULT = 0;
    public static final int LOGIN_MODE_ONE = 1;
    public static final int LOGIN_MODE_TWO = 2;

    // diaplay模式
    public static final int DISPLAY_MODE_NORMAL = 0;
    public static final int DISPLAY_MODE_FULL = 1;

    /// titlebar模式
    public static final int TITLE_BAR_DEFAULT = 0;
    public static final int TITLE_BAR_CUSTOM = 1;

    // web授权模式
    public static final int WEB_AUTH_ONE = 1;
    public static final int WEB_AUTH_TWO = 2;

    /**
     * Being public, this can be changed without setFullScreen; isFullScreen reads it directly.
     */
    public boolean fullScreen;
    // default value
    private String appName = "";
    private boolean toastEnabled = true;
    private int titleBarMode;
    private boolean followRedirect;

    private int webAuthMode;
    private int qqSsoMode;
    private int loginMode;
    private int displayMode;


    public ShareOptions() {
        // Setters ignore invalid input, so a seed value outside the accepted constants leaves the
        // field at its Java default of 0.
        setTitleBarMode(O000000o_2.cKv);
        // Redirects are followed only when O000000o_2.cKo equals 2; any other value turns them
        // off.
        setFollowRedirect(O000000o_2.cKo == 2);
        setAppName(O000000o_2.Ooo0o00);

        setWebAuthMode(WEB_AUTH_ONE);
        // The QQ SSO mode reuses the web-auth constants as its valid values.
        setQqSsoMode(WEB_AUTH_ONE);
        setLoginMode(O000000o_2.cKs);
        setFullScreen(O000000o_2.cKy);
        setDisplayMode(O000000o_2.cKu);
    }

    public ShareOptions setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ShareOptions setDisplayMode(int displayMode) {
        // For example, setDisplayMode(5) returns this with displayMode unchanged.
        if (displayMode == DISPLAY_MODE_NORMAL || displayMode == DISPLAY_MODE_FULL) {
            this.displayMode = displayMode;
        }
        return this;
    }

    public ShareOptions setToastEnabled(boolean enabled) {
        this.toastEnabled = enabled;
        // The flag is also forwarded to O000000o.O00o0oOo, so the setting reaches code outside
        // this object.
        O000000o.O00o0oOo(enabled);
        return this;
    }

    public ShareOptions setAppName(String appName) {
        // Null or empty names are ignored, so a later empty call cannot clear a name that was set
        // earlier.
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        }
        return this;
    }

    public ShareOptions setFollowRedirect(boolean followRedirect) {
        this.followRedirect = followRedirect;
        return this;
    }

    public ShareOptions setTitleBarMode(int titleBarMode) {
        if (titleBarMode == TITLE_BAR_DEFAULT || titleBarMode == TITLE_BAR_CUSTOM) {
            this.titleBarMode = titleBarMode;
        }
        return this;
    }

    public ShareOptions setWebAuthMode(int webAuthMode) {
        if (webAuthMode == WEB_AUTH_ONE || webAuthMode == WEB_AUTH_TWO) {
            this.webAuthMode = webAuthMode;
        }
        return this;
    }

    public ShareOptions setQqSsoMode(int qqSsoMode) {
        if (qqSsoMode == WEB_AUTH_ONE || qqSsoMode == WEB_AUTH_TWO) {
            this.qqSsoMode = qqSsoMode;
        }
        return this;
    }

    public ShareOptions setLoginMode(int mode) {
        if (mode == LOGIN_MODE_DEFAULT || mode == LOGIN_MODE_TWO || mode == LOGIN_MODE_ONE) {
            this.loginMode = mode;
        }
        return this;
    }

    public final String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            // With a null context appName stays empty and "" is returned, and the lookup is
            // retried on the next call.
            Context context = com.umeng.socialize.O0000Oo0.O000000o.getContext();
            if (context != null) {
                CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
                // The label is cached in appName, so later calls skip the package manager lookup.
                if (!TextUtils.isEmpty(label)) appName = label.toString();
            }
        }
        return appName;
    }

    public final boolean isFollowRedirect() {
        return followRedirect;
    }

    public final boolean isTitleBarDefault() {
        return titleBarMode == TITLE_BAR_DEFAULT;
    }

    public final boolean isDisplayModeNormal() {
        return displayMode == DISPLAY_MODE_NORMAL;
    }

    public final boolean isLoginModeDefault() {
        return loginMode == LOGIN_MODE_DEFAULT;
    }

    public final boolean isLoginModeOne() {
        return loginMode == LOGIN_MODE_ONE;
    }

    public final boolean isLoginModeTwo() {
        return loginMode == LOGIN_MODE_TWO;
    }

    public final boolean isWebAuthMode() {
        // This is true only for WEB_AUTH_TWO; the constructor's WEB_AUTH_ONE yields false.
        return webAuthMode == WEB_AUTH_TWO;
    }

    public final boolean isQqSsoMode() {
        return qqSsoMode == WEB_AUTH_TWO;
    }

    public final boolean isFullScreen() {
        return this.fullScreen;
    }

    public final boolean isToastEnabled() {
        return toastEnabled;
    }
}
