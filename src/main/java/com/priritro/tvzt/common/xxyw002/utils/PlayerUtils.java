/*
 * playUrl resets the player and prepares the url asynchronously. The prepared callback sets the
 * seek bar maximum and the total time from the duration, starts playback and starts a one-second
 * progress loop on the main looper. pause toggles playback together with that loop, and completion
 * ends the loop and sets finishFlag. stop ends the loop, releases the player and nulls it. The
 * prepared flag keeps pause and showProgress from touching a player that is not ready.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

/**
 * 播放器: plays a url on the given MediaPlayer into the SurfaceView, shows the loading view until
 * the video is prepared, and keeps the seek bar and the play and total times current.
 */
public class PlayerUtils {
    /**
     * stop sets this to null. The surface callbacks and showProgress check for that, but playUrl
     * and pause do not, so neither may be called after stop.
     */
    public MediaPlayer mediaPlayer;
    /** Set when the video has played to its end; cleared when a url is played again. */
    public boolean finishFlag;
    private final SeekBar seekBar;
    private final TextView playTime;
    private final TextView totalTime;
    private final LinearLayout loading;
    private final ImageView pause;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from onPrepared until the next playUrl; duration and position are read only while it is
     * set.
     */
    private boolean prepared;

    /** Moves the seek bar and the play time once a second while the video plays. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    public PlayerUtils(MediaPlayer mediaPlayer, SurfaceView surfaceView, SeekBar seekBar, TextView playTime,
                       TextView totalTime, LinearLayout loading, ImageView pause) {
        this.mediaPlayer = mediaPlayer;
        this.seekBar = seekBar;
        this.playTime = playTime;
        this.totalTime = totalTime;
        this.loading = loading;
        this.pause = pause;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                PlayerUtils.this.loading.setVisibility(View.GONE);
                int duration = mp.getDuration();
                PlayerUtils.this.seekBar.setMax(duration);
                PlayerUtils.this.totalTime.setText(format(duration));
                mp.start();
                handler.removeCallbacks(progress);
                handler.post(progress);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The loop stops first, then one last update puts the final position on the bar
                // and in the time text.
                handler.removeCallbacks(progress);
                showProgress();
                finishFlag = true;
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws into the surface only from the moment it is created.
                // surfaceDestroyed detaches it again, so the player never keeps a destroyed
                // surface.
                if (PlayerUtils.this.mediaPlayer != null) {
                    PlayerUtils.this.mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (PlayerUtils.this.mediaPlayer != null) {
                    PlayerUtils.this.mediaPlayer.setDisplay(null);
                }
            }
        });
    }

    /** Prepares the url and starts it once prepared; the loading view shows until then. */
    public void playUrl(String url) {
        // The loop is cleared and prepared is turned off before reset, so nothing reads the
        // position while the player is idle or preparing.
        handler.removeCallbacks(progress);
        finishFlag = false;
        prepared = false;
        pause.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        playTime.setText(format(0));
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Pauses a playing video, or plays a paused one on. */
    public void pause() {
        // Before preparation ends there is nothing to pause or resume; for example, a press while
        // loading is ignored.
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progress);
            showProgress();
        } else {
            // This branch also runs after the video has ended, where start plays it again from the
            // beginning. finishFlag is not cleared here.
            mediaPlayer.start();
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    /** Plays the url again from the start. */
    public void resetPlay(String url) {
        playUrl(url);
    }

    public void stop() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is released whether or not it was playing. Nulling the field is what the
            // null checks in showProgress and the surface callbacks rely on.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showProgress() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        seekBar.setProgress(position);
        playTime.setText(format(position));
    }

    /** mm:ss */
    private static String format(int millis) {
        // Milliseconds are cut to whole seconds, not rounded: 125999 ms gives 125 s, shown as
        // "02:05". Minutes never wrap into hours, so 3725000 ms shows as "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
