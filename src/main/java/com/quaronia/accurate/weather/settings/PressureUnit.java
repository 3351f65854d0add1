/*
 * Lists the int codes allowed for the pressure unit setting and checks them through IntDef. -1
 * marks unset and 0 to 4 are the choices; AppSettings reads PRESSURE_UNIT_0 when nothing is
 * stored, and initDefaultUnits never sets it.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value ={
        PressureUnit.PRESSURE_UNIT_UNSET,
        PressureUnit.PRESSURE_UNIT_0,
        PressureUnit.PRESSURE_UNIT_1,
        PressureUnit.PRESSURE_UNIT_2,
        PressureUnit.PRESSURE_UNIT_3,
        PressureUnit.PRESSURE_UNIT_4,
})
public @interface PressureUnit {
    int PRESSURE_UNIT_UNSET = -1;
    int PRESSURE_UNIT_0 = 0;
    int PRESSURE_UNIT_1 = 1;
    int PRESSURE_UNIT_2 = 2;
    int PRESSURE_UNIT_3 = 3;
    int PRESSURE_UNIT_4 = 4;
}
