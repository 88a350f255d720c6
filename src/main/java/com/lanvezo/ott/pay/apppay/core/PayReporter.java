/*
 * Sends fire-and-forget reports for the start and the completion of a payment, each as a single
 * URL with a query string. Both public methods build a shared prefix from AppPayConfig's data
 * report URL, the action path and common app and user fields; completion appends five payment
 * fields. The finished string goes to an AsyncTask, which hands it to HttpReporter off the main
 * thread. Every parameter value is URL-encoded, and the report result is only logged, never
 * returned to the caller.
 */
package com.lanvezo.ott.pay.apppay.core;

import android.content.Context;
import android.os.AsyncTask;

import com.lanvezo.ott.pay.apppay.http.HttpReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付数据上报工具类
 * 用于支付相关数据的上报，包括支付开始和支付完成的数据上报
 */
public class PayReporter {
    // 常量统一放到开始位置
    private static final String VERSION_NAME = "version_name";
    private static final String VERSION_CODE = "version_code";
    private static final String QUERY_SEPARATOR = "?";
    private static final String PATH_SEPARATOR = "/";
    private static final String EQUALS_SIGN = "=";
    private static final String AMPERSAND = "&";
    private static final String PACKAGE_NAME = "package_name";
    private static final String APP_NAME = "app_name";
    private static final String USER_ID = "user_id";
    private static final String USER_GROUP = "user_group";
    private static final String VERSION = "version";
    private static final String ACTION_PAY_START = "paystart";
    private static final String ACTION_PAY_COMPLETE = "paycomplete";
    private static final String CONSUME_FEE = "consume_fee";
    private static final String ITEM_NAME = "item_name";
    private static final String DESCRIPTION_KEY = "description";
    private static final String RETURN_CODE = "return_code";
    private static final String GATEWAY_CODE = "gateway_code";

    // 版本号使用Map统一管理
    private static final Map<String, Object> ACTION_VERSIONS = new HashMap<>();
    static {
        // Each action's report carries version=1, written into the URL by buildReportUrl; a new
        // action needs its own entry here, or its lookup returns null and the URL reads
        // version=null.
        ACTION_VERSIONS.put(ACTION_PAY_START, 1);
        ACTION_VERSIONS.put(ACTION_PAY_COMPLETE, 1);
    }

    /**
     * 私有构造函数，防止实例化
     */
    private PayReporter() {
    }

    /**
     * 上报支付开始的数据
     *
     * @param context    上下文
     * @param appName    应用名称
     * @param packageName 包名
     * @param versionName 版本名称
     * @param versionCode 版本号
     * @param userId     用户ID
     * @param userGroup  用户分组
     */
    public static void reportPayStart(Context context, String appName, String packageName, String versionName,
                                       String versionCode, String userId, String userGroup) {
        // Sends only the common fields, giving a URL of the form <report
        // URL>/paystart?version=1&app_name=...&user_group=...
        StringBuilder url = buildReportUrl(context, ACTION_PAY_START, appName, packageName,
                versionName, versionCode, userId, userGroup);
        sendReport(url.toString());
    }

    /**
     * 上报支付完成的数据
     *
     * @param context    上下文
     * @param appName    应用名称
     * @param packageName 包名
     * @param versionName 版本名称
     * @param versionCode 版本号
     * @param userId     用户ID
     * @param userGroup  用户分组
     * @param consumeFee 消费金额
     * @param itemName   商品名称
     * @param description 商品描述
     * @param returnCode 返回码
     * @param gatewayCode 网关代码
     */
    public static void reportPayComplete(Context context, String appName, String packageName, String versionName,
                                          String versionCode, String userId, String userGroup, String consumeFee,
                                          String itemName, String description, String returnCode, String gatewayCode) {
        StringBuilder url = buildReportUrl(context, ACTION_PAY_COMPLETE, appName, packageName,
                versionName, versionCode, userId, userGroup);
        // The payment fields follow the common prefix, so a completion URL has the start URL's
        // shape with paycomplete as the path, plus five more pairs such as
        // &consume_fee=100&item_name=...&gateway_code=...
        url.append(AMPERSAND)
                .append(CONSUME_FEE).append(EQUALS_SIGN).append(encodeParam(consumeFee))
                .append(AMPERSAND)
                .append(ITEM_NAME).append(EQUALS_SIGN).append(encodeParam(itemName))
                .append(AMPERSAND)
                .append(DESCRIPTION_KEY).append(EQUALS_SIGN).append(encodeParam(description))
                .append(AMPERSAND)
                .append(RETURN_CODE).append(EQUALS_SIGN).append(encodeParam(returnCode))
                .append(AMPERSAND)
                .append(GATEWAY_CODE).append(EQUALS_SIGN).append(encodeParam(gatewayCode));
        sendReport(url.toString());
    }

    /**
     * 构建上报URL
     */
    private static StringBuilder buildReportUrl(Context context, String action, String appName, String packageName,
                                                 String versionName, String versionCode, String userId, String userGroup) {
        // The base comes from AppPayConfig.getDataReportUrl, which may read the asset file. The
        // base and the action are appended raw, while every parameter value goes through
        // encodeParam.
        return new StringBuilder()
                .append(AppPayConfig.getDataReportUrl(context))
                .append(PATH_SEPARATOR)
                .append(action)
                .append(QUERY_SEPARATOR)
                .append(VERSION).append(EQUALS_SIGN).append(ACTION_VERSIONS.get(action))
                .append(AMPERSAND)
                .append(APP_NAME).append(EQUALS_SIGN).append(encodeParam(appName))
                .append(AMPERSAND)
                .append(PACKAGE_NAME).append(EQUALS_SIGN).append(encodeParam(packageName))
                .append(AMPERSAND)
                .append(VERSION_NAME).append(EQUALS_SIGN).append(encodeParam(versionName))
                .append(AMPERSAND)
                .append(VERSION_CODE).append(EQUALS_SIGN).append(encodeParam(versionCode))
                .append(AMPERSAND)
                .append(USER_ID).append(EQUALS_SIGN).append(encodeParam(userId))
                .append(AMPERSAND)
                .append(USER_GROUP).append(EQUALS_SIGN).append(encodeParam(userGroup));
    }

    /**
     * 编码URL参数
     */
    private static String encodeParam(String param) {
        try {
            // Uses UTF-8 form encoding, so a value of My App becomes My+App and & becomes %26, and
            // no value can split the query string.
            return URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            // A null param makes URLEncoder throw, which lands here, so a null field is sent as an
            // empty value such as user_id= .
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 发送上报请求
     */
    private static void sendReport(String url) {
        // Creates a new task per report. AsyncTask runs doInBackground on a background thread and
        // onPostExecute back on the main thread, so this method returns before the report is sent.
        new ReportTask().execute(url);
    }

    /**
     * 数据上报异步任务
     */
    private static class ReportTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Only the first argument is read; sendReport always passes exactly one URL.
            String reportUrl = params[0];
            AppPayConfig.log("reportUrl=" + reportUrl);
            // HttpReporter's returned text becomes onPostExecute's result; the task makes no
            // retry.
            return HttpReporter.report(reportUrl);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread and only logs, so callers of the report methods never see
            // the result.
            AppPayConfig.log("result=" + result);
        }
    }
}
