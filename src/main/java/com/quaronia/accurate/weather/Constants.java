/*
 * Holds app-wide constant values: support and store strings, the Flurry key read by App, the
 * preferences file name used for App.getPreferences, and layout sizes.
 */
package com.quaronia.accurate.weather;

@SuppressWarnings("WeakerAccess")
public class Constants {

    // common
    public static final String SUPPORT_EMAIL = "help@support-mail.example";
    /**
     * Uses the same package id as BuildConfig.APPLICATION_ID.
     */
    public static final String MARKET_URL = "market://details?id=com.accurate.weather.forecast.radar";

    // flurry
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    // shared preferences
    public static final String PREFERENCES_NAME = "com.quaronia.weather.shared.preferences";

    public static final String REMOVE_AD_KEY = "remove_ad";

    public static final int DEFAULT_PADDING = 25;

    public static final int LARGE_PADDING = 30;

    public static final int ICON_SIZE_SMALL = 72;

    public static final int ICON_SIZE_LARGE = 120;

    public static final int ICON_SIZE_MEDIUM = 96;

    // privacy policy url
    public static final String PRIVACY_POLICY_URL = "https://legal-docs.example/privacy";

    public static final float TEXT_SCALE_FACTOR = 1.15f;

    /**
     * The private constructor means the class is only a holder of static values.
     */
    private Constants(){}
}
