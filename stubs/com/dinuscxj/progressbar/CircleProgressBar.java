// Stand-in for dinuscxj CircleProgressBar (not served): a determinate (horizontal-style) ProgressBar, so max and progress work as in the library.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The attrs reach ProgressBar only, so the library's own ring attributes (colours, stroke
        // width) are never read.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
