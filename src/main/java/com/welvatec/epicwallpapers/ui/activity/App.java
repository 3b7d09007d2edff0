/*
 * Application subclass holding app-wide static state: a GlFilter recreated at startup and two
 * Boolean flags, both false initially.
 */
package com.welvatec.epicwallpapers.ui.activity;

import android.app.Application;

import com.daasuu.mp4compose.filter.GlFilter;

public class App extends Application {

    public static GlFilter glFilter = new GlFilter();
    public static Boolean isBackPressed = false;
    public static Boolean isRecentVideo = false;

    @Override
    public void onCreate() {
        super.onCreate();
        glFilter = new GlFilter();
    }
}
