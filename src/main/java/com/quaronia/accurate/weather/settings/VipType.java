/*
 * Int codes for the VIP type. AppSettings.isVip treats any value other than VIP_TYPE_0 as VIP.
 */
package com.quaronia.accurate.weather.settings;

import androidx.annotation.IntDef;

@IntDef(value = {
        VipType.VIP_TYPE_0,
        VipType.VIP_TYPE_1,
})
public @interface VipType {
    int VIP_TYPE_0 = 0;
    int VIP_TYPE_1 = 1;
}
