package com.quaronia.accurate.weather.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Tells, per key, whether the given time has passed since the key was last let through.
 */
public class RateLimiter<K> {
    private final Map<K, Long> timestamps = new HashMap<>();
    private final long timeout;

    public RateLimiter(long timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    /**
     * True for a key never seen or last let through longer ago than the timeout; the key then
     * counts as let through now.
     */
    public synchronized boolean isExpired(K key) {
        Long last = timestamps.get(key);
        long now = SystemClock.elapsedRealtime();
        if (last == null || now - last > timeout) {
            timestamps.put(key, now);
            return true;
        }
        return false;
    }
}
