package com.ik.torahptfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
