/*
 * Runs a TV user-centre screen with four panels: purchased products, recharge records, play
 * history and user messages. A panel button sets threadFlag and starts the shared runnable, which
 * calls a SanSDKManager query on a worker thread and posts the raw response to handler under a
 * FIND_* code. The handler runs the matching show method on the main thread, which parses the JSON
 * and binds an adapter. If a response contains "loginError", the show method calls
 * taskUtils.authorityThread() and repeats the same query on a new thread. Picking a play record
 * opens PlayerActivity, and opening an unread message marks it read locally and on the server.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.priritro.sdk.manager.SanSDKManager;
import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.adapter.MessageAdapter;
import com.priritro.tvzt.common.xxyw002.adapter.RechargeRecordAdapter;
import com.priritro.tvzt.common.xxyw002.adapter.ViewRecordAdapter;
import com.priritro.tvzt.common.xxyw002.manager.ui.view.custom.CustomListView;
import com.priritro.tvzt.common.xxyw002.pojo.ConsumeLogRes;
import com.priritro.tvzt.common.xxyw002.pojo.ConsumeLogVo;
import com.priritro.tvzt.common.xxyw002.pojo.MeOttUserMessage;
import com.priritro.tvzt.common.xxyw002.pojo.MePayMytime;
import com.priritro.tvzt.common.xxyw002.pojo.MessageRes;
import com.priritro.tvzt.common.xxyw002.pojo.PlayRecordRes;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.utils.AnimUtils;
import com.priritro.tvzt.common.xxyw002.utils.JsonUtils;
import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterActivity extends BaseActivity {

    /**
     * Each ViewInject field is looked up by id in the user_center layout, and onCreate uses these
     * views right after setContentView, so they must be bound by then.
     */
    @ViewInject(id = R.id.usercenter_userInfoView_btn)
    private Button mUserInfoBtn;

    @ViewInject(id = R.id.usercenter_rechargeRecord_btn)
    private Button mRechargeRecordBtn;

    @ViewInject(id = R.id.usercenter_playRecord_btn)
    private Button mPlayRecordBtn;

    @ViewInject(id = R.id.usercenter_userMessage_btn)
    private Button mUserMessageBtn;

    @ViewInject(id = R.id.usercenter_userInfoRes_ll)
    private LinearLayout mUserInfoResLayout;

    @ViewInject(id = R.id.usercenter_playRecord_ll)
    private LinearLayout mPlayRecordLayout;

    @ViewInject(id = R.id.usercenter_rechargeRecord_ll)
    private LinearLayout mRechargeRecordLayout;

    @ViewInject(id = R.id.usercenter_message_ll)
    private LinearLayout mUserMessageLayout;

    @ViewInject(id = R.id.usercenter_MessageRes_lv)
    private CustomListView mUserMessageLv;

    @ViewInject(id = R.id.usercenter_userInfoRes_tv)
    private TextView mUserInfoResTv;

    @ViewInject(id = R.id.usercenter_shoppingCartList_lv)
    private CustomListView mShoppingCartListLv;

    @ViewInject(id = R.id.usercenter_buyRes_lv)
    private CustomListView mBuyResLv;

    @ViewInject(id = R.id.usercenter_playRes_lv)
    private CustomListView mPlayLv;

    @ViewInject(id = R.id.usercenter_playYesRecord_tv)
    private TextView mPlayYesRecordTv;

    /**
     * Holds the last parsed play history; the play list click listener indexes into it by row
     * position, so it must match the adapter currently set on mPlayLv.
     */
    private PlayRecordRes playRecordRes;

    /**
     * Holds the last parsed recharge record response, set by showConsumeLog before the list is
     * bound.
     */
    private ConsumeLogRes consumeLogRes;

    private ProductVo vo;

    /**
     * Message list adapter, replaced on each successful message load; the message click listener
     * reads and updates items through it, so it stays null until the first load binds the list.
     */
    private MessageAdapter adapter;

    /**
     * Chooses which request runnable performs: 0 products, 1 recharge log, 2 play history, 3
     * messages, 4 mark a message read; the worker reads it when it runs, not when the thread is
     * created.
     */
    private int threadFlag;

    /**
     * Id of the message to mark read, set just before threadFlag 4 starts the runnable.
     */
    private String messageId;

    /**
     * Message codes that tie each query result to its show method in handler.
     */
    private static final int FIND_USER_INFO_LOG = 10;
    private static final int FIND_CONSUME_LOG = 11;
    private static final int FIND_VIEW_LOG = 12;
    private static final int FIND_PRODUCT = 13;
    private static final int FIND_USER_MESSAGE = 14;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIND_USER_INFO_LOG:
                    showUserInfo((String) msg.obj);
                    break;
                case FIND_CONSUME_LOG:
                    showConsumeLog((String) msg.obj);
                    break;
                case FIND_VIEW_LOG:
                    showViewLog((String) msg.obj);
                    break;
                case FIND_USER_MESSAGE:
                    showUserMessage((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            String result;
            // Cases 0 to 3 each pair one SDK query with the FIND_* code its result is posted
            // under; case 4 only notifies the server and posts nothing, so no view changes after
            // it.
            switch (threadFlag) {
                case 0:
                    // Every query reads the current authority from preferences at call time and
                    // passes the fixed string "xxyw002".
                    result = SanSDKManager.findUserNewOTTBuyProduct(preferencesManager.getAuthority(), "xxyw002");
                    handler.sendMessage(handler.obtainMessage(FIND_USER_INFO_LOG, result));
                    break;
                case 1:
                    result = SanSDKManager.findNetOttConsumelog(preferencesManager.getAuthority(), "xxyw002");
                    handler.sendMessage(handler.obtainMessage(FIND_CONSUME_LOG, result));
                    break;
                case 2:
                    result = SanSDKManager.findNewOttViewRecord(preferencesManager.getAuthority(), "xxyw002");
                    handler.sendMessage(handler.obtainMessage(FIND_VIEW_LOG, result));
                    break;
                case 3:
                    result = SanSDKManager.findNewOttUserMessage(preferencesManager.getAuthority(), "xxyw002");
                    handler.sendMessage(handler.obtainMessage(FIND_USER_MESSAGE, result));
                    break;
                case 4:
                    SanSDKManager.changeMessageState(preferencesManager.getAuthority(),messageId);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center);

        // 给按钮绑定监听器
        mUserInfoBtn.setOnClickListener(new BtnListener());
        mRechargeRecordBtn.setOnClickListener(new BtnListener());
        mPlayRecordBtn.setOnClickListener(new BtnListener());
        mUserMessageBtn.setOnClickListener(new BtnListener());
        // 个人信息中的UUID赋值
        mUserInfoResTv.setText(Html.fromHtml(getString(R.string.userInfo_startTag) + "<br/>"
                + getString(R.string.userInfo_midTag) + "<font color=\"#FF0000\">" + ToolUtils.getUUID(UserCenterActivity.this) + "</font><br/>"
                + getString(R.string.userInfo_endTag)));

        mPlayLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row position as an index into playRecordRes, which works only while the
                // adapter keeps the same order as that list.
                String gradeId = playRecordRes.getResult().get(position).getVideoExt().getGrade().getId();
                String videoId = playRecordRes.getResult().get(position).getVideoExt().getVideoId();
                playViewRecord(gradeId, videoId);
            }
        });

        mUserMessageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // changeGoneLlayout runs on every click, before the read check, so it applies to
                // read and unread messages alike.
                adapter.changeGoneLlayout(view, position);
                MeOttUserMessage message = (MeOttUserMessage) adapter.getItem(position);
                // A readflag of 0 means unread; setting it to 1 first and refreshing updates the
                // row at once, and a later click on the same message sees 1 and sends no second
                // server call.
                if (message.getReadflag() == 0){
                    // 标记为已读并通知服务端
                    ((MeOttUserMessage)adapter.getItem(position)).setReadflag(1);
                    adapter.notifyDataSetChanged();
                    messageId = message.getId();
                    threadFlag = 4;
                    new Thread(runnable).start();
                }
            }
        });

        // Loads the purchased-product panel on start, like the first button but without changing
        // which layout is visible.
        threadFlag = 0;
        new Thread(runnable).start();

    }

    /**
     * 展示用户信息
     *
     * @param result
     */
    private void showUserInfo(String result) {
        boolean empty;
        // A response that is the literal text "null" only hides mPlayYesRecordTv; an empty
        // response shows it but skips parsing, leaving the list unchanged.
        if ("null".equals(result)){
            mPlayYesRecordTv.setVisibility(View.GONE);
        } else {
            mPlayYesRecordTv.setVisibility(View.VISIBLE);
            empty = TextUtils.isEmpty(result);
            if (!empty) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("loginError")) {
                        // After authorityThread, the retry reads the authority from preferences
                        // again and posts under the same code, so this method handles the new
                        // response.
                        taskUtils.authorityThread();
                        // 重新获取内容
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String result = SanSDKManager.findUserNewOTTBuyProduct(preferencesManager.getAuthority(), "xxyw002");
                                handler.sendMessage(handler.obtainMessage(FIND_USER_INFO_LOG, result));
                            }
                        }).start();
                    } else {
                        // The "result" value is read as text and parsed as a JSON array; a missing
                        // key throws JSONException, which is caught below and leaves the list as
                        // it was.
                        JSONArray array = new JSONArray(obj.getString("result"));
                        // An empty array leaves the previously bound product list in place.
                        if (array != null && array.length() > 0) {
                            List<MePayMytime> mePayMytimes = new ArrayList<>();
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                // Each array element is converted on its own, so for three
                                // elements the list holds three MePayMytime objects in the same
                                // order.
                                MePayMytime mytime = (MePayMytime) JsonUtils.changeToObject(array.getString(i), MePayMytime.class);
                                mePayMytimes.add(mytime);
                            }
                            List<Map<String, Object>> data = new ArrayList<>();
                            int size = mePayMytimes.size();
                            for (int i = 0; i < size; i++){
                                HashMap<String, Object> map = new HashMap<>();
                                // Keys match the from array given to SimpleAdapter; each row shows
                                // the product name from its consume log and the fixed end-time
                                // text "无限期".
                                map.put("itemShoppingCart_productName_tv",mePayMytimes.get(i).getConsumelog().getEntityname());
                                map.put("itemShoppingCart_endTime_tv","无限期");
                                data.add(map);
                            }
                            SimpleAdapter simpleAdapter = new SimpleAdapter(
                                    getApplication(),
                                    data,
                                    R.layout.item_shoppingcart,
                                    new String[]{"itemShoppingCart_productName_tv", "itemShoppingCart_endTime_tv"},
                                    new int[]{R.id.itemShoppingCart_productName_tv, R.id.itemShoppingCart_endTime_tv});
                            mShoppingCartListLv.setAdapter(simpleAdapter);
                            // Animates the list and then moves focus to it, so the remote control
                            // lands on the first product.
                            AnimUtils.setListViewAmin(this, mShoppingCartListLv);
                            mShoppingCartListLv.requestFocus();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 展示充值记录
     *
     * @param result
     */
    private void showConsumeLog(String result) {
        // Unlike showUserInfo, there is no special case for the text "null"; it goes to the JSON
        // parser and its exception is only logged.
        boolean empty = TextUtils.isEmpty(result);
        try {
            if (!empty) {
                JSONObject obj = new JSONObject(result);
                if (obj.has("loginError")) {
                    taskUtils.authorityThread();
                    // 重新获取内容
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = SanSDKManager.findNetOttConsumelog(preferencesManager.getAuthority(), "xxyw002");
                            handler.sendMessage(handler.obtainMessage(FIND_CONSUME_LOG, result));
                        }
                    }).start();
                } else {
                    // The whole response, not only its "result" array, is converted to
                    // ConsumeLogRes.
                    consumeLogRes = (ConsumeLogRes) JsonUtils.changeToObject(result, ConsumeLogRes.class);
                if (consumeLogRes != null && consumeLogRes.getResult() != null) {
                    RechargeRecordAdapter adapter = new RechargeRecordAdapter(UserCenterActivity.this, consumeLogRes.getResult());
                    mBuyResLv.setAdapter(adapter);
                    // The loop bound comes from the adapter's count, which is assumed to equal the
                    // size of result_temp.
                    int count = adapter.getCount();
                    // Starts as a full-width colon and gains "name；" for each record whose openflg
                    // is 0; for records A (openflg 0) and B (openflg 1) it ends as "：A；".
                    String entityname_temp = "：";
                    List<ConsumeLogVo> result_temp = consumeLogRes.getResult();
                    for (int i = 0; i < count; i++) {
                        if (result_temp.get(i).getOpenflg() == 0) {
                            entityname_temp = entityname_temp + result_temp.get(i).getEntityname() + "；";
                        }
                    }
                    // If no record has openflg 0, the text is still "："; the purchased label and
                    // shopping-cart list are then hidden, and they stay hidden because nothing
                    // here makes them visible again.
                    if ("：".equals(entityname_temp)) {
                        mPlayYesRecordTv.setVisibility(View.GONE);
                        mShoppingCartListLv.setVisibility(View.GONE);
                    }
                        // Animation and focus run whether or not the views above were hidden.
                        AnimUtils.setListViewAmin(this, mBuyResLv);
                        mBuyResLv.requestFocus(View.FOCUS_BACKWARD);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示播放记录
     *
     * @param result
     */
    private void showViewLog(String result) {
        boolean empty = TextUtils.isEmpty(result);
        if (!empty) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.has("loginError")) {
                    taskUtils.authorityThread();
                    // 重新获取内容
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = SanSDKManager.findNewOttViewRecord(preferencesManager.getAuthority(), "xxyw002");
                            handler.sendMessage(handler.obtainMessage(FIND_VIEW_LOG, result));
                        }
                    }).start();
                } else {
                    // Stored in the field because the play list click listener reads video and
                    // grade ids from it.
                    playRecordRes = (PlayRecordRes) JsonUtils.changeToObject(result, PlayRecordRes.class);
                // A null conversion result or a null result list leaves the previous adapter
                // bound.
                if (playRecordRes != null && playRecordRes.getResult() != null) {
                    ViewRecordAdapter adapter = new ViewRecordAdapter(UserCenterActivity.this, playRecordRes.getResult());
                    mPlayLv.setAdapter(adapter);
                        AnimUtils.setListViewAmin(this, mPlayLv);
                        mPlayLv.requestFocus(View.FOCUS_BACKWARD);
                }
            }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示用户消息
     * @param result
     */
    private void showUserMessage(String result) {
        // 判断数据及逻辑
        boolean empty = TextUtils.isEmpty(result);
        if (!empty) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.has("loginError")) {
                    taskUtils.authorityThread();
                    // 重新获取内容
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = SanSDKManager.findNewOttUserMessage(preferencesManager.getAuthority(), "xxyw002");
                            handler.sendMessage(handler.obtainMessage(FIND_USER_MESSAGE, result));
                        }
                    }).start();
                } else {
                    // The array is parsed only to check that it is not empty; the full response is
                    // then converted again into MessageRes for the adapter.
                    JSONArray array = new JSONArray(obj.getString("result"));
                    if (array != null && array.length() > 0) {
                    MessageRes messageRes = (MessageRes) JsonUtils.changeToObject(result, MessageRes.class);
                        // 适配器
                        adapter = new MessageAdapter(getApplication(), messageRes.getResult(), R.layout.item_message);
                        mUserMessageLv.setAdapter(adapter);
                        AnimUtils.setListViewAmin(this, mUserMessageLv);
                        mUserMessageLv.requestFocus(View.FOCUS_BACKWARD);
            }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击播放记录列表，跳转至播放界面进行播放
     *
     * @param gradeId
     * @param videoId
     */
    private void playViewRecord(String gradeId, String videoId) {
        // PlayerActivity receives both ids as string extras under the keys "videoId" and
        // "gradeId".
        Intent intent = new Intent(UserCenterActivity.this, PlayerActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("gradeId", gradeId);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU goes back to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes activities
        // above an existing HomeActivity in the task; the key is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Intent intent = new Intent();
            intent.setClass(UserCenterActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each case shows one of the four panel layouts, hides the other three, and starts a fresh
     * query, so every click reloads that panel even if it is already shown.
     */
    private class BtnListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Ids not listed here fall to default and do nothing.
            switch (v.getId()) {
                case R.id.usercenter_userInfoView_btn:
                    mUserInfoResLayout.setVisibility(View.VISIBLE);
                    mRechargeRecordLayout.setVisibility(View.GONE);
                    mPlayRecordLayout.setVisibility(View.GONE);
                    mUserMessageLayout.setVisibility(View.GONE);
                    threadFlag = 0;
                    new Thread(runnable).start();
                    break;
                case R.id.usercenter_rechargeRecord_btn:
                    mUserInfoResLayout.setVisibility(View.GONE);
                    mRechargeRecordLayout.setVisibility(View.VISIBLE);
                    mPlayRecordLayout.setVisibility(View.GONE);
                    mUserMessageLayout.setVisibility(View.GONE);
                    threadFlag = 1;
                    new Thread(runnable).start();
                    break;
                case R.id.usercenter_playRecord_btn:
                    mUserInfoResLayout.setVisibility(View.GONE);
                    mRechargeRecordLayout.setVisibility(View.GONE);
                    mPlayRecordLayout.setVisibility(View.VISIBLE);
                    mUserMessageLayout.setVisibility(View.GONE);
                    threadFlag = 2;
                    new Thread(runnable).start();
                    break;
                case R.id.usercenter_userMessage_btn:
                    mUserInfoResLayout.setVisibility(View.GONE);
                    mRechargeRecordLayout.setVisibility(View.GONE);
                    mPlayRecordLayout.setVisibility(View.GONE);
                    mUserMessageLayout.setVisibility(View.VISIBLE);
                    threadFlag = 3;
                    new Thread(runnable).start();
                    break;
                default:
                    break;
            }
        }
    }
}
