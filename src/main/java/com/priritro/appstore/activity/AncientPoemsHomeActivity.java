/*
 * Builds a home screen where a row of image buttons drives a ViewPager of fragments. On start it
 * reads intent extras and stored preferences, picks a menu code, and asks the presenter for either
 * activity info or the menu configs for that code. It shows a privacy dialog while no agreement is
 * stored. When configs arrive, two fixed entries are appended, one ImageView per entry goes into
 * the button row, and a matching fragment list feeds the pager adapter. Button focus and page
 * selection keep each other in step, and a button's image switches between its default, focused
 * and current states.
 */
package com.priritro.appstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priritro.appstore.R;
import com.priritro.appstore.adapter.HomePagerAdapter;
import com.priritro.appstore.presenter.HomePresenter;
import com.priritro.appstore.activity.fragment.GradeFragment;
import com.priritro.appstore.activity.fragment.NjFragment;
import com.priritro.appstore.activity.fragment.WoFragment;
import com.priritro.appstore.manager.SharedPrefsHelper;
import com.priritro.appstore.pojo.Config;
import com.priritro.appstore.utils.UserAgreementDialog;

import java.util.ArrayList;
import java.util.List;

public class AncientPoemsHomeActivity extends BaseOneActivity implements HomePresenter.HomeView {

    /**
     * Base id for the generated buttons: button i gets this value plus i, and selectPage matches
     * ids to recover that index.
     */
    private static final int MENU_BUTTON_ID = 2184;

