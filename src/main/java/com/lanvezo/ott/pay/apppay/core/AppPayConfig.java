/*
 * Holds process-wide payment settings and user details in static fields. Each field is filled
 * lazily from one of three sources: the app_pay_config.properties asset, the app_pay_features
 * SharedPreferences file, or the account module's AccountInfo. loadConfig reads the asset once and
 * copies any non-empty client code, channel code, sign URL and callback URL into fields,
 * persisting those four to preferences; it sets the three service URLs in memory only. Each
 * context-taking getter returns its cached field when non-empty, otherwise asks its source and
 * caches the answer only if non-empty, so the getters also work before or without loadConfig.
 */
package com.lanvezo.ott.pay.apppay.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.lanvezo.ott.account.user.AccountInfo;
import com.lanvezo.ott.account.user.LoginManager;
import com.lanvezo.ott.account.user.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用快捷支付配置管理类
 * <p>
 * 该类负责处理：
 * 1. 支付相关配置信息的读取和管理
 * 2. 用户登录状态的检查
 * 3. 日志记录功能
 * 4. URL配置管理
 * <p>
 * 使用时需要注意：
 * 1. 调用loadConfig()初始化配置
 * 2. 通过各个getter方法获取具体配置信息
 * 3. 如需调试，可通过setLogEnabled()控制日志输出
 */
public class AppPayConfig {

    /**
     * 设置支付结果的值。
     *
     * @param value 支付结果的值。
     */
    public static void setPayResultValue(String value) {
        // A plain static slot with no validation; the last value set wins, and it is not
        // persisted, so it is lost when the process ends.
        payResultValue = value;
    }

    /**
     * 获取支付结果值。
     *
     * @return 返回支付的结果值字符串。
     */
    public static String getPayResultValue() {
        // Returns null until setPayResultValue has been called in this process.
        return payResultValue;
    }
    // TAG用于日志标识
    private static final String TAG = "O000000o";
    // 广播Action常量
    public static final String ACTION_PAY_NOTIFY = "com.lanvezo.ott.pay.apppay.ACTION_PAY_NOTIFY";

    // 支付状态相关常量
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String WEB_ORDER = "web_order";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_UNKNOWN = "UNKNOW";

    // 用户信息常量
    public static final String ACCOUNT_ID = "account_id";
    public static final String USER_TOKEN = "user_token";

    // 配置文件常量
    public static final String CONFIG_FILE_NAME = "app_pay_config.properties";
    /**
     * Serves both as the property name read from the asset and as the preferences key, so renaming
     * it stops getChannelCode from finding values stored under the old name.
     */
    public static final String CHANNEL_CODE_KEY = "channel_code";

    // 应用信息常量
    public static final String VERSION_PARAM = "v";

    // 登录相关常量
    public static final String ACCOUNT_TYPE = "account_type";

    // 支付相关常量
    public static final String APP_PAY_FEATURES   = "app_pay_features";

    // 基础配置字段
    public static final String PAY_GATEWAY_URL = "pay_gateway_url";
    /**
     * Looked up as a property name in the asset file, both by loadConfig and by the
     * getDataReportUrl fallback; it is never written to preferences.
     */
    public static final String DATA_REPORT_URL = "data_report_url";

    // 应用信息字段
    public static final String APP_NAME = "app_name";
    public static final String APP_PACKAGE = "app_package";
    public static final String APP_VERSION_NAME = "app_version_name";
    public static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Like CHANNEL_CODE_KEY, this is both the asset property name and the preferences key for the
     * client code.
     */
    public static final String CLIENT_CODE = "client_code";
    public static final String APP_CHANNEL_CODE = "app_channel_code";
    public static final String APP_PLATFORM_CODE = "app_platform_code";
    public static final String USER_GROUP = "user_group";
    public static final String TV_PLATFORM = "tv";

