/*
 * Decodes the current air-quality reply, one DataBean under data. ForecastAqiV2Model reuses the
 * same DataBean as its list element, so current and forecast readings share one type.
 */
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Current air quality of a location ({"data": {...}}).
 */
public class AqiV2Model implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One air-quality reading: its ISO date-time, e.g. "2020-08-05T12:00:00+02:00", its index
     * and its category text.
     */
    public static class DataBean implements Serializable {
        /**
         * Left as the raw string; nothing in this class parses it.
         */
        @SerializedName("date")
        private String date;
        /**
         * Stays 0 when the key is absent, the same value as a reported index of 0.
         */
        @SerializedName("overallPlumeLabsIndex")
        private double overallPlumeLabsIndex;
        @SerializedName("category")
        private String category;

        public String getDate() {
            return date;
        }

        public double getOverallPlumeLabsIndex() {
            return overallPlumeLabsIndex;
        }

        public String getCategory() {
            return category;
        }
    }
}
