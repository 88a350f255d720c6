/*
 * Builds a topic page in code from a server element query. It runs either as the top-level page,
 * with title images and system buttons, or, when started with an elementId, as a sub page with a
 * back button and video entries. onCreate reads the intent extras, then a worker thread chooses
 * the query variant by screen size and posts results to the main-thread handler. Message 100
 * builds the layout in findElement, 200 stores the first product in the shared vo, and 400 carries
 * a purchase check to isOrder. Title clicks reopen this activity with an elementId, video clicks
 * open the player, and the change listener swaps images and scales views on focus.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.priritro.sdk.manager.SanSDKManager;
import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.manager.ui.view.custom.BadgeView;
import com.priritro.tvzt.common.xxyw002.pojo.BigZtRes;
import com.priritro.tvzt.common.xxyw002.pojo.BigZtVideoVo;
import com.priritro.tvzt.common.xxyw002.pojo.BigZtVo;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.utils.DialogUtil;
import com.priritro.tvzt.common.xxyw002.utils.JsonUtils;
import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题页的activity
 *
 *
 */
public class HomeActivity extends BaseActivity {
    /**
     * One view per parsed element; array index i matches position i in the corresponding list from
     * bigZtRes.
     */
    private ImageView[] elementIv,titleIv,backIv;
    /**
     * These shadow the inherited fields of the same names; code in this class reads these copies.
     * A non-empty elementId marks a sub page.
     */
    private String elementId,vipPicture;
    /**
     * Screen size in pixels, assigned on the worker thread before message 100 is sent, so
     * findElement and change see the values when they use them.
     */
    private float width,height;
    /**
     * Each count stays 0 when its list is absent from the result, which gives an empty array and
     * skips that loop.
     */
    private int kind01count = 0,kind02count = 0,kind03count = 0,videoListcount = 0;
    private BigZtRes bigZtRes;
    /**
     * Shadows BaseActivity's handler; it handles element results (100), product results (200) and
     * purchase checks (400), all on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
//                    解析所有的组件
                    String element_result = (String)msg.obj;
                    findElement(element_result);
                    break;
                case 200:
//                    产品查询结果
                    String grade_id_result = (String) msg.obj;
                    findProductByGradeId(grade_id_result);
                    break;
                case 400:
                    String ordered_result = (String) msg.obj;
                    isOrder(ordered_result);
            }
        }
    };


    Runnable runnable= new Runnable() {

        @Override
        public void run() {
            // "1,3" is requested for the top page and "2,3" for a sub page, matching the lists
            // findElement reads in each mode (kind01 titles or kind02 back buttons, plus kind03
            // system buttons in both).
            String kind = "1,3";
            if(!TextUtils.isEmpty(elementId)){
                kind = "2,3";
            }
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            width = outMetrics.widthPixels;
            height = outMetrics.heightPixels;
            // For example, 1920x1080 passes and requests the "big" variant, 1280x720 sends null,
            // and 1920x1200 fails on height.
            if(width > 1900 && height <1100){
                String result = SanSDKManager.findZtElement("xxyw002",kind,elementId, "big");
                handler.sendMessage(handler.obtainMessage(100, result));
            } else {
                String result = SanSDKManager.findZtElement("xxyw002",kind,elementId, null);
                handler.sendMessage(handler.obtainMessage(100, result));
            }
            // Sent after message 100, so the handler builds the page before it stores the product.
            String product_result = SanSDKManager.findProductNewOtt("xxyw002");
            handler.sendMessage(handler.obtainMessage(200,product_result));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this page is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Extras are read before the thread starts because the runnable reads elementId to choose
        // the query kind.
        elementId = getIntent().getStringExtra("elementId");
        vipPicture = getIntent().getStringExtra("vipPicture");

//		打印分辨率
        getResolution();
        new Thread(runnable).start();
//        检测更新---------
        if(elementId==null){
            // The update check only runs on the top-level page.
            new ToolUtils().checkUpdate(HomeActivity.this, null,null);
        }
    }

    /**
     * 解析专题组件并动态构建页面
     *
     * @param result 组件查询结果
     */
    @SuppressLint("ShowToast")
    public void findElement(String result) {
        if(!TextUtils.isEmpty(result)){
            // A null or empty result leaves the page without any content view.
            bigZtRes = (BigZtRes) JsonUtils.changeToObject(result,BigZtRes.class);
            if (bigZtRes.getKind01element()!=null) {
                kind01count = bigZtRes.getKind01count();
            }
            if (bigZtRes.getKind02element()!=null) {
                kind02count = bigZtRes.getKind02count();
            }
            if (bigZtRes.getKind03element()!=null) {
                kind03count = bigZtRes.getKind03count();
            }
            if (bigZtRes.getVideoList()!=null) {
                videoListcount = bigZtRes.getVideoListcount();
            }
            // Hierarchy: pageRLayout holds mainLLayout, which holds the optional back layout, then
            // titleLLayout, then elementLLayout.
            RelativeLayout pageRLayout = new RelativeLayout(this);
            pageRLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            RelativeLayout mainLLayout = new RelativeLayout(this);
            mainLLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            //返回键
            if(!TextUtils.isEmpty(elementId)){
                RelativeLayout backLayout = new RelativeLayout(this);
                backLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                backIv = new ImageView[kind02count];
                int i=0;
                // Element 195, 196 or 197 selects back button 0, 1 or 2, and any other number
                // leaves index 0; the index must be below kind02count. A non-numeric elementId
                // makes Integer.valueOf throw NumberFormatException.
                switch (Integer.valueOf(elementId)){
                    case 195:
                        i=0;
                        break;
                    case 196:
                        i=1;
                        break;
                    case 197:
                        i=2;
                        break;
                }
                backIv[i] = new ImageView(this);
                backIv[i].setId(2457+i);
                BigZtVo bigZtVo = bigZtRes.getKind02element().get(i);
                initImage(backIv[i], bigZtVo.getElementPicture());
                backIv[i].setFocusable(false);
                backIv[i].setFocusable(true);
                backIv[i].requestFocus();
                backIv[i].setClickable(true);
                backIv[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Positions the back button from the element's axis type and X/Y coordinates
                // through ToolUtils.setMarginsReturn.
                ToolUtils.setMarginsReturn(backIv[i], bigZtVo.getAxisType(), bigZtVo.getButtonXAxis(), bigZtVo.getButtonYAxis());
                backLayout.addView(backIv[i]);
                mainLLayout.addView(backLayout);
                //返回事件
                backIv[i].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closes this sub page, returning to the page that started it.
                        finish();
                    }
                });

                backIv[i].setOnFocusChangeListener(new change(backIv[i], bigZtVo.getElementPicture()));
                backIv[i].requestFocus();
            }

//			标题布局
            RelativeLayout titleLLayout = new RelativeLayout(this);
            titleLLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            // Top-level mode uses the info background and one title per kind01 element.
            if(TextUtils.isEmpty(elementId)){
                initImage(pageRLayout, bigZtRes.getInfoBgPicture());

                titleIv = new ImageView[kind01count];
                for(int i=0;i<kind01count;i++){
                    titleIv[i] = new ImageView(this);
                    // The same 1000x1000 size is passed to initImage.
                    ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(1000, 1000);
                    titleIv[i].setLayoutParams(mParams);

                    final BigZtVo bigZtVo = bigZtRes.getKind01element().get(i);
                    initImage(titleIv[i], bigZtVo.getElementPicture(), 1000, 1000);
                    titleIv[i].setFocusable(false);
                    titleIv[i].setFocusable(true);
                    titleIv[i].requestFocus();
                    titleIv[i].setClickable(true);
                    titleIv[i].setId(1193046+i);
                    ToolUtils.setMargins(titleIv[i], bigZtVo.getAxisType(), bigZtVo.getButtonXAxis(), bigZtVo.getButtonYAxis());
                    titleLLayout.addView(titleIv[i]);
                    titleIv[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.out.println(v.getTag());
                            // Opens a new HomeActivity as a sub page for this element, passing its
                            // ID and VIP background picture.
                            Intent intent = new Intent(getApplication(), HomeActivity.class);
                            intent.putExtra("elementId", bigZtVo.getId());
                            intent.putExtra("vipPicture", bigZtVo.getVipPicture());
                            startActivity(intent);
                        }
                    });


