/*
 * Holds one forecast wind reading as a single km/h value and derives mph and m/s from it through
 * UnitConverter. It gives a speed of 0 and an empty direction name when Gson left a part null.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Forecast wind: one speed value in km/h (the forecasts are asked for in metric) and the direction.
 */
public class WindBean1 implements Serializable {
    @SerializedName("Speed")
    private UnitValueBean speed;
    @SerializedName("Direction")
    private DirectionBean direction;

    public void setSpeed(UnitValueBean speed) {
        this.speed = speed;
    }

    public void setDirection(DirectionBean direction) {
        this.direction = direction;
    }

    public float getSpeedByKmh() {
        return speed == null ? 0 : speed.floatValue();
    }

    /**
     * Unlike the current-conditions wind, this conversion is not rounded.
     */
    public float getSpeedByMph() {
        return UnitConverter.kmhToMph(getSpeedByKmh());
    }

    public float getSpeedByMs() {
        return UnitConverter.kmhToMetersPerSecond(getSpeedByKmh());
    }

    public String getDirectionName() {
        return direction == null ? "" : direction.getLocalized();
    }
}
