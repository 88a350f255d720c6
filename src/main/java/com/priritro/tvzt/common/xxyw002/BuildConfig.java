package com.priritro.tvzt.common.xxyw002;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
