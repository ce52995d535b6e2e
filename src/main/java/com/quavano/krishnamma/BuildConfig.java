package com.quavano.krishnamma;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
