/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Allows one thing per key within a time window: a key marked shown is refused until the window
 * has passed since the mark.
 */
public class RateLimiter<K> {
    private final long windowMs;
    private final Map<K, Long> shownAt = new HashMap<>();

    public RateLimiter(long window, TimeUnit unit) {
        this.windowMs = unit.toMillis(window);
    }

    /**
     * True for a key never marked, released, or marked at least one window ago.
     */
    public synchronized boolean isAllowed(K key) {
        Long last = shownAt.get(key);
        return last == null || SystemClock.elapsedRealtime() - last >= windowMs;
    }

    public synchronized void markShown(K key) {
        shownAt.put(key, SystemClock.elapsedRealtime());
    }

    public synchronized void release(K key) {
        shownAt.remove(key);
    }

    /**
     * The window in milliseconds.
     */
    public long getWindow() {
        return windowMs;
    }

    /**
     * A limiter with the same window and no marks.
     */
    @Override
    public RateLimiter<K> clone() {
        return new RateLimiter<>(windowMs, TimeUnit.MILLISECONDS);
    }

    /**
     * A limiter with the other's window that keeps the latest mark of each key of both.
     */
    public synchronized RateLimiter<K> merge(RateLimiter<K> other) {
        RateLimiter<K> merged = new RateLimiter<>(other.windowMs, TimeUnit.MILLISECONDS);
        merged.shownAt.putAll(shownAt);
        synchronized (other) {
            for (Map.Entry<K, Long> entry : other.shownAt.entrySet()) {
                Long mine = merged.shownAt.get(entry.getKey());
                if (mine == null || mine < entry.getValue()) {
                    merged.shownAt.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return merged;
    }
}
