/*
 * Stateless float conversions, each a single multiply or divide. For example, 20 °C gives 20 × 9/5
 * + 32 = 68 °F.
 */
package com.wm.weather.accuapi;

/**
 * Conversions between the metric units the APIs are asked for and the other units shown.
 */
public class UnitConverter {

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    public static float kmhToMph(float kmh) {
        // 1.609344 is the number of kilometres in a mile, so 100 km/h gives about 62.14 mph.
        return kmh / 1.609344f;
    }

    public static float metersPerSecondToKmh(float metersPerSecond) {
        // 10 m/s × 3.6 = 36 km/h; kmhToMetersPerSecond below undoes this.
        return metersPerSecond * 3.6f;
    }

    public static float kmhToMetersPerSecond(float kmh) {
        return kmh / 3.6f;
    }

    public static float kmToMiles(float km) {
        return km / 1.609344f;
    }

    public static float mbToInHg(float mb) {
        // 1013.25 mb × 0.02953 ≈ 29.92 inHg.
        return mb * 0.02953f;
    }
}
