package com.welvatec.epicwallpapers.data.model;

import android.content.Context;

/**
 * Holds one Context, and getContext returns null until setContext has been called.
 */
public class ContextModel {
    Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
