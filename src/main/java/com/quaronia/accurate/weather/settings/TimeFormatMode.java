/*
 * Int codes for the time format. AppSettings returns TIME_FORMAT_1 when nothing is stored, so -1
 * never comes back as the default.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value ={
        TimeFormatMode.TIME_FORMAT_UNSET,
        TimeFormatMode.TIME_FORMAT_0,
        TimeFormatMode.TIME_FORMAT_1
})
public @interface TimeFormatMode {
    int TIME_FORMAT_UNSET = -1;
    int TIME_FORMAT_0 = 0;
    int TIME_FORMAT_1 = 1;
}
