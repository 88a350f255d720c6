package com.priritro.tvzt.common.xxyw002.utils;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

// SKELETON: to be written for real
public class PlayerUtils {
    public MediaPlayer mediaPlayer;
    public boolean finishFlag;

    public PlayerUtils(MediaPlayer mediaPlayer, SurfaceView surfaceView, SeekBar seekBar, TextView playTime,
                       TextView totalTime, LinearLayout loading, ImageView pause) {
        this.mediaPlayer = mediaPlayer;
    }

    public void playUrl(String url) {
    }

    public void pause() {
    }

    public void resetPlay(String url) {
    }

    public void stop() {
    }
}
