package com.quaronia.accurate.weather.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * View measurements and the system's night mode.
 */
public class UiUtils {

    private UiUtils() {
    }

    /**
     * The laid-out width, or the measured width of a view that has not been laid out yet.
     */
    public static int getWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
