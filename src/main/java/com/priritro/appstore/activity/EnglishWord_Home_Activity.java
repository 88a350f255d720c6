/*
 * Runs the vocabulary home screen: initData reads the channel, apk type, privacy flag and the
 * caller's grade, starts looping background music and asks HomePresenter2 for either the normal or
 * the expired home data. The presenter answers through onDataLoaded, which keeps the Config list
 * and builds the views only when it has at least seven entries: entries 0 to 5 back the six module
 * tiles and entry 6 backs the user-center tile. Focus changes swap each tile between its focused
 * and default picture, and clicks open the subject screen with that entry's entityId.
 * onAdDataLoaded may open an ad pop-up. The lifecycle methods pause, resume and free the shared
 * player, and back press goes through a confirm screen before the process exits.
 */
package com.priritro.appstore.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.O000000o.O000000o.O00oOooO;
import com.priritro.appstore.R;
import com.priritro.appstore.manager.SharedPrefsHelper.PreferenceUtil;
import com.priritro.appstore.pojo.Config;
import com.priritro.appstore.pojo.OttAdApkVO;
import com.priritro.appstore.presenter.HomePresenter2;
import com.priritro.appstore.utils.ActivityStack;
import com.priritro.appstore.utils.UserAgreementDialog;

import java.util.List;

import net.tsz.afinal.O0000O0o_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 背单词首页
 */

public class EnglishWord_Home_Activity extends BaseOneActivity implements View.OnClickListener, View.OnFocusChangeListener, HomePresenter2.HomeView {

    private ImageView userImage;//个人中心
    private ImageView oneImage;//模块1
    private ImageView twoImage;//模块2
    private ImageView threeImage;//模块3
    private ImageView fourImage;//模块4
    private ImageView fiveImage;//模块5
    private ImageView sixImage;//模块6
    private ImageView lionImage;//狮子LOGO
    private ImageView wordHomeBg;//首页背景

    /**
     * Extra tile that is shown only when the package name contains the marker tested in initViews;
     * clicking it opens the classroom screen.
     */
    private ImageView educationImage;

    /**
     * Set by onDataLoaded and null until then; every index read below assumes at least seven
     * entries.
     */
    private List<Config> list;
    /**
     * Null after a failed setup or after onDestroy; the lifecycle methods test for null before
     * touching it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Read from preferences in initData and only forwarded to the ad pop-up.
     */
    private String uCode;

    /**
     * Stays true when there is no launching intent; with an intent it becomes false if the extra
     * is absent.
     */
    private boolean endTimeFlag = true;//来自入口的 pEndTime 标志
    private String channelType;//渠道号
    private String apkType;//apk类别
    private String gradePosition = "";//从入口传过来的年级选项
    /**
     * -1 means no grade was passed. Values 1 to 6 force the normal data load and pick which tile
     * gets first focus. 0, and anything 7 or above (reset to 0), falls back to the expiry check.
     */
    private int gradeIndex = -1;
    /**
     * Only read in this class, from the privacy_agreement preference; it decides whether the
     * agreement dialog is shown.
     */
    private boolean privacyAgreed = false;
    private UserAgreementDialog privacyDialog;

    /**
     * Passes this activity for both HomePresenter2 constructor arguments, so data callbacks come
     * back to the HomeView methods below.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_englishword;
    }

    public HomePresenter2 newPresenter() {
        return new HomePresenter2(this, this);
    }

    /**
     * Runs the setup in order: preferences and intent extras, then the music, then the data
     * request, then the privacy dialog. The views are built later, when the presenter answers.
     */
    @Override
    public void initData() {
        ActivityStack.getInstance().push(this);
        // PreferenceUtil.get returns Object, and the default given sets the expected type, so each
        // cast matches its default.
        channelType = (String) PreferenceUtil.get(this, "channel_type", "");
        apkType = (String) PreferenceUtil.get(EnglishWord_Home_Activity.this, "apk_type", "");
        privacyAgreed = (Boolean) PreferenceUtil.get(this, "privacy_agreement", false);

        if (getIntent() != null) {
            endTimeFlag = getIntent().getBooleanExtra("pEndTime", false);
            uCode = (String) PreferenceUtil.get(this, "uCode", "");
            gradePosition = getIntent().getStringExtra("gradePosition");
        }
        // Example: an extra of "3" gives gradeIndex 3, which makes the normal load run and puts
        // focus on threeImage once the views exist.
        if (!TextUtils.isEmpty(gradePosition) && !"".equals(gradePosition)) {
            gradeIndex = Integer.parseInt(gradePosition);
        }

        // Grades 7 and up are treated like no grade, so "9" becomes 0 and takes the expiry branch
        // below.
        if (gradeIndex >= 7) {
            gradeIndex = 0;
        }

        // prepare() is synchronous, so the stream is fetched on this thread before loading
        // continues. A failure frees the player, so the lifecycle guards skip it, and the home
        // data still loads.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("https://media.example/upload/pics/ott_v2/tbdc/url/tbdc_home_bg_music.mp3");
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Any grade from 1 to 6 skips the expiry check. With no grade, the pEndTime flag picks the
        // expired data set.
        if (gradeIndex >= 1) {
            ((HomePresenter2) presenter).loadHomeData();
        } else {
            if (endTimeFlag) {//到期后
                ((HomePresenter2) presenter).loadExpiredHomeData();
            } else {
                ((HomePresenter2) presenter).loadHomeData();
            }
        }

        // 未同意隐私协议时弹出协议框，拒绝则退出应用
        if (!privacyAgreed) {
            privacyDialog = new UserAgreementDialog(this);
            privacyDialog.show();
            // The refuse callback is attached after show(); refusing finishes the activity and
            // ends the process with status 1.
            privacyDialog.setRefuseCallback(new UserAgreementDialog.RefuseCallback() {
                @Override
                public void onRefuse() {
                    EnglishWord_Home_Activity.this.finish();
                    System.exit(1);
                }
            });
        }
    }

