package com.quaronia.accurate.weather.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs small tasks later on the main thread.
 */
public class DelayedTask {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTask() {
    }

    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
