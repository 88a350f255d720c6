/*
 * Holds a list of ConsumeLogVo records in one result field, null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.util.List;

public class ConsumeLogRes {
    private List<ConsumeLogVo> result;

    public List<ConsumeLogVo> getResult() {
        return result;
    }

    public void setResult(List<ConsumeLogVo> result) {
        this.result = result;
    }
}