                    titleIv[i].setOnFocusChangeListener(new change(titleIv[i], bigZtVo.getElementPicture()));
                }
            }else{
                // The sub page background comes from the vipPicture extra supplied by the title
                // click.
                initImage(pageRLayout, vipPicture);
                titleIv = new ImageView[videoListcount];
                for(int i=0;i<videoListcount;i++){
                    titleIv[i] = new ImageView(this);
                    final BigZtVideoVo videoVo = bigZtRes.getVideoList().get(i);
                    initImage(titleIv[i], videoVo.getButtonPicture());
                    titleIv[i].setFocusable(false);
                    titleIv[i].setFocusable(true);
                    titleIv[i].requestFocus();
                    titleIv[i].setClickable(true);
                    // Extra padding only on the large layout (width over 1900 and height under
                    // 1100).
                    if(width > 1900 && height <1100){
                        titleIv[i].setPadding(50, 40, 50, 30);
                    }
                    ToolUtils.setMargins(titleIv[i], videoVo.getAxisType(), videoVo.getButtonXAxis(), videoVo.getButtonYAxis());
                    titleLLayout.addView(titleIv[i]);


                    titleIv[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeActivity.this, PlayerActivity.class);
                            intent.putExtra("videoId", videoVo.getVideoId());
                            // vo is the static product from BaseActivity and is null if no product
                            // query has returned yet.
                            intent.putExtra("vo", vo);
                            startActivity(intent);
                        }
                    });

                    // IDs 291+i are the targets of the focus chain set after the button loop.
                    titleIv[i].setId(291 + i);

                    // extsList is read with the same index as videoList, so it needs at least
                    // videoListcount entries. A value of "1" overlays a centered free badge on the
                    // entry.
                    if (TextUtils.equals("1",bigZtRes.getExtsList().get(i).getIsrecommend())) {
                        BadgeView badge = new BadgeView(getApplication(), titleIv[i]);
                        badge.setBadgePosition(BadgeView.POSITION_CENTER);
                        badge.setBackgroundResource(R.drawable.icon_free);
                        badge.toggle();
                    }

                    titleIv[i].setOnFocusChangeListener(new change(titleIv[i], videoVo.getButtonPicture()));
                }
            }
            // Needs at least one title or video entry; with none, index 0 throws
            // ArrayIndexOutOfBoundsException.
            titleIv[0].requestFocus();//第一个获得焦点

