/*
 * Runs the purchase screen for one product. It loads activity gift data, works out how much of the
 * price the user's stored credits cover, and then either completes the order on credits alone or
 * hands the rest to a payment channel chosen by the app version type. Network calls through
 * SanSDKManager run off the main thread, on new threads or timer tasks, and most post their raw
 * string reply to handler under a message code, so each step of a flow is a handler case that
 * starts the next request. changeCoin writes the shared amount fields coin, usedJiBiCoin,
 * surplusCoin and jiBiCredits that the later order, QR and credit-update calls read, so it must
 * run before otherPayBtn and payType. One Timer field serves both QR status polling and the
 * delayed YunOS order check, and it is canceled on pause, on destroy and on back when no YunOS
 * check is pending.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.pay.client.PayClient;
import com.aliyun.pay.client.YunOSPayResult;
import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.priritro.sdk.manager.SanSDKManager;
import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.adapter.ActivityTitleAdapter;
import com.priritro.tvzt.common.xxyw002.pojo.ActivityAndGiftVo;
import com.priritro.tvzt.common.xxyw002.pojo.CartProductVo;
import com.priritro.tvzt.common.xxyw002.pojo.DoMyTokenVo;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.utils.DialogUtil;
import com.priritro.tvzt.common.xxyw002.utils.JsonUtils;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 */
public class OrderActivity extends BaseActivity {

    public String DALSARIA_APP_ID = "YOUR_DALSARIA_APP_ID";
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    /**
     * Request code for the cash-pay activity started by doMyPay; onActivityResult acts on it only
     * together with result code 6.
     */
    public static final Integer DOMY_REQUEST_PAY_CASH_CODE = 10000;  //呆萌支付id
    /**
     * Request code for the payment activity launched by findProductId; onActivityResult reads its
     * back extra only when the result is RESULT_OK.
     */
    public static final Integer DANDBEI_REQUEST_PAY_CASH_CODE = 10001;  //当贝支付id

    /**
     * Filled only by getActivity from the single-activity reply; changeCoin falls back to its gift
     * type and number when it is called with -1 and an empty number.
     */
    private ActivityAndGiftVo activityAndGiftVo;
    /**
     * Price after the selected gift is applied, as a string; changeCoin sets it for gift types 1
     * to 3 and then compares it with credits.
     */
    private String discountCoin;
    private ActivityTitleAdapter adapter;
    /**
     * usedJiBiCoin, coin and surplusCoin are decimal strings that changeCoin writes together and
     * shows in mJiBiET, mCoinTV and mSurplusTv; coin is the part not covered by credits and is
     * sent as the amount in order and QR requests.
     */
    private String usedJiBiCoin = "0"; /*使用积分*/
    /**
     * otherPayBtn compares coin with the literal "0" to choose the credits-only path, and only the
     * branches that assign "0" meet it; a value such as "0.00" takes the paid route.
     */
    private String coin = "0"; /*最终支付学习币*/
    private String surplusCoin = "0"; /*剩余学习币*/
    /**
     * Stored credit balance, read once at the end of onCreate; changeCoin compares every price
     * with it.
     */
    private String credits; /*用户彩币*/
    private Activity activity;

    /**
     * Used by the repeating QR poll and by the one-shot YunOS check. Every cancel sets it back to
     * null, because a canceled Timer cannot take new tasks, and this lets onTimer build a fresh
     * one.
     */
    private Timer timer;
    /**
     * Order code of the YunOS payment. yunOSPay writes it on its worker thread, and the delayed
     * and retried order-state checks read it.
     */
    private String orderCode; /*本次支付的订单编号*/

    private ProductVo vo;
    private String fromType;
    private String entityid;
    /**
     * Version type from preferences; payType and isOrder compare it with fixed names to pick the
     * payment channel, and any other value leads to the QR page.
     */
    private String APPTtype; /*版本*/
    /**
     * Order data parsed in findQRUrl; the polling task in onTimer reads its order id, so onTimer
     * must not run before pvo is set.
     */
    private CartProductVo pvo;
    /**
     * Set to true by getAllActivity once any activity gift has been applied; while it stays false,
     * the original price is used.
     */
    private boolean temp = false;
    /**
     * Net change to the stored credits, applied by checkOrderState and orderPaytime after success.
     * Example: with credits 30, price 20 and no gift, changeCoin sets it to 0 - 20 = "-20.00", so
     * the stored balance becomes 10.00. A gift of type 3 with number 5 starts it at 5, so it ends
     * at "-15.00".
     */
    private String jiBiCredits = "0";
    /**
     * True from a successful YunOS payment until its order check returns; onBackPressed ignores
     * back presses while it is set.
     */
    private boolean isOrder = false;
    @ViewInject(id = R.id.order_activity_ll_id)
    private LinearLayout mActivityLl;
    @ViewInject(id = R.id.order_activity_title_lv_id)
    private ListView mActivityTitltLv;
    @ViewInject(id = R.id.order_scope_tv_id)
    private TextView mScopeTV;
    @ViewInject(id = R.id.order_deadline_tv_id)
    private TextView mDeadLineTv;
    @ViewInject(id = R.id.order_deadline_ll_id)
    private LinearLayout mDealLineLl;