    // 支付信息字段
    public static final String ORDER_ID = "order_id";
    public static final String PAYMENT_FEE = "payment_fee";
    public static final String DESCRIPTION_TITLE = "description_title";
    public static final String ITEM_NAME_TITLE = "item_name_title";
    public static final String CONSUME_FEE = "consume_fee";
    public static final String DESCRIPTION = "description";
    public static final String ITEM_NAME = "item_name";

    // 回调相关字段
    public static final String SIGN_URL = "sign_url";
    public static final String NONCE_STR = "nonce_str";
    public static final String CALLBACK_URL = "callback_url";
    public static final String PAY_URL = "pay_url";

    // 结果返回字段
    public static final String API_SERVICE_CODE = "api_service_code";
    public static final String RETURN_CODE = "return_code";
    public static final String GATEWAY_CODE = "gateway_code";
    public static final String BIZ_TRADE_NO = "biz_trade_no";

    // 短链服务URL
    public static String shortServiceUrl;
    /**
     * Public and mutable, so other code can overwrite it directly; an empty value makes
     * getPayGatewayUrl read the asset file again.
     */
    public static String payGatewayUrl;
    public static String dataReportUrl;

    /**
     * Defaults to on, so debug output is written until setLogEnabled(false) is called.
     */
    private static boolean logEnabled = true;  // 控制日志开关

    // 私有构造函数防止实例化
    private AppPayConfig() {}

    /**
     * Fixed user-facing labels; they are not read from the asset or from preferences.
     */
    public static final String LOCALIZED_PURCHASE_CONTENT_LABEL = "购买内容";
    public static final String LOCALIZED_APP_NAME_LABEL = "应用名称";


    /**
     * 启用或禁用日志输出。
     *
     * @param enabled 如果为 true，则启用日志输出；如果为 false，则禁用日志输出。
     */
    public static void setLogEnabled(boolean enabled) {
        // Takes effect for every later log and printLog call from any caller, since the flag is
        // static.
        logEnabled = enabled;
    }

    /**
     * 获取应用的 SharedPreferences。
     *
     * @param context 上下文，用于获取 SharedPreferences。
     * @return 返回应用的 SharedPreferences 对象。
     */
    private static SharedPreferences getPreferences(Context context) {
        // Always resolves through the application context, so the same preferences file is used
        // whichever Activity or Service is passed in; the file name reuses the APP_PAY_FEATURES
        // constant.
        return context.getApplicationContext().getSharedPreferences(APP_PAY_FEATURES, Context.MODE_PRIVATE);
    }

    /**
     * 检查用户是否已登录。
     *
     * @param context 上下文，用于获取登录状态和用户信息。
     */
    public static boolean isLoggedIn(Context context) {
        boolean loggedIn = LoginManager.getInstance(context).isLoggedIn();
        if (!loggedIn){
            return false;
        }else {
            // These calls read AccountInfo directly and bypass the cached accountId and userToken
            // fields, so setUserInfo has no effect on this check.
            String userId = AccountInfo.getAccountId(context);
            String token = AccountInfo.getUserToken(context);
            // The login flag alone is not enough: a logged-in state whose account id or token is
            // missing or empty counts as logged out.
            return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
        }
    }

