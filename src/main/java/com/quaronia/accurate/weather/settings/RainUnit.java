/*
 * Int codes for the rain unit. AppSettings.initDefaultUnits replaces -1 using the locale's
 * country.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {RainUnit.RAIN_UNIT_UNSET, RainUnit.RAIN_UNIT_0, RainUnit.RAIN_UNIT_1})
public @interface RainUnit {
    int RAIN_UNIT_UNSET = -1;
    int RAIN_UNIT_0 = 0;
    int RAIN_UNIT_1 = 1;
}