    @ViewInject(id = R.id.order_produce_name_tv_id)
    private TextView mNameTV;
    @ViewInject(id = R.id.order_jibi_coin_et_id)
    private EditText mJiBiET;// 积分支付
    @ViewInject(id = R.id.order_coin_tv_id)
    private TextView mCoinTV;// 最终收费
    @ViewInject(id = R.id.order_surplus_coin_tv_id)
    private TextView mSurplusTv;//剩余学习币

    @ViewInject(id = R.id.order_alipay_wv_ll_id)
    private LinearLayout mAlipayLl;
    @ViewInject(id = R.id.order_alipay_wv_id)
    private WebView mAlypayWv;
    @ViewInject(id = R.id.order_alipay_iv_id)
    private ImageView mAlipayDXIv;

    @ViewInject(id = R.id.order_other_pay_btn_iv_id)
    private ImageView mOtherPayBtnIv;
    @ViewInject(id = R.id.order_other_pay_delay)
    private TextView mBuyDelayTv;


    /**
     * Reads the product and the fromType extra, starts the activity-gift request, and fills the
     * name and scope texts. The vo extra must be present, since its fields are read without a
     * check. The gift reply comes back through handler as -600 or -700 and drives the price
     * calculation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        fromType = getIntent().getStringExtra("fromType");
        vo = (ProductVo) getIntent().getSerializableExtra("vo");

        //版本
        APPTtype = preferencesManager.getVersionType();
        entityid = vo.getEntityid();
        // A fromType of "activity" asks for the gifts of one activity (activityId), and the reply
        // goes to getActivity. Any other value, null included, loads all gifts for the version
        // type, and the reply goes to getAllActivity.
        if (TextUtils.equals("activity", fromType)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String r = SanSDKManager.findGiftByActivityId(activityId);
                    // The reply goes through handler so that getActivity runs on the main thread,
                    // where it may touch views.
                    handler.sendMessage(handler.obtainMessage(-600,r));
                }
            }).start();
        }else{
            new Thread(new Runnable() {

                @Override
                public void run() {
                    String r = SanSDKManager.findAllActivityGiftByAppCode(APPTtype);
                    handler.sendMessage(handler.obtainMessage(-700,r));
                }
            }).start();

        }

        mNameTV.setText(vo.getEntityname());
        String scope = "学习范围：";
        // A deadline of "99999" shows the deadline text and limits the scope to the app. Any other
        // value shows the deadline layout and takes the stage from the discount id.
        if (TextUtils.equals("99999", vo.getDeadline())) {
            mDeadLineTv.setVisibility(View.VISIBLE);
            scope += "APP内";
        } else {
            mDealLineLl.setVisibility(View.VISIBLE);
            // The first fixed id gives the primary-stage label and the second the junior-middle
            // label; any other discount id falls to the senior-high label.
            if (vo.getDiscount().equals("84500042-a0a3-498a-a523-e8a9d010cc2c")) {
                scope += "小学阶段";
            } else if (vo.getDiscount().equals("9700469b-cd66-4c0f-b820-e1b1a145286b")) {
                scope += "初中阶段";
            } else {
                scope += "高中阶段";
            }
        }
        scope += "所有课程";
        mScopeTV.setText(scope);
        // Handler messages are handled on the main thread only after onCreate returns, so credits
        // is set before the gift reply reaches changeCoin, even though the request thread started
        // earlier.
        credits = preferencesManager.getCredits();
        activity = this;
    }


    /**
     * Handles the QR order reply (code 2). It parses the reply into pvo, loads the payment page
     * for that order id and the current coin amount into the web view, and starts polling the
     * order state. An empty reply does nothing, so no poll starts.
     */
    @SuppressLint({"JavascriptInterface", "NewApi", "SetJavaScriptEnabled"})
    public void findQRUrl(String result) {
        if (!TextUtils.isEmpty(result)) {
            pvo = (CartProductVo) JsonUtils.changeToObject(result, CartProductVo.class);
            mAlypayWv.loadUrl("http://203.0.113.44/3jidi_ott/user/user!send.do?orderid=" + pvo.getOrderid() + "&coin=" + coin + "&appKey=czyw001");
            WebSettings w = mAlypayWv.getSettings();
            w.setJavaScriptEnabled(true);
            w.setPluginsEnabled(true);
            w.setDefaultZoom(WebSettings.ZoomDensity.FAR);// 设置显示比例
            w.setBuiltInZoomControls(true); // 出现放大缩小 提示
            // The web view takes neither focus nor clicks, so it only shows the page while key
            // focus stays elsewhere.
            mAlypayWv.setFocusable(false);
            mAlypayWv.setClickable(false);
            mAlypayWv.setInitialScale(80);// 初始缩放为80%
            mAlypayWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mAlypayWv.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕大小
            // A plain WebViewClient keeps page navigation inside this web view instead of passing
            // it to another app.
            mAlypayWv.setWebViewClient(new WebViewClient());
            onTimer();
        }
    }


