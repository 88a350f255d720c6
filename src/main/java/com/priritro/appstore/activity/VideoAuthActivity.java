/*
 * Decides whether a chosen video may play and then launches the right player, payment or
 * registration screen. onCreate reads app settings from preferences and the launch extras. It then
 * either asks the server for authority (loadVideoUrl, answered as message 1 to handleAuthResult)
 * or fetches a play address directly (requestPlayUrl or requestChannelVideo, answered as message 2
 * to handleVideoData, parseVideo and startPlayer). Network calls run on short-lived threads and
 * post their results to the shared handler, so the next decision runs on the main thread. An
 * "unlogined" reply starts requestSession, whose result comes back as message 1001 and re-runs the
 * authority or channel request. onActivityResult resumes after payment, or reports watch time once
 * the player closes.
 */
package com.priritro.appstore.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.priritro.app.utils.TimeUtil;
import com.priritro.app.player.EnglishIjkPlayerActivity;
import com.priritro.app.player.EnglishPlayerActivity;
import com.priritro.app.player.IjkPlayerActivity;
import com.priritro.app.player.PlayerActivity;
import com.priritro.appstore.R;
import com.priritro.appstore.manager.SharedPrefsHelper.PreferenceUtil;
import com.priritro.appstore.pojo.Course;
import com.priritro.appstore.pojo.CourseResultRes;
import com.priritro.appstore.pojo.Video;
import com.priritro.appstore.utils.DeviceUtils;
import com.priritro.payment.utils.PaymentHelper;
import com.priritro.payment.activity.PaymentEnglishActivity;
import com.priritro.payment.activity.PaymentFamousDoctorActivity;
import com.priritro.payment.activity.PaymentGjb_V2_Activity;
import com.priritro.payment.activity.PaymentOneQRActivity;
import com.priritro.payment.activity.PaymentOneQR_V2_Activity;
import com.priritro.payment.activity.PaymentPolymerizeActivity;
import com.priritro.payment.activity.PaymentQyktActivity;
import com.priritro.payment.activity.PhonePaymentActivity;
import com.priritro.payment.activity.UserRegisterNewActivity;
import com.priritro.sdk.api.ApiRequests;
import com.priritro.sdk.constants.ApiConstants;

import java.util.ArrayList;

import net.tsz.afinal.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该页面主要用来做课程鉴权。
 * 分别对未登录，已登录进行处理。
 */
public class VideoAuthActivity extends BaseActivity {

    /**
     * Set only by parseVideo, from the JSON that message 2 delivers; it is still null if parsing
     * never succeeded.
     */
    private Video video; // 视频对象

    private String videoId;
    private String gradeId;
    private String subjectId;
    private String channelType;// 渠道号
    private String apkType;
    private String uCode;
    private String uniqueStr;
    private String deviceName;

    /**
     * The value 0 sends onCreate straight to requestPlayUrl without an authority check. Any other
     * value, including the default 1 when the extra is absent, goes through loadVideoUrl first.
     */
    private Integer isFree = 1; // 课程是否收费 0收费，1免费
    /**
     * Set in onCreate to "1" or "0" to match the route taken, and sent unchanged as the play flag
     * in the duration report.
     */
    private String playFlag = "1"; //1免费
    private String phone = "";
    /**
     * Read once in onCreate and consulted only by handleVideoData, and only when isFree is not 0.
     */
    private boolean isLogin = false;
    private String orderFrom;

    private String zt_type; // 专题类型
    private String list_id;
    private String grade_name;
    private String group_type;
    private boolean isMsg;
    /**
     * Not used for any decision here; it is only forwarded to the player.
     */
    private int position;
    /**
     * A value of 1 makes the paid branch of requestPlayUrl use the list-based endpoint instead of
     * the default one.
     */
    private int isType = 0;

    // GSC原文播放
    private String gscCourseContent;
    /**
     * These three gsc values are only passed on to AncientPoemsOriginalActivity. gscCourseContent
     * picks the route in handleAuthResult and requestPlayUrl.
     */
    private String gscGradeItemNote;
    private String gscCourseItemId;
    private String gscOriginalStartType;

