/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi:library), which no registry here serves.
 * Written from the app's calls only: a spinning progress indicator.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading spinner that can be hidden.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides at once, while the library's hide may wait until a minimum show time has passed.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
