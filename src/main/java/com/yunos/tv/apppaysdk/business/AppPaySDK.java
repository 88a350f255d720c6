/*
 * Runs an app payment flow as a static singleton: init stores the app key, secret, channel and
 * package name in SdkConfig, starts CloudUUID and UTTracker, and getInstance then returns the one
 * AppPaySDK. createOrder checks its parameters and sends a create-order request to the REST
 * router. When the reply's cp_order_no matches the most recently submitted order number, it
 * reports success, opens QRPayActivity with the QR code URL and starts polling. Polling runs on a
 * Handler: each message sends a status query and schedules the next one, until a terminal status
 * from the server, a user cancel flagged on QRPayActivity, or the retry limit stops it.
 * cancelMonthlyOrder sends a separate delete-order request and reports through its own callback.
 * Per-order poll state lives in instance fields that each successful create resets, so only one
 * order is polled at a time.
 */
package com.yunos.tv.apppaysdk.business;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yunos.tv.apppaysdk.config.SdkConfig;
import com.yunos.tv.apppaysdk.activity.PayResultActivity;
import com.yunos.tv.apppaysdk.activity.QRPayActivity;
import com.yunos.tv.apppaysdk.util.ActivityCloser;
import com.yunos.tv.apppaysdk.util.RequestParamsBuilder;
import com.yunos.tv.apppaysdk.util.ResultConverter;
import com.yunos.tv.apppaysdk.util.SdkLogger;
import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;
import com.yunos.tv.apppaysdk.business.listener.CancelMonthlyOrderCallBack;
import com.yunos.tv.apppaysdk.business.listener.CreateOrderCallBack;
import com.yunos.tv.apppaysdk.business.parameters.CancelMonthlyOrderParams;
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams;
import com.yunos.tv.apppaysdk.net.ApiCallback;
import com.yunos.tv.apppaysdk.net.ApiClient;
import com.yunos.tv.apppaysdk.net.response.CancelAuthResponse;
import com.yunos.tv.apppaysdk.net.response.CreateOrderResponse;
import com.yunos.tv.apppaysdk.net.response.CreateOrderResponseData;
import com.yunos.tv.apppaysdk.net.response.QueryOrderResponse;
import com.yunos.tv.apppaysdk.net.response.QueryOrderResponseData;
import com.yunos.tv.apppaysdk.ut.UTErrorCode;
import com.yunos.tv.apppaysdk.ut.UTTracker;
import com.yunos.tv.apppaysdk.ut.ChannelUtil;
import com.yunos.tvtaobao.uuid.CloudUUID;

import java.io.IOException;
import java.util.Map;

public final class AppPaySDK {

    /**
     * Message code for a scheduled status poll; postPollMessage removes any pending one before
     * posting, so at most one is queued at a time.
     */
    private static final int PAY_STATUS_RETRY_MSG = 101;

    /**
     * Static singleton state written by init and cleared by destroy; createOrder and
     * cancelMonthlyOrder send nothing while isInit is false.
     */
    private static boolean isInit;
    private static Application mApplication;
    private static AppPaySDK appPaySDK;

