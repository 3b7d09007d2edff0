// Stand-in for Fenster's FensterVideoView (not served); only a layout view type, a plain TextureView.
package com.velvodor.fenster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class FensterVideoView extends TextureView {
    public FensterVideoView(Context context) {
        super(context);
    }

    public FensterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
