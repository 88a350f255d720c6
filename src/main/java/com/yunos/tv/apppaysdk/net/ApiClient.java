/*
 * Sends signed GET requests and delivers the results to an ApiCallback. request puts the common
 * parameters and a signature into the caller's map. sendAsyncRequest then turns the map into a
 * query string and enqueues it on the shared OkHttpClient. OkHttp's thread hands the outcome to
 * handleRequestFailure or handleResponse, and both post to a main-looper Handler, so every
 * callback method runs on the Android main thread.
 */
package com.yunos.tv.apppaysdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yunos.tv.apppaysdk.config.SdkConfig;
import com.yunos.tv.apppaysdk.util.ResultConverter;
import com.yunos.tv.apppaysdk.util.SdkLogger;
import com.yunos.tv.apppaysdk.util.SignUtil;
import com.yunos.tv.apppaysdk.util.TimeUtil;
import com.yunos.tv.apppaysdk.net.error.LocalError;
import com.yunos.tv.apppaysdk.net.response.ErrorResponse;
import com.yunos.tv.apppaysdk.ut.UTErrorCode;
import com.yunos.tv.apppaysdk.ut.UTTracker;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    /**
     * Static, but assigned in the private constructor, so it exists only once getInstance has run;
     * sendAsyncRequest is reached only through getInstance.
     */
    private static OkHttpClient httpClient;
    private Handler handler;
    private static ApiClient instance;

    private ApiClient() {
        // Connect and write time out after 50 seconds, and reads after 30. TLS uses the socket
        // factory and hostname verifier from SslUtil.
        httpClient = new OkHttpClient().newBuilder().connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtil.sslSocketFactory()).hostnameVerifier(SslUtil.hostnameVerifier())
                .build();
        // Bound to the main looper, so posted callbacks run on the UI thread whatever thread the
        // reply arrives on.
        handler = new Handler(Looper.getMainLooper());
    }

    private static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The caller's map is modified in place, so it must be non-null and mutable. Common parameters
     * overwrite any caller entries with the same keys.
     */
    public static <T> void request(String url, String method, Map<String,String> params, ApiCallback<T> callback) {
        addCommonParams(method, params);
        getInstance().sendAsyncRequest(url, params, callback);
    }

    private static void addCommonParams(String method, Map<String, String> params) {

        params.put("method", method);
        params.put("app_key", SdkConfig.appKey);
        params.put("timestamp", TimeUtil.currentTimestamp());
        params.put("v", "2.0");
        params.put("sign_method", "md5");
        params.put("format", "json");
        // Signing comes last so that the digest covers every entry already in the map, caller
        // parameters included. If signing throws IOException, the sign entry is left out, the
        // failure is logged and tracked, and the request is still sent.
        try {
            params.put("sign", SignUtil.sign(params, SdkConfig.appSecret, "md5"));
        } catch (IOException e) {
            e.printStackTrace();
            SdkLogger.error("app_pay_sdk", "request sign generate failed!");
            UTTracker.track(UTErrorCode.UT_SIGN_PARAMS_ERROR.code,UTErrorCode.UT_SIGN_PARAMS_ERROR.msg,e.getMessage());
        }

    }

    private <T> void sendAsyncRequest(String url, Map<String, String> params, final ApiCallback<T> callback) {

        if (params == null) {
            params = new HashMap<String, String>();
        }

        String targetUrl = buildUrl(url, params);
        SdkLogger.info("app_pay_sdk", "get form async request:" + targetUrl);
        final Request request = new Request.Builder().url(targetUrl).build();

        // enqueue runs the call on OkHttp's threads, and the methods below are invoked there.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handleRequestFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is treated as a transport failure. For example, a 404 reaches
                // the callback as requestFailure with an IOException reading "response code:404",
                // not as responseFailure.
                if (!response.isSuccessful()) {
                    handleErrorResponse(response);
                    response.close();
                    handleRequestFailure(request, new IOException("response code:" + response.code()), callback);
                    return;
                }
                final String json;
                try {
                    // An IOException while reading the body is reported through requestFailure,
                    // the same way as a connection failure.
                    json = response.body().string();
                    handleResponse(json, callback);
                } catch (IOException e) {
                    handleRequestFailure(request, e, callback);
                } catch (Throwable throwable) {
                    // Any other throwable is rethrown unchanged on the OkHttp thread and does not
                    // reach the callback.
                    throw sneakyRethrow(throwable);
                }
            }

            // The unchecked cast lets any Throwable escape without a throws clause; the method
            // always throws and never returns.
            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
                throw (T) t;
            }
        });
    }

    /**
     * Logs and tracks the failure on the calling thread, then posts requestFailure to the main
     * thread; a null callback is skipped.
     */
    private void handleRequestFailure(final Request request, final IOException e, final ApiCallback callback) {
        SdkLogger.error("app_pay_sdk","request fail,request url:"+request.url().toString()
                +", error msg:"+e.getMessage());
        UTTracker.track(UTErrorCode.UT_REQUEST_FAIL_ERROR.code,UTErrorCode.UT_REQUEST_FAIL_ERROR.msg,e.getMessage());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.requestFailure(e);
                }
            }
        });
    }

    private <T> void handleResponse(final String json, final ApiCallback<T> callback) {
        SdkLogger.info("app_pay_sdk","response result:"+json);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    try {
                        // The body is parsed as an ErrorResponse first. A body without a failed
                        // error_response falls through to the success branch.
                        ErrorResponse errorResponse = fromJson(json,ErrorResponse.class);
                        if(errorResponse != null && errorResponse.getError_response()!=null && !errorResponse.getError_response().isSuccess()){
                            // A non-empty sub_msg takes priority, and its message is reported with
                            // the converted sub_code. Otherwise the top-level msg and the
                            // converted code are used.
                            if(!TextUtils.isEmpty(errorResponse.getError_response().getSub_msg())){
                                // sub_code错误
                                String errorMsg = errorResponse.getError_response().getSub_msg();
                                int errorCode  = ResultConverter.toErrorCode(errorResponse.getError_response().getSub_code());
                                callback.responseFailure(errorMsg,errorCode);
                                UTTracker.track(UTErrorCode.UT_RESPONSE_SUB_ERROR.code,errorCode,errorMsg);
                            }else{
                                // 默认处理为对接业务错误，直接通知SDK使用方
                                String errorMsg = errorResponse.getError_response().getMsg();
                                int errorCode  = ResultConverter.toErrorCode(errorResponse.getError_response().getCode());
                                callback.responseFailure(errorMsg,errorCode);
                                UTTracker.track(UTErrorCode.UT_RESPONSE_REMOTE_ERROR.code,errorCode,errorMsg);
                            }
                        }else{
                            // The body is parsed a second time, now into the class captured by
                            // ApiCallback. If Gson yields null, for example from an empty body,
                            // that null is passed to responseSuccess.
                            T result = fromJson(json, callback.getClazz());
                            callback.responseSuccess(result);
                        }
                    } catch (JsonSyntaxException e){
                        e.printStackTrace();
                        SdkLogger.error("app_pay_sdk","JsonSyntaxException ,e:"+e.getMessage());
                        callback.responseFailure("JsonSyntaxException",LocalError.JSON_PARSE_ERROR.code);
                        UTTracker.track(UTErrorCode.UT_JSON_SYNTAX_ERROR.code,UTErrorCode.UT_JSON_SYNTAX_ERROR.msg,e.getMessage());
                    } catch (ClassCastException e){
                        e.printStackTrace();
                        SdkLogger.error("app_pay_sdk","ClassCastException ,e:"+e.getMessage());
                        callback.responseFailure("ClassCastException",LocalError.JSON_PARSE_ERROR.code);
                        UTTracker.track(UTErrorCode.UT_CLASS_CAST_ERROR.code,UTErrorCode.UT_CLASS_CAST_ERROR.msg,e.getMessage());
                    }catch (Exception e) {
                        e.printStackTrace();
                        SdkLogger.error("app_pay_sdk","parse response result occur error!,e:"+e.getMessage());
                        callback.responseFailure("unKnowException",LocalError.UNKNOWN_NET_ERROR.code);
                        UTTracker.track(UTErrorCode.UT_UNCAUGHT_ERROR.code,UTErrorCode.UT_UNCAUGHT_ERROR.msg,e.getMessage());
                    }
                }

            }
        });
    }

    private <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    /**
     * Only logs and tracks the status code; the caller closes the response and reports the
     * failure.
     */
    private void handleErrorResponse(Response response) {
        SdkLogger.info("app_pay_sdk","response body error,request url:"+response.request().url()+",response code:"+response.code());
        UTTracker.track(UTErrorCode.UT_RESPONSE_FAIL_ERROR.code,UTErrorCode.UT_RESPONSE_FAIL_ERROR.msg,"response code:"+response.code());
    }

    private static String buildUrl(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        boolean isFirst = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {

            if (isFirst && !url.contains("?")) {
                builder.append("?");
                isFirst = false;
            } else {
                builder.append("&");
            }
            builder.append(entry.getKey());
            builder.append("=");
            // A null value makes URLEncoder throw NullPointerException, so every parameter,
            // including app_key, must be non-null.
            builder.append(URLEncoder.encode(entry.getValue()));
        }
        return builder.toString();
    }

}
