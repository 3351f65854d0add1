/*
 * Int codes for the visibility unit. -1 marks unset, but AppSettings falls back to
 * VISIBILITY_UNIT_0 and initDefaultUnits never sets it.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {
        VisibilityUnit.VISIBILITY_UNIT_UNSET,
        VisibilityUnit.VISIBILITY_UNIT_0,
        VisibilityUnit.VISIBILITY_UNIT_1
})
public @interface VisibilityUnit {
    int VISIBILITY_UNIT_UNSET = -1;
    int VISIBILITY_UNIT_0 = 0;
    int VISIBILITY_UNIT_1 = 1;
}
