/*
 * Decodes the hourly forecast under data into a list of the same reading type AqiV2Model holds.
 * The list is null when data is missing.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Air-quality forecast of a location: one reading per hour ({"data": [...]}).
 */
public class ForecastAqiV2Model implements Serializable {
    @SerializedName("data")
    private List<AqiV2Model.DataBean> data;

    public List<AqiV2Model.DataBean> getData() {
        return data;
    }

    public void setData(List<AqiV2Model.DataBean> data) {
        this.data = data;
    }
}
