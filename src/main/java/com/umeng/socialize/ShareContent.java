/*
 * Holds one share's data and classifies it. getShareType checks file, then media, then text to
 * pick one TYPE_ constant. The media's runtime class decides among image, text-image, music,
 * video, web and emoji.
 */
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.O00000oo.O000O00o;
import com.umeng.socialize.O00000oo.O000O0OO;
import com.umeng.socialize.O00000oo.O000O0o;
import com.umeng.socialize.O00000oo.O000O0o0;
import com.umeng.socialize.O00000oo.O000OO;
import com.umeng.socialize.O00000oo.O000OO00;
import com.umeng.socialize.O00000oo.O000OO0o;

import java.io.File;

public class ShareContent {

    /**
     * The values are bit flags; TYPE_TEXT_IMAGE (0x3) equals TYPE_TEXT | TYPE_IMAGE.
     */
    public static final int TYPE_TEXT = 0x1;
    public static final int TYPE_IMAGE = 0x2;
    public static final int TYPE_TEXT_IMAGE = 0x3;
    public static final int TYPE_MUSIC = 0x4;
    public static final int TYPE_VIDEO = 0x8;
    public static final int TYPE_WEB = 0x10;
    public static final int TYPE_FILE = 0x20;
    public static final int TYPE_IMAGE_MEDIA = 0x40;
    public static final int TYPE_EMOJI = 0x80;
    public static final int TYPE_NONE = 0x0;

    public O000OO0o media;
    public O000OO0o thumbMedia;
    public File file;
    public File thumbFile;


    public String subject = "";//分享的主题
    public String mText = "";//分享的文字
    public String targetUrl;

    public int getShareType() {
        // Text counts only when nothing else is set; null and "" both give TYPE_NONE here.
        if (media == null && thumbMedia == null && file == null) {
            if (TextUtils.isEmpty(mText)) {
                return TYPE_NONE;
            } else {
                return TYPE_TEXT;
            }
        } else {
            // A file takes priority over any media, so a file with an image media still gives
            // TYPE_FILE.
            if (file != null) {
                return TYPE_FILE;
            }

            if (media != null) {

                if (media instanceof O000O00o) {
                    return TYPE_IMAGE_MEDIA;

                } else if (media instanceof O000O0OO) {
                    // O000O0OO media with text gives TYPE_TEXT_IMAGE (0x3), without text
                    // TYPE_IMAGE (0x2).
                    if (TextUtils.isEmpty(mText)) {
                        return TYPE_IMAGE;
                    } else {
                        return TYPE_TEXT_IMAGE;
                    }

                } else if (media instanceof O000OO) {
                    return TYPE_MUSIC;

                } else if (media instanceof O000O0o) {
                    return TYPE_VIDEO;

                } else if (media instanceof O000OO00) {
                    return TYPE_WEB;

                } else if (media instanceof O000O0o0) {
                    return TYPE_EMOJI;
                }
            }
        }

        // Reached when only thumbMedia is set, or when media is of none of the listed classes.
        return TYPE_NONE;
    }

}
