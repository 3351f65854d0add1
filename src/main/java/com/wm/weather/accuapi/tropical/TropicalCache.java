/*
 * Keeps storm data for the whole process in one eagerly created singleton, shared by every caller
 * of getInstance. Storm tracks sit in two concurrent maps, read by getHurricane and
 * getHurricaneAlternate. Writes go straight to the public maps. The storm list and its loading
 * flag are plain public fields that callers set and read directly.
 */
package com.wm.weather.accuapi.tropical;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory cache of the storm list and of storm tracks, keyed by the concatenation of
 * season, basin and government id.
 */
public class TropicalCache {
    private static final TropicalCache INSTANCE = new TropicalCache();

    /**
     * ConcurrentHashMap rejects null keys and values, so a put of a null bean throws.
     */
    public final Map<String, HurricaneInfoBean> hurricaneCache = new ConcurrentHashMap<>();
    public final Map<String, HurricaneInfoBean> alternateHurricaneCache = new ConcurrentHashMap<>();
    public List<BasicStormModel> stormList;
    public boolean stormListLoading;

    public static TropicalCache getInstance() {
        return INSTANCE;
    }

    /**
     * The key is plain concatenation with no separator, e.g. "2023" + "AL" + "5" gives "2023AL5".
     * A put must build its key the same way, or lookups miss.
     */
    public HurricaneInfoBean getHurricane(String timestamp, String basinId, String govId) {
        return hurricaneCache.get(timestamp + basinId + govId);
    }

    public HurricaneInfoBean getHurricaneAlternate(String timestamp, String basinId, String govId) {
        return alternateHurricaneCache.get(timestamp + basinId + govId);
    }

    /**
     * Only null means not loaded; an empty list counts as cached.
     */
    public boolean isStormListCached() {
        return stormList != null;
    }
}
