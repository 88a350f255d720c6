/*
 * Builds a home screen whose tab row and content pages come from server configuration fetched on
 * worker threads. initViews reads stored preferences and intent extras, picks a channel badge and
 * tab style, then starts up to three background requests. Their JSON strings return to the main
 * thread through handler as message codes 10, 100 and 200. The menu reply becomes a list of Config
 * entries: setupTabs inflates one radio button per entry and initViewPager builds one fragment per
 * entry, so button, config and page indexes match. Tab clicks, tab focus and page swipes all route
 * through selectTab, which keeps the checked button, the focused button and the shown page in
 * step.
 */
package com.priritro.appstore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalsaria.update.a_2;
import com.priritro.appstore.R;
import com.priritro.appstore.adapter.HomePagerAdapter;
import com.priritro.appstore.activity.fragment.ConfigFragment;
import com.priritro.appstore.activity.fragment.MenuFragment;
import com.priritro.appstore.activity.fragment.TiyanMenuFragment;
import com.priritro.appstore.activity.fragment.XxtbMenuFragment;
import com.priritro.appstore.manager.preferences.PreferencesManager;
import com.priritro.appstore.pojo.Config;
import com.priritro.appstore.pojo.OttAdApkVO;
import com.priritro.appstore.utils.TabButtonHelper;
import com.priritro.appstore.utils.VersionUtils;
import com.priritro.sdk.api.SdkApi;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XcgHomeActivity extends BaseActivity {
    private HomePagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private RadioButton[] tabButtons;
    private ViewPager contentPager;
    private ImageView activityImage, yysdImage;  //活动图片、应用试点图片
    private RadioGroup tabGroup;    //栏目标题组件
    private boolean useTextStyle = false;
    private FrameLayout mainLayout;
    /**
     * Stored day count read from preferences; in initViews a value above 365 on a matching channel
     * takes the short path that loads only the menu.
     */
    private Integer days = 0;
    private boolean showEndTime = false;    //是否显示倒计时
    private List<Config> configs;
    /**
     * Written by the worker threads in fetchEndTimeConfig and loadHomeMenu; the handlers receive
     * the reply through msg.obj rather than by reading this field.
     */
    private String result;
    private int height, width;
    private List<Config> resultConfigs; //首页， 退出按钮--专区
    private String uCode, apkType, channelType, dalsariaUpdateAppKey;//应用appkey
    private String fromType;//从哪个页面跳转

    private static final int STYLE_DEFAULT = 0;
    private static final int STYLE_XX = 1;
    private static final int STYLE_ZK = 4;
    /**
     * Chosen once in initViews from apkType and passed to TabButtonHelper.applyStyle for every tab
     * that has a btn_default image.
     */
    private int styleType = STYLE_DEFAULT;
    private boolean exitFlag = false;
    private boolean enabled = true;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes match the senders: 10 from loadQuitConfig, 100 from fetchEndTimeConfig, 200
            // from loadHomeMenu; any other code is ignored.
            switch (msg.what) {
                case 10: //退出应用配置
                    parseResultConfigs((String) msg.obj);
                    break;
                case 100: //到期时间确认框
                    handleAdResponse((String) msg.obj);
                    break;
                case 200: //处理主页内容
                    handleMenuResponse((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_v2);
        initViews();
    }

    //初始化控件，加载数据
    private void initViews() {
        mainLayout = (FrameLayout) findViewById(R.id.ll_home_main_layout);
        tabGroup = (RadioGroup) findViewById(R.id.rg_home_activity_title);
        contentPager = (ViewPager) findViewById(R.id.vp_home_course_viewpager);
        activityImage = (ImageView) findViewById(R.id.iv_home_activity_imageView);
        yysdImage = (ImageView) findViewById(R.id.iv_home_activity_yysd_img);
        apkType = (String) PreferencesManager.get(this, "apk_type", "");
        days = (Integer) PreferencesManager.get(this, "days", 0);
        uCode = (String) PreferencesManager.get(this, "uCode", "");
        channelType = (String) PreferencesManager.get(this, "channel_type", "");
        showEndTime = getIntent().getBooleanExtra("pEndTime", false);
        // getStringExtra yields null when the extra is absent, which the TextUtils.isEmpty checks
        // on these two values accept.
        dalsariaUpdateAppKey = getIntent().getStringExtra("dalsaria_update_appkey");
        fromType = getIntent().getStringExtra("fromType");

        // XiaoMi matches any channel containing the word. The DalsaRia image needs the exact name
        // DalsaRia_2.
        if (channelType.contains("XiaoMi")) {
            yysdImage.setImageResource(R.drawable.xiaomi_yysd);
            yysdImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("DalsaRia_2", channelType)) {
            yysdImage.setImageResource(R.drawable.dalsaria_yysd);
            yysdImage.setVisibility(View.VISIBLE);
        } else {
            yysdImage.setVisibility(View.GONE);
        }

        //当贝自动更新
        if (channelType.contains("DalsaRia") && !channelType.equals("DalsaRia_YunOs") && !TextUtils.isEmpty(dalsariaUpdateAppKey)) {
            a_2 updateHelper = new a_2(this, "YOUR_DALSARIA_APP_KEY");
            updateHelper.setChannel("DalsaRia");
            updateHelper.H(false);
            updateHelper.c(true);
        }

        // For example apkType xx_zw gives STYLE_XX, zk_yw gives STYLE_ZK, and an empty or unknown
        // value keeps STYLE_DEFAULT.
        if ("xx_zw".equals(apkType)) {
            styleType = STYLE_XX;
        } else if ("zk_yw".equals(apkType)) {
            styleType = STYLE_ZK;
        } else {
            styleType = STYLE_DEFAULT;
        }

        // Short path: it returns before loadQuitConfig, so the exit configs are never requested
        // and resultConfigs stays null; the end-time popup is skipped too, even when pEndTime was
        // set.
        if (channelType.contains("XiaoMi") && days > 365) {
            loadHomeMenu();
            return;
        }

        // Both branches end in loadHomeMenu, because handleAdResponse calls it after the popup
        // check; with pEndTime set, the menu request therefore starts only after the end-time
        // reply arrives.
        if (showEndTime) {
            fetchEndTimeConfig();
        } else {
            loadHomeMenu();
        }
        // Runs alongside the menu request; its reply only fills resultConfigs and does not touch
        // the tab row.
        loadQuitConfig();
    }

    //加载到期时间的配置
    private void fetchEndTimeConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the stored values again on this worker thread; the reply is posted as
                // message 100 even when empty, and handleAdResponse still loads the menu in that
                // case.
                String channelType = (String) PreferencesManager.get(getApplication(), "channel_type", "");
                String apkType = (String) PreferencesManager.get(getApplication(), "apk_type", "");
                result = SdkApi.loadAdApk(channelType, apkType, app.getAuthority());
                handler.obtainMessage(100, result).sendToTarget();
            }
        }).start();
    }

    //到期时间网络配置
    private void handleAdResponse(String result) {
        // An empty reply skips the popup, and a JSONException is caught, so both fall through to
        // loadHomeMenu and the home menu still loads.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String adPic = null, buttonPicture = null, adVideo = null;
                boolean isPop = false;
                if (jsonObject.has("ottAdApk")) {
                    String apkInfo = jsonObject.getString("ottAdApk");
                    OttAdApkVO vo = e_2.d(apkInfo, OttAdApkVO.class);
                    adPic = vo.getAd_picture();
                    buttonPicture = vo.getButton01_pic();
                    adVideo = vo.getAd_video();
                    // The popup opens only when the reply has an ottAdApk entry and the activity
                    // was started without a fromType extra; a launch that sets fromType never
                    // shows it.
                    isPop = TextUtils.isEmpty(fromType);
                }
                if (isPop) {
                    Intent intent = new Intent(this, ActivityActivityPop.class);
                    intent.putExtra("adPic", adPic);
                    intent.putExtra("btnPic", buttonPicture);
                    intent.putExtra("adVieo", adVideo);
                    intent.putExtra("uCode", uCode);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //加载主页标题
        loadHomeMenu();
    }

    //获取首页标题
    private void loadHomeMenu() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String apkType = (String) PreferencesManager.get(getApplication(), "apk_type", "");
                String appVersionCode = VersionUtils.getVersionCode(XcgHomeActivity.this);
                String kind = "V2_OTT_HOME_HEAD_MENU";
                // Kind selection: an apkType such as v3_xcg_tbkt contains v3 and asks for
                // V3_HOME_HEAD_MENU, while anything else, including an empty value, asks for
                // V2_OTT_HOME_HEAD_MENU.
                if (apkType.contains("v3")) {
                    kind = "V3_HOME_HEAD_MENU";
                }
                // The version code string must parse as a decimal integer for Integer.valueOf;
                // channelType here comes from the field set in initViews, not from preferences.
                result = SdkApi.loadConfig(kind,
                        apkType, channelType, null,
                        null, Integer.valueOf(appVersionCode), app.getAuthority());

                handler.obtainMessage(200, result).sendToTarget();
            }
        }).start();
    }

    private void handleMenuResponse(String result) {
        JSONArray array;
        try {
            // Guards both an empty body and the literal text null; either one leaves the tab row
            // empty and nothing retries the request.
            if (TextUtils.isEmpty(result) || "null".equals(result)) {
                return;
            }
            array = new JSONArray(result);
            configs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each array element is passed as a string to e_2.d with Config.class, and the
                // returned object is appended in array order, which fixes the tab order.
                Config mListData = e_2.d(array.getString(i), Config.class);
                configs.add(mListData);
            }
            // An empty array stops here, so setupTabs and initViewPager never read element 0 of an
            // empty list.
            if (configs == null || configs.size() <= 0) {
                return;
            }
            setupTabs(configs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first config also supplies the page background and the rule for the top image, and the
     * method ends by building the pager, so buttons exist before selectTab is first called.
     */
    private void setupTabs(List<Config> configs) {
        if (configs == null || configs.size() <= 0) {
            return;
        }
        Config config = configs.get(0);
        if (!TextUtils.isEmpty(config.getPicture())) {
            FinalBitmap.create(this).display(mainLayout, config.getPicture());
        }

        //顶部图标
        showQrImage(activityImage, config.getLinkrule());
        PreferencesManager.put(this, "3jidi_qr", config.getLinkrule());
        int size = configs.size();
        tabButtons = new RadioButton[configs.size()];
        for (int i = 0; i < size; i++) {
            Config tabConfig = configs.get(i);
            tabButtons[i] = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radio_button_user, null);
            //加载默认样式， 再加载选中样式
            if (!TextUtils.isEmpty(tabConfig.getBtn_default())) {
                TabButtonHelper.getInstance(this).setConfig(tabConfig);
                TabButtonHelper.getInstance(this).applyStyle(tabButtons[i], tabGroup, i, styleType);
            } else {
                tabButtons[i].setText(tabConfig.getTitle());
                tabButtons[i].setBackgroundResource(R.drawable.tbcomposition_tree_selector);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 0, 10, 0);
                tabButtons[i].setLayoutParams(layoutParams);
                tabButtons[i].setPadding(10, 0, 10, 0);
            }
            // Ids are offset from the index so selectTab can find a button by id: index 0 gets
            // 2184 and index 3 gets 2187.
            tabButtons[i].setId(i + 2184);
            tabButtons[i].setNextFocusDownId(R.id.home_fragment_gridView);
            // Focus and click both select the tab, so moving focus along the row switches pages
            // without a click.
            tabButtons[i].setOnFocusChangeListener(new ButtonFocusListener(i));
            tabButtons[i].setOnClickListener(new PositionClickListener(i));
            tabGroup.addView(tabButtons[i]);
        }

        PreferencesManager.put(this, "isAddExperience", 0);
        initViewPager();
    }

    /**
     * Fragments follow the same order as the buttons and are chosen by kind; each gets its index
     * as position, and only the MenuFragment and XxtbMenuFragment pages also receive the session
     * authority.
     */
    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < configs.size(); i++) {
            // TextUtils.isEmpty also covers a null kind, so the equals calls below only ever see a
            // non-empty kind.
            if (TextUtils.isEmpty(configs.get(i).getKind())) {
                MenuFragment menuFragment = new MenuFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                b.putString("JSESSIONID", app.getAuthority());
                menuFragment.setArguments(b);
                fragments.add(menuFragment);
            } else if (configs.get(i).getKind().equals("module_v2_tiyan")) {     //体验频道
                TiyanMenuFragment tiyanMenuFragment = new TiyanMenuFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                tiyanMenuFragment.setArguments(b);
                fragments.add(tiyanMenuFragment);
            } else if (configs.get(i).getKind().equals("v2_menu_xxtb_turn")) {
                XxtbMenuFragment xxtbMenuFragment = new XxtbMenuFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                b.putString("JSESSIONID", app.getAuthority());
                xxtbMenuFragment.setArguments(b);
                fragments.add(xxtbMenuFragment);
            } else {
                ConfigFragment configFragment = new ConfigFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                b.putSerializable("config", configs.get(i));
                configFragment.setArguments(b);
                fragments.add(configFragment);
            }
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        contentPager.setAdapter(pagerAdapter);
        contentPager.addOnPageChangeListener(new PageChangeListener());
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not destroy and recreate fragments.
        contentPager.setOffscreenPageLimit(fragments.size());
        setViewPagerScrollDuration(contentPager, 1000);
        // Focusing tab 0 may already select it through its focus listener; the direct call makes
        // sure the first page is shown even if focus lands elsewhere.
        tabButtons[0].requestFocus();
        selectTab(tabButtons[0]);
        app.log("-->数据加载结束");
    }

    //选中
    private void selectTab(RadioButton tab) {
        // Finds the index of tab by id, then focuses that button, shows its page and checks it.
        // requestFocus and setCurrentItem can call back into this method through the focus and
        // page listeners, so it must tolerate being re-entered for the tab it is moving to.
        int newPosition = -1;
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == tab.getId()) {
                newPosition = i;
                //在家庭教育专区时, 父母栏目的获取
                if ("v3_xcg_tbkt".equals(apkType) && "parent".equals(configs.get(i).getEntityteacher())) {
                    //根据当前选中的标签，给出新的选中标签，没法才用下标的方式，而用recommendid的方式
                    String nextRecommendId = configs.get(i).getRecommendId();
                    // The group is emptied and refilled in the original order, so the tabs keep
                    // their positions; hidden buttons stay in tabButtons with their indexes, and
                    // the pages are unchanged.
                    tabGroup.removeAllViews();
                    for (int j = 0; j < tabButtons.length; j++) {
                        if (i == j) {
                            //找到父母,隐藏父母,焦点移到父母的下一个栏目
                            tabButtons[j].setVisibility(View.GONE);
                            // The hidden parent tab can't hold focus, so focus and the page move
                            // to index i + 1, the tab right after it, or to the first tab when the
                            // parent is last.
                            newPosition = (i + 1) % tabButtons.length;
                        } else if (nextRecommendId.equals(configs.get(j).getEntityteacher())) {
                            tabButtons[j].setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(configs.get(j).getEntityteacher())) {
                            tabButtons[j].setVisibility(View.VISIBLE);
                        } else if (configs.get(j).getEntityteacher().equals("parent")) {
                            tabButtons[j].setVisibility(View.VISIBLE);
                        } else {
                            tabButtons[j].setVisibility(View.GONE);
                        }
                        tabGroup.addView(tabButtons[j]);
                    }
                }
                // newPosition is at least 0 here because this branch runs only after a matching id
                // was found.
                tabButtons[newPosition].requestFocus();
                contentPager.setCurrentItem(newPosition);
                if (useTextStyle) {
                    // Converts a pixel dimension back for setTextSize: a 70-pixel value at
                    // densityDpi 320 gives 70 × 160 / 320 = 35.
                    tabButtons[newPosition].setTextSize(getResources().getDimension(R.dimen.w_35) * 160f / densityDpi);
                    tabButtons[newPosition].setTextColor(0xffffff00);
                    tabButtons[newPosition].setShadowLayer(8.0F, 0.0F, 0.0F, 0xffffff00);
                } else {
                    // The buttons are inflated separately, so checked states are set by hand: the
                    // shown tab on, every other tab off.
                    tabButtons[newPosition].setChecked(true);
                }
            } else if (i != newPosition) {
                tabButtons[i].setChecked(false);
                if (useTextStyle) {
                    tabButtons[i].setTextColor(0xffffffff);
                    tabButtons[i].setTextSize(getResources().getDimension(R.dimen.w_25) * 160f / densityDpi);
                    tabButtons[i].setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                }
            }
        }
    }


    /**
     * Requests the exit config with the fixed extra arguments 1 and 4 and posts the reply as
     * message 10; unlike the other loaders it reads apkType from the field set in initViews.
     */
    private void loadQuitConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String appVersionCode = VersionUtils.getVersionCode(XcgHomeActivity.this);
                String result = SdkApi.loadConfig("V2_OTT_QUIT_DALSARIA",
                        apkType, channelType, "1", "4",
                        Integer.valueOf(appVersionCode), app.getAuthority());
                handler.obtainMessage(10, result).sendToTarget();
            }
        }).start();
    }

    //退出应用配置
    private void parseResultConfigs(String result) {
        // Expects an object whose result key holds an array; a missing key throws, the broad catch
        // absorbs it, and resultConfigs is left as the empty list created just before.
        JSONObject jsonObject;
        JSONArray array;
        try {
            if (!TextUtils.isEmpty(result)) {
                resultConfigs = new ArrayList<Config>();
                jsonObject = new JSONObject(result);
                array = jsonObject.getJSONArray("result");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Config config = e_2.d(array.optString(i), Config.class);
                        resultConfigs.add(config);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: it opens FinishActivity with request code 1,
        // and only an OK result from that screen finishes this one.
        startActivityForResult(new Intent(XcgHomeActivity.this, FinishActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 with an OK result checks the last tab, which relies on tabButtons having
        // been built by setupTabs.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            tabButtons[tabButtons.length - 1].setChecked(true);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            XcgHomeActivity.this.finish();
            // System.exit ends the whole process after finish, not only this screen.
            System.exit(1);
        }
    }

    /** -----------------------------标签,页面滑动切换监听器---------------------------------------------------- **/
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        //当新的页面被选中时回调
        @Override
        public void onPageSelected(int position) {
            // Selects the button whose index equals the new page; a page index with no matching
            // button does nothing.
            for (int i = 0; i < tabButtons.length; i++) {
                if (position == i) {
                    selectTab(tabButtons[i]);
                }
            }
        }

        //当页面正在滑动时的回调
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        //当页面滑动状态发生改变（执行动作）
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** -----------------------------标签点击监听器-----------------------------------------**/
    private class PositionClickListener implements View.OnClickListener {
        private int number;  //给Button编号

        public PositionClickListener(int number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            selectTab(tabButtons[number]);
        }
    }

    /** -----------------------------标签聚焦监听器-----------------------------------------**/
    private class ButtonFocusListener implements View.OnFocusChangeListener {
        private int number;

        public ButtonFocusListener(int number) {
            this.number = number;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus selects; losing focus does nothing, since the newly focused tab's
            // own listener handles the change.
            if (hasFocus && number < tabButtons.length) {
                selectTab(tabButtons[number]);
            }
        }
    }
}
