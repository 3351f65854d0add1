/*
 * Holds one decoded alert. Its fields are filled by the JSON keys named in @SerializedName and can
 * also be set by hand through the setters. descriptionString and getAeraBean give null-tolerant
 * views of the nested description and area list. The nested beans are Serializable too, so an
 * alert can be serialized along with them.
 */
package com.wm.weather.accuapi;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A severe-weather alert: id, priority, description and the areas it covers. Area times are in
 * epoch seconds, as the API sends them.
 */
public class AlertModel implements Serializable {
    /**
     * Primitive fields keep 0 when their key is missing from the JSON.
     */
    @SerializedName("AlertID")
    private int alertID;
    @SerializedName("Priority")
    private int priority;
    @SerializedName("Description")
    private DescriptionBean description;
    @SerializedName("Area")
    private List<AreaBean> areaBeans;

    public int getAlertID() {
        return alertID;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The localized description, or the English one when there is no localized text.
     */
    public String descriptionString() {
        // A missing description gives an empty string rather than null, so callers can show the
        // result directly.
        if (description == null) {
            return "";
        }
        // The localized text is used unless it is null or empty, and then the English text is used
        // instead; the English text may itself be null.
        return TextUtils.isEmpty(description.localized) ? description.english : description.localized;
    }

    /**
     * The first area of the alert, or null when it has none.
     */
    public AreaBean getAeraBean() {
        // Only the first area can be reached; the class has no getter for the rest of the list.
        return areaBeans == null || areaBeans.isEmpty() ? null : areaBeans.get(0);
    }

    public void setDescription(DescriptionBean description) {
        this.description = description;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    /**
     * The alert's name, localized and in English.
     */
    public static class DescriptionBean implements Serializable {
        @SerializedName("Localized")
        private String localized;
        @SerializedName("English")
        private String english;

        public void setLocalized(String localized) {
            this.localized = localized;
        }

        public void setEnglish(String english) {
            this.english = english;
        }
    }

    /**
     * One area of an alert: start and end in epoch seconds, summary and full text.
     */
    public static class AreaBean implements Serializable {
        /**
         * In seconds, so the value must be multiplied by 1000 before it is compared with
         * System.currentTimeMillis(): 90 becomes 90000 ms.
         */
        @SerializedName("EpochStartTime")
        private long epochStartTime;
        @SerializedName("EpochEndTime")
        private long epochEndTime;
        @SerializedName("Summary")
        private String summary;
        /**
         * The JSON key Text is stored as detail.
         */
        @SerializedName("Text")
        private String detail;

        public long getEpochStartTime() {
            return epochStartTime;
        }

        public long getEpochEndTime() {
            return epochEndTime;
        }

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }

        public void setEpochStartTime(long epochStartTime) {
            this.epochStartTime = epochStartTime;
        }

        public void setEpochEndTime(long epochEndTime) {
            this.epochEndTime = epochEndTime;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
