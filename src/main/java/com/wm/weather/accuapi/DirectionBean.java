/*
 * Decodes a wind direction by its JSON keys. Only the localized name has a getter; the setters let
 * a direction be built without JSON.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wind direction: degrees and the compass name, localized and in English.
 */
public class DirectionBean implements Serializable {
    /**
     * Decoded as an int, with no getter here; it stays 0 when absent.
     */
    @SerializedName("Degrees")
    private int degrees;
    @SerializedName("Localized")
    private String localized;
    @SerializedName("English")
    private String english;

    public String getLocalized() {
        return localized;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public void setLocalized(String localized) {
        this.localized = localized;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