    /**
     * Order number of the latest createOrder call, set before its request goes out; volatile
     * because the response callback reads it to reject replies for an older submission.
     */
    private volatile String currentHandleOrderNo;
    /**
     * Counts poll schedulings for the current order; isPayTimeOut increments it on each check and
     * resetSymbol sets it back to zero.
     */
    private int currentRetryTimes = 0;
    /**
     * With a 1 s first delay and 5 s after that, 50 scheduled polls cover about 1 + 49 × 5 = 246
     * seconds before PAY_TIME_OUT, not counting request time.
     */
    private final int TOTAL_RETRY_TIMES = 50;
    /**
     * Stop flag for polling; setStopPoll sets it and only resetSymbol clears it.
     */
    private boolean isCurrentOrderEnd = false;
    /**
     * Last status reported to the caller; handlePayStatus calls back only when the server status
     * differs from it.
     */
    private OrderPayStatus currentPayStatus;
    // Queries the order pay status and schedules the next poll
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The order number arrives in the Bundle and the callback in msg.obj. The query is
            // asynchronous and the next poll is scheduled at once, before its reply, so a terminal
            // reply stops the chain only at the following scheduling, after that queued message
            // has sent one more query.
            if (msg.what == PAY_STATUS_RETRY_MSG) {
                Bundle bundle = msg.getData();
                String orderNo = bundle.getString("orderNo");
                CreateOrderCallBack createOrderCallBack = (CreateOrderCallBack) msg.obj;
                pollOrderPayStatus(orderNo, createOrderCallBack);
                postPollMessage(orderNo, createOrderCallBack, 5000L);
            }
        }
    };

    /**
     * Constructing the instance runs the mHandler initializer, so the Handler takes the Looper of
     * the thread that calls init; on a thread with no Looper the Handler constructor throws and
     * init's catch returns false.
     */
    public AppPaySDK() {
    }

    /**
     * 初始化支付sdk
     */
    public static boolean init(Application application, String appKey, String appSecret) {
        // Invalid arguments throw instead of returning false, since this check sits outside the
        // try block.
        if (application == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            throw new RuntimeException("application,app key,app secret must be not null!");
        }
        try {
            // Double-checked locking: only the first successful call builds the instance; later
            // calls fall through to the already-init branch and return true.
            if (appPaySDK == null) {
                synchronized (AppPaySDK.class) {
                    if (appPaySDK == null) {
                        long startTime = System.currentTimeMillis();
                        // mApplication must be set before initializeAppConstant, which reads it
                        // for the channel and package name.
                        AppPaySDK.mApplication = application;
                        appPaySDK = new AppPaySDK();
                        initializeAppConstant(appKey, appSecret);
                        CloudUUID.init(application, true);
                        UTTracker.init(application);
                        isInit = true;
                        long endTime = System.currentTimeMillis();
                        Log.d("app_pay_sdk", "pay sdk init time:" + (endTime - startTime) + "ms");
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any setup failure, including from CloudUUID or UTTracker, clears the instance so a
            // later init starts again from scratch.
            throwable.printStackTrace();
            Log.e("app_pay_sdk", "initial occur error!" + throwable.getMessage());
            isInit = false;
            appPaySDK = null;
            return false;
        }
        Log.d("app_pay_sdk", "sdk already init!");
        // Reached when an instance already exists; the key and secret passed to this call are not
        // applied.
        isInit = true;
        return true;
    }

    /**
     * Copies the credentials into SdkConfig and takes the channel and package name from the stored
     * Application.
     */
    private static void initializeAppConstant(String appKey, String appSecret) {
        SdkConfig.appKey = appKey;
        SdkConfig.appSecret = appSecret;
        SdkConfig.channel = ChannelUtil.getChannel(mApplication);
        SdkConfig.packageName = mApplication.getPackageName();
    }

    /**
     * 获取支付sdk单例类
     */
    public static AppPaySDK getInstance() {
        // Only logs when not initialized; the result is null until init succeeds and again after
        // destroy, so callers must check it.
        if (!isInit) {
            Log.e("app_pay_sdk", "please init pay sdk first!");
        }
        return appPaySDK;
    }

    /**
     * 卸载sdk资源
     */
    public void destroy() {
        // Dropping pending messages ends any running poll chain; clearing the statics lets a
        // following init build a new instance.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isInit = false;
        mApplication = null;
        appPaySDK = null;
    }

    /**
     * 设置sdk开启debug调试模式
     *
     * @param debuggable true表示开启，false表示关闭
     */
    public void setDebuggable(boolean debuggable) {
        SdkLogger.setDebuggable(debuggable);
    }

    /**
     * 支付sdk支付，创建订单
     *
     * @param createOrderParams      订单参数实例
     * @param createOrderCallBack    订单创建结果回调
     */
    public void createOrder(CreateOrderParams createOrderParams, CreateOrderCallBack createOrderCallBack) {
        // Invalid parameters return without calling the callback at all, unlike the uninitialized
        // case below.
        if (!checkCreateOrderParams(createOrderParams)) {
            Log.e("app_pay_sdk", "create order params not valid,please check it!");
            return;
        }
        if (!isInit) {
            if (createOrderCallBack != null) {
                createOrderCallBack.createOrderFailed(BusinessError.SDK_UN_INIT_ERROR);
                UTTracker.trackEvent(UTErrorCode.UT_CREATE_ORDER_FAIL.eventId,
                        UTErrorCode.UT_CREATE_ORDER_FAIL.eventName,
                        BusinessError.SDK_UN_INIT_ERROR.errorMsg);
            }
            Log.e("app_pay_sdk", "please init pay sdk first before create order!");
            return;
        }
        String apiMethodName = "youku.ott.pay.order.createorder";
        Map<String, String> createOrderParamsMap = RequestParamsBuilder.buildCreateOrderParams(createOrderParams);
        // Recorded before sending, so a reply to an earlier createOrder whose cp_order_no differs
        // is rejected with ORDER_NO_NOT_MATCH_ERROR.
        currentHandleOrderNo = createOrderParams.getOrderNo();
        // Price and order type are captured here for the QR screen; they are not read from the
        // create reply.
        final String orderPrice = createOrderParams.getPrice();
        final int orderType = createOrderParams.getOrderType();
        ApiClient.request("https://eco.taobao.com/router/rest", apiMethodName, createOrderParamsMap, new ApiCallback<CreateOrderResponse>() {
            @Override
            protected void requestFailure(IOException e) {
                if (createOrderCallBack != null) {
                    createOrderCallBack.requestFailure(e.getMessage(), e);
                }
            }

            @Override
            protected void responseSuccess(CreateOrderResponse response) {
                // A null response produces no callback at all.
                if (response != null) {
                    // Any exception here, including a null nested response object, is logged and
                    // tracked, and the caller gets JSON_PARSE_ERROR.
                    try {
                        SdkLogger.info("app_pay_sdk", response.toString());
                        String orderNo = response.getCreateOrderResponseData().getData().getCp_order_no();
                        if (currentHandleOrderNo.equals(orderNo)) {
                            // Everything below runs only when a callback was given: without one,
                            // no QR screen opens and no poll starts.
                            if (createOrderCallBack != null) {
                                // resetSymbol must run before postPollMessage, which reads the end
                                // flag, retry count and user-cancel flag; values left from a
                                // previous order would stop the new poll at once.
                                resetSymbol();
                                CreateOrderResponseData.data data = response.getCreateOrderResponseData().getData();
                                createOrderSuccessCallBack(data, createOrderCallBack);
                                startQRPayActivity(orderPrice, data, orderType);
                                // Polling uses the order_no from the reply, while the match check
                                // above uses cp_order_no; the first query goes out after 1 s.
                                postPollMessage(data.getOrder_no(), createOrderCallBack, 1000L);
                            }
                        } else {
                            SdkLogger.info("app_pay_sdk","current handle order no:" + currentHandleOrderNo + ",this order no not match last commit order no!");
                            Log.d("app_pay_sdk", "this order no not match last commit order！");
                            if (createOrderCallBack != null) {
                                createOrderCallBack.createOrderFailed(BusinessError.ORDER_NO_NOT_MATCH_ERROR);
                                UTTracker.trackEvent(UTErrorCode.UT_CREATE_ORDER_FAIL.eventId,
                                        UTErrorCode.UT_CREATE_ORDER_FAIL.eventName,
                                        BusinessError.ORDER_NO_NOT_MATCH_ERROR.errorMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UTTracker.trackException(e.getMessage());
                        if (createOrderCallBack != null) {
                            createOrderCallBack.createOrderFailed(BusinessError.JSON_PARSE_ERROR);
                        }
                    }
                }
            }

            @Override
            protected void responseFailure(String errMsg, int errorCode) {
                // Server-side errors are mapped by error code to a BusinessError; transport
                // failures arrive through requestFailure instead.
                if (createOrderCallBack != null) {
                    createOrderFailedCallBack(errorCode, createOrderCallBack);
                }
            }
        });
    }

    /**
     * Requires a non-empty order number, product id, product name and price, and an order type of
     * 0 or 1; a null object fails without a log.
     */
    private boolean checkCreateOrderParams(CreateOrderParams param) {
        if (param == null) {
            return false;
        }
        if (TextUtils.isEmpty(param.getOrderNo())) {
            Log.e("app_pay_sdk", "orderNo params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getProductId())) {
            Log.e("app_pay_sdk", "productId params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getProductName())) {
            Log.e("app_pay_sdk", "productName params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getPrice())) {
            Log.e("app_pay_sdk", "price params can not be null!");
            return false;
        }
        int orderType = param.getOrderType();
        if (orderType != 0 && orderType != 1) {
            Log.e("app_pay_sdk", "orderType params must be DEFAULT_ORDER or MONTHLY_ORDER!");
            return false;
        }
        return true;
    }

    /**
     * Prepares for a new order: polling enabled, retry count zero, status CREATED so a first
     * CREATED reply from the server triggers no callback, and the QR screen's cancel flag cleared.
     */
    private void resetSymbol() {
        isCurrentOrderEnd = false;
        currentRetryTimes = 0;
        currentPayStatus = OrderPayStatus.CREATED;
        QRPayActivity.isUserCancel = false;
    }

    private void createOrderSuccessCallBack(CreateOrderResponseData.data data, CreateOrderCallBack createOrderCallBack) {
        createOrderCallBack.createOrderSuccess(data.getOrder_no());
        UTTracker.trackEvent(UTErrorCode.UT_CREATE_ORDER_SUCC.eventId, UTErrorCode.UT_CREATE_ORDER_SUCC.eventName, "");
    }

    /**
     * Starts from the Application context, which is why FLAG_ACTIVITY_NEW_TASK is added; failures
     * are only tracked, so polling still starts if the screen cannot open.
     */
    private void startQRPayActivity(String orderPrice, CreateOrderResponseData.data data, int orderType) {
        try {
            String qrCodeUrl = data.getQcode_url();
            String cpOrderNo = data.getCp_order_no();
            Intent intent = new Intent(mApplication, QRPayActivity.class);
            intent.putExtra("qr_pay_url", qrCodeUrl);
            intent.putExtra("qr_pay_price", orderPrice);
            intent.putExtra("qr_pay_cp_order_no", cpOrderNo);
            intent.putExtra("qr_pay_order_type", orderType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            UTTracker.trackException(e.getMessage());
        }
    }

    private void postPollMessage(String orderNo, CreateOrderCallBack createOrderCallBack, long delay) {
        // Removing any pending poll first keeps one chain per instance; a new order replaces the
        // previous order's schedule.
        if (mHandler.hasMessages(PAY_STATUS_RETRY_MSG)) {
            mHandler.removeMessages(PAY_STATUS_RETRY_MSG);
        }
        // Checking for user cancel or timeout also reports PAY_CANCEL or PAY_TIME_OUT to the
        // callback as a side effect. Once the stop flag is set it stays set until resetSymbol.
        if (!isCurrentOrderEnd() && !isUserCancelPay(createOrderCallBack)
                && !isPayTimeOut(createOrderCallBack)) {
            // The message comes from the Handler's pool; orderNo goes in the Bundle and the
            // callback in obj, read back in handleMessage.
            Message message = mHandler.obtainMessage(PAY_STATUS_RETRY_MSG);
            Bundle data = new Bundle();
            data.putString("orderNo", orderNo);
            message.obj = createOrderCallBack;
            message.setData(data);
            mHandler.sendMessageDelayed(message, delay);
        } else {
            // The conditions short-circuit in order: with the end flag already set, neither
            // PAY_CANCEL nor PAY_TIME_OUT is reported, and a cancel is reported without consuming
            // a retry.
            setStopPoll();
            SdkLogger.info("app_pay_sdk", "order pay timeout or user cancel,stop poll!");
        }
    }

    private boolean isPayTimeOut(CreateOrderCallBack createOrderCallBack) {
        // Post-increment compares the old count: counts 0 to 49 allow a poll, so the 51st check,
        // seeing 50, reports PAY_TIME_OUT.
        if (currentRetryTimes++ >= TOTAL_RETRY_TIMES) {
            if (createOrderCallBack != null) {
                createOrderCallBack.orderPayStatus(OrderPayStatus.PAY_TIME_OUT);
            }
            return true;
        }
        return false;
    }

    private boolean isCurrentOrderEnd() {
        return isCurrentOrderEnd;
    }

    private boolean isUserCancelPay(CreateOrderCallBack createOrderCallBack) {
        // The flag is a static field of QRPayActivity, shared with that screen; resetSymbol clears
        // it for each new order.
        if (QRPayActivity.isUserCancel) {
            if (createOrderCallBack != null) {
                createOrderCallBack.orderPayStatus(OrderPayStatus.PAY_CANCEL);
            }
            return true;
        }
        return false;
    }

    private void setStopPoll() {
        isCurrentOrderEnd = true;
    }

    private void createOrderFailedCallBack(int errorCode, CreateOrderCallBack createOrderCallBack) {
        // Converts the server error code through ResultConverter, reports it, then tracks the same
        // message.
        BusinessError error = ResultConverter.toBusinessError(errorCode);
        createOrderCallBack.createOrderFailed(error);
        UTTracker.trackEvent(UTErrorCode.UT_CREATE_ORDER_FAIL.eventId,
                UTErrorCode.UT_CREATE_ORDER_FAIL.eventName,
                error.errorMsg);
    }

    /**
     * Query failures are passed to the caller but do not stop polling, since the Handler has
     * already scheduled the next query.
     */
    private void pollOrderPayStatus(String orderNo, final CreateOrderCallBack createOrderCallBack) {
        ApiClient.request("https://eco.taobao.com/router/rest", "youku.ott.pay.order.queryorder", RequestParamsBuilder.buildQueryOrderParams(orderNo), new ApiCallback<QueryOrderResponse>() {
            @Override
            protected void requestFailure(IOException e) {
                if (createOrderCallBack != null) {
                    createOrderCallBack.requestFailure(e.getMessage(), e);
                }
            }

            @Override
            protected void responseSuccess(QueryOrderResponse response) {
                if (response != null) {
                    QueryOrderResponseData.data data = response.getQueryOrderResponse().getData();
                    SdkLogger.info("app_pay_sdk", "orderNo:" + data.getOrder_no() + ",orderStatus:" + data.getStatus_desc());
                    handlePayStatus(response, createOrderCallBack);
                }
            }

            @Override
            protected void responseFailure(String errMsg, int errorCode) {
                SdkLogger.info("app_pay_sdk", "order pay status error! errMsg:" + errMsg);
                if (createOrderCallBack != null) {
                    // Server errors are wrapped in an IOException so the caller gets them through
                    // the same requestFailure path as transport errors.
                    createOrderCallBack.requestFailure(errMsg, new IOException(errMsg));
                }
            }
        });
    }

    private void handlePayStatus(QueryOrderResponse response, CreateOrderCallBack createOrderCallBack) {
        try {
            QueryOrderResponseData.data data = response.getQueryOrderResponse().getData();
            String orderStatusFromServer = data.getStatus();
            OrderPayStatus orderPayStatus = ResultConverter.toOrderPayStatus(orderStatusFromServer);
            // Reports only changes, so repeated replies with one status, including the reply to a
            // query already queued when polling stopped, call back once.
            if (orderPayStatus != currentPayStatus) {
                currentPayStatus = orderPayStatus;
                if (createOrderCallBack != null) {
                    SdkLogger.info("app_pay_sdk", "current order pay status:" + currentPayStatus.orderStatus);
                    createOrderCallBack.orderPayStatus(currentPayStatus);
                }
                // Terminal statuses end polling, show the result screen and close the QR screen;
                // any other status leaves the poll running.
                if (currentPayStatus == OrderPayStatus.PAID
                        || currentPayStatus == OrderPayStatus.PAY_FAILED
                        || currentPayStatus == OrderPayStatus.PAY_TIME_OUT
                        || currentPayStatus == OrderPayStatus.CLOSED
                        || currentPayStatus == OrderPayStatus.PAY_CANCEL
                        || currentPayStatus == OrderPayStatus.UNKNOWN) {
                    setStopPoll();
                    openPayResultActivity(response);
                    closeQRPayActivity();
                }
            }
        } catch (Exception e) {
            // Any exception here, such as a missing data object, is only tracked; polling goes on
            // until a later reply or the retry limit.
            e.printStackTrace();
            UTTracker.trackException(e.getMessage());
        }
    }

    private void openPayResultActivity(QueryOrderResponse response) {
        try {
            SdkLogger.info("app_pay_sdk", "open pay result activity.");
            QueryOrderResponseData.data data = response.getQueryOrderResponse().getData();
            String productPrice = data.getPrice();
            Intent intent = new Intent(mApplication, PayResultActivity.class);
            intent.putExtra("qr_pay_price", productPrice);
            // Only PAID counts as success; every other terminal status, UNKNOWN included, shows
            // the failure result.
            intent.putExtra("qr_order_pay_result", currentPayStatus == OrderPayStatus.PAID ? "succ" : "fail");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            UTTracker.trackException(e.getMessage());
        }
    }

    private void closeQRPayActivity() {
        try {
            SdkLogger.info("app_pay_sdk", "close qr pay activity.");
            // Throwable is caught so a failure closing the screen cannot escape into the query's
            // response callback.
            ActivityCloser.closeActivity(QRPayActivity.class);
        } catch (Throwable throwable) {
            SdkLogger.warn("app_pay_sdk", "close qr pay activity occur error:" + throwable.getMessage());
            throwable.printStackTrace();
            UTTracker.trackException(throwable.getMessage());
        }
    }

    /**
     * 取消自动续订
     *
     * @param cancelAuthParams 请求参数
     * @param cancelOrderCallBack    结果回调
     */
    public void cancelMonthlyOrder(CancelMonthlyOrderParams cancelAuthParams,
                                   final CancelMonthlyOrderCallBack cancelOrderCallBack) {
        // Same order as createOrder: invalid parameters return silently, and an uninitialized SDK
        // reports SDK_UN_INIT_ERROR.
        if (!checkCancelOrderParams(cancelAuthParams)) {
            Log.e("app_pay_sdk", "cancel order params not valid,please check it!");
            return;
        }

        if (!isInit) {
            if (cancelOrderCallBack != null) {
                cancelOrderCallBack.cancelFailed(BusinessError.SDK_UN_INIT_ERROR);
                UTTracker.trackEvent(UTErrorCode.UT_CANCEL_ORDER_FAIL.eventId,
                                    UTErrorCode.UT_CANCEL_ORDER_FAIL.eventName,
                                    BusinessError.SDK_UN_INIT_ERROR.errorMsg);
            }
            Log.e("app_pay_sdk", "please init pay sdk first before cancel order!");
            return;
        }

        String apiMethodName = "youku.ott.pay.order.deleteorder";
        Map<String, String> paramsMap = RequestParamsBuilder.buildCancelOrderParams(cancelAuthParams);
        // Kept as the result to report when the server reply carries no cp order number.
        final String originalOrderNo = cancelAuthParams.getOriginalOrderNo();

        ApiClient.request("https://eco.taobao.com/router/rest",
                apiMethodName,
                paramsMap,
                new ApiCallback<CancelAuthResponse>() {
                    @Override
                    protected void requestFailure(IOException e) {
                        if (cancelOrderCallBack != null) {
                            cancelOrderCallBack.requestFailure(e.getMessage(), e);
                        }
                    }

                    @Override
                    protected void responseSuccess(CancelAuthResponse response) {
                        // Each level of the reply is checked for null; a missing level is reported
                        // as JSON_PARSE_ERROR.
                        if (response != null &&
                                response.getCancelOrderResponseData() != null &&
                                response.getCancelOrderResponseData().getData() != null) {
                            try {
                                SdkLogger.info("app_pay_sdk", "order cancel success.");
                                SdkLogger.info("app_pay_sdk", response.toString());
                                String cpOrderNo = response.getCancelOrderResponseData().getData().getCpOrderNo();
                                if (cancelOrderCallBack != null) {
                                    // A non-empty cp order number from the server is reported;
                                    // otherwise the caller's original order number is.
                                    if (!TextUtils.isEmpty(cpOrderNo)) {
                                        cancelOrderCallBack.cancelSuccess(cpOrderNo);
                                    } else {
                                        SdkLogger.warn("app_pay_sdk","server cp originalNo is null");
                                        cancelOrderCallBack.cancelSuccess(originalOrderNo);
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions here are tracked but fire no callback, so the caller
                                // gets no result in that case.
                                e.printStackTrace();
                                UTTracker.trackException(e.getMessage());
                            }
                        } else {
                            Log.e("app_pay_sdk","response result is null,please check proguard-rules files!");
                            if (cancelOrderCallBack != null) {
                                cancelOrderCallBack.cancelFailed(BusinessError.JSON_PARSE_ERROR);
                            }
                        }
                    }

                    @Override
                    protected void responseFailure(String errMsg, int errorCode) {
                        if (cancelOrderCallBack != null) {
                            cancelOrderFailedCallBack(errorCode, cancelOrderCallBack);
                        }
                    }
                });
    }

    /**
     * Maps the error code to a BusinessError, reports it to the cancel callback and tracks a
     * cancel failure event with its message.
     */
    private void cancelOrderFailedCallBack(int errorCode, CancelMonthlyOrderCallBack cancelOrderCallBack) {
        BusinessError error = ResultConverter.toBusinessError(errorCode);
        cancelOrderCallBack.cancelFailed(error);
        UTTracker.trackEvent(UTErrorCode.UT_CANCEL_ORDER_FAIL.eventId,
                            UTErrorCode.UT_CANCEL_ORDER_FAIL.eventName,
                            error.errorMsg);
    }

    /**
     * Requires a non-empty buyer, order number, product id and product name; the original order
     * number is not checked here.
     */
    private boolean checkCancelOrderParams(CancelMonthlyOrderParams param) {
        if (param == null) {
            return false;
        }
        if (TextUtils.isEmpty(param.getBuyer())) {
            Log.e("app_pay_sdk", "buyer params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getOrderNo())) {
            Log.e("app_pay_sdk", "orderNo params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getProductId())) {
            Log.e("app_pay_sdk", "productId params can not be null!");
            return false;
        }
        if (TextUtils.isEmpty(param.getProductName())) {
            Log.e("app_pay_sdk", "productName params can not be null!");
            return false;
        }
        return true;
    }
}
