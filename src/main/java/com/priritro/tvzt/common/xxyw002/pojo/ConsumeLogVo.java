/*
 * Data holder for one consumption log record: coin amount, creation time, entity name and id,
 * grade id and an open flag. The coin amount and the time are kept as strings with no parsing or
 * checking, so callers convert them themselves.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class ConsumeLogVo{
    private String coin;
    private String createdtime;
    private String entityname;
    private String entityid;
    private String gradeid;
    /**
     * Boxed Integer, so it may be null when no value was set.
     */
    private Integer openflg;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public String getEntityname() {
        return entityname;
    }

    public void setEntityname(String entityname) {
        this.entityname = entityname;
    }

    public Integer getOpenflg() {
        return openflg;
    }

    public void setOpenflg(Integer openflg) {
        this.openflg = openflg;
    }

    public String getEntityid() {
        return entityid;
    }

    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }
}