    /**
     * Called only from onDataLoaded once the list has seven or more entries, so the views are
     * looked up and filled after the data arrives.
     */
    private void initViews() {

        userImage = (ImageView) findViewById(R.id.user_image);
        oneImage = (ImageView) findViewById(R.id.one_image);
        twoImage = (ImageView) findViewById(R.id.two_image);
        threeImage = (ImageView) findViewById(R.id.three_image);
        fourImage = (ImageView) findViewById(R.id.four_image);
        fiveImage = (ImageView) findViewById(R.id.five_image);
        sixImage = (ImageView) findViewById(R.id.six_image);
        lionImage = (ImageView) findViewById(R.id.lion_image);
        wordHomeBg = (ImageView) findViewById(R.id.iv_word_home_bg);
        educationImage= (ImageView) findViewById(R.id.imageview_education);

        // The education tile and a different user screen, in onClick, are enabled by the same
        // package-name test.
        if (getPackageName().contains("xxyw001")){
            educationImage.setVisibility(View.VISIBLE);
        }else {
            educationImage.setVisibility(View.GONE);
        }
        userImage.setOnFocusChangeListener(this);
        userImage.setOnClickListener(this);
        oneImage.setOnFocusChangeListener(this);
        oneImage.setOnClickListener(this);
        twoImage.setOnFocusChangeListener(this);
        twoImage.setOnClickListener(this);
        threeImage.setOnFocusChangeListener(this);
        threeImage.setOnClickListener(this);
        fourImage.setOnFocusChangeListener(this);
        fourImage.setOnClickListener(this);
        fiveImage.setOnFocusChangeListener(this);
        fiveImage.setOnClickListener(this);
        sixImage.setOnFocusChangeListener(this);
        sixImage.setOnClickListener(this);
        educationImage.setOnClickListener(this);

        // Entries 0 to 5 fill the module tiles in order and entry 6 fills the user tile; the lion
        // picture and background are loaded only inside this guard.
        if (list != null && list.size() > 6) {
            loadImage(oneImage, (Object) list.get(0).getBtn_default());
            loadImage(twoImage, (Object) list.get(1).getBtn_default());
            loadImage(threeImage, (Object) list.get(2).getBtn_default());
            loadImage(fourImage, (Object) list.get(3).getBtn_default());
            loadImage(fiveImage, (Object) list.get(4).getBtn_default());
            loadImage(sixImage, (Object) list.get(5).getBtn_default());
            loadImage(userImage, (Object) list.get(6).getBtn_default());
            loadImage(lionImage, (Object) "https://media.example/upload/pics/ott_v2/menu_bg/tbdc/lion.png");

            // The listed channels get a background without the QR code, and all others use entry
            // 0's picture. channelType defaults to empty, so an unset channel takes the else
            // branch.
            if (channelType.contains("LeTV") || "FunTV".equals(channelType) || channelType.contains("YunOS")) {//这些渠道使用无二维码背景
                loadImage(wordHomeBg, (Object) "https://media.example/upload/pics/ott_v2/tbdc/url/bg_no_qr.jpg");
            } else {
                loadImage(wordHomeBg, (Object) list.get(0).getPicture());
            }

        }

        // The grade number names the tile to focus, from 1 for oneImage to 6 for sixImage. Without
        // a grade, focus goes to the first tile.
        if (gradeIndex >= 1) {
            if (gradeIndex == 1) {
                oneImage.requestFocus();
            } else if (gradeIndex == 2) {
                twoImage.requestFocus();
            } else if (gradeIndex == 3) {
                threeImage.requestFocus();
            } else if (gradeIndex == 4) {
                fourImage.requestFocus();
            } else if (gradeIndex == 5) {
                fiveImage.requestFocus();
            } else if (gradeIndex == 6) {
                sixImage.requestFocus();
            }
        } else oneImage.requestFocus();

    }

