/*
 * Uses the basic layout with a 270 by 90 design; a widget 270 dp wide keeps the design sizes
 * unchanged.
 */
package com.quaronia.accurate.weather.appwidget;

import com.accurate.weather.forecast.radar.R;

/**
 * The 3x1 widget: the current weather of the selected location.
 */
public class NewWeatherWidget31 extends BasicWidget {

    @Override
    public int getLayoutId() {
        return R.layout.widget_layout_basic;
    }

    @Override
    public float[] getWidgetSize() {
        return new float[]{270, 90};
    }
}
