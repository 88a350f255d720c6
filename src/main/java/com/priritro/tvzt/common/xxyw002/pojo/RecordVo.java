package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * A gift record of an activity; its id is marked used after a purchase.
 */
public class RecordVo {
    private String id;

    public String getId() {
        return id;
    }
}
