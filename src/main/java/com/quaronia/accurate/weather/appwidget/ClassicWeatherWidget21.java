/*
 * Supplies the shared basic layout and a 180 by 90 design, so a 270 dp wide widget scales by 1.5.
 */
package com.quaronia.accurate.weather.appwidget;

import com.accurate.weather.forecast.radar.R;

/**
 * The 2x1 classic widget: the current weather of the selected location.
 */
public class ClassicWeatherWidget21 extends BasicWidget {

    @Override
    public int getLayoutId() {
        return R.layout.widget_layout_basic;
    }

    @Override
    public float[] getWidgetSize() {
        return new float[]{180, 90};
    }
}
