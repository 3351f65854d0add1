/*
 * Int codes for the wind unit. initDefaultUnits replaces -1 by language: 1 for "en", 2 for "ru",
 * and 0 for any other.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {
        WindUnit.WIND_UNIT_UNSET,
        WindUnit.WIND_UNIT_0,
        WindUnit.WIND_UNIT_1,
        WindUnit.WIND_UNIT_2
})
public @interface WindUnit {
    int WIND_UNIT_UNSET = -1;
    int WIND_UNIT_0 = 0;
    int WIND_UNIT_1 = 1;
    int WIND_UNIT_2 = 2;
}
