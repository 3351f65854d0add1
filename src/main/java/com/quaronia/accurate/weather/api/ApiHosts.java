/*
 * Resolves base URLs at call time, so setting or clearing the property affects only Retrofit
 * instances built afterwards.
 */
package com.quaronia.accurate.weather.api;

/**
 * Base URLs of the weather servers. The real URL is the default; when the system property
 * {@value #PROPERTY} is set (tests and the start command set it to the local stand-in, e.g.
 * "http://127.0.0.1:8080/"), each server is reached under that URL followed by its real host
 * name: "https://api.accuweather.com/" becomes "http://127.0.0.1:8080/api.accuweather.com/".
 */
public final class ApiHosts {
    public static final String PROPERTY = "weather.servers";

    private ApiHosts() {
    }

    /**
     * The base URL to use for the server whose real base URL is given; always ends with '/'.
     */
    public static String url(String realBaseUrl) {
        String override = System.getProperty(PROPERTY);
        // An empty property counts as unset; the real URL then only gains a trailing '/' if it
        // lacks one.
        if (override == null || override.isEmpty()) {
            return realBaseUrl.endsWith("/") ? realBaseUrl : realBaseUrl + "/";
        }
        // Only a lowercase scheme and trailing slashes are removed, so any path after the real
        // host stays between that host and the final '/'.
        String host = realBaseUrl.replaceFirst("^[a-z]+://", "").replaceAll("/+$", "");
        return (override.endsWith("/") ? override : override + "/") + host + "/";
    }
}