    /**
     * Each tile is tied to a fixed list entry: the user tile to 6, and oneImage through sixImage
     * to 0 through 5. Gaining focus puts that entry's btn_focused picture on the tile, and losing
     * it restores btn_default. The size check keeps index 6 in range.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v.getId() == R.id.user_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(6).getBtn_focused()).O000000o(userImage);

            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(6).getBtn_default()).O000000o(userImage);
            }
        }

        if (v.getId() == R.id.one_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(0).getBtn_focused()).O000000o(oneImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(0).getBtn_default()).O000000o(oneImage);
            }
        }

        if (v.getId() == R.id.two_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(1).getBtn_focused()).O000000o(twoImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(1).getBtn_default()).O000000o(twoImage);
            }
        }

        if (v.getId() == R.id.three_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(2).getBtn_focused()).O000000o(threeImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(2).getBtn_default()).O000000o(threeImage);
            }
        }

        if (v.getId() == R.id.four_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(3).getBtn_focused()).O000000o(fourImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(3).getBtn_default()).O000000o(fourImage);
            }

        }

        if (v.getId() == R.id.five_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(4).getBtn_focused()).O000000o(fiveImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(4).getBtn_default()).O000000o(fiveImage);
            }
        }

        if (v.getId() == R.id.six_image) {
            if (hasFocus) {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(5).getBtn_focused()).O000000o(sixImage);
            } else {
                if (list.size() > 6)
                    O00oOooO.O000000o(this).O00Oo0(list.get(5).getBtn_default()).O000000o(sixImage);
            }
        }
    }

    /**
     * Each module click sends the matching entry's entityId to EnglishSubjectActivity, using the
     * same index map as onFocusChange. The user tile and education tile open their own screens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_image) {
            // The same package marker that shows the education tile sends the user tile to the
            // combined user screen.
            if (getPackageName().contains("xxyw001")){
                startActivity(new Intent(this, UserPolymerizeActivity.class));
            }else {
                startActivity(new Intent(this, EnglishWordUserActivity.class));
            }

        }

        if (v.getId() == R.id.one_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(0).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));

        }

        if (v.getId() == R.id.two_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(1).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));

        }

        if (v.getId() == R.id.three_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(2).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));
        }

        if (v.getId() == R.id.four_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(3).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));
        }

        if (v.getId() == R.id.five_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(4).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));
        }

        if (v.getId() == R.id.six_image) {
            Bundle bundle = new Bundle();
            bundle.putString("entityId", list.get(5).getEntityId());
            startActivity(new Intent(this, EnglishSubjectActivity.class).putExtras(bundle));
        }
        if (v.getId() == R.id.imageview_education){
            // The classroom screen receives the apk and channel types read from preferences in
            // initData.
            Intent intent = new Intent(this, ProvidedClassroomActivity.class);
            intent.putExtra("apkType",apkType);
            intent.putExtra("channelType",channelType);
            startActivity(intent);
        }

    }

    /**
     * Restarts the music each time the screen returns. The first resume follows the start() in
     * initData, and calling start() on a playing player is valid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Music pauses as soon as the screen loses the foreground. onStop repeats the pause for the
     * case where it follows directly.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Releases the presenter first, then frees the player and clears it so later lifecycle calls
     * skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ((HomePresenter2) presenter).release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A list of seven or more entries builds the screen; a shorter list leaves the tiles unset and
     * only shows a retry message.
     */
    @Override
    public void onDataLoaded(List<Config> mConds) {
        this.list = mConds;
        if (list.size() > 6) {
            initViews();
        } else {
            Toast.makeText(this, "该页面暂时没有数据，请稍后重试!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the ad pop-up only when the content is non-empty JSON with an ottAdApk key. Otherwise
     * nothing happens.
     */
    @Override
    public void onAdDataLoaded(String content) {
        if (!TextUtils.isEmpty(content)) {
            String adPicture = null, button01Pic = null, video = null;
            boolean hasUrl = false;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(content);
                if (jsonObject.has("ottAdApk")) {
                    // The ottAdApk value is read as a string and turned into an OttAdApkVO by
                    // O0000O0o_2.O00000o. Its ad picture, button picture and video become the
                    // pop-up's extras.
                    OttAdApkVO ottAdApkVO = (OttAdApkVO) O0000O0o_2.O00000o(jsonObject.getString("ottAdApk"), OttAdApkVO.class);
                    adPicture = ottAdApkVO.getAd_picture();
                    button01Pic = ottAdApkVO.getButton01_pic();
                    video = ottAdApkVO.getAd_video();
                    hasUrl = true;
                } else {
                    // Without the key, hasUrl stays false, so the block below starts no pop-up.
                    adPicture = null;
                    button01Pic = null;
                    video = null;
                    hasUrl = false;
                }

                if (hasUrl) {
                    Intent intent = new Intent(this, ActivityActivityPop.class);
                    intent.putExtra("adPic", adPicture);
                    intent.putExtra("btnPic", button01Pic);
                    intent.putExtra("adVieo", video);
                    // The pop-up reads these extras by the exact keys used here, including adVieo
                    // for the video.
                    intent.putExtra("uCode", uCode);
                    startActivity(intent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back never closes this screen directly: it opens FinishActivity with request code 1 and
     * leaves the decision to onActivityResult.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FinishActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 finishes the activity and exits the process with status 1.
        // Any other result keeps the home screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                finish();
                System.exit(1);
            }
        }
    }
}
