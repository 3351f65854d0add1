/*
 * Holds one eagerly created instance handed out by getInstance; none of its methods keep state or
 * use the Context they are given.
 */
package com.quaronia.accurate.weather.analytics;

import android.content.Context;

import com.quaronia.accurate.weather.util.AnalyticsHelper;

/**
 * The app's purchase entry. No billing library is part of this build, so no price is known and no
 * purchase ever completes: each upgrade attempt is only logged, by the place it came from.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up without a billing library.
     */
    public void init(Context context) {
    }

    /**
     * Records an upgrade attempt from the given place; the user stays unpaid.
     */
    public void track(Context context, String position) {
        // Logs an "upgrade" event whose "position" parameter is the place string passed in,
        // unchanged.
        AnalyticsHelper.logEventWithParam("upgrade", "position", position);
    }

    /**
     * Empty, as no store answers with a price.
     */
    public String getLocalizedPrice() {
        return "";
    }
}
