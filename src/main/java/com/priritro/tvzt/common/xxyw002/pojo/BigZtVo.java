/*
 * Describes one placed button of a topic page by id, normal and VIP pictures, an axis type and x
 * and y values, the numbers boxed so an absent value reads as null.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.io.Serializable;

/**
 * One button of a topic page: a title, a back button or a system button.
 */
public class BigZtVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String elementPicture;
    private String vipPicture;
    private Integer axisType;
    private Integer buttonXAxis;
    private Integer buttonYAxis;

    public String getId() {
        return id;
    }

    public String getElementPicture() {
        return elementPicture;
    }

    public String getVipPicture() {
        return vipPicture;
    }

    public Integer getAxisType() {
        return axisType;
    }

    public Integer getButtonXAxis() {
        return buttonXAxis;
    }

    public Integer getButtonYAxis() {
        return buttonYAxis;
    }
}
