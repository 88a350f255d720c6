/*
 * Base activity for this app's screens. On creation it starts a worker thread that queries the
 * product list and posts the JSON to a main-thread handler, which stores the first product in the
 * static vo shared by every subclass. It also creates TaskUtils and starts its authority thread,
 * opens the preferences, falls back to the stored activity ID when none is set, and reads the ad
 * picture and show type from the intent. Helpers load images with FinalBitmap, wire an update
 * button to a notice dialog, and dismiss the dialog field.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.priritro.sdk.manager.SanSDKManager;
import com.priritro.tvzt.common.xxyw002.manager.ui.sharePreferences.SharedPreferencesManager;
import com.priritro.tvzt.common.xxyw002.pojo.BigZtRes;
import com.priritro.tvzt.common.xxyw002.pojo.BigZtVideoRes;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.pojo.RecordVo;
import com.priritro.tvzt.common.xxyw002.utils.JsonUtils;
import com.priritro.tvzt.common.xxyw002.utils.TaskUtils;
import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Activity 的公共父类
 *
 */
public class BaseActivity extends FinalActivity {
    public TaskUtils taskUtils = null;
    public SharedPreferencesManager preferencesManager;
    public BigZtVideoRes videoRes;
    public BigZtRes bigZtRes;
    public RecordVo recordvo;
    public String elementId;
    public String activityId;
    /**
     * Static, so the product parsed by any activity is visible to all of them; it stays null until
     * a product query returns a non-empty array.
     */
    public static ProductVo vo = null;
    public static final Integer REQUEST_PAY_CASH_CODE = 10000;
    private Dialog dialog;
    public View mBoxView;
    public String adPicture;
    public String fromType;
    public int showType;
    public String vipPicture;

    public void taskLogin(String value){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query runs off the main thread, and its result only reaches the UI through the
        // handler below.
        new Thread(runnable).start();
        taskUtils = new TaskUtils(this);
        taskUtils.authorityThread();
        preferencesManager = new SharedPreferencesManager(this);
        // activityId is only replaced when it is null or empty, so a value set earlier is kept.
        if(TextUtils.isEmpty(activityId)){
            activityId = preferencesManager.getActivityID();
        }
        adPicture = getIntent().getStringExtra("adPicture");
        showType = getIntent().getIntExtra("showType",0);
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs on the UI
     * thread even though the runnable posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 200:
//                    产品查询结果
                    String grade_id_result = (String) msg.obj;
                    // A virtual call, so a subclass override of findProductByGradeId receives this
                    // result.
                    findProductByGradeId(grade_id_result);
                    break;
            }
        }
    };

    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Blocking network call on the worker thread; a null or empty result is ignored by
            // findProductByGradeId.
            String product_result = SanSDKManager.findProductNewOtt("xxyw002");
            handler.sendMessage(handler.obtainMessage(200,product_result));
        }
    };

    /**
     * 更新新版本
     * 公共方法
     */
    public void updateNewApk(Button button ,final String url,final String apk_optional){
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ToolUtils().showNoticeDialog(BaseActivity.this, url, apk_optional, "setting");
            }
        });
    }

    /**
     * 关闭Dialog
     * 公共方法
     * */
    public void canelDialog(){
        if(dialog!=null &&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void initImage(View view, String pic_url){
        // A new FinalBitmap is created for each call.
        FinalBitmap fb = FinalBitmap.create(this);
        fb.display(view, pic_url);
    }


    public void initImage(View view, String pic_url, int imageWidth, int imageHeight){
        FinalBitmap fb = FinalBitmap.create(this);
        fb.display(view, pic_url, imageWidth, imageHeight);
    }
    /**
     * 解析产品列表，取第一个产品
     * @param result 产品列表的 JSON 数组
     */
    public void findProductByGradeId(String result) {
        // Empty or null input leaves vo unchanged. Malformed JSON is printed and swallowed, so vo
        // also keeps its previous value.
        if(!TextUtils.isEmpty(result)){
            try {
                JSONArray array = new JSONArray(result);
                if(array != null && array.length() > 0){
                    // Only element 0 is used; any later products in the array are ignored.
                    vo = (ProductVo) JsonUtils.changeToObject(array.getString(0),ProductVo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
