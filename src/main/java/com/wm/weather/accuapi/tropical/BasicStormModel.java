/*
 * Holds one entry of the storm list as Gson fills it from the annotated JSON keys. It is
 * Serializable, so it can be stored inside HurricaneInfoBean.
 */
package com.wm.weather.accuapi.tropical;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An active tropical storm: season year, basin, government id and name.
 */
public class BasicStormModel implements Serializable {
    @SerializedName("Year")
    private int year;
    @SerializedName("BasinId")
    private String basinId;
    /**
     * Parsed as an int here, while HurricaneInfoBean and the TropicalCache keys take the
     * government id as a string.
     */
    @SerializedName("GovId")
    private int govId;
    @SerializedName("Name")
    private String name;

    public String getBasinId() {
        return basinId;
    }

    public int getGovId() {
        return govId;
    }

    public String getName() {
        return name;
    }
}
