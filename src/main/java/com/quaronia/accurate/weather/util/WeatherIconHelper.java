/*
 * Turns a forecast icon code plus a day/night flag into the app's drawables, colours and weather
 * effects, and also maps moon-phase names and wind speeds. Every code-based getter first calls
 * getIconIndex, which normalizes the code and looks it up in a static table. The lookup gives a
 * type index from 0 to 15, or -1 when the code is empty or unknown. Each getter then switches on
 * that index, and unlisted indices fall to a default. The table is filled once when the class
 * loads and is only read afterwards.
 */
package com.quaronia.accurate.weather.util;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.WeatherEffect;

import java.util.Map;

public class WeatherIconHelper {
    /**
     * Keys are two-digit codes, plus "n"-suffixed keys for the night variants that
     * normalizeIconCode produces. Values are the type indices that every switch below relies on,
     * so changing one value changes the icon, colour and effect for that code everywhere at once.
     */
    private static final Map<String, Integer> ICON_CODE_MAP = new java.util.HashMap<>();
    /**
     * Codes that receive a night suffix in normalizeIconCode; each of them has both a plain key
     * and an "n" key in ICON_CODE_MAP.
     */
    private static final String ICON_CODE_32 = "32";
    private static final String ICON_CODE_31 = "31";
    private static final String ICON_CODE_30 = "30";
    private static final String ICON_CODE_29 = "29";
    private static final String ICON_CODE_26 = "26";
    private static final String ICON_CODE_25 = "25";
    private static final String ICON_CODE_24 = "24";
    private static final String ICON_CODE_22 = "22";
    private static final String ICON_CODE_19 = "19";
    private static final String ICON_CODE_18 = "18";
    private static final String ICON_CODE_15 = "15";
    private static final String ICON_CODE_12 = "12";
    private static final String ICON_CODE_11 = "11";
    private static final String ICON_CODE_08 = "08";
    private static final String ICON_CODE_07 = "07";

    // Icon code (suffixed with "n" at night) to weather type index
    static {
        // The "-1" entry matches the placeholder that normalizeIconCode returns for an empty code,
        // giving index -1.
        ICON_CODE_MAP.put("-1", -1);
        ICON_CODE_MAP.put("01", 0);
        ICON_CODE_MAP.put("02", 0);
        ICON_CODE_MAP.put("03", 2);
        ICON_CODE_MAP.put("04", 2);
        ICON_CODE_MAP.put("05", 10);
        ICON_CODE_MAP.put("06", 4);
        ICON_CODE_MAP.put("07", 6);
        // Night keys change the index only for some codes: "07n" and "08n" give 7 against 6, "11n"
        // gives 9 against 8, and "30n" to "32n" give 1 against 0. Rain and snow keys such as "12n"
        // or "22n" keep their day index.
        ICON_CODE_MAP.put("07n", 7);
        ICON_CODE_MAP.put("08", 6);
        ICON_CODE_MAP.put("08n", 7);
        ICON_CODE_MAP.put("11", 8);
        ICON_CODE_MAP.put("11n", 9);
        ICON_CODE_MAP.put("12", 11);
        ICON_CODE_MAP.put("12n", 11);
        ICON_CODE_MAP.put("13", 14);
        ICON_CODE_MAP.put("14", 14);
        ICON_CODE_MAP.put("15", 13);
        ICON_CODE_MAP.put("15n", 13);
        ICON_CODE_MAP.put("16", 13);
        ICON_CODE_MAP.put("17", 13);
        ICON_CODE_MAP.put("18", 11);
        ICON_CODE_MAP.put("18n", 11);
        ICON_CODE_MAP.put("19", 12);
        ICON_CODE_MAP.put("19n", 12);
        ICON_CODE_MAP.put("20", 12);
        ICON_CODE_MAP.put("21", 12);
        ICON_CODE_MAP.put("22", 12);
        ICON_CODE_MAP.put("22n", 12);
        ICON_CODE_MAP.put("23", 12);
        ICON_CODE_MAP.put("24", 12);
        ICON_CODE_MAP.put("24n", 12);
        ICON_CODE_MAP.put("25", 12);
        ICON_CODE_MAP.put("25n", 12);
        ICON_CODE_MAP.put("26", 12);
        ICON_CODE_MAP.put("26n", 12);
        ICON_CODE_MAP.put("29", 12);
        ICON_CODE_MAP.put("29n", 12);
        ICON_CODE_MAP.put("30", 0);
        ICON_CODE_MAP.put("30n", 1);
        ICON_CODE_MAP.put("31", 0);
        ICON_CODE_MAP.put("31n", 1);
        ICON_CODE_MAP.put("32", 0);
        ICON_CODE_MAP.put("32n", 1);
        ICON_CODE_MAP.put("33", 1);
        ICON_CODE_MAP.put("34", 1);
        // Codes without a night key, such as 33 to 44, give the same index whatever the flag. Some
        // already point at night types: 33 and 34 give 1, 35 gives 3, 36 gives 5 and 38 gives 7.
        ICON_CODE_MAP.put("35", 3);
        ICON_CODE_MAP.put("36", 5);
        ICON_CODE_MAP.put("37", 10);
        ICON_CODE_MAP.put("38", 7);
        ICON_CODE_MAP.put("39", 15);
        ICON_CODE_MAP.put("40", 15);
        ICON_CODE_MAP.put("41", 13);
        ICON_CODE_MAP.put("42", 13);
        ICON_CODE_MAP.put("43", 12);
        ICON_CODE_MAP.put("44", 12);

    }

