/*
 * Bundles one storm with its track so both can be held and serialized as one object. The callers
 * fill it through the setters. The list given to setStormDetailModels is stored as the same
 * reference, so later changes to that list show here.
 */
package com.wm.weather.accuapi.tropical;

import java.io.Serializable;
import java.util.List;

/**
 * A tropical storm with its track: the storm from the storm list, its basin and government id, and
 * the positions the storm call returned.
 */
public class HurricaneInfoBean implements Serializable {
    private BasicStormModel basicStormModel;
    /**
     * Kept as strings, separately from basicStormModel's own basin and int government id. They are
     * written only through the setters.
     */
    private String basinId;
    private String govId;
    private List<StormDetailModel> stormDetailModels;

    public BasicStormModel getBasicStormModel() {
        return basicStormModel;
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
     * One point of a storm track, as the storm call returns it; the app reads none of its values.
     */
    public static class StormDetailModel implements Serializable {
    }
}
