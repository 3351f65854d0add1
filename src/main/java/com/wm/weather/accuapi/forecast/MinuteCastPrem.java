/*
 * Holds a Gson-parsed minute-cast response: a summary and a list of per-minute intervals. The
 * summary can only be read, apart from its constructor. The intervals expose getters and a few
 * setters, and their times are stored as epoch seconds and returned as milliseconds.
 */
package com.wm.weather.accuapi.forecast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Minute-by-minute precipitation forecast: a summary and one interval per minute.
 */
public class MinuteCastPrem implements Serializable {
    @SerializedName("Summary")
    private SummaryBean summary;
    /**
     * May be null when the response has no intervals, so callers must check before iterating.
     */
    @SerializedName("Intervals")
    private List<IntervalsBean> intervals;

    public SummaryBean getSummary() {
        return summary;
    }

    public List<IntervalsBean> getIntervals() {
        return intervals;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public void setIntervals(List<IntervalsBean> intervals) {
        this.intervals = intervals;
    }

    /**
     * The summary of the next two hours: phrases and the icon code of the precipitation expected.
     */
    public static class SummaryBean implements Serializable {
        @SerializedName("Phrase")
        private String phrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("IconCode")
        private int iconCode;

        /**
         * Only the phrase is set, so an instance built here has a null short phrase and an icon
         * code of 0.
         */
        public SummaryBean(String phrase) {
            this.phrase = phrase;
        }

        public String getPhrase() {
            return phrase;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        /**
         * 0 when the response had no icon code.
         */
        public int getIconCode() {
            return iconCode;
        }
    }

    /**
     * One minute: start time, radar reflectivity (dBZ), icon code, phrase and precipitation type.
     */
    public static class IntervalsBean implements Serializable {
        @SerializedName("StartEpochDateTime")
        private long startEpochDateTime;
        /**
         * Stays 0 when the field is missing.
         */
        @SerializedName("Dbz")
        private float dbz;
        @SerializedName("IconCode")
        private int iconCode;
        /**
         * The short phrase and precipitation type have no setters and come only from the parsed
         * response.
         */
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("PrecipitationType")
        private String precipitationType;

        /**
         * Start of the minute in epoch milliseconds; the API sends seconds.
         */
        public long getStartEpochDateTime() {
            // A stored 60 seconds returns 60000 ms. A value from this getter must not go back into
            // setStartEpochDateTime, which expects seconds.
            return startEpochDateTime * 1000L;
        }

        public float getDbz() {
            return dbz;
        }

        public int getIconCode() {
            return iconCode;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        public String getPrecipitationType() {
            return precipitationType;
        }

        /**
         * Start of the minute in epoch seconds.
         */
        public void setStartEpochDateTime(long startEpochDateTime) {
            this.startEpochDateTime = startEpochDateTime;
        }

        public void setDbz(float dbz) {
            this.dbz = dbz;
        }

        public void setIconCode(int iconCode) {
            this.iconCode = iconCode;
        }
    }

    /**
     * One entry of the minute-cast list calls.
     */
    public static class MinuteCastBean implements Serializable {
    }

    /**
     * One item of the minute-cast item list call.
     */
    public static class MinuteCastItem implements Serializable {
    }
}
