/*
 * Stand-in for the page indicator of the gallery view library (com.lib.CircleIndicator), which is
 * not public. Only the view class the layouts name.
 */
package com.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots marking the current page; nothing sets its pages here, so it draws nothing.
 */
public class CircleIndicator extends View {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
