package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * A message to the user; readflag is 0 while unread, 1 once read.
 */
public class MeOttUserMessage {
    private String id;
    private String title;
    private String content;
    private int readflag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }
}