    /**
     * 定时器
     */
    public void onTimer() {
        // Polls the order state of pvo every 2000 ms on the timer thread, starting at once, and
        // sends each reply to checkOrderState as message 10000. A Timer is created only when none
        // exists, so a call made after a cancel gets a new one.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String result = SanSDKManager.checkOrderState(pvo.getOrderid());
                handler.sendMessage(handler.obtainMessage(10000, result));
            }
        }, 0, 2000);
    }


    /**
     * Created on the main thread as a field, so it binds to the main looper and runs every flow
     * step on the UI thread. Each case takes the raw reply string from msg.obj, except -800, which
     * reads a Bundle, and passes it to the matching step.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String result;
            switch (msg.what) {
                case 2:/*显示支付二维码*/
                    result = (String) msg.obj;
                    findQRUrl(result);
                    break;
                case 10000:/*查询支付状态*/
                    result = (String) msg.obj;
                    checkOrderState(result);
                    break;
                case 1100:/*呆萌支付*/
                    String domy_result = (String) msg.obj;
                    doMyPay(domy_result);
                    break;
                case 1200:/*当贝支付*/
                    String dalsaria_result = (String) msg.obj;
                    dalsaRiaPay(dalsaria_result);
                    break;
                case 1300:/*小米支付*/
                    String xiaomi_result = (String) msg.obj;
                    xiaoMiPay(xiaomi_result);
                    break;
                case 1400:/*YunOS支付*/
                    String yunos_result = (String) msg.obj;
                    yunOSPay(yunos_result);
                    break;
                case 1401:
                    String yunOs_callback = (String) msg.obj;
                    yunOsCallback(yunOs_callback);
                    break;
                case 1402:
                    String yunOsIsorder = (String) msg.obj;
                    yunOsIsOrder(yunOsIsorder);
                    break;
                case 1500:
                    String shafa_result = (String) msg.obj;
                    shaFaPay(shafa_result);
                    break;
                case 400:
                    String ordered_result = (String) msg.obj;
                    isOrder(ordered_result);
                    /*检测是否已购买*/
                    break;
                case -400:/*点击立即购买*/
                    result = (String) msg.obj;
                    orderBuyProduct(result);
                    break;
                case -500:/*彩币兑换试学时长*/
                    result = (String) msg.obj;
                    orderPaytime(result);
                    break;
                case -600:/*获取单个活动以及福利信息*/
                    result = (String) msg.obj;
                    getActivity(result);
                    break;
                case -700:/*取全部活动以及福利信息*/
                    result = (String) msg.obj;
                    getAllActivity(result);
                    break;
                // Carries two strings, the product id reply and the order id, so the sender packs
                // them into the message Bundle rather than obj.
                case -800:/*获取当贝ID*/
                    Bundle bundle = msg.getData();
                        result = bundle.getString("r");
                    String orderId = bundle.getString("orderId");
                    findProductId(result, orderId);
                    break;
            }
        };
    };



    /**
     * Only a JSON result of -1 counts as paid. Polling then stops, jiBiCredits is added to the
     * stored credits here and sent to the server, and the screen closes to HomeActivity. Any other
     * result, a parse error or an empty reply leaves the timer running, so the next tick checks
     * again.
     */
    public void checkOrderState(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.has("result") && object.getInt("result") == -1) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // BigDecimal keeps the stored string exact; example: stored "30" plus
                    // jiBiCredits "-20.00" gives "10.00".
                    preferencesManager.setCredits(new BigDecimal(preferencesManager.getCredits()).add(new BigDecimal(jiBiCredits)).toPlainString());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SanSDKManager.updateCredits(jiBiCredits , preferencesManager.getAuthority());
                        }
                    }).start();
                    DialogUtil.toast(getApplication(), "订购成功！");
                    finish();
                    Intent intent = new Intent(getApplication(), HomeActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 呆萌支付
     * @param result
     */
    public void doMyPay(String result){
        // Handles the order reply for the doMyBox channel (code 1100). A loginError reply
        // refreshes authority and reissues an order request whose reply comes back here. Any other
        // reply is mapped to DoMyTokenVo, its fields are sent as extras to the cash-pay action,
        // and onActivityResult reads the outcome.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                //判断是否是登录失败
                if(object.has("loginError")){
                    //重新获取授权，并且生成新订单
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            /*添加订单*/
                            String r = SanSDKManager.xiaoMiOrderByProduct(vo.getEntityid(), vo.getEntityid(), null, String.valueOf(coin), preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(1100,r));
                        }
                    }).start();
                }else{
                    DoMyTokenVo doMyTokenVo = (DoMyTokenVo) JsonUtils.changeToObject(result,DoMyTokenVo.class);
                    if(doMyTokenVo != null){
                        Intent intent = new Intent();
                        intent.setAction("com.hiveview.pay.cashpay");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("cashAmt", doMyTokenVo.getCashAmt());
                        intent.putExtra("productName", doMyTokenVo.getProductName());
                        intent.putExtra("chargingName", doMyTokenVo.getChargingName());
                        intent.putExtra("chargingDuration", doMyTokenVo.getChargingDuration());
                        intent.putExtra("partnerId", doMyTokenVo.getPartnerId());
                        intent.putExtra("token", doMyTokenVo.getToken());
                        intent.putExtra("packageName", doMyTokenVo.getPackageName());
                        intent.putExtra("appendAttr", doMyTokenVo.getAppendAttr());
                        startActivityForResult(intent, DOMY_REQUEST_PAY_CASH_CODE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 当贝支付
     * @param result
     */
    public void dalsaRiaPay(String result){
        // Handles the DalsaRia order reply (code 1200). After a loginError it reissues the order,
        // whose reply returns here. Otherwise it reads orderCode, which throws JSONException when
        // absent and is then only logged, and looks up the product id for the current coin and
        // entityid on a worker thread.
        if(!TextUtils.isEmpty(result)){
            try{
                JSONObject object = new JSONObject(result);
                //判断是否是登录失败
                if(object.has("loginError")){
                    //重新获取授权，并且生成新订单
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            /*添加订单*/
                            String r = SanSDKManager.xiaoMiOrderByProduct(vo.getEntityid(), vo.getEntityid(), null, String.valueOf(coin), preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(1200,r));
                        }
                    }).start();
                }else{
                    /*生成订单*/
                    final String orderId = new JSONObject(result).get("orderCode").toString();
                    if(orderId == null){
                        System.out.println("error!订单生成失败");
                    }else{
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String r = SanSDKManager.findProductId(String.valueOf(coin), entityid);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                bundle.putString("r", r);
                                // obtainMessage with a single obj cannot carry both strings, so
                                // the product reply and the order id travel in a Bundle under "r"
                                // and "orderId" for the -800 case.
                                Message message = new Message();
                                message.what = -800;
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 小米支付
     * @param result
     */
    public void xiaoMiPay(String result){
        TextUtils.isEmpty(result);
    }

    /**
     * YunOS支付
     * @param result
     */
    public void yunOSPay(String result){
        // Handles the YunOS order reply (code 1400). After a loginError it refreshes authority and
        // places a new order that replies here. Otherwise the pay call runs on a worker thread,
        // because YunPay returns the payment result directly to its caller.
        if(!TextUtils.isEmpty(result)){
            try{
                JSONObject object = new JSONObject(result);
                //判断是否是登录失败
                if(object.has("loginError")){
                    //重新获取授权，并且生成新订单
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            /*添加订单*/
                            String orderResult = SanSDKManager.addOrder(vo.getEntityid(), vo.getDiscount(), null, 8, null, null, preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(1400,orderResult));
                        }
                    }).start();
                }else{
                    final JSONObject rObject = new JSONObject(result);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                String alipayOrder = rObject.get("alipayOrder").toString();
                                String alipaysign = rObject.get("alipaysign").toString();
                                // Stored in the field so that the later order checks in
                                // yunOsCallback and yunOsIsOrder can query this order.
                                orderCode = rObject.get("orderCode").toString();

                                PayClient payer = new PayClient();
                                YunOSPayResult payResult = null;
                                Bundle bundle = new Bundle();
                                bundle.putString("provider", "alipay");
                                if(payer != null){
                                    payResult = payer.YunPay(getApplication(), alipayOrder, alipaysign, bundle);
                                }
                                String msg;
                                // The outcome is reduced to one of three string resources, so
                                // success, failure and a null result each map to a distinct
                                // message. yunOsCallback tells them apart by comparing against the
                                // same resources.
                                if(payResult != null){
                                    if(payResult.getPayResult()){
                                        msg = getString(R.string.buy_success);
                                    }else{
                                        msg = getString(R.string.buy_fail);
                                    }
                                }else{
                                    msg = getString(R.string.buy_error);
                                }

                                handler.sendMessage(handler.obtainMessage(1401,msg));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On success it locks the pay button, shows the delay text, blocks back and schedules one
     * order check 2000 ms later, whose reply arrives as 1402. A failure toasts and closes the
     * screen; an error only toasts, so the user can try again.
     */
    private void yunOsCallback(String  yunOs_callback){
        if(TextUtils.equals(getString(R.string.buy_success), yunOs_callback)){
            mOtherPayBtnIv.setClickable(false);
            mOtherPayBtnIv.setFocusable(false);
            mBuyDelayTv.setVisibility(View.VISIBLE);
            isOrder = true;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String orderResult = SanSDKManager.alipayIsOrder(orderCode, preferencesManager.getAuthority());
                    handler.sendMessage(handler.obtainMessage(1402, orderResult));
                }
            }, 2000);
        }else if(TextUtils.equals(getString(R.string.buy_fail), yunOs_callback)){
            DialogUtil.toast(getApplication(), getString(R.string.buy_fail));
            finish();
        }else if(TextUtils.equals(getString(R.string.buy_error), yunOs_callback)){
            DialogUtil.toast(getApplication(), getString(R.string.buy_error));
        }
    }

    private void yunOsIsOrder(String yunOsIsorder){
        if(!TextUtils.isEmpty(yunOsIsorder)){
            // Any non-empty reply ends the wait and re-enables back, even before the reply is
            // parsed.
            isOrder = false;
            try {
                JSONObject object = new JSONObject(yunOsIsorder);
                if(object.has("loginError")){
                    //重新获取授权，并且生成新订单
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String orderResult = SanSDKManager.alipayIsOrder(orderCode, preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(1402, orderResult));
                        }
                    }).start();
                }else{
                    // String.valueOf lets the check work whether result is a string or another
                    // JSON type. Only "success" marks the user as buying, and both outcomes close
                    // the screen.
                    if(TextUtils.equals("success", String.valueOf(object.get("result")))){
                        preferencesManager.setIsBuying(true);
                        DialogUtil.toast(getApplication(), getString(R.string.buy_success));
                        finish();
                    }else{
                        DialogUtil.toast(getApplication(), getString(R.string.buy_fail));
                        finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 沙发管家
     * @param result
     */
    public void shaFaPay(String result){
        // Handles the ShaFa order reply (code 1500). The order code goes into custom data, and the
        // price comes from vo's coin value with quantity 1. The payment callback handles only
        // state 11, which closes the screen through the saved activity reference; other states are
        // ignored.
        if (!TextUtils.isEmpty(result)){
            try{
                JSONObject jsonObject = new JSONObject(result);
                PayInfo payInfo = new PayInfo();
                JSONObject customData = new JSONObject();
                customData.put("orderCode", jsonObject.get("orderCode"));
                payInfo.setCustomData(customData);
                payInfo.setName(vo.getEntityname());
                payInfo.setQuantity(1);
                payInfo.setPrice(Double.valueOf(vo.getCoin()));
                payInfo.setExtras("");
                TVPayment.create(payInfo, new TVPayment.Callback() {
                    @Override
                    public void onStatusChanged(int stateCode, PayInfo payInfo) {
                        switch (stateCode) {
                            case 11: /*支付成功*/
                                DialogUtil.toast(getApplication(), "订购成功");
                                activity.finish();
                                break;
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 点击购买成功后，向服务器存取数据
     * @param result
     */
    public void orderBuyProduct(String result){
        // Handles the order reply for the credits-only path (code -400). A loginError reply
        // reissues the same order. A reply with orderCode starts the paytime call for that order,
        // whose reply goes to orderPaytime. Any other reply is dropped.
        if (!TextUtils.isEmpty(result)) {
            try{
                JSONObject object = new JSONObject(result);
                if(object.has("loginError")){
                    //重新获取授权，并且生成新订单
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            /*添加订单*/
                            String r = SanSDKManager.addOrder(vo.getEntityid(), vo.getDiscount(), null, 77, activityId, String.valueOf(coin), preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(-400, r));
                        }
                    }).start();
                }
                else if(object.has("orderCode")){
                    final String orderId = object.getString("orderCode");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            /*试学*/
                            String r = SanSDKManager.paytime(orderId, 77, String.valueOf(coin));
                            handler.sendMessage(handler.obtainMessage(-500, r));
                        }
                    }).start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 取试学状态
     * @param result
     */
    public void orderPaytime(String result){
        if (!TextUtils.isEmpty(result)) {
            // Success is recognized only by this exact reply text; any other reply, including an
            // error, leaves the screen open with no message.
            if("处理成功...".equals(result)){
                // recordvo and adPicture are not set in this class; the used-record update is
                // skipped when recordvo is null.
                if(recordvo != null){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SanSDKManager.updateIsUsed(recordvo.getId());
                        }
                    }).start();
                }
                // Same credit update as in checkOrderState: jiBiCredits from changeCoin is added
                // to the stored balance and then sent to the server.
                preferencesManager.setCredits(new BigDecimal(preferencesManager.getCredits()).add(new BigDecimal(jiBiCredits)).toPlainString());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SanSDKManager.updateCredits(jiBiCredits, preferencesManager.getAuthority());
                    }
                }).start();
                DialogUtil.toast(this, "购买成功...");
                preferencesManager.setActivityIsStart(false);
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("adPicture", adPicture);
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * 获取当贝ID
     * @param result
     * @param orderId
     */
    public void findProductId(String result, String orderId){
        // Launches the payment activity with the product id reply as PID and the order id as
        // extra; an empty product id reply does nothing.
        if (!TextUtils.isEmpty(result)) {
            Intent intent = new Intent();
            intent.setClass(getApplication(), DalsaRiaPayActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("PID", result);
            intent.putExtra("extra", orderId);
            intent.putExtras(bundle);
            startActivityForResult(intent, DANDBEI_REQUEST_PAY_CASH_CODE);
        }
    }


    /**
     * Handles both external payment results. For the request started by findProductId, back 1
     * closes the screen and back 2 only toasts. For the cash-pay request, only result code 6 with
     * a payCashResult code of "N000000" closes it; other outcomes leave the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DANDBEI_REQUEST_PAY_CASH_CODE && resultCode == Activity.RESULT_OK) {
            int back = data.getExtras().getInt("back");
            if (back == 1) {
                Toast.makeText(getApplication(), "订购成功", Toast.LENGTH_LONG).show();
                finish();
            } else if (back == 2) {
                Toast.makeText(getApplication(), "订购失败", Toast.LENGTH_LONG).show();
            }
        }

        if(resultCode==6&&requestCode==DOMY_REQUEST_PAY_CASH_CODE){
            String json = data.getStringExtra("payCashResult");
            if(!TextUtils.isEmpty(json)){
                try{
                    JSONObject object = new JSONObject(json);
                    if(object.has("code") && object.getString("code").equals("N000000")){
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 得到单个活动
     * @param result
     */
    public void getActivity(String result) {
        // Handles the single-activity reply (code -600). Only result -1 builds activityAndGiftVo,
        // and showType decides the panel: 0 hides it, 1 shows the one title, and 2 shows it only
        // when fromType is set. Afterwards the price is recomputed with the gift type and number,
        // and the pay button is wired.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                if(object.has("result") ){
                    if (object.getInt("result") == -1 ) {
                        activityAndGiftVo = new ActivityAndGiftVo();
                        if (object.has("title")) {
                            activityAndGiftVo.setTitle(object.getString("title"));
                        }
                        if (object.has("showType")) {
                            activityAndGiftVo.setShowType(object.getInt("showType"));
                        }
                        if (object.has("giftType")) {
                            activityAndGiftVo.setGiftType(object.getInt("giftType"));
                        }
                        if (object.has("giftNum")) {
                            activityAndGiftVo.setGiftNum(object.getString("giftNum"));
                        }
                        if (object.has("giftNote")) {
                            activityAndGiftVo.setGiftNote(object.getString("giftNote"));
                        }
                        if(activityAndGiftVo.getShowType() == 0){
                            mActivityLl.setVisibility(View.GONE);
                        }
                        if(activityAndGiftVo.getShowType() == 1){
                            mActivityLl.setVisibility(View.VISIBLE);
                            List<HashMap<String, String>> data = new ArrayList<>();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", activityAndGiftVo.getTitle());
                            data.add(map);
                            SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_order_activity_title, new String[]{"title"}, new int[]{R.id.item_order_activity_title_tv_id});
                            mActivityTitltLv.setAdapter(adapter);
                        }
                        if(activityAndGiftVo.getShowType() == 2){
                            // This method is reached only from the fromType "activity" branch of
                            // onCreate, so fromType is non-empty here.
                            if (!TextUtils.isEmpty(fromType)){
                                mActivityLl.setVisibility(View.VISIBLE);
                                List<HashMap<String, String>> data = new ArrayList<>();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("title", activityAndGiftVo.getTitle());
                                data.add(map);
                                SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_order_activity_title, new String[]{"title"}, new int[]{R.id.item_order_activity_title_tv_id});
                                mActivityTitltLv.setAdapter(adapter);
                            }else{
                                mActivityLl.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mActivityLl.setVisibility(View.GONE);
                    }
                }else{
                    mActivityLl.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mActivityLl.setVisibility(View.GONE);
        }

        changeCoin(true, activityAndGiftVo.getGiftType(), activityAndGiftVo.getGiftNum());
        otherPayBtn();
    }


    /**
     * 得到所有活动
     *
     * @param result
     */
    public void getAllActivity(String result) {
        // Handles the all-activities reply (code -700). Each voList entry becomes an
        // ActivityAndGiftVo in the list adapter. The first entry's gift is applied at once, and
        // clicking a row applies that row's gift and marks it selected. When no entry was applied,
        // the original price is used, and the pay button is wired either way.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                if(object.has("result")){
                    if (object.getInt("result") == -1) {
                        JSONArray array = new JSONArray(object.getString("voList"));

                        if (array != null && array.length() > 0) {
                            List<ActivityAndGiftVo> data = null;
                            mActivityLl.setVisibility(View.VISIBLE);
                            data = new ArrayList<ActivityAndGiftVo>();
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                ActivityAndGiftVo vo = (ActivityAndGiftVo) JsonUtils.changeToObject(array.getString(i), ActivityAndGiftVo.class);
                                data.add(vo);
                                // Only the first entry sets the price up front, so the list opens
                                // with the first gift in effect.
                                if(i == 0){
                                    temp = true;
                                    changeCoin(temp, vo.getGiftType(), vo.getGiftNum());
                                }
                            }
                            adapter = new ActivityTitleAdapter(this, data);
                            mActivityTitltLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        // The row is parsed again from the reply array by
                                        // position, which matches the list order built above.
                                        ActivityAndGiftVo vo = (ActivityAndGiftVo) JsonUtils.changeToObject(array.getString(position), ActivityAndGiftVo.class);
                                        temp = true;
                                        changeCoin(temp, vo.getGiftType(), vo.getGiftNum());
                                        // setOnPosition followed by notifyDataSetChanged redraws
                                        // the list so the clicked row shows as selected.
                                        adapter.setOnPosition(position);
                                        adapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            mActivityTitltLv.setAdapter(adapter);
                        } else {
                            mActivityLl.setVisibility(View.GONE);
                        }
                    } else {
                        mActivityLl.setVisibility(View.GONE);
                    }
                }else{
                    mActivityLl.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mActivityLl.setVisibility(View.GONE);
        }
        // temp is still false when the reply was empty, had no -1 result or no entries, or failed
        // before any entry was applied, so the price falls back to changeCoin().
        if(!temp){
            changeCoin(temp, -1, null);
        }
        otherPayBtn();
    }


    /**
     * 根据活动判断费用
     * @param temp
     * @param giftType
     * @param gittNum
     */
    public void changeCoin(boolean temp, Integer giftType, String gittNum) {
        // Computes the price after a gift and splits it between credits and cash; without a gift
        // it uses the original price. Gift type 1 subtracts the gift number from the price, type 2
        // multiplies the price by it, and type 3 keeps the price but starts jiBiCredits at the
        // gift number. The result is then compared with credits in the shared branch below.
        if (!temp) { /*没有取到活动福利*/
            /*取原价*/
            changeCoin();
        } else {
            // -1 together with an empty number means no gift was passed in, so the gift from
            // activityAndGiftVo is used.
            if(giftType == -1 && TextUtils.isEmpty(gittNum) ){
                giftType = activityAndGiftVo.getGiftType();
                gittNum = activityAndGiftVo.getGiftNum();
            }

            if( giftType == 1){
                // Example, type 1: price "20" and gift number "5" give discountCoin "15.00".
                discountCoin = new DecimalFormat("0.00").format(Float.valueOf(vo.getCoin()) - Float.valueOf(gittNum));
                jiBiCredits = "0";
            }
            if(giftType == 2){
                // Example, type 2: price "20" and gift number "0.8" give "16.00".
                discountCoin = new DecimalFormat("0.00").format(Float.valueOf(vo.getCoin()) * Float.valueOf(gittNum));
                jiBiCredits = "0";
            }
            if(giftType == 3){
                discountCoin  = vo.getCoin();
                jiBiCredits = gittNum;
            }
            // Case 4 falls through to default, so every gift type reaches the same comparison,
            // using the discountCoin set above.
            switch (giftType){
                case 4: /*取积分*/
                default: /*取原价*/

                    // Credits must be strictly greater than the price to cover it. Example: with
                    // credits 30 and discountCoin 15.00, 15.00 credits are used, the surplus is
                    // 15.00, coin is "0" and the pay button shows. Equal amounts take the else
                    // branch, which leaves coin as "0.00" and calls payType.
                    if (new BigDecimal(Float.valueOf(credits)).compareTo(new BigDecimal(discountCoin)) > 0) {//判断积分大于所需积分
                        mOtherPayBtnIv.setVisibility(View.VISIBLE);
                        usedJiBiCoin = discountCoin;
                        surplusCoin = new DecimalFormat("0.00").format(Float.valueOf(credits) - Float.valueOf(usedJiBiCoin));
                        coin = "0";
                        jiBiCredits = new DecimalFormat("0.00").format(Float.valueOf(jiBiCredits) - Float.valueOf(usedJiBiCoin));
                    } else {
                        usedJiBiCoin = credits;
                        surplusCoin = "0";
                        // When credits fall short, all of them are used and the rest becomes coin.
                        // Example: with credits 5 and discountCoin 16.00, coin is "11.00", the
                        // surplus is "0", and payType picks the channel for the 11.00.
                        coin = new DecimalFormat("0.00").format(Float.valueOf(discountCoin) - Float.valueOf(credits));
                        jiBiCredits = new DecimalFormat("0.00").format(Float.valueOf(jiBiCredits) - Float.valueOf(usedJiBiCoin));
                        payType();
                    }

                    break;
            }

            // The three display fields are refreshed from the shared amounts in every gift branch.
            mCoinTV.setText(coin);
            mJiBiET.setText(usedJiBiCoin);
            mSurplusTv.setText(surplusCoin + " 元");

        }
    }

    /**
     * 得到购买原价
     */
    public void changeCoin() {
        // Same split as the gift branch of changeCoin, with vo's coin as the price and jiBiCredits
        // starting from its current value. Example: with credits 30 and price 20, 20 credits are
        // used, the surplus is "10.00", coin is "0" and jiBiCredits is "-20.00". With credits 5
        // and price 20, 5 credits are used and coin is "15.00", then payType runs.
        if (new BigDecimal(credits).compareTo(new BigDecimal(vo.getCoin())) > 0) {//判断积分大于所需积分
            mOtherPayBtnIv.setVisibility(View.VISIBLE);
            usedJiBiCoin = vo.getCoin();
            surplusCoin = new DecimalFormat("0.00").format(Float.valueOf(credits) - Float.valueOf(usedJiBiCoin));
            coin = "0";
            jiBiCredits = new DecimalFormat("0.00").format(Float.valueOf(jiBiCredits) - Float.valueOf(usedJiBiCoin));
        } else {
            usedJiBiCoin = credits;
            surplusCoin = "0";
            coin = new DecimalFormat("0.00").format(Float.valueOf(vo.getCoin()) - Float.valueOf(credits));
            jiBiCredits = new DecimalFormat("0.00").format(Float.valueOf(jiBiCredits) - Float.valueOf(usedJiBiCoin));
            payType();
        }
        mCoinTV.setText(coin + "");
        mJiBiET.setText(usedJiBiCoin + "");
        mSurplusTv.setText(surplusCoin + " 元");
    }


    /**
     * 判断支付方式
     */
    public void payType() {
        // The five named version types pay through the external pay button, which otherPayBtn and
        // isOrder handle. Any other version type shows the web view and starts the QR request,
        // whose reply comes back as message 2.
        if (TextUtils.equals("doMyBox", APPTtype)
                || TextUtils.equals("DalsaRia", APPTtype)
                || TextUtils.equals("XiaoMi", APPTtype)
                || TextUtils.equals("ShaFa", APPTtype)
                || TextUtils.equals("YunOS", APPTtype)) {
            mOtherPayBtnIv.setVisibility(View.VISIBLE);
        } else {
            mAlipayLl.setVisibility(View.VISIBLE);
            mAlypayWv.setVisibility(View.VISIBLE);
            // runnable reads coin when it runs, so coin must already be set before this call, as
            // changeCoin does.
            new Thread(runnable).start();
        }
    }



    /**
     * 协议支付
     */
    public void otherPayBtn(){
        // Wires the pay button only when changeCoin or payType has made it visible, so it must run
        // after the price is computed. A click with coin "0" places a credits-only order, with
        // reply -400. Otherwise, unless the user is already marked as buying, it first asks
        // whether the product was bought, with reply 400.
        if (mOtherPayBtnIv.getVisibility() == View.VISIBLE) {
            // Focus moves to the button at once, so it can be pressed from keys without navigating
            // to it.
            mOtherPayBtnIv.setFocusable(true);
            mOtherPayBtnIv.setFocusableInTouchMode(true);
            mOtherPayBtnIv.requestFocus();
            mOtherPayBtnIv.requestFocusFromTouch();
            mOtherPayBtnIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (String.valueOf(coin).equals("0")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String r = SanSDKManager.addOrder(vo.getEntityid(), vo.getDiscount(), null, 77, activityId, String.valueOf(coin), preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(-400,r));
                            }
                        }).start();
                    } else {
                        // The buying flag is set by isOrder and yunOsIsOrder; while it is set, a
                        // click only shows the already-bought message.
                        if (!preferencesManager.getIsBuying()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String buy_result = SanSDKManager.findNewOttUserbuy("xxyw002", preferencesManager.getAuthority());
                                    handler.sendMessage(handler.obtainMessage(400,buy_result));
                                }
                            }).start();
                        } else {
                            DialogUtil.toast(getApplication(), getString(R.string.is_buy));
                        }
                    }
                }
            });
        }
    }


    /**
     * 检测是否已购买,按键购买
     * @param result
     */
    public void isOrder(String result){
        // Handles the already-bought check (code 400). A result of "00000" marks the user as
        // buying and stops there. Any other result places an order through the channel that
        // matches APPTtype; the names differ, so at most one branch runs.
        if(!TextUtils.isEmpty(result)){
            try{
                JSONObject object = new JSONObject(result);
                // After a loginError the check is reissued and replies here again, while parsing
                // continues with this reply's result field.
                if(object.has("loginError")){
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String ordered_result = SanSDKManager.findNewOttUserbuy("xxyw002", preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(400,ordered_result));
                        }
                    }).start();
                }

                if(object.get("result").equals("00000")){
                    DialogUtil.toast(getApplication(), getString(R.string.is_buy));
                    preferencesManager.setIsBuying(true);
                }else{
                    // Each channel sends its own order call with its own arguments, and the reply
                    // code routes the result to doMyPay, dalsaRiaPay, xiaoMiPay, yunOSPay or
                    // shaFaPay.
                    if (TextUtils.equals("doMyBox", APPTtype)) {  //呆萌支付
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String result = SanSDKManager.orderByProduct(vo.getEntityid(), vo.getDiscount(),null, String.valueOf(coin), preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(1100,result));
                            }
                        }).start();
                    }

                    if (TextUtils.equals("DalsaRia", APPTtype)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String  orderResult = SanSDKManager.dalsaRiaOrderByProduct(vo.getEntityid(), vo.getDiscount(),null, null, String.valueOf(coin), preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(1200,orderResult));
                            }
                        }).start();
                    }

                    if(TextUtils.equals("XiaoMi", APPTtype)){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String result = SanSDKManager.xiaoMiOrderByProduct(vo.getEntityid(), vo.getDiscount(), null, String.valueOf(coin), preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(1300,result));
                            }
                        }).start();
                    }

                    if(TextUtils.equals("YunOS", APPTtype)){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String result = SanSDKManager.addOrder(vo.getEntityid(), vo.getDiscount(), null, 8,null, null, preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(1400,result));
                            }
                        }).start();
                    }

                    if(TextUtils.equals("ShaFa",APPTtype)){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*添加订单*/
                                String result = SanSDKManager.addOrder(vo.getEntityid(),vo.getDiscount(), null, 7, activityId, null, preferencesManager.getAuthority());
                                handler.sendMessage(handler.obtainMessage(1500,result));
                            }
                        }).start();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * QR order request started by payType. It reads entityid, activityId and coin when it runs and
     * posts the reply as message 2 for findQRUrl.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String r = SanSDKManager.alipayQRPay(entityid, "first", activityId, String.valueOf(coin), preferencesManager.getAuthority());
            handler.sendMessage(handler.obtainMessage(2, r));
        }
    };

    /**
     * Stops the polling whenever the screen leaves the foreground. Only a new findQRUrl call
     * starts it again, and the null lets onTimer build a new Timer then.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Cancels any remaining timer task so that no more replies are posted to handler after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * While a YunOS order check is pending, back does nothing; otherwise the screen closes and any
     * timer is canceled.
     */
    @Override
    public void onBackPressed() {
        if(!isOrder){
            super.onBackPressed();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

}