    private Course course;
    /**
     * Chosen from eventType in onCreate and stays null for events 0 to 2 or any unmatched value;
     * reportPlayEvent sends it with the event.
     */
    private String orderHint;
    private String eventType;

    private String playVideoListCourse;
    /**
     * When this equals playVideoListCourse, the launch is treated as coming from the advert page,
     * and advertFreeVideoNumber and advertToVideo decide the first request.
     */
    private String advertEntityId;
    /**
     * Defaults to -1 when the extra is missing, which lands in the "otherwise" branches of both
     * the onCreate and 1001 decision tables.
     */
    private int advertFreeVideoNumber;
    private boolean advertToVideo;

    /**
     * Counts consecutive empty session replies. It is reset to 0 whenever an "unlogined" reply
     * starts a fresh round, so each round gets its own attempts.
     */
    private int retryCount = 0;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * worker threads below hand their results back to that thread. Codes: 1 is an authority reply,
     * 2 is a video address reply, 1001 is a session fetch result.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    dismissLoading();

                    // The raw response string, which may be null or the text "null";
                    // handleAuthResult rejects both.
                    String jsonStr = (String) msg.obj;
                    handleAuthResult(jsonStr);
                }
                break;
                case 2: {

                    dismissLoading();

                    // Passed on whatever endpoint produced it, whether requestPlayUrl or
                    // requestChannelVideo.
                    String videoJson = (String) msg.obj;
                    handleVideoData(videoJson);

                }
                break;
                case 1001: {
                    // This is the new session string from requestSession, not the field named
                    // session.
                    String idString = (String) msg.obj;
                    // An empty or null session counts as a failure. Trace from a reset: the first
                    // failure makes retryCount 1 and retries, the second makes it 2 and retries,
                    // the third makes it 3, so a toast shows and the activity closes after three
                    // fetches.
                    if (TextUtils.isEmpty(idString)) {
                        Log.i("TAG", "");
                        retryCount++;

                        if (retryCount < 3) {
                            requestSession();
                        } else {
                            Toast.makeText(VideoAuthActivity.this.getApplicationContext(), R.string.connects_toast, Toast.LENGTH_LONG).show();
                            VideoAuthActivity.this.finish();
                        }
                        return;
                    }
                    // With a session in hand, this repeats the advert decision from onCreate
                    // without the isFree test. Example: advertFreeVideoNumber 0 calls
                    // requestChannelVideo; 2 with advertToVideo false calls loadVideoUrl; -1 or a
                    // non-advert launch calls loadVideoUrl.
                    if (TextUtils.equals(advertEntityId, playVideoListCourse)) {
                        if (advertFreeVideoNumber > 0) {
                            if (advertToVideo) {
                                requestChannelVideo();
                            } else {
                                loadVideoUrl();
                            }
                        } else if (advertFreeVideoNumber == 0) {
                            requestChannelVideo();
                        } else {
                            loadVideoUrl();
                        }
                    } else {
                        loadVideoUrl();
                    }
                }
                break;
            }
        }
    };

    /**
     * Despite its name, this fetches the authority verdict rather than an address, and delivers it
     * as message 1.
     */
    public void loadVideoUrl() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String action = "";
                String dicname = (String) PreferenceUtil.get(getApplication(), "dicname", "");
                // A non-empty "dicname" preference selects the device-aware check, which also
                // sends channel, unique id and device name; otherwise the shorter check is used.
                if (!TextUtils.isEmpty(dicname)) {
                    action = ApiRequests.checkVideoAuthority(gradeId, channelType, apkType, uniqueStr, deviceName, subjectId, zt_type, session.getAuthority());
                } else {
                    action = ApiRequests.checkAuthority(gradeId, apkType, subjectId, zt_type, session.getAuthority());
                }
                // action may be null if the request fails; handleAuthResult treats that as a play
                // error.
                handler.sendMessage(handler.obtainMessage(1, action));
            }
        }).start();
    }


    /**
     * 直接获取视频播放地址
     */
    public void requestPlayUrl() {
        // Exactly one of the branches below starts a thread, and each posts its reply as message
        // 2. The message case is checked before isFree, so it takes priority over the paid and
        // free routes.
        if ("".equals(apkType) && isMsg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String action = ApiRequests.fetchAdvertVideoUrl(videoId, session.getAuthority(), list_id);
                    handler.sendMessage(handler.obtainMessage(2, action));
                }
            }).start();
        } else if (isFree == 0) {
            // isType 1 reuses the same list endpoint as the free route.
            if (isType == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String action = ApiRequests.fetchVideoUrlByList(videoId, session.getAuthority(), list_id);
                        handler.sendMessage(handler.obtainMessage(2, action));
                    }
                }).start();
            } else if (TextUtils.equals("is_gsc_free_video_url", gscCourseContent)) {
                // Content marked as gsc free video uses its own endpoint.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String action = ApiRequests.fetchGscFreeVideoUrl(videoId, session.getAuthority(), list_id);
                        handler.sendMessage(handler.obtainMessage(2, action));
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String action = ApiRequests.fetchVideoUrl(videoId, session.getAuthority(), list_id, apkType);
                        handler.sendMessage(handler.obtainMessage(2, action));
                    }
                }).start();
            }

        } else {
            // Reached for any non-zero isFree, for example after authority succeeded or after a
            // payment returned result code 1.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String action = ApiRequests.fetchVideoUrlByList(videoId, session.getAuthority(), list_id);
                    handler.sendMessage(handler.obtainMessage(2, action));
                }
            }).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read before the extras because apkType shapes gradeId and the zt_type
        // override below.
        apkType = (String) PreferenceUtil.get(getApplication(), "apk_type", "");
        channelType = (String) PreferenceUtil.get(getApplication(), "channel_type", "");
        uCode = (String) PreferenceUtil.get(getApplication(), "uCode", "");
        isLogin = (Boolean) PreferenceUtil.get(this, "is_login", false);
        phone = (String) PreferenceUtil.get(this, "phone", "");

        // Read as a Serializable and cast, so an extra of a type other than String would throw
        // ClassCastException here.
        videoId = (String) getIntent().getSerializableExtra("course_play_video_id");
        if ("".equals(apkType)) {
            gradeId = "";
        } else {
            gradeId = getIntent().getStringExtra("course_play_grade_id");
        }
        subjectId = getIntent().getStringExtra("subjectId");
        course = (Course) getIntent().getSerializableExtra("course");
        // uniqueStr and deviceName are used only by the device-aware authority check in
        // loadVideoUrl.
        uniqueStr = PaymentHelper.getUniqueId(this);
        deviceName = DeviceUtils.getDeviceName(this);
        isFree = getIntent().getIntExtra("is_free", 1);
        playVideoListCourse = getIntent().getStringExtra("play_video_list_course");
        orderFrom = getIntent().getStringExtra("");
        zt_type = getIntent().getStringExtra("zt_type");
        list_id = getIntent().getStringExtra("list_id");
        grade_name = getIntent().getStringExtra("grade_name");
        group_type = getIntent().getStringExtra("group_type");
        isMsg = getIntent().getBooleanExtra("isMsg", false);
        position = getIntent().getIntExtra("position", 0);
        isType = getIntent().getIntExtra("isType", 0);

        advertEntityId = getIntent().getStringExtra("is_channel_advert_page_to_entityid");
        // -1 marks "not provided", which is distinct from 0, meaning no free videos left.
        advertFreeVideoNumber = getIntent().getIntExtra("is_channel_advert_page_to_free_video_number", -1);
        advertToVideo = getIntent().getBooleanExtra("is_channel_advert_page_to_video", false);

        eventType = getIntent().getStringExtra("event_type");

        gscCourseContent = getIntent().getStringExtra("is_gsc_course_content");

        gscGradeItemNote = getIntent().getStringExtra("gsc_grade_item_note");
        gscCourseItemId = getIntent().getStringExtra("gsc_course_item_id");

        gscOriginalStartType = getIntent().getStringExtra("gsc_original_start_type");

        if (apkType.equals("") && getPackageName().contains("")) {
            zt_type = "xx";
            apkType = "";
        } else if (apkType.equals("") && getPackageName().contains("")) {
            zt_type = "";
        }

        // A switch on a null String throws NullPointerException, so null falls back to "0".
        // reportPlayEvent also treats "0" as "no event".
        if (eventType == null) {
            eventType = "0";
        }
        // Only cases 3 to 8 assign orderHint; the empty cases are kept so known codes are listed
        // explicitly.
        switch (eventType) {
            case "0":
                //无
                break;
            case "1":
                //无
                break;
            case "2":
                //无
                break;
            case "3":
                orderHint = "";
                break;
            case "4":
                orderHint = "";
                break;
            case "5":
                orderHint = "\u671f\u672b/\u4e2d\u8fdb\u5165\u8ba2\u8d2d\u9875";
                break;
            case "6":
                orderHint = "";
                break;
            case "7":
                orderHint = "\u5f00\u5b66\u5b63\u8fdb\u5165\u8ba2\u8d2d\u9875";
                break;
            case "8":
                orderHint = "21\u5929\u8fdb\u5165\u8ba2\u8d2d\u9875";
                break;
        }

        /**
         * 从开屏页点播放需要走鉴权
         */
        if (TextUtils.equals(advertEntityId, playVideoListCourse)) {
            // TextUtils.equals is true when both values are null. A launch with neither extra
            // therefore enters the advert branch, where the default -1 reaches the same isFree
            // choice as a normal launch.
            if (advertFreeVideoNumber > 0) {
                // advertToVideo skips authority and asks for the channel video while free views
                // remain.
                if (advertToVideo) {
                    requestChannelVideo();
                } else {
                    if (isFree != 0) {
                        playFlag = "1";
                        loadVideoUrl();
                    } else {
                        playFlag = "0";
                        requestPlayUrl();
                    }
                }
            } else if (advertFreeVideoNumber == 0) {
                // Zero remaining free views also goes straight to the channel video request.
                requestChannelVideo();
            } else {
                if (isFree != 0) {
                    playFlag = "1";
                    loadVideoUrl();
                } else {
                    playFlag = "0";
                    requestPlayUrl();
                }
            }

        } else {
            // For a normal launch: isFree 0 fetches the address directly with playFlag "0"; any
            // other value checks authority first with playFlag "1".
            if (isFree != 0) {
                playFlag = "1";
                loadVideoUrl();
            } else {
                playFlag = "0";
                requestPlayUrl();
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlayer(final String videoUrl) {

        // Runs on a worker thread because the play report is a blocking network call; the player
        // is started from the same thread once the report returns.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ApiRequests.reportVideoPlay(uCode, list_id, playVideoListCourse, "zt_video",
                        grade_name, group_type, apkType, session.getAuthority());

                // The start time saved here is read back in onActivityResult to work out how long
                // the video was watched.
                PreferenceUtil.put(getApplication(), "play_video_length", System.currentTimeMillis());

                Class<?> cls;

                // Line type 0 chooses between IjkPlayerActivity and EnglishIjkPlayerActivity; any
                // other value chooses between PlayerActivity and EnglishPlayerActivity. The isMsg
                // case picks EnglishPlayerActivity in both.
                int type = (int) PreferenceUtil.get(VideoAuthActivity.this, "play_video_line_type", 0);
                if (type == 0) {
                    cls = "".equals(apkType) && isMsg
                            ? EnglishPlayerActivity.class :
                            !"".equals(apkType) && !"".equals(apkType)
                                    && !"".equals(apkType) && !"".equals(apkType)
                                    ? IjkPlayerActivity.class : EnglishIjkPlayerActivity.class;
                } else {
                    cls = "".equals(apkType) && isMsg
                            ? EnglishPlayerActivity.class :
                            !"".equals(apkType) && !"".equals(apkType)
                                    && !"".equals(apkType) && !"".equals(apkType)
                                    ? PlayerActivity.class : EnglishPlayerActivity.class;
                }

                Intent intent = new Intent(getApplication(), cls);
                intent.putExtra("playerURL", videoUrl);
                intent.putExtra("sourceid", videoId);
                intent.putExtra("course_play_video_id", gradeId);
                // Collects each resource's sourceid in list order so the player receives the
                // course's video ids. The step is skipped when there is no course or its list is
                // empty.
                if (course != null && course.getResultRes().size() > 0) {
                    ArrayList<String> vidoeIds = new ArrayList<>();
                    for (CourseResultRes courseResultRes : course.getResultRes()) {
                        String sourceid = courseResultRes.getSourceid();
                        vidoeIds.add(sourceid);
                    }
                    intent.putStringArrayListExtra("vidoeIds", vidoeIds);
                }
                intent.putExtra("position", position);
                intent.putExtra("isMsg", isMsg);
                // This request code lets onActivityResult tell a return from the player apart from
                // a return from payment.
                startActivityForResult(intent, ApiConstants.largePageLimit);

            }

        }).start();
    }

    /**
     * 打开支付页面
     */
    public void openPayment() {

        // The event is sent on its own thread before the payment screen is chosen; it is skipped
        // when eventType is "0".
        reportPlayEvent(eventType, orderHint);

        new Thread(new Runnable() {
            private Intent intent;

            @Override
            public void run() {
                Class<?> cls;
                // The first matching test picks the payment screen. When payment is not available,
                // two channel-prefix tests for MobileMActivity and PhonePaymentActivity come
                // first, followed by the same chain as the available case.
                if (PaymentHelper.isPaymentAvailable(getApplication())) {
                    if (getPackageName().endsWith("") || getPackageName().contains("")
                            || getPackageName().contains("")) {
                        cls = PaymentPolymerizeActivity.class;
                    } else if (getPackageName().contains("")) {
                        cls = PaymentPolymerizeActivity.class;
                    } else if (apkType.startsWith("")) {
                        cls = PaymentOneQR_V2_Activity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentEnglishActivity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentFamousDoctorActivity.class;
                    } else if (channelType.contains("")) {
                        cls = PaymentQyktActivity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentGjb_V2_Activity.class;
                    } else {
                        cls = PaymentOneQRActivity.class;
                    }
                } else {
                    if (channelType.startsWith("")) {
                        cls = MobileMActivity.class;
                    } else if (channelType.startsWith("")) {
                        cls = PhonePaymentActivity.class;
                    } else if (getPackageName().endsWith("") || getPackageName().contains("")
                            || getPackageName().contains("")) {
                        cls = PaymentPolymerizeActivity.class;
                    } else if (getPackageName().contains("")) {
                        cls = PaymentPolymerizeActivity.class;
                    } else if (apkType.startsWith("")) {
                        cls = PaymentOneQR_V2_Activity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentEnglishActivity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentFamousDoctorActivity.class;
                    } else if (channelType.contains("")) {
                        cls = PaymentQyktActivity.class;
                    } else if ("".equals(apkType)) {
                        cls = PaymentGjb_V2_Activity.class;
                    } else {
                        cls = PaymentOneQRActivity.class;
                    }
                }
                // Every payment screen gets the same extras, including the current session and the
                // course entity and grade ids.
                intent = new Intent(getApplication(), cls);
                intent.putExtra("apkType", apkType);
                intent.putExtra("channelType", channelType);
                intent.putExtra("JSESSIONID", session.getAuthority());
                intent.putExtra("packageName", (String) PreferenceUtil.get(getApplication(), "packageName", ""));
                // The stored day count is turned into a String by concatenation, with 0 used when
                // nothing is stored.
                intent.putExtra("days", "" + PreferenceUtil.get(getApplication(), "days", 0));
                intent.putExtra("orderFrom", orderFrom);

                intent.putExtra("entityId", playVideoListCourse);
                intent.putExtra("gradeId", gradeId);
                // defaultPageLimit marks this as a payment request; onActivityResult expects
                // result code 1 for success.
                VideoAuthActivity.this.startActivityForResult(intent, ApiConstants.defaultPageLimit);
            }
        }).start();
    }

    /**
     * 处理权限验证的返回数据
     *
     * @param jsonStr
     */
    public void handleAuthResult(String jsonStr) {
        // Both an empty reply and the literal text "null" end in the error dialog without parsing.
        if (TextUtils.isEmpty(jsonStr)) {
            showPlayError();
            return;
        }

        if (TextUtils.equals("null", jsonStr)) {
            showPlayError();
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(jsonStr);

            // An expired session starts a new round of session fetches. requestSession then
            // re-runs the advert decision and, when it succeeds, asks for authority again.
            if (jsonObject.has("unlogined")) { //用户未登录

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        retryCount = 0;
                        requestSession();
                    }
                }).start();
                return;
            }

            // Only the exact string "false" denies access; any other value grants it. A missing
            // "result" key throws JSONException and shows the error dialog.
            Boolean authorize = TextUtils.equals("false", jsonObject.getString("result")) ? false : true; // 权限验证

            if (!authorize) {
                // The QingYuan channel goes to a code-change screen instead of payment.
                if ("QingYuan".equals(channelType)) {
                    startActivityForResult(new Intent(this, ChangeCodeActivity_V2.class), 1000);
                } else {
                    openPayment();
                }
            } else {
                // Granted content marked as gsc appreciation opens the original-text screen
                // instead of fetching a video address.
                if (TextUtils.equals("is_gsc_appreciation", gscCourseContent)) {
                    openOriginalActivity();
                } else {
                    requestPlayUrl();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showPlayError();
        }
    }

    /**
     * 处理取到的video对象
     *
     * @param videoJson video的json格式
     */
    public void handleVideoData(String videoJson) {

        // The paid route parses the reply at once. The free route also needs a login flag or a
        // stored phone number; without either, it opens registration and closes this activity.
        if (isFree == 0) {
            parseVideo(videoJson);
        } else {
            if (isLogin) {
                parseVideo(videoJson);
            } else {

                if ("".equals(phone)) {
                    Intent intent = new Intent(this, UserRegisterNewActivity.class);
                    intent.putExtra("apkType", apkType);
                    intent.putExtra("channelType", channelType);
                    intent.putExtra("JSESSIONID", session.getAuthority());
                    intent.putExtra("isVideo", true);
                    startActivityForResult(intent, 0);
                    finish();
                } else {
                    parseVideo(videoJson);
                }

            }
        }

    }

    /**
     * 解析获得的实例对象
     *
     * @param videoJson 课程视频的地址封装的json对象
     */
    private void parseVideo(String videoJson) {

        // Repeats the empty and "null" checks because handleVideoData can reach this point without
        // running them.
        if (TextUtils.isEmpty(videoJson)) {
            showPlayError();
            return;
        }

        if (TextUtils.equals("null", videoJson)) {
            showPlayError();
            return;
        }

        try {
            dismissLoading();

            JSONObject jsonObject = new JSONObject(videoJson);
            // A session expiry here restarts the session round, just as in handleAuthResult.
            if (jsonObject.has("unlogined")) {

                retryCount = 0;
                requestSession();
                return;
            }

            video = (Video) JsonUtils.fromJson(videoJson, Video.class);
            // The _05 address is preferred; _01 is used only when _05 is null, and having neither
            // shows the error dialog.
            if (video != null && video.getQcloud_video_url_05() != null) {
                startPlayer(video.getQcloud_video_url_05());
            } else if (video != null && video.getQcloud_video_url_01() != null) {
                startPlayer(video.getQcloud_video_url_01());
            } else {
                showPlayError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showPlayError();
        }
    }

    public void showPlayError() {

        // The dialog's only button closes this activity, so a failed lookup ends the flow.
        new AlertDialog.Builder(this).setTitle(getString(R.string.paly_error))
                .setMessage(getString(R.string.paly_error_msg))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoAuthActivity.this.finish();
                        onBackPressed();
                    }

                })
                .create()
                .show();

        return;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment success (result code 1) fetches the address directly without a second authority
        // check; any other result closes this activity.
        if (requestCode == ApiConstants.defaultPageLimit) { // 支付页面返回
            if (resultCode == 1) {
                requestPlayUrl();
            } else {
                finish();
            }

        } else if (requestCode == ApiConstants.largePageLimit) {
            // The player reports a normal close with result code largePageLimit, and only that
            // code triggers the duration report.
            if (resultCode == ApiConstants.largePageLimit) {
                VideoAuthActivity.this.finish();

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Elapsed time runs from the timestamp stored in startPlayer. Example:
                        // stored 1,000,000 ms and now 1,090,000 ms gives 90000 ms, which
                        // TimeUtil.formatDuration turns into the reported play time.
                        Long video_length = (Long) PreferenceUtil.get(VideoAuthActivity.this.getApplication(), "play_video_length", 0l);
                        Long course_platic_duration = (long) 0;
                        course_platic_duration = System.currentTimeMillis() - video_length;
                        String duration = String.valueOf(course_platic_duration);
                        int du = Integer.parseInt(duration);
                        String mPlayTime = TimeUtil.formatDuration(du);

                        // Channel and apk type are read again from preferences here, not from the
                        // fields, so the report carries the stored values rather than any override
                        // made in onCreate.
                        ApiRequests.reportPlayDuration((String) PreferenceUtil.get(VideoAuthActivity.this.getApplication(), "channel_type", "")
                                , (String) PreferenceUtil.get(VideoAuthActivity.this.getApplication(), "apk_type", ""),
                                mPlayTime, playFlag, "player_page", videoId, session.getAuthority());
                    }
                }).start();

            } else {
                finish();
            }
        }

    }

    /**
     * 获取session,成功获取到session后请求视频地址
     */
    private void requestSession() {
        // Fetches a session off the main thread and always posts the result as 1001, even when it
        // is null, so the handler can count failures.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String session = sessionSource.fetchSession();

                handler.obtainMessage(1001, session).sendToTarget();

            }
        }).start();
    }

    /**
     * 请求专项对应的视频地址
     */
    private void requestChannelVideo() {
        // Uses the channel endpoint with the course entity id; its reply follows the same message
        // 2 path as requestPlayUrl.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String action = ApiRequests.fetchCourseVideoUrl(videoId, session.getAuthority(), apkType, playVideoListCourse, channelType);
                handler.sendMessage(handler.obtainMessage(2, action));
            }
        }).start();
    }

    /**
     * 事件打点
     */
    private void reportPlayEvent(String eventType, String orderHint) {
        // The parameters shadow the fields of the same name, so the values passed in openPayment
        // are the ones reported.
        if ("0".equals(eventType)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiRequests.recordEvent(apkType, channelType, eventType
                        , orderHint, playVideoListCourse, session.getAuthority());
            }
        }).start();
    }

    /**
     * Hands the list, video, course and gsc extras to the original-text screen. This activity then
     * finishes, so going back does not return to the authority step.
     */
    private void openOriginalActivity() {
        Intent intent = new Intent(this, AncientPoemsOriginalActivity.class);
        intent.putExtra("list_id", list_id);
        intent.putExtra("course_play_video_id", videoId);
        intent.putExtra("play_video_list_course", playVideoListCourse);
        intent.putExtra("grade_name", grade_name);

        intent.putExtra("gsc_grade_item_note", gscGradeItemNote);
        intent.putExtra("gsc_course_item_id", gscCourseItemId);
        intent.putExtra("gsc_original_start_type", gscOriginalStartType);
        startActivity(intent);
        finish();
    }
}