    /**
     * 加载配置信息。
     *
     * @param context 上下文，用于获取配置信息。
     */
    public static void loadConfig(Context context) {
        Properties prop = new Properties();
        InputStream input = null;
        try {
            AssetManager am = context.getAssets();
            // If the asset is absent, open throws IOException and both load steps are skipped,
            // leaving every field as it was; the exception is only printed, never rethrown.
            input = am.open(CONFIG_FILE_NAME);
            if (input != null) {
                prop.load(input);
            }
            // Client settings load before URLs. Each step overwrites a field only when the file
            // supplies a non-empty value, so a key missing from the file keeps any value already
            // set.
            loadClientConfig(context, prop);
            loadUrlConfig(context, prop);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    // Closing runs whether or not loading succeeded; a failure to close is also
                    // only printed.
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载客户端配置信息。
     *
     * @param context 上下文，用于获取配置信息。
     * @param prop 配置属性对象，包含从配置文件中读取的信息。
     */
    private static void loadClientConfig(Context context, Properties prop) {
        // An empty or absent property leaves the current field untouched; for example, a line
        // client_code= with no value keeps a client code set earlier.
        String clientCodeTemp = prop.getProperty(CLIENT_CODE);
        if (!StringUtils.isEmpty(clientCodeTemp)) {
            clientCode = clientCodeTemp;
        }

        String channelCodeTemp = prop.getProperty(CHANNEL_CODE_KEY);
        if (!StringUtils.isEmpty(channelCodeTemp)) {
            channelCode = channelCodeTemp;
        }

        String signUrlTemp = prop.getProperty(SIGN_URL);
        if (!StringUtils.isEmpty(signUrlTemp)) {
            signUrl = signUrlTemp;
        }

        String callbackUrlTemp = prop.getProperty(CALLBACK_URL);
        if (!StringUtils.isEmpty(callbackUrlTemp)) {
            callbackUrl = callbackUrlTemp;
        }

        // 保存配置到SharedPreferences
        SharedPreferences sp = getPreferences(context);
        // All four fields are written after the in-memory update, including any still null; for a
        // null value the Editor removes that key, so preferences mirror what the fields now hold.
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(CLIENT_CODE, clientCode);
            editor.putString(CHANNEL_CODE_KEY, channelCode);
            editor.putString(SIGN_URL, signUrl);
            editor.putString(CALLBACK_URL, callbackUrl);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after sees the new values.
            editor.apply();
        }
    }


    /**
     * 加载URL配置信息。
     *
     * @param context 上下文，用于获取配置信息。
     * @param prop 配置属性对象，包含从配置文件中读取的信息。
     */
    private static void loadUrlConfig(Context context, Properties prop) {
        // Unlike loadClientConfig, this step keeps the three URLs in memory only; after a process
        // restart, their getters fall back to reading the asset file rather than preferences.
        String shortServiceUrlTemp = prop.getProperty(SHORT_SERVICE_URL);
        if (!StringUtils.isEmpty(shortServiceUrlTemp)) {
            shortServiceUrl = shortServiceUrlTemp;
        }
        String payGatewayUrlTemp = prop.getProperty(PAY_GATEWAY_URL);
        if (!StringUtils.isEmpty(payGatewayUrlTemp)) {
            payGatewayUrl = payGatewayUrlTemp;
        }
        String dataReportUrlTemp = prop.getProperty(DATA_REPORT_URL);
        if (!StringUtils.isEmpty(dataReportUrlTemp)) {
            dataReportUrl = dataReportUrlTemp;
        }
    }


    // 配置文件常量补充
    public static final String SHORT_SERVICE_URL = "short_service_url";

    // 类成员变量
    private static String accountId;
    private static String userToken;
    private static String userGroup;
    private static String signUrl;
    private static String callbackUrl;
    private static String payResultValue;
    /**
     * A fixed value returned by getAccountType; it is not loaded from any source.
     */
    private static final String accountType = "bestv";
    /**
     * Filled by loadClientConfig, or lazily from preferences by the matching getter.
     */
    private static String channelCode;
    private static String clientCode;

    /**
     * 设置用户信息。
     *
     * @param context 上下文，用于获取用户信息。
     * @param accountId 用户账户ID。
     * @param userToken 用户令牌。
     * @param userGroup 用户组信息。
     */
    public static void setUserInfo(Context context, String accountId, String userToken, String userGroup) {
        // Values set here take priority in getAccountId, getUserToken and getUserGroup as long as
        // they are non-empty; passing null or an empty string makes those getters consult
        // AccountInfo again on their next call.
        AppPayConfig.accountId = accountId;
        AppPayConfig.userToken = userToken;
        AppPayConfig.userGroup = userGroup;
    }

    /**
     * 记录日志信息。
     *
     * @param info 要记录的日志信息。
     */
    public static void log(String info) {
        // Uses the class's fixed tag; printLog lets callers supply their own tag under the same
        // on/off switch.
        printLog(TAG, info);
    }

    /**
     * 打印日志信息。
     *
     * @param TAG 日志标签。
     * @param info 要打印的日志信息。
     */
    public static void printLog(String TAG, String info) {
        // While disabled, messages are dropped, not buffered for later.
        if (logEnabled) {
            Log.d(TAG, info);
        }
    }

    /**
     * 从SharedPreferences中读取指定键的值。
     *
     * @param context 上下文，用于获取SharedPreferences。
     * @param key 要读取的键。
     * @return 返回与指定键关联的值。
     */
    private static String readPreference(Context context, String key) {
        SharedPreferences sp = getPreferences(context);
        if (sp != null) {
            // Returns null, not an empty string, when the key has never been stored, so callers
            // must handle null.
            return sp.getString(key, null);
        }
        // The empty-string result applies only when getPreferences yields null.
        return "";
    }

    /**
     * 获取用户账户ID。
     *
     * @param context 上下文，用于获取用户账户ID。
     * @return 返回用户账户ID。
     */
    public static String getAccountId(Context context) {
        // This is a lazy cache. An empty field triggers a lookup in AccountInfo, and only a
        // non-empty answer is stored, so a failed lookup is retried on the next call. The raw
        // answer, possibly null or empty, is still returned.
        if (TextUtils.isEmpty(accountId)) {
            String tempStr = AccountInfo.getAccountId(context);
            if (!TextUtils.isEmpty(tempStr)) {
                accountId = tempStr;
            }
            return tempStr;
        } else {
            return accountId;
        }
    }

    /**
     * 获取客户端代码。
     *
     * @param context 上下文，用于获取客户端代码。
     * @return 返回客户端代码。
     */
    public static String getClientCode(Context context) {
        // Same caching pattern as getAccountId, but the fallback source is the preferences written
        // by loadClientConfig, so a value saved in an earlier process is still found.
        if (TextUtils.isEmpty(clientCode)) {
            String tempStr = readPreference(context, CLIENT_CODE);
            if (!TextUtils.isEmpty(tempStr)) {
                clientCode = tempStr;
            }
            return tempStr;
        } else {
            return clientCode;
        }
    }

    /**
     * 获取渠道代码。
     *
     * @param context 上下文，用于获取渠道代码。
     * @return 返回渠道代码。
     */
    public static String getChannelCode(Context context) {
        // Falls back to preferences under channel_code; returns null if neither this process nor
        // an earlier one ever stored a channel code.
        if (TextUtils.isEmpty(channelCode)) {
            String tempStr = readPreference(context, CHANNEL_CODE_KEY);
            if (!TextUtils.isEmpty(tempStr)) {
                channelCode = tempStr;
            }
            return tempStr;
        } else {
            return channelCode;
        }
    }

    /**
     * 获取签名URL。
     *
     * @param context 上下文，用于获取签名URL。
     * @return 返回签名URL。
     */
    public static String getSignUrl(Context context) {
        // Same pattern, reading the sign URL persisted by loadClientConfig.
        if (TextUtils.isEmpty(signUrl)) {
            String tempStr = readPreference(context, SIGN_URL);
            if (!TextUtils.isEmpty(tempStr)) {
                signUrl = tempStr;
            }
            return tempStr;
        } else {
            return signUrl;
        }
    }

    /**
     * 获取回调URL。
     *
     * @param context 上下文，用于获取回调URL。
     * @return 返回回调URL。
     */
    public static String getCallbackUrl(Context context) {
        // Same pattern, reading the callback URL persisted by loadClientConfig.
        if (TextUtils.isEmpty(callbackUrl)) {
            String tempStr = readPreference(context, CALLBACK_URL);
            if (!TextUtils.isEmpty(tempStr)) {
                callbackUrl = tempStr;
            }
            return tempStr;
        } else {
            return callbackUrl;
        }
    }

    /**
     * 获取用户令牌。
     *
     * @param context 上下文，用于获取用户令牌。
     * @return 返回用户令牌。
     */
    public static String getUserToken(Context context) {
        // Same pattern as getAccountId, with AccountInfo's token as the source.
        if (TextUtils.isEmpty(userToken)) {
            String tempStr = AccountInfo.getUserToken(context);
            if (!TextUtils.isEmpty(tempStr)) {
                userToken = tempStr;
            }
            return tempStr;
        } else {
            return userToken;
        }
    }

    /**
     * 获取用户组信息。
     *
     * @param context 上下文，用于获取用户组信息。
     * @return 返回用户组信息。
     */
    public static String getUserGroup(Context context) {
        // Same pattern, with AccountInfo's user group as the source.
        if (TextUtils.isEmpty(userGroup)) {
            String tempStr = AccountInfo.getUserGroup(context);
            if (!TextUtils.isEmpty(tempStr)) {
                userGroup = tempStr;
            }
            return tempStr;
        } else {
            return userGroup;
        }
    }

    /**
     * 获取短服务URL。
     *
     * @param context 上下文，用于获取短服务URL。
     * @return 返回短服务URL。
     */
    public static String getShortServiceUrl(Context context) {
        // While the field stays empty, each call re-parses the whole asset file, because URL
        // values are never saved to preferences.
        if (TextUtils.isEmpty(shortServiceUrl)) {
            String tempStr = readAssetProperty(context,SHORT_SERVICE_URL);
            if (!TextUtils.isEmpty(tempStr)) {
                shortServiceUrl = tempStr;
            }
            return tempStr;
        } else {
            return shortServiceUrl;
        }
    }

    /**
     * 获取支付网关URL。
     *
     * @param context 上下文，用于获取支付网关URL。
     * @return 返回支付网关URL。
     */
    public static String getPayGatewayUrl(Context context) {
        // Same asset fallback as getShortServiceUrl, keyed by pay_gateway_url.
        if (TextUtils.isEmpty(payGatewayUrl)) {
            String tempStr = readAssetProperty(context,PAY_GATEWAY_URL);
            if (!TextUtils.isEmpty(tempStr)) {
                payGatewayUrl = tempStr;
            }
            return tempStr;
        } else {
            return payGatewayUrl;
        }
    }

    /**
     * 获取数据报告URL。
     *
     * @param context 上下文，用于获取数据报告URL。
     * @return 返回数据报告URL。
     */
    public static String getDataReportUrl(Context context) {
        // Same asset fallback, keyed by data_report_url; PayReporter builds every report URL from
        // this value.
        if (TextUtils.isEmpty(dataReportUrl)) {
            String tempStr = readAssetProperty(context,DATA_REPORT_URL);
            if (!TextUtils.isEmpty(tempStr)) {
                dataReportUrl = tempStr;
            }
            return tempStr;
        } else {
            return dataReportUrl;
        }
    }

    /**
     * 读取资产属性。
     *
     * @param context 上下文，用于读取资产属性。
     * @param name 属性名称。
     * @return 返回属性值。
     */
    private static String readAssetProperty(Context context, String name) {
        InputStream input = null;
        Properties prop = new Properties();
        try {
            AssetManager am = context.getAssets();
            // Opens and parses the full properties file to read a single key, so repeated misses
            // repeat the file read.
            input = am.open(CONFIG_FILE_NAME);
            if (input != null) {
                prop.load(input);
            }
            // Gives null when the key is absent; the finally block still closes the stream before
            // the value is returned.
            return prop.getProperty(name);

        } catch (Exception e) {
            // Any exception, including a missing asset, is printed and turns into the null result
            // below.
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取账户类型。
     *
     * @return 返回账户类型。
     */
    public static String getAccountType(){
        return accountType;
    }

}
