/*
 * An IntDef annotation, so lint can check that an int marked LocationType holds one of the two
 * constants below.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

/**
 * Which place a screen follows: 0 the located position, 1 a saved city.
 */
@IntDef(value = {LocationType.LOCATION_TYPE_0, LocationType.LOCATION_TYPE_1})
public @interface LocationType {
    int LOCATION_TYPE_0 = 0;
    int LOCATION_TYPE_1 = 1;
}
