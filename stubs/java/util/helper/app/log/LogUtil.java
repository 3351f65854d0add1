/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package util.helper.app.log;

import android.util.Log;

/**
 * Debug log lines, to the Android log.
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }
}