    private ImageView bgImage;
    private LinearLayout buttonContainer;
    private ViewPager viewPager;
    private List<Config> list;
    private String gradeItemNote, uCode;
    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;
    private ImageView[] menuButtons;
    /**
     * Index of the button that last gained focus, or -1 before any has; used to put its default
     * image back when another button takes focus.
     */
    private int focusedIndex = -1;
    private boolean endTimeReached;
    private UserAgreementDialog privacyDialog;
    private boolean privacyAgreed = false;
    private int gradeItemPos = -1;
    public String menuCode;

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ancient_poems_home;
    }

    /**
     * The presenter gets this activity in both arguments, so HomeView callbacks such as
     * onConfigsLoaded and openAdPopup arrive here.
     */
    public HomePresenter buildPresenter() {
        return new HomePresenter(this, this);
    }

    @Override
    public void initViews() {
        //界面控件
        bgImage = (ImageView) findViewById(R.id.iv_ancient_poems_home_bg);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_ancient_poems_home_title_bg);
        viewPager = (ViewPager) findViewById(R.id.vp_ancient_poems_home_viewpager);
        //集合
        list = new ArrayList<>();
        //获取数据
        if (getIntent() != null) {
            // Missing extras fall back to false, -1 and null, so a plain launch asks for menu
            // configs under the default code.
            endTimeReached = getIntent().getBooleanExtra("pEndTime", false);
            gradeItemPos = getIntent().getIntExtra("gsc_grade_item_pos", -1);
            gradeItemNote = getIntent().getStringExtra("gsc_grade_item_note");
        }
        // An empty or absent note falls back to the default code, which contains "_G01" and so
        // maps to the unsuffixed background in getBackgroundUrl.
        if (!TextUtils.isEmpty(gradeItemNote)) {
            menuCode = gradeItemNote;
        } else {
            //默认
            menuCode = "3JD_GSC_G01_HOME_MENU";
        }
        uCode = (String) SharedPrefsHelper.PreferenceUtil.get(this, "uCode", "");
        privacyAgreed = (boolean) SharedPrefsHelper.PreferenceUtil.get(AncientPoemsHomeActivity.this, "privacy_agreement", false);
        // Only one of the two presenter requests is issued per start, chosen by the end-time flag.
        if (endTimeReached) {
            ((HomePresenter) presenter).requestActivityInfo();
        } else {
            ((HomePresenter) presenter).requestMenuConfigs(menuCode);
        }
        // The dialog appears whenever the stored agreement flag is false; refusing finishes the
        // activity and then exits the process.
        if (!privacyAgreed) {
            privacyDialog = new UserAgreementDialog(AncientPoemsHomeActivity.this);
            privacyDialog.show();
            privacyDialog.setRefuseCallback(new UserAgreementDialog.RefuseCallback() {
                @Override
                public void onRefuse() {
                    AncientPoemsHomeActivity.this.finish();
                    System.exit(1);
                }
            });
        }
    }

    @Override
    public void onConfigsLoaded(List<Config> datas) {
        // A null or empty result leaves the list and the button row untouched; a non-empty one
        // replaces the list contents before buttons are built.
        if (datas != null && datas.size() > 0) {
            list.clear();
            list.addAll(datas);
            addMenuButtons(list);
        }
    }

    /**
     * 菜单按钮
     *
     * @param list
     */
    private void addMenuButtons(final List<Config> list) {
        // The background is chosen from the menu code and is the only image here loaded with the
        // last argument true.
        loadImage(bgImage, getBackgroundUrl(menuCode),true);
        //手动添加两个固定菜单
        for (int i = 0; i < 2; i++) {
            Config config = new Config();
            if (i == 0) {
                config.setEntityId("gsc_nj");
                config.setBtn_default("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/4_d.png");
                config.setBtn_current("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/4_c.png");
                config.setBtn_focused("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/4_f.png");
            } else {
                config.setEntityId("gsc_wo");
                config.setBtn_default("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/6_d.png");
                config.setBtn_current("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/6_c.png");
                config.setBtn_focused("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/6_f.png");
            }
            list.add(config);
        }
        // The count includes the appended entries; for example, 3 loaded configs give 5 buttons.
        int size = list.size();
        menuButtons = new ImageView[size];
        LinearLayout.LayoutParams menuButtonParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.w_134), (int) getResources().getDimension(R.dimen.h_72));
        for (int i = 0; i < size; i++) {
            // Default URLs containing "phone" get it replaced with "tv" in both the default and
            // the current URL; an empty focused URL is then filled according to the entity id's
            // ending "_s", "_x" or "_jx", and any other ending leaves it empty.
            if (list.get(i).getBtn_default().contains("phone")) {
                list.get(i).setBtn_default(list.get(i).getBtn_default().replace("phone", "tv"));
                list.get(i).setBtn_current(list.get(i).getBtn_current().replace("phone", "tv"));
                if (TextUtils.isEmpty(list.get(i).getBtn_focused())) {
                    if (list.get(i).getEntityId().endsWith("_s")) {
                        list.get(i).setBtn_focused("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/1_f.png");
                    } else if (list.get(i).getEntityId().endsWith("_x")) {
                        list.get(i).setBtn_focused("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/2_f.png");
                    } else if (list.get(i).getEntityId().endsWith("_jx")) {
                        list.get(i).setBtn_focused("https://cdn.example/upload/pics/ott_v2/gsc/btn/tv/3_f.png");
                    }
                }
            }
            menuButtons[i] = new ImageView(this);
            loadImage(menuButtons[i], list.get(i).getBtn_default(),false);
            menuButtons[i].setLayoutParams(menuButtonParams);
            menuButtons[i].setFocusable(true);
            menuButtons[i].setFocusableInTouchMode(true);
            menuButtons[i].setClickable(true);
            menuButtons[i].setId(MENU_BUTTON_ID + i);
            // Pointing next-focus-up at the button itself keeps the up key from moving focus out
            // of the row.
            menuButtons[i].setNextFocusUpId(MENU_BUTTON_ID + i);
            // The listener keeps index i, which ties a focus change back to its list entry and
            // page.
            menuButtons[i].setOnFocusChangeListener(new FocusChangeListener(i));
            buttonContainer.addView(menuButtons[i]);
        }
        // Fragments are built only after the buttons exist, because setupFragments focuses
        // menuButtons[0].
        setupFragments();
    }

    /**
     * Splits the base URL at its last dot into stem and extension, then uses the first "_G0n" tag
     * found in the code; for example, "_G03" gives the stem plus "_3" plus the extension, "_G01"
     * gives the base URL unchanged, and a code with no tag from 01 to 06 gives an empty string.
     */
    private String getBackgroundUrl(String menuCode) {
        String bgUrl = "https://cdn.example/upload/pics/ott_v2/gsc/bg/main_bg_tv.png";
        String geshi = bgUrl.substring(bgUrl.lastIndexOf(".") + 1, bgUrl.length());
        String bgUrlSuffix = bgUrl.replace("." + geshi, "");
        String bgUrlType = "";
        if (menuCode.contains("_G01")) {
            bgUrlType = bgUrl;
        } else if (menuCode.contains("_G02")) {
            bgUrlType = bgUrlSuffix + "_" + 2 + "." + geshi;
        } else if (menuCode.contains("_G03")) {
            bgUrlType = bgUrlSuffix + "_" + 3 + "." + geshi;
        } else if (menuCode.contains("_G04")) {
            bgUrlType = bgUrlSuffix + "_" + 4 + "." + geshi;
        } else if (menuCode.contains("_G05")) {
            bgUrlType = bgUrlSuffix + "_" + 5 + "." + geshi;
        } else if (menuCode.contains("_G06")) {
            bgUrlType = bgUrlSuffix + "_" + 6 + "." + geshi;
        }
        return bgUrlType;
    }

    /**
     * 切换菜单按钮
     *
     * @param imageView
     */
    private void selectPage(ImageView imageView) {
        // Shows the page at the index of the button whose id matches and moves focus to that
        // button; page index equals button index only while every list entry produced a fragment.
        for (int i = 0; i < menuButtons.length; i++) {
            if (menuButtons[i].getId() == (imageView.getId())) {
                viewPager.setCurrentItem(i);
                menuButtons[i].requestFocus();
            }
        }
    }

    /**
     * 初始化Fragments
     */
    private void setupFragments() {
        // The fragment type follows the entity id: ids containing "gsc_g" get GradeFragment with
        // the config and note, "gsc_nj" gets NjFragment with the grade position extra, and
        // "gsc_wo" gets WoFragment. Each bundle carries its list index as "position".
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getEntityId().contains("gsc_g")) {
                GradeFragment firstFragment = new GradeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putSerializable("config", list.get(i));
                bundle.putString("gsc_grade_item_note", gradeItemNote);
                firstFragment.setArguments(bundle);
                fragments.add(firstFragment);
            } else if (TextUtils.equals("gsc_nj", list.get(i).getEntityId())) {
                NjFragment njFragment = new NjFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putInt("gsc_grade_item_pos", gradeItemPos);
                njFragment.setArguments(bundle);
                fragments.add(njFragment);
            } else if (TextUtils.equals("gsc_wo", list.get(i).getEntityId())) {
                WoFragment woFragment = new WoFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putBoolean("isFocus", true);
                woFragment.setArguments(bundle);
                fragments.add(woFragment);
            }
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Setting the offscreen limit to the fragment count keeps every page attached, so
        // switching pages does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Focusing button 0 runs its focus listener, which selects page 0 and loads its focused
        // image; the selectPage call then selects page 0 again.
        menuButtons[0].requestFocus();
        selectPage(menuButtons[0]);
    }

    /**
     * 打开活动弹窗
     *
     * @param getActivityAdPic
     * @param getActivityBtnPic
     * @param getActivityVideo
     */
    @Override
    public void openAdPopup(String getActivityAdPic, String getActivityBtnPic, String getActivityVideo) {
        // Passes the three popup strings plus the stored uCode as extras to the popup activity.
        Intent videoIntent = new Intent(AncientPoemsHomeActivity.this, ActivityActivityPop.class);
        videoIntent.putExtra("adPic", getActivityAdPic);
        videoIntent.putExtra("btnPic", getActivityBtnPic);
        videoIntent.putExtra("adVieo", getActivityVideo);
        videoIntent.putExtra("uCode", uCode);
        startActivity(videoIntent);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens FinishActivity with request code 1,
        // and onActivityResult ends the process only if that screen returns RESULT_OK.
        Intent intent = new Intent(this, FinishActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                finish();
                System.exit(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((HomePresenter) presenter).release();
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps the selected page to the button with the same index; selectPage then requests
            // focus on it, so the focus listener swaps the images as well.
            for (int i = 0; i < menuButtons.length; i++) {
                if (position == i) {
                    selectPage(menuButtons[i]);
                }
            }
        }
    }

    /**
     * 监听焦点的变化
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {

        private int number;

        public FocusChangeListener(int number) {
            this.number = number;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Order matters when focus moves from button 1 to button 2: button 1 first loses focus
            // and, being focusedIndex, gets its current image; button 2 then gains focus, which
            // resets button 1 to default and gives button 2 its focused image. So the current
            // image stays only when focus leaves the row entirely.
            if (hasFocus) {
                if (number < menuButtons.length) {
                    selectPage(menuButtons[number]);
                    if (focusedIndex != -1) {
                        loadImage(menuButtons[focusedIndex], list.get(focusedIndex).getBtn_default(),false);
                    }
                    loadImage(menuButtons[number], list.get(number).getBtn_focused(),false);
                    focusedIndex = number;
                }
            } else {
                if (focusedIndex == number) {
                    loadImage(menuButtons[number], list.get(number).getBtn_current(),false);
                }
            }
        }
    }

}
