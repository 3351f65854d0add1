package com.quaronia.accurate.weather.util;

import android.text.TextUtils;

import com.wm.weather.accuapi.location.LocationModel;

import java.util.Collection;

/**
 * Null-safe comparisons and validity checks of values and responses.
 */
public class Checks {

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * A response worth using: not null, and not empty when it is a collection.
     */
    public static boolean isValid(Object o) {
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        return o != null;
    }

    /**
     * A location that has a key.
     */
    public static boolean isValidLocation(LocationModel location) {
        return location != null && !TextUtils.isEmpty(location.getKey());
    }

    /**
     * Two day keys of {@link TimeUtils#getDayKey} name the same day.
     */
    public static boolean isSameDay(String dayKey, String otherDayKey) {
        return dayKey != null && dayKey.equals(otherDayKey);
    }

    /**
     * Two language codes ("en", "en-us", "zh_cn") name the same language.
     */
    public static boolean isSameLanguage(String language, String otherLanguage) {
        if (language == null || otherLanguage == null) {
            return language == null && otherLanguage == null;
        }
        return baseLanguage(language).equalsIgnoreCase(baseLanguage(otherLanguage));
    }

    private static String baseLanguage(String language) {
        String[] parts = language.split("[-_]");
        return parts[0];
    }
}
