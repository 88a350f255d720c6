/*
 * One play record: a creation time string, the played video's VideoExtVo and a Subject. VideoExtVo
 * has its own Subject field too, so a record can carry a subject in two places that are set
 * separately and need not match.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class PlayRecordVo {
    private String createdtime;
    private VideoExtVo videoExt;
    private Subject subject;

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public VideoExtVo getVideoExt() {
        return videoExt;
    }

    public void setVideoExt(VideoExtVo videoExt) {
        this.videoExt = videoExt;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }
}