    private WeatherIconHelper() {
    }

    /**
     * Picks an animated drawable by type index. Index 0, -1 and any value outside 1 to 15 fall to
     * the clear-day animation. Day and night share the cloudy, fog, rain and snow drawables, and
     * indices 14 and 15 reuse the rain one.
     */
    @DrawableRes
    public static int getAnimatedIconRes(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 1:
                return R.drawable.animated_pack_3_clear_night;
            case 2:
                return R.drawable.animated_pack_3_party_cloud_day;
            case 3:
                return R.drawable.animated_pack_3_party_cloud_night;
            case 4:
                return R.drawable.animated_pack_3_party_cloud_day;
            case 5:
                return R.drawable.animated_pack_3_party_cloud_night;
            case 6:
            case 7:
                return R.drawable.animated_pack_3_cloudy;
            case 8:
            case 9:
                return R.drawable.animated_pack_3_fog;
            case 10:
                return R.drawable.animated_pack_3_hazy;
            case 11:
                return R.drawable.animated_pack_3_rain;
            case 12:
                return R.drawable.animated_pack_3_snow;
            case 13:
                return R.drawable.animated_pack_3_thunder;
            case 14:
            case 15:
                return R.drawable.animated_pack_3_rain;
            default:
                return R.drawable.animated_pack_3_clear_day;
        }
    }

    /**
     * Brief icons group types more coarsely. Indices 3, 5, 7 and 15 share the cloudy icon, 8 and
     * 10 share fog, and 9 has its own night fog icon. Any index without a case, including -1, 0,
     * 2, 4, 6 and 14, returns the sunny icon.
     */
    @DrawableRes
    public static int getBriefIconRes(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 1:
                return R.drawable.brief_night;
            case 3:
            case 5:
            case 7:
            case 15:
                return R.drawable.brief_cloudy;
            case 8:
                return R.drawable.brief_fog;
            case 9:
                return R.drawable.brief_fog_night;
            case 10:
                return R.drawable.brief_fog;
            case 11:
                return R.drawable.brief_rain;
            case 12:
                return R.drawable.brief_snow;
            case 13:
                return R.drawable.brief_thundershower;
            default:
                return R.drawable.brief_sunny;
        }
    }

    /**
     * Notification background by type index: every cloud index from 2 to 7 uses one drawable,
     * thunder (13) reuses the rain background, and -1, 0, 14 and 15 get the clear one.
     */
    @DrawableRes
    public static int getNotifyBackgroundRes(String iconCode, boolean isDayLight) {
        int i = getIconIndex(iconCode, isDayLight);
        switch (i) {
            case 1:
                return R.drawable.notify_color_bg_n_clear;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_color_bg_cloudy;
            case 8:
            case 9:
                return R.drawable.notify_color_bg_fog;
            case 10:
                return R.drawable.notify_color_bg_haze;
            case 11:
                return R.drawable.notify_color_bg_rain;
            case 12:
                return R.drawable.notify_color_bg_snow;
            case 13:
                return R.drawable.notify_color_bg_rain;
            default:
                return R.drawable.notify_color_bg_clear;
        }
    }

    /**
     * Builds the lookup key for ICON_CODE_MAP. An empty code becomes "-1", a one-character code is
     * zero-padded, and the fifteen codes listed in the switch get an "n" at night. For example,
     * "7" at night becomes "07" and then "07n", while "33" at night stays "33".
     */
    private static String normalizeIconCode(String iconCode, boolean isDayLight) {
        // Empty codes go straight to the "-1" key so they still find a table entry.
        if (StringUtils.isEmpty(iconCode)) {
            return "-1";
        }
        final int n = iconCode.length();
        // Padding applies only to length 1, so "7" and "07" resolve alike; longer or differently
        // formatted codes pass through and end as index -1 if the table lacks them.
        if (n == 1) {
            iconCode = "0" + iconCode;
        }
        // A code added to this list also needs its "n" key in ICON_CODE_MAP, or it resolves to -1
        // whenever isDayLight is false. A code that already ends in "n", such as "07n", matches no
        // case and is returned unchanged, so it gives its night index even by day.
        switch (iconCode) {
            case ICON_CODE_19:
            case ICON_CODE_18:
            case ICON_CODE_15:
            case ICON_CODE_12:
            case ICON_CODE_11:
            case ICON_CODE_08:
            case ICON_CODE_07:
            case ICON_CODE_32:
            case ICON_CODE_31:
            case ICON_CODE_30:
            case ICON_CODE_29:
            case ICON_CODE_26:
            case ICON_CODE_25:
            case ICON_CODE_24:
            case ICON_CODE_22:
                String dc = iconCode;
                if (!isDayLight) {
                    dc += "n";
                }
                return dc;
        }
        return iconCode;
    }

    /**
     * Compares the phase name with the localized moon_phase strings, so the caller must pass text
     * in the language the resources resolve to. Null and any unmatched name give the new-moon
     * icon, and each check loads its string from the context again.
     */
    @DrawableRes
    public static int getMoonPhaseIconRes(Context context, String currentMoonPhase) {
        if (currentMoonPhase == null) {
            return R.mipmap.moon_new;
        }
        if (context.getString(R.string.moon_phase_new).equals(currentMoonPhase)) {
            return R.mipmap.moon_new;
        }
        if (context.getString(R.string.moon_phase_full).equals(currentMoonPhase)) {
            return R.mipmap.moon_full;
        }
        if (context.getString(R.string.moon_phase_last).equals(currentMoonPhase)) {
            return R.mipmap.moon_lastquarter;
        }
        if (context.getString(R.string.moon_phase_first).equals(currentMoonPhase)) {
            return R.mipmap.moon_firstquarter;
        }
        if (context.getString(R.string.moon_phase_waning_crescent).equals(currentMoonPhase)) {
            return R.mipmap.moon_wanningcrescent;
        }
        if (context.getString(R.string.moon_phase_waning_gibbous).equals(currentMoonPhase)) {
            return R.mipmap.moon_wanningbibbous;
        }
        if (context.getString(R.string.moon_phase_waxing_crescent).equals(currentMoonPhase)) {
            return R.mipmap.moon_waxingcrescent;
        }
        if (context.getString(R.string.moon_phase_waxing_gibbous).equals(currentMoonPhase)) {
            return R.mipmap.moon_waxinggibbous;
        }
        return R.mipmap.moon_new;
    }

    /**
     * Same comparison chain as getMoonPhaseIconRes, but it returns the matching description
     * string. A new phase has to be added to both methods so that an icon and its text stay
     * paired.
     */
    public static String getMoonPhaseDescription(Context context, String currentMoonPhase) {
        if (currentMoonPhase == null) {
            return context.getString(R.string.moon_phase_desc_new);
        }
        if (context.getString(R.string.moon_phase_new).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_new);
        }
        if (context.getString(R.string.moon_phase_full).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_full);
        }
        if (context.getString(R.string.moon_phase_last).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_last);
        }
        if (context.getString(R.string.moon_phase_first).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_first);
        }
        if (context.getString(R.string.moon_phase_waning_crescent).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_waning_crescent);
        }
        if (context.getString(R.string.moon_phase_waning_gibbous).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_waning_gibbous);
        }
        if (context.getString(R.string.moon_phase_waxing_crescent).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_waxing_crescent);
        }
        if (context.getString(R.string.moon_phase_waxing_gibbous).equals(currentMoonPhase)) {
            return context.getString(R.string.moon_phase_desc_waxing_gibbous);
        }
        return context.getString(R.string.moon_phase_desc_new);
    }

    /**
     * Unlike the other icon getters, this one has no fallback drawable: -1 and any value outside 0
     * to 15 return 0, which is not a valid resource ID, so callers must check for it before
     * loading. It is also the only getter here with separate day and night shower icons for 14 and
     * 15.
     */
    @DrawableRes
    public static int getWeatherIconRes(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 0:
                return R.drawable.wi_clear;
            case 1:
                return R.drawable.wi_clear_n;
            case 2:
                return R.drawable.wi_few_clouds;
            case 3:
                return R.drawable.wi_few_clouds_n;
            case 4:
                return R.drawable.wi_few_clouds;
            case 5:
                return R.drawable.wi_few_clouds_n;
            case 6:
            case 7:
                return R.drawable.wi_clouds;
            case 8:
            case 9:
                return R.drawable.wi_fog;
            case 10:
                return R.drawable.wi_hazy;
            case 11:
                return R.drawable.wi_rain;
            case 12:
                return R.drawable.wi_snow;
            case 13:
                return R.drawable.wi_thunderstorm;
            case 14:
                return R.drawable.wi_shower;
            case 15:
                return R.drawable.wi_shower_n;
            default:
                return 0;
        }
    }

    /**
     * Background colour for the weather-effect view by type index. Indices 1, 3, 5, 7, 9 and 15
     * share the night colour, and -1, 0 and unknown indices get the clear colour.
     */
    @ColorRes
    public static int getEffectBackgroundColorRes(String iconCode, boolean isDayLight) {
        final int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 1:
                return R.color.effect_bg_night;
            case 2:
                return R.color.effect_bg_few_chouds;
            case 3:
                return R.color.effect_bg_night;
            case 4:
                return R.color.effect_bg_few_chouds;
            case 5:
                return R.color.effect_bg_night;
            case 6:
                return R.color.effect_bg_brocken_clouds;
            case 7:
                return R.color.effect_bg_night;
            case 8:
                return R.color.effect_bg_fog;
            case 9:
                return R.color.effect_bg_night;
            case 10:
                return R.color.effect_bg_hazy;
            case 11:
                return R.color.effect_bg_rain;
            case 12:
                return R.color.effect_bg_snow;
            case 13:
                return R.color.effect_bg_thunderstorm;
            case 14:
                return R.color.effect_bg_rain;
            case 15:
                return R.color.effect_bg_night;
            default:
                return R.color.effect_bg_clear;
        }
    }

    /**
     * Takes a type index directly, so a caller that already has one from getIconIndex skips the
     * code lookup. Each call builds a new WeatherEffect that pairs a raw animation resource with
     * its background colour. -1 and values outside 0 to 15 return null, which callers must handle.
     */
    public static WeatherEffect getWeatherEffectByType(int dc) {
        switch (dc) {
            case 0:
                return new WeatherEffect(R.raw.sun, R.color.effect_bg_clear);
            case 1:
                return new WeatherEffect(R.raw.n_clear, R.color.effect_bg_night);
            case 2:
                return new WeatherEffect(R.raw.few_cloud, R.color.effect_bg_few_chouds);
            case 3:
                return new WeatherEffect(R.raw.n_few_clouds, R.color.effect_bg_night);
            case 4:
                return new WeatherEffect(R.raw.few_cloud, R.color.effect_bg_few_chouds);
            case 5:
                return new WeatherEffect(R.raw.n_few_clouds, R.color.effect_bg_night);
            case 6:
                return new WeatherEffect(R.raw.brocken_clouds, R.color.effect_bg_brocken_clouds);
            case 7:
                return new WeatherEffect(R.raw.n_brocken_clouds, R.color.effect_bg_night);
            case 8:
                return new WeatherEffect(R.raw.fog, R.color.effect_bg_fog);
            case 9:
                return new WeatherEffect(R.raw.n_fog, R.color.effect_bg_night);
            case 10:
                return new WeatherEffect(R.raw.hazy, R.color.effect_bg_hazy);
            case 11:
                return new WeatherEffect(R.raw.rain, R.color.effect_bg_rain);
            case 12:
                return new WeatherEffect(R.raw.snow, R.color.effect_bg_snow);
            case 13:
                return new WeatherEffect(R.raw.thunderstorm, R.color.effect_bg_thunderstorm);
            case 14:
                return new WeatherEffect(R.raw.few_cloud, R.color.effect_bg_few_chouds);
            case 15:
                return new WeatherEffect(R.raw.n_few_clouds, R.color.effect_bg_night);
            default:
                return null;
        }
    }

    /**
     * Resolves the code to its type index and passes it to getWeatherEffectByType, so an empty or
     * unknown code yields null.
     */
    public static WeatherEffect getWeatherEffect(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        return getWeatherEffectByType(dc);
    }

    /**
     * Static weather icon by type index; 0, -1 and unknown indices give the clear icon, and 14 and
     * 15 reuse the rain icon.
     */
    @DrawableRes
    public static int getWeatherIconDrawableRes(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 1:
                return R.drawable.weather_icon_nt_clear;
            case 2:
                return R.drawable.weather_icon_mostlycloudy;
            case 3:
                return R.drawable.weather_icon_nt_mostlycloudy;
            case 4:
                return R.drawable.weather_icon_mostlycloudy;
            case 5:
                return R.drawable.weather_icon_nt_mostlycloudy;
            case 6:
            case 7:
                return R.drawable.weather_icon_cloudy;
            case 8:
            case 9:
                return R.drawable.weather_icon_fog;
            case 10:
                return R.drawable.weather_icon_hazy;
            case 11:
                return R.drawable.weather_icon_rain;
            case 12:
                return R.drawable.weather_icon_snow;
            case 13:
                return R.drawable.weather_icon_tstorms;
            case 14:
            case 15:
                return R.drawable.weather_icon_rain;
            default:
                return R.drawable.weather_icon_clear;
        }
    }

    /**
     * Entry point for every code-based getter: it normalizes the code, then looks it up. For
     * example, "32" gives 0 by day and, through "32n", 1 at night; "99" has no entry, so the map's
     * null becomes -1. Results therefore always lie between -1 and 15.
     */
    public static int getIconIndex(String iconCode, boolean isDayLight) {
        String normalizedCode = normalizeIconCode(iconCode, isDayLight);
        Integer index = ICON_CODE_MAP.get(normalizedCode);
        // Checking for null before unboxing keeps an unknown key from throwing.
        if (index == null) {
            return -1;
        }
        return index;
    }

    /**
     * Widget icon by type index. Cloud types 2 to 7 alternate between the day and night cloud
     * drawables, fog and haze (8 to 10) share one drawable, and 15 shows night clouds rather than
     * a shower.
     */
    @DrawableRes
    public static int getWidgetIconRes(String iconCode, boolean isDayLight) {
        int dc = getIconIndex(iconCode, isDayLight);
        switch (dc) {
            case 1:
                return R.drawable.widget_clear_night;
            case 2:
                return R.drawable.widget_clouds;
            case 3:
                return R.drawable.widget_clouds_night;
            case 4:
                return R.drawable.widget_clouds;
            case 5:
                return R.drawable.widget_clouds_night;
            case 6:
                return R.drawable.widget_clouds;
            case 7:
                return R.drawable.widget_clouds_night;
            case 8:
            case 9:
            case 10:
                return R.drawable.widget_fog_hazy;
            case 11:
                return R.drawable.widget_rain;
            case 12:
                return R.drawable.widget_snow;
            case 13:
                return R.drawable.widget_thunderstorm;
            case 14:
                return R.drawable.widget_shower;
            case 15:
                return R.drawable.widget_clouds_night;
            default:
                return R.drawable.widget_clear;
        }
    }

    /**
     * True for the rain, snow, thunder and shower indices 11 to 15. For example, "12" maps to 11
     * and returns true, while "30" maps to 0 and returns false; empty and unknown codes give -1
     * and therefore false.
     */
    public static boolean isPrecipitationIcon(String iconCode, boolean isDayLight) {
        int index = 0;
        try {
            index = getIconIndex(iconCode, isDayLight);
            switch (index) {
                case 15:
                case 14:
                case 11:
                case 12:
                case 13:
                    return true;
                default:
            }
        } catch (Exception e) {
            // Any exception during the lookup is printed and treated as no precipitation.
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Maps a wind speed to a Beaufort force from 0 to 17, using bands that follow the Beaufort
     * scale in metres per second, extended past force 12. Each band includes its lower bound and
     * excludes its upper one, except force 17, which includes 61.2. For example, 9.0 falls in 8.0
     * to 10.8 and gives 5. windSpeed is widened to double for each test, so a float exactly at a
     * bound can land below it: 13.9f gives 6.
     */
    public static int getBeaufortScale(float windSpeed) {
        // Starting at 0 means that negative speeds, NaN and anything above 61.2 match no band and
        // return 0, the same as calm air.
        int scale = 0;
        if (windSpeed >= 0 && windSpeed < 0.3) {
            scale = 0;
        } else if (windSpeed >= 0.3 && windSpeed < 1.6) {
            scale = 1;
        } else if (windSpeed >= 1.6 && windSpeed < 3.4) {
            scale = 2;
        } else if (windSpeed >= 3.4 && windSpeed < 5.5) {
            scale = 3;
        } else if (windSpeed >= 5.5 && windSpeed < 8.0) {
            scale = 4;
        } else if (windSpeed >= 8.0 && windSpeed < 10.8) {
            scale = 5;
        } else if (windSpeed >= 10.8 && windSpeed < 13.9) {
            scale = 6;
        } else if (windSpeed >= 13.9 && windSpeed < 17.2) {
            scale = 7;
        } else if (windSpeed >= 17.2 && windSpeed < 20.8) {
            scale = 8;
        } else if (windSpeed >= 20.8 && windSpeed < 24.5) {
            scale = 9;
        } else if (windSpeed >= 24.5 && windSpeed < 28.5) {
            scale = 10;
        } else if (windSpeed >= 28.5 && windSpeed < 32.7) {
            scale = 11;
        } else if (windSpeed >= 32.7 && windSpeed < 37.0) {
            scale = 12;
        } else if (windSpeed >= 37.0 && windSpeed < 41.5) {
            scale = 13;
        } else if (windSpeed >= 41.5 && windSpeed < 46.2) {
            scale = 14;
        } else if (windSpeed >= 46.2 && windSpeed < 51.0) {
            scale = 15;
        } else if (windSpeed >= 51.0 && windSpeed < 56.1) {
            scale = 16;
        } else if (windSpeed >= 56.1 && windSpeed <= 61.2) {
            scale = 17;
        }
        return scale;
    }
}
