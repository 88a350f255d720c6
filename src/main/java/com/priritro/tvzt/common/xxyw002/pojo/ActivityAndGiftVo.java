/*
 * Holds one activity's title, show type and gift type, count and note; the title is what
 * ActivityTitleAdapter shows, the id has no accessor here, and the note can be set but not read
 * back.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class ActivityAndGiftVo {
    private String id;
    private String title;
    private int showType;
    private Integer giftType;
    private String giftNum;
    private String giftNote;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftNote(String giftNote) {
        this.giftNote = giftNote;
    }
}