//			系统按钮集
            RelativeLayout elementLLayout = new RelativeLayout(this);
            elementLLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f));
//				逐个加入系统按钮
            elementIv = new ImageView[kind03count];
            for(int i=0;i<kind03count;i++){
                elementIv[i] = new ImageView(this);
                final BigZtVo bigZtVo = bigZtRes.getKind03element().get(i);
                initImage(elementIv[i], bigZtVo.getElementPicture());
                elementIv[i].setId(4660+i);
                // The tag i picks the click action: 0 opens the user center, 1 checks the
                // purchase, 2 opens settings, and higher tags do nothing.
                elementIv[i].setTag(i);
                elementIv[i].setFocusable(true);
                elementIv[i].setClickable(true);
                ToolUtils.setMargins(elementIv[i], bigZtVo.getAxisType(), bigZtVo.getButtonXAxis(), bigZtVo.getButtonYAxis());
                elementLLayout.addView(elementIv[i]);
                elementIv[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag().equals(0)) {
                            Intent intent = new Intent(getApplication(),UserCenterActivity.class);
                            if(v.getTag().equals(2)){
                                intent.putExtra("vo", vo);
                            }
                            startActivity(intent);
                        }
                        if (v.getTag().equals(1)) {
                            // The buying flag is kept in the preferences; when it is set, only a
                            // toast is shown and no network call is made.
                            if (!preferencesManager.getIsBuying()) {
                                new Thread(new Runnable() {
                                    public void run() {
                                        // Runs on a worker thread; the result comes back as
                                        // message 400 and is handled in isOrder.
                                        String buy_result = SanSDKManager.findNewOttUserbuy("xxyw002", preferencesManager.getAuthority());
                                        handler.sendMessage(handler.obtainMessage(400, buy_result));
                                    }
                                }).start();
                            } else {
                                DialogUtil.toast(getApplication(), getString(R.string.is_buy));
                            }
                        }
                        if (v.getTag().equals(2)) {
                            Intent intent = new Intent(getApplication(),SettingActivity.class);
                            if(v.getTag().equals(2)){
                                intent.putExtra("vo", vo);
                            }
                            startActivity(intent);
                        }
                    }
                });

                elementIv[i].setOnFocusChangeListener(new change(elementIv[i], bigZtVo.getElementPicture()));
                // The last button asks for focus here, but titleIv[0] asks again at the end of the
                // method.
                elementIv[i].requestFocus();
            }

