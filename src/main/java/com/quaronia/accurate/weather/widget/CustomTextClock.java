package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextClock;

import com.quaronia.accurate.weather.util.TypefaceProvider;

/**
 * Clock text in the app's regular font; setTimeZone shows the time of a place's zone.
 */
public class CustomTextClock extends TextClock {

    public CustomTextClock(Context context) {
        this(context, null);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            Typeface typeface = TypefaceProvider.getRobotoRegularTypeface();
            if (typeface != null) {
                setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
            }
        }
    }
}
