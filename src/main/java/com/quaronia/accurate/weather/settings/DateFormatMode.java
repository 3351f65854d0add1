/*
 * Lists the int codes allowed for the date format setting and checks them through IntDef. -1 marks
 * unset, and AppSettings reads DATE_FORMAT_1 when nothing is stored.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {
        DateFormatMode.DATE_FORMAT_UNSET,
        DateFormatMode.DATE_FORMAT_0,
        DateFormatMode.DATE_FORMAT_1,
        DateFormatMode.DATE_FORMAT_2
})
public @interface DateFormatMode {
    int DATE_FORMAT_UNSET = -1;
    int DATE_FORMAT_0 = 0;
    int DATE_FORMAT_1 = 1;
    int DATE_FORMAT_2 = 2;
}