//			重新设置焦点转移地址
            for (int i = 0; i < videoListcount; i++) {
                switch (i) {
                    case 1:
                        if (elementId.equals("197") && i + 1 < videoListcount) {
                            titleIv[i].setNextFocusDownId(titleIv[2].getId());
                        }
                        break;
                    case 2:
                        if (elementId.equals("197") && i + 1 < videoListcount) {
                            titleIv[i].setNextFocusDownId(titleIv[3].getId());
                        }
                        break;
                    case 3:
                        if (elementId.equals("197") && i + 1 < videoListcount) {
                            titleIv[i].setNextFocusDownId(titleIv[4].getId());
                        }
                        break;
                    case 4:
                        if (elementId.equals("197") && i + 1 < videoListcount) {
                            titleIv[i].setNextFocusRightId(titleIv[5].getId());
                        }
                    break;
                    case 5:
                        if (elementId.equals("197")) {
                            // This case has no count guard, so it needs at least one system
                            // button.
                            titleIv[i].setNextFocusRightId(elementIv[0].getId());
                        }
                    break;
                    default:
                        break;
                }
            }
            // On the top page, down from title 2 goes to the first button and up from that button
            // goes back to title 2. This needs at least three titles and one button.
            if (TextUtils.isEmpty(elementId)) {
                titleIv[2].setNextFocusDownId(elementIv[0].getId());


                elementIv[0].setNextFocusUpId(titleIv[2].getId());
            }


            mainLLayout.addView(titleLLayout);
            mainLLayout.addView(elementLLayout);
            pageRLayout.addView(mainLLayout);
            // Repeated after the button loop so that the first entry is the last view asked for
            // focus before the page is shown.
            titleIv[0].requestFocus();//第一个获得焦点
            setContentView(pageRLayout);
        }
    }

    /**
     * 解析产品列表，取第一个产品
     * @param result 产品列表的 JSON 数组
     */
    @Override
    public void findProductByGradeId(String result) {
        // Same logic as the inherited method. Because of virtual dispatch, the product results
        // posted by both this class's runnable and BaseActivity's runnable arrive here.
        if(!TextUtils.isEmpty(result)){
            try {
                JSONArray array = new JSONArray(result);
                if(array != null && array.length() > 0){
                    vo = (ProductVo) JsonUtils.changeToObject(array.getString(0),ProductVo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a purchase-check response. A "loginError" key refreshes authority and re-queries in
     * the background, and the response is then still judged by its "result" field.
     */
    public void isOrder(String result) {
        if (!TextUtils.isEmpty(result)) {
            JSONObject object;
            try {
                object = new JSONObject(result);

                if (object.has("loginError")) {
                    // Starts the authority thread before the re-query is launched.
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        public void run() {
                            String ordered_result = SanSDKManager.findNewOttUserbuy("xxyw002", preferencesManager.getAuthority());
                            handler.sendMessage(handler.obtainMessage(400, ordered_result));
                        }
                    }).start();
                }

                // "00000" means already bought: a toast is shown and the flag is stored so later
                // clicks skip the query. Any other code opens the order page with vo. A missing
                // "result" makes get throw JSONException, which is caught and printed, so neither
                // happens.
                if (object.get("result").equals("00000")) {
                    DialogUtil.toast(getApplication(), getString(R.string.is_buy));
                    preferencesManager.setIsBuying(true);
                } else {
                    Intent intent = new Intent(getApplication(), OrderActivity.class);
                    intent.putExtra("vo", vo);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 打印屏幕分辨率
     * */
    private void getResolution() {
        // Only prints density and pixel size to standard output; the fields used for the layout
        // are set in the runnable instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        System.out.println("********************************");
        System.out.println("density: " + density);
        System.out.println("width: " + width);
        System.out.println("height: " + height);
        System.out.println("********************************");
    }

    //焦点监听
    public class change implements View.OnFocusChangeListener{
        /**
         * Focus listener that swaps the view's image and animates its scale; url is the image for
         * the unfocused state.
         */
        View imageView;
        String url;
        BadgeView badge = null;
        String url_path;
        public change(View imageVie,String url) {
            this.imageView = imageVie;
            this.url = url;
        }
        public change(ImageView imageVie,BadgeView badge,String url) {
            this.imageView = imageVie;
            this.url = url;
            this.badge = badge;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The unfocused image is the original url; only a focused view gets the
            // ToolUtils.changUrl variant.
            url_path = url;
            // On the large layout, gaining focus calls startScaleTo with 1.3 and 1.5 and losing it
            // with 1.5 and 1.5. Otherwise the values are 0.8 and 1.0, then 1.0 and 1.0.
            if(width > 1900 && height<1100){
                if (hasFocus) {
                    url_path = ToolUtils.changUrl(url);
                    ToolUtils.startScaleTo(imageView, 1.3f, 1.5f);
                } else {

                    ToolUtils.startScaleTo(imageView, 1.5f, 1.5f);
                }
            }else {
                if (hasFocus) {
                    url_path = ToolUtils.changUrl(url);
                    ToolUtils.startScaleTo(imageView, 0.8f, 1.0f);
                } else {
                    ToolUtils.startScaleTo(imageView, 1.0f, 1.0f);
                }
            }

            // The image is reloaded on every focus change, whether focus was gained or lost.
            initImage(imageView, url_path);
        }

    };

    @Override
    public void onBackPressed() {
        // The top-level page asks before exiting; a sub page just closes.
        if (TextUtils.isEmpty(elementId)) {
            Dialog qiutAlert = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.exit_title_text))
                    .setMessage(getString(R.string.exit_message_text))
                    .setPositiveButton(getString(R.string.yes_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Brings up the home screen before the process is ended.
                                    Intent home = new Intent(Intent.ACTION_MAIN);
                                    home.addCategory(Intent.CATEGORY_HOME);
                                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(home);
                                    // Ends the whole process, not just this activity.
                                    System.exit(0);
                                }

                            })
                    .setNegativeButton(getString(R.string.cancel_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                }

                            }).create();
            qiutAlert.show();

        } else {
            finish();
        }

    }
}
