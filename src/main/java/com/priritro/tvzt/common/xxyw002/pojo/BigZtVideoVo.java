/*
 * Serializable data holder for one video entry with a button: the video id, a button picture
 * reference, the button's X and Y values and an axis type. The numeric fields are boxed Integers,
 * so each may be null when unset, and the getters return them as stored with no defaults.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.io.Serializable;

public class BigZtVideoVo implements Serializable{

    private static final long serialVersionUID = 1L;
    private Integer axisType;//轴类型
    private String videoId;//视频id
    private String buttonPicture;//按钮图片
    private Integer buttonXAxis;//按钮 X轴
    private Integer buttonYAxis;//按钮 Y轴

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getButtonPicture() {
        return buttonPicture;
    }

    public void setButtonPicture(String buttonPicture) {
        this.buttonPicture = buttonPicture;
    }

    public Integer getAxisType() {
        return axisType;
    }

    public void setAxisType(Integer axisType) {
        this.axisType = axisType;
    }

    public Integer getButtonXAxis() {
        return buttonXAxis;
    }

    public void setButtonXAxis(Integer buttonXAxis) {
        this.buttonXAxis = buttonXAxis;
    }

    public Integer getButtonYAxis() {
        return buttonYAxis;
    }

    public void setButtonYAxis(Integer buttonYAxis) {
        this.buttonYAxis = buttonYAxis;
    }
}
