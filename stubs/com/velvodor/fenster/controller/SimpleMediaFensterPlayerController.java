// Stand-in for Fenster's SimpleMediaFensterPlayerController (not served); only a layout view type.
package com.velvodor.fenster.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SimpleMediaFensterPlayerController extends FrameLayout {
    public SimpleMediaFensterPlayerController(Context context) {
        super(context);
    }

    public SimpleMediaFensterPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
