/*
 * Full-screen video player for one item, whose id comes in the "videoId" intent extra. Calls to
 * SanSDKManager run on short-lived threads and post their raw JSON to the handler with what 1
 * (play address), 2 (product list) or 3 (play log), so parsing, dialogs and playback happen on the
 * main thread. A play response does one of three things: it starts PlayerUtils, re-authorizes and
 * asks again, or sends an unsubscribed user to OrderActivity. Remote keys change volume and pause
 * or restart playback, while back, destroy and screen-off stop or pause the shared player.
 */
package com.priritro.tvzt.common.xxyw002.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priritro.sdk.manager.SanSDKManager;
import com.priritro.tvzt.common.xxyw002.R;
import com.priritro.tvzt.common.xxyw002.pojo.PlayerRes;
import com.priritro.tvzt.common.xxyw002.pojo.ProductVo;
import com.priritro.tvzt.common.xxyw002.service.ScreenObServer;
import com.priritro.tvzt.common.xxyw002.utils.DialogUtil;
import com.priritro.tvzt.common.xxyw002.utils.JsonUtils;
import com.priritro.tvzt.common.xxyw002.utils.PlayerUtils;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放界面
 */
public class PlayerActivity extends BaseActivity {
    @ViewInject(id = R.id.player_sfv_id)
    private SurfaceView mSurfaceView;
    @ViewInject(id = R.id.player_seekBar_id)
    private SeekBar mSeekBar;
    @ViewInject(id = R.id.player_play_time_tv_id)
    private TextView mPlayTimeTv;
    @ViewInject(id = R.id.player_total_time_tv_id)
    private TextView mTotalTimeTv;
    @ViewInject(id = R.id.loading_lv_id)
    private LinearLayout playerLoading;
    @ViewInject(id = R.id.player_pause_id)
    private ImageView pauseTv;  //暂停后的停止键
    /**
     * Wraps mediaPlayer and the view widgets. It is null until a videoId is given and null again
     * after back or destroy, which is why isNotEmpty, playVideo and the lifecycle methods check
     * it.
     */
    private PlayerUtils player = null;
    private MediaPlayer mediaPlayer;
    private String videoId;
    /**
     * Last play response that parsed, kept so its payurl can restart playback once
     * player.finishFlag is set.
     */
    private PlayerRes playerRes;
    /**
     * Assigned only when a videoId is present, so without one the volume keys do nothing.
     */
    private AudioManager audioManager;
    //变暗对象
    private ScreenObServer screenObServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN); // 设置全屏
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        setContentView(R.layout.player_for_small);
        videoId = getIntent().getStringExtra("videoId");
        // With no id nothing else is created: player, screenObServer and audioManager stay null,
        // and the null checks in the key handler, onBackPressed and onDestroy rely on that.
        if (TextUtils.isEmpty(videoId)) {
            DialogUtil.toast(getApplication(), getString(R.string.course_id_is_null));
        } else {
            mediaPlayer = new MediaPlayer();
            player = new PlayerUtils(mediaPlayer, mSurfaceView, mSeekBar, mPlayTimeTv, mTotalTimeTv, playerLoading, pauseTv);
            // Starts the first play request off the main thread; its answer comes back as what 1
            // and is parsed by findVideoUrl.
            new Thread(runnable).start();
            //初始化变暗对象
            screenObServer = new ScreenObServer(this);
            screenObServer.requestScreenStateUpdate(new ScreenObServer.ScreenStateListener() {
                @Override
                public void onScreenOn() {
                    doSomethingOnScreenOn();
                }

                @Override
                public void onScreenOff() {
                    doSomethingOnScreenOff();
                }
            });
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyStopCode = keyCode;
        // Up and down change the music-stream volume by one step, then still go on to the
        // play/pause check and super.onKeyDown.
        if (keyStopCode == KeyEvent.KEYCODE_DPAD_UP && audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_PLAY_SOUND);
        }
        if (keyStopCode == KeyEvent.KEYCODE_DPAD_DOWN && audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_PLAY_SOUND);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (isNotEmpty()) {
                // While not finished, the pause icon is shown if playback was running at the key
                // press and hidden if it was not, and player.pause() is called in both cases.
                if (!player.finishFlag) {
                    pauseTv.setBackgroundResource(R.drawable.icon_pause);
                    if (player.mediaPlayer.isPlaying()) {
                        pauseTv.setVisibility(View.VISIBLE);
                    } else {
                        pauseTv.setVisibility(View.GONE);
                    }
                    player.pause();
                } else {
                    // Once playback has finished, the same keys restart it from the stored payurl.
                    player.resetPlay(playerRes.getPayurl());
                    pauseTv.setVisibility(View.GONE);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True only while a player and its MediaPlayer exist, so it is false before setup and after
     * back or destroy.
     */
    public boolean isNotEmpty() {
        return player != null && player.mediaPlayer != null;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String url_result = (String) msg.obj;
                    findVideoUrl(url_result);
                    break;
                case 2:
                    String grade_id_result = (String) msg.obj;
                    findOrderProductByGradeId(grade_id_result);
                    break;
                case 3:
                    String log_result = (String) msg.obj;
                    savePlayVideoLog(log_result);
                    break;
                default:
                    break;
            }
        }
    };

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            System.out.println(videoId);
            // Blocking network call, hence the background thread; the authority is read from
            // preferences at call time, so a retry after re-authorization picks up the new value.
            String url_result =
                    SanSDKManager.playVideo(videoId, preferencesManager.getAuthority(), "xxyw002");
            handler.sendMessage(
                    handler.obtainMessage(1, url_result));
        }
    };

    /**
     * Empty input is ignored. Invalid JSON and result codes other than 0, 10000, 10001 and 10002
     * open the play error dialog.
     */
    public void findVideoUrl(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                // loginError starts taskUtils.authorityThread() and then repeats the play request,
                // which posts to what 1 again, so each further loginError repeats the cycle. A
                // JSON object with neither loginError nor result changes nothing.
                if (object.has("loginError")) {
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String url_result =
                                    SanSDKManager.playVideo(videoId, preferencesManager.getAuthority(), "xxyw002");
                            handler.sendMessage(
                                    handler.obtainMessage(1, url_result));
                        }
                    }).start();
                } else if (object.has("result")) {
                    int r_result = object.getInt("result");
                    // Example: {"result":0,...} whose parsed PlayerRes result is "00000" plays
                    // payurl, while result 0 with any other or missing inner code shows the error
                    // dialog.
                    switch (r_result) {
                        case 0:
                            canelDialog();
                            playerRes = (PlayerRes) JsonUtils.changeToObject(result, PlayerRes.class);
                            if (playerRes != null) {
                                if (playerRes.getResult() != null) {
                                    if (TextUtils.equals("00000", playerRes.getResult())) {
                                        playVideo(playerRes.getPayurl());
                                    } else {
                                        playError();

                                    }
                                } else {
                                    playError();

                                }
                            } else {
                                playError();

                            }
                            // 保存播放记录
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs after the parse checks within case 0, so the log is
                                    // saved whether or not playback started; the reply goes to
                                    // savePlayVideoLog.
                                    String log_result =
                                            SanSDKManager.saveVideoLog(videoId, preferencesManager.getAuthority(), "xxyw002");
                                    handler.sendMessage(
                                            handler.obtainMessage(3, log_result));
                                }
                            }).start();
                            break;
                        case 10000:
                            DialogUtil.toast(this, getString(R.string.course_id_is_null));
                            break;
                        case 10001:
                            DialogUtil.toast(this, getString(R.string.course_no_exists));
                            break;
                        // Not subscribed: the product list is fetched, and
                        // findOrderProductByGradeId then opens OrderActivity with it.
                        case 10002:
                            // 未订购
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("未订购");
                                    String product_result = SanSDKManager.findProductNewOtt("xxyw002");
                                    handler.sendMessage(
                                            handler.obtainMessage(2, product_result));
                                }
                            }).start();
                            break;
                        default:
                            playError();
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                playError();
            }
        }
    }

    public void playVideo(String videoUrl) {
        // After Back the player is gone; a late play response is dropped.
        if (player != null) {
            player.playUrl(videoUrl);
        }
    }

    public void findOrderProductByGradeId(String result) {
        // The loading dialog is cancelled before parsing, even when the result is empty and
        // nothing else happens.
        canelDialog();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONArray array = new JSONArray(result);
                // Only the first product is used. With an empty array, vo keeps whatever it held
                // before, and OrderActivity is still started and this player finished.
                if (array != null && array.length() > 0) {
                    vo = (ProductVo) JsonUtils
                            .changeToObject(array.getString(0), ProductVo.class);
                }
                Intent intent = new Intent(getApplication(), OrderActivity.class);
                intent.putExtra("vo", vo);
                startActivity(intent);
                // finish() takes this player off the back stack, so leaving the order screen does
                // not return here.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePlayVideoLog(String result) {
        // Any response without loginError, including success, is ignored, and malformed JSON is
        // only printed.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.has("loginError")) {
                    // A loginError on log save re-authorizes and then repeats the log save.
                    taskUtils.authorityThread();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String log_result =
                                    SanSDKManager.saveVideoLog(videoId, preferencesManager.getAuthority(), "xxyw002");
                            handler.sendMessage(
                                    handler.obtainMessage(3, log_result));
                        }
                    }).start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void playError() {
        // Each call builds and shows a new dialog, so several errors in a row show several
        // dialogs.
        Dialog qiutAlert = new AlertDialog.Builder(this).setTitle(getString(R.string.paly_error)).setMessage(getString(R.string.paly_error_msg))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() is followed by onBackPressed(), which stops and clears player
                        // before the default back handling runs.
                        finish();
                        onBackPressed();
                    }
                })
                .create();
        qiutAlert.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any loading dialog shown through BaseActivity when the screen loses focus.
        canelDialog();
    }

    @Override
    protected void onDestroy() {
        // 未传入videoId时不会创建监听
        if (screenObServer != null) {
            screenObServer.stopScreenStateUpdate();
        }
        if (player != null) {
            // Stops playback through PlayerUtils, then drops the reference so that playVideo and
            // isNotEmpty ignore handler messages arriving later.
            player.stop();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * 变亮
     */
    private void doSomethingOnScreenOn() {
    }

    /**
     * 变暗
     */
    private void doSomethingOnScreenOff() {
        // Turning the screen off shows the pause icon and pauses; nothing resumes when the screen
        // turns on, since doSomethingOnScreenOn is empty.
        pauseTv.setVisibility(View.VISIBLE);
        player.pause();
    }

    @Override
    public void onBackPressed() {
        // The player stops before super.onBackPressed() finishes the activity, and onDestroy then
        // finds it null and skips a second stop.
        if (player != null) {
            player.stop();
            player = null;
        }
        super.onBackPressed();
    }
}
