package com.priritro.tvzt.common.xxyw002.pojo;

/**
 * A subject of a video; its name is shown in the play history.
 */
public class Subject {
    private String name;

    public String getName() {
        return name;
    }
}
