/*
 * Holds a list of BigZtVideoVo entries in one result field, which stays null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.util.List;

public class BigZtVideoRes {
    private List<BigZtVideoVo> result;

    public List<BigZtVideoVo> getResult() {
        return result;
    }

    public void setResult(List<BigZtVideoVo> result) {
        this.result = result;
    }
}
