package com.quaronia.accurate.weather.util;

import androidx.annotation.DrawableRes;

import com.accurate.weather.forecast.radar.R;

/**
 * Small status-bar icons for temperatures.
 */
public class IconResourceUtils {

    /**
     * The icon of a temperature band: below 0, 0 to 24, 25 and above (in the unit shown).
     */
    @DrawableRes
    public static int getTemperatureIcon(int temp) {
        if (temp < 0) {
            return R.drawable.ic_temperature_cold;
        } else if (temp < 25) {
            return R.drawable.ic_temperature_mild;
        }
        return R.drawable.ic_temperature_hot;
    }
}
