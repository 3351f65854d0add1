/*
 * Uses the basic layout with a 360 by 195 design; placed 540 dp wide, all sizes scale by 1.5.
 */
package com.quaronia.accurate.weather.appwidget;

import com.accurate.weather.forecast.radar.R;

/**
 * The 4x2 daily widget: the current weather of the selected location.
 */
public class WeatherDailyWidget extends BasicWidget {

    @Override
    public int getLayoutId() {
        return R.layout.widget_layout_basic;
    }

    @Override
    public float[] getWidgetSize() {
        return new float[]{360, 195};
    }
}
