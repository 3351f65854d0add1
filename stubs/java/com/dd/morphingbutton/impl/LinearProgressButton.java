/*
 * Stand-in for the morphing button library (com.github.dmytrodanylyk morphing-button,
 * com.dd.morphingbutton), which no registry here serves. Only the view class the layouts name.
 */
package com.dd.morphingbutton.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that can show linear progress; here a plain button.
 */
public class LinearProgressButton extends Button {

    public LinearProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
