/*
 * Holds three shared RateLimiter instances keyed by String, built with periods of ten days, one
 * day and ten minutes, for use anywhere in the app.
 */
package com.quaronia.accurate.weather.settings;

import com.quaronia.accurate.weather.util.RateLimiter;

import java.util.concurrent.TimeUnit;

public class CacheConfig {
    public static final RateLimiter<String> tenDayCache = new RateLimiter<>(10, TimeUnit.DAYS);
    public static final RateLimiter<String> oneDayCache = new RateLimiter<>(1, TimeUnit.DAYS);
    public static final RateLimiter<String> tenMinuteCache = new RateLimiter<>(10, TimeUnit.MINUTES);
}
