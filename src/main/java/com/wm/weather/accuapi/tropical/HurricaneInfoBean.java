package com.wm.weather.accuapi.tropical;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.location.GeoPositionBean;

import java.io.Serializable;
import java.util.List;

/**
 * A tropical storm with its track: the storm from the storm list, its basin and government id, and
 * the positions the storm call returned.
 */
public class HurricaneInfoBean implements Serializable {
    private BasicStormModel basicStormModel;
    private String basinId;
    private String govId;
    private List<StormDetailModel> stormDetailModels;

    public BasicStormModel getBasicStormModel() {
        return basicStormModel;
    }

    public List<StormDetailModel> getStormDetailModels() {
        return stormDetailModels;
    }

    public void setBasicStormModel(BasicStormModel basicStormModel) {
        this.basicStormModel = basicStormModel;
    }

    public void setBasinId(String basinId) {
        this.basinId = basinId;
    }

    public void setGovId(String govId) {
        this.govId = govId;
    }

    public void setStormDetailModels(List<StormDetailModel> stormDetailModels) {
        this.stormDetailModels = stormDetailModels;
    }

    /**
     * One point of a storm track: time in epoch seconds, position and status (e.g. "Hurricane").
     */
    public static class StormDetailModel implements Serializable {
        @SerializedName("EpochDateTime")
        private long epochDateTime;
        @SerializedName("Position")
        private GeoPositionBean position;
        @SerializedName("Status")
        private String status;

        public long getEpochDateTime() {
            return epochDateTime;
        }

        public GeoPositionBean getPosition() {
            return position;
        }

        public String getStatus() {
            return status;
        }
    }
}
