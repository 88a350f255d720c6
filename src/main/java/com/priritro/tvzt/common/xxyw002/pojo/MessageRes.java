/*
 * Holds a list of MeOttUserMessage entries in one result field, null until set.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

import java.util.List;

public class MessageRes {
    private List<MeOttUserMessage> result;

    public List<MeOttUserMessage> getResult() {
        return result;
    }

    public void setResult(List<MeOttUserMessage> result) {
        this.result = result;
    }
}
