/*
 * Holds a list of PlayRecordVo entries in one result field, null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.util.List;

public class PlayRecordRes {
    private List<PlayRecordVo> result;

    public List<PlayRecordVo> getResult() {
        return result;
    }

    public void setResult(List<PlayRecordVo> result) {
        this.result = result;
    }
}
