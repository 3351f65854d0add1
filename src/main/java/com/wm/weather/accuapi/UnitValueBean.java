/*
 * Keeps the value as text and parses it only when asked, in floatValue. A JSON number or string
 * both decode into it, so odd values never make decoding fail.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One measured value with its unit, as the weather APIs send it: {"Value", "Unit", "UnitType"}.
 */
public class UnitValueBean implements Serializable {
    @SerializedName("Value")
    private String value;
    @SerializedName("Unit")
    private String unit;
    /**
     * Has a setter but no getter, so it is written but never read in this class.
     */
    @SerializedName("UnitType")
    private int unitType;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The value as a number; 0 when it is missing or not a number.
     */
    public float floatValue() {
        try {
            // Null and unparsable text both give 0, so a missing reading looks the same as 0.
            // "12.5" gives 12.5f.
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
