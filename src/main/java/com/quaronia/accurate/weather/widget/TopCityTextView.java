/*
 * Keeps CustomTextView's font handling and forces a single line ending in an ellipsis. These
 * settings are made after the superclass constructor, so they override any line or ellipsize
 * attributes from XML.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One-line city name that ends in an ellipsis when it does not fit.
 */
public class TopCityTextView extends CustomTextView {

    public TopCityTextView(Context context) {
        this(context, null);
    }

    public TopCityTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TopCityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setSingleLine also stops the text wrapping, which lets END ellipsizing cut the line at
        // the view's width.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
