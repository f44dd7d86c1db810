package com.prisanex.hai.halloween;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
