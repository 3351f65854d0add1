/*
 * Int codes for the temperature unit. -1 stays stored until initDefaultUnits or setTempUnit writes
 * a choice.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {TempUnit.TEMP_UNIT_UNSET, TempUnit.TEMP_UNIT_0, TempUnit.TEMP_UNIT_1})
public @interface TempUnit {

    int TEMP_UNIT_UNSET = -1;
    int TEMP_UNIT_0 = 0;
    int TEMP_UNIT_1 = 1;
}
