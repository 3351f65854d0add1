/*
 * Holds one index reading as Gson fills it from the JSON keys named in the annotations; the fields
 * are only read, through the getters.
 */
package com.wm.weather.accuapi.indices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day of one weather index (pollen, UV, outdoor activity...): name, value and category.
 */
public class IndicesModel implements Serializable {
    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private double value;
    @SerializedName("Category")
    private String category;
    /**
     * A key missing from the answer leaves this at 0 and the strings at null, because Gson skips
     * absent keys and leaves the field defaults.
     */
    @SerializedName("CategoryValue")
    private int categoryValue;

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryValue() {
        return categoryValue;
    }
}
