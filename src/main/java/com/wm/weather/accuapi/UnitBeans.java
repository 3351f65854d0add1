/*
 * Pairs the metric and imperial forms of one measurement, each a UnitValueBean. Either is null
 * when its key is missing, so callers check before reading it.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A value in metric and imperial units: {"Metric": {...}, "Imperial": {...}}.
 */
public class UnitBeans implements Serializable {
    @SerializedName("Metric")
    private UnitValueBean metric;
    @SerializedName("Imperial")
    private UnitValueBean imperial;

    public UnitValueBean getMetric() {
        return metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }

    public void setMetric(UnitValueBean metric) {
        this.metric = metric;
    }

    public void setImperial(UnitValueBean imperial) {
        this.imperial = imperial;
    }
}
