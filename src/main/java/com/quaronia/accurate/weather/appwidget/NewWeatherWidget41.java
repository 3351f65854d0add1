/*
 * Uses the basic layout with a 360 by 90 design, scaling sizes by width over 360; its height is
 * never read.
 */
package com.quaronia.accurate.weather.appwidget;

import com.accurate.weather.forecast.radar.R;

/**
 * The 4x1 widget: the current weather of the selected location.
 */
public class NewWeatherWidget41 extends BasicWidget {

    @Override
    public int getLayoutId() {
        return R.layout.widget_layout_basic;
    }

    @Override
    public float[] getWidgetSize() {
        return new float[]{360, 90};
    }
}
