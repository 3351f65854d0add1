/*
 * Forwards analytics events to Flurry and, for most calls, also to Firebase Analytics. Every
 * Firebase call reuses the context stored by init, so init must run before those methods. Each
 * method that reaches Firebase wraps its work in a try block, so a failure in either SDK is caught
 * rather than thrown to the caller. Timed events are started and ended through Flurry only, except
 * that the ended-with-param form also logs a plain Firebase event of the same name.
 */
package com.quaronia.accurate.weather.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {
    /**
     * Only set by init; until then it is null and the Firebase calls below throw, which their
     * catch blocks absorb.
     */
    private static WeakReference<Context> appContext;

    public static void onStart(Context context) {
    }

    public static void onStop(Context context) {
    }

    /**
     * Not wrapped in a try block like the other Flurry calls, so any exception from Flurry reaches
     * the caller.
     */
    public static void logTimedEventEnd(String event) {
        FlurryAgent.endTimedEvent(event);
    }


    /**
     * Ends the Flurry timed event with one parameter, then logs a Firebase event of the same name;
     * the value goes through String.valueOf, so a null param is sent as the text "null".
     */
    public static void logTimedEventEndWithParam(String event, String paramName, Object param) {
        try {

            Map<String, String> map = new HashMap<>();
            map.put(paramName, String.valueOf(param));
            FlurryAgent.endTimedEvent(event, map);

            Bundle bundle = new Bundle();
            bundle.putString(paramName, String.valueOf(param));
            // Runs after the Flurry call, so a failure here still leaves the Flurry event
            // recorded.
            FirebaseAnalytics.getInstance(appContext.get()).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Firebase gets this fixed marker parameter for events that have no parameters of their own.
     */
    private static Bundle createSingleEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("SingleEvent", "single");
        return bundle;
    }

    /**
     * A short-lived context such as an activity can be collected, after which get() returns null
     * and Firebase logging stops working.
     */
    public static void init(@NonNull Context context) {
        appContext = new WeakReference<>(context);
    }

    public static void logEvent(String event) {
        try {
            FlurryAgent.logEvent(event);
            FirebaseAnalytics.getInstance(appContext.get()).logEvent(event, createSingleEventBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-service logging as logTimedEventEndWithParam, but it starts a plain Flurry event,
     * and exceptions are dropped without printing.
     */
    public static void logEventWithParam(String event, String paramName, Object param) {
        try {

            Map<String, String> map = new HashMap<>();
            map.put(paramName, String.valueOf(param));
            FlurryAgent.logEvent(event, map);

            Bundle bundle = new Bundle();
            bundle.putString(paramName, String.valueOf(param));
            FirebaseAnalytics.getInstance(appContext.get()).logEvent(event, bundle);
        } catch (Exception e) {
        }
    }

    /**
     * A local push has its data and is about to be built.
     */
    public static void logPushPrepared(Context context) {
        // Both push methods use the event name "push" and differ only in the state value, so
        // reports tell the two stages apart by that parameter.
        logEventWithParam("push", "state", "prepared");
    }

    /**
     * A local push has been posted to the notification bar.
     */
    public static void logPushPosted(Context context) {
        logEventWithParam("push", "state", "posted");
    }

    /**
     * Starts a Flurry timed event only; Firebase is not told. A later logTimedEventEnd or
     * logTimedEventEndWithParam with the same name closes it.
     */
    public static void logTimedEvent(String event) {
        try {
            FlurryAgent.logEvent(event, true);
        } catch (Exception e) {
        }
    }

    /**
     * Starts a Flurry timed event with one stringified parameter; only Flurry is told, and errors
     * are dropped.
     */
    public static void logTimedEventWithParam(String event, String paramName, Object paramValue) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put(paramName, String.valueOf(paramValue));
            FlurryAgent.logEvent(event, map, true);
        } catch (Exception e) {
        }
    }
}
