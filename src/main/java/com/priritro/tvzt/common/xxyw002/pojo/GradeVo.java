package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * The grade (course) of a video; its id goes to the player.
 */
public class GradeVo {
    private String id;

    public String getId() {
        return id;
    }
}
