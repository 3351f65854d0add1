/*
 * Holds two resource ids fixed at construction. The @RawRes and @ColorRes marks let lint check
 * that callers pass a raw resource and a colour resource.
 */
package com.quaronia.accurate.weather.model;

import androidx.annotation.ColorRes;
import androidx.annotation.RawRes;

/**
 * The moving background of a weather page: a looping raw video and the colour behind it.
 */
public class WeatherEffect {

    @RawRes
    private final int rawRes;

    @ColorRes
    private final int backgroundRes;

    public WeatherEffect(@RawRes int rawRes, @ColorRes int backgroundRes) {
        this.rawRes = rawRes;
        this.backgroundRes = backgroundRes;
    }

    @RawRes
    public int getRawRes() {
        return rawRes;
    }

    @ColorRes
    public int getBackgroundRes() {
        return backgroundRes;
    }
}
