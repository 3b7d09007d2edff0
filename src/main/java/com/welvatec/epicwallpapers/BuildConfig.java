package com.welvatec.epicwallpapers;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.welvatec.epicwallpapers";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 306;
    public static final String VERSION_NAME = "6.0.6";
}
