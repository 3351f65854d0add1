/*
 * Holds one static helper that turns a possibly null string into a trimmed, non-null one.
 */
package com.quaronia.accurate.weather.helper;

/**
 * Tidies configuration strings before use.
 */
public class StringHelper {

    /**
     * The value without surrounding white space; null gives "".
     */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }
}
