package com.quaronia.accurate.weather.util;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small string helpers: emptiness, alert text formatting, and lists of keys kept as one string.
 */
public class StringUtils {
    /**
     * Separator of the stored key lists; location keys may contain ',' and '|', never ';'.
     */
    private static final String LIST_SEPARATOR = ";";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Alert text for display: line breaks kept, simple markup rendered.
     */
    public static CharSequence formatText(String text) {
        if (isEmpty(text)) {
            return "";
        }
        return HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The list as one string; null or empty gives null.
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(LIST_SEPARATOR);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * A changeable list of the items in a string made by {@link #listToString(List)}; null or
     * empty gives an empty list.
     */
    public static List<String> stringToList(String text) {
        if (isEmpty(text)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(text.split(LIST_SEPARATOR)));
    }
}
