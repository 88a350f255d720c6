/*
 * Data holder for one video: id, name, a recommend flag, a GradeVo and a Subject. The nested
 * objects are stored by reference, so changing one obtained through a getter changes what this
 * object holds.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class VideoExtVo {
    private String videoId;
    private String videoName;
    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String isrecommend;
    private GradeVo grade;
    private Subject subject;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }


    public GradeVo getGrade() {
        return grade;
    }

    public void setGrade(GradeVo grade) {
        this.grade = grade;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }
}
