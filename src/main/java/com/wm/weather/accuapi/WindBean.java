/*
 * Holds the current-conditions wind as Gson fills it and turns it into km/h, mph and m/s. Every
 * getter falls back to 0 or an empty string when a part is missing, so callers need no null
 * checks.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Current wind: speed in metric (km/h) and imperial (mi/h), and the direction.
 */
public class WindBean implements Serializable {
    @SerializedName("Speed")
    private UnitBeans speed;
    @SerializedName("Direction")
    private DirectionBean direction;

    public void setSpeed(UnitBeans speed) {
        this.speed = speed;
    }

    public void setDirection(DirectionBean direction) {
        this.direction = direction;
    }

    public float getSpeedByKmh() {
        // A missing speed and a missing metric value both read as 0, and that 0 also feeds the mph
        // and m/s fallbacks.
        return speed == null || speed.getMetric() == null ? 0 : speed.getMetric().floatValue();
    }

    public float getSpeedByMph() {
        if (speed != null && speed.getImperial() != null) {
            return speed.getImperial().floatValue();
        }
        // Without an imperial value, the km/h speed is converted and rounded to one decimal: a
        // converted 6.2137 becomes Math.round(62.137) = 62, then 6.2.
        return Math.round(UnitConverter.kmhToMph(getSpeedByKmh()) * 10) / 10f;
    }

    /**
     * Converted from km/h, to one decimal, as the speeds the API gives are.
     */
    public float getSpeedByMs() {
        return Math.round(UnitConverter.kmhToMetersPerSecond(getSpeedByKmh()) * 10) / 10f;
    }

    public String getDirectionName() {
        return direction == null ? "" : direction.getLocalized();
    }
}
