/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.util;

import android.util.Log;

/**
 * The ad layer's log lines, to the Android log.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
