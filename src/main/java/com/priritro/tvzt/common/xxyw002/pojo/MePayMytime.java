package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * One purchase of the user: the consume record of the paid order.
 */
public class MePayMytime {
    private ConsumeLogVo consumelog;

    public ConsumeLogVo getConsumelog() {
        return consumelog;
    }
}
