/*
 * Carries the topic page data in fields with getters only: an info background picture, three
 * element lists, the video list and its extra data list.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.util.List;

/**
 * The topic elements answer: kind 01 titles, kind 02 back buttons, kind 03 system buttons, and a
 * topic's videos with their extra data at the same index.
 */
public class BigZtRes {
    private String infoBgPicture;
    private List<BigZtVo> kind01element;
    private List<BigZtVo> kind02element;
    private List<BigZtVo> kind03element;
    /**
     * Each count is its own field from the answer; nothing here ties it to the size of the
     * matching list.
     */
    private int kind01count;
    private int kind02count;
    private int kind03count;
    private List<BigZtVideoVo> videoList;
    private int videoListcount;
    private List<VideoExtVo> extsList;

    public String getInfoBgPicture() {
        return infoBgPicture;
    }

    public List<BigZtVo> getKind01element() {
        return kind01element;
    }

    public List<BigZtVo> getKind02element() {
        return kind02element;
    }

    public List<BigZtVo> getKind03element() {
        return kind03element;
    }

    public int getKind01count() {
        return kind01count;
    }

    public int getKind02count() {
        return kind02count;
    }

    public int getKind03count() {
        return kind03count;
    }

    public List<BigZtVideoVo> getVideoList() {
        return videoList;
    }

    public int getVideoListcount() {
        return videoListcount;
    }

    public List<VideoExtVo> getExtsList() {
        return extsList;
    }
}
