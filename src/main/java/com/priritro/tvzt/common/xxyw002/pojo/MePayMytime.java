package com.priritro.tvzt.common.xxyw002.pojo;

public class MePayMytime {
    private ConsumeLogVo consumelog;

    public ConsumeLogVo getConsumelog() {
        return consumelog;
    }

    public void setConsumelog(ConsumeLogVo consumelog) {
        this.consumelog = consumelog;
    }
}
