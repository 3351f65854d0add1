/*
 * Loads fonts from the app's assets and caches each one by its asset path. After the first
 * successful load, every getter returns the same Typeface instance, and each getter differs only
 * in the path it passes.
 */
package com.quaronia.accurate.weather.util;

import android.graphics.Typeface;

import com.quaronia.accurate.weather.App;

import java.util.HashMap;
import java.util.Map;

public class TypefaceProvider {

    private static final Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface getClockTypeface() {
        return loadTypeface("fonts/Clock2017R.ttf");
    }

    private static Typeface loadTypeface(String path) {

        try {
            // Locking the cache makes check-then-load one step, so two threads asking for the same
            // path create its Typeface once.
            synchronized (typefaceCache) {
                if (!typefaceCache.containsKey(path)) {
                    // If createFromAsset throws, nothing is stored, so a missing asset returns
                    // null now and is tried again on the next call.
                    typefaceCache.put(path, Typeface.createFromAsset(App.getInstance().getAssets(), path));
                }
                return typefaceCache.get(path);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Typeface getRobotoLightTypeface() {
        return loadTypeface("fonts/Roboto-Light.ttf");
    }

    public static Typeface getRobotoRegularTypeface() {
        return loadTypeface("fonts/Roboto-Regular.ttf");
    }

    public static Typeface getRobotoCondensedBoldTypeface() {
        return loadTypeface("fonts/RobotoCondensed-Bold.ttf");
    }

    public static Typeface getRobotoCondensedRegularTypeface() {
        return loadTypeface("fonts/RobotoCondensed-Regular.ttf");
    }

    public static Typeface getHelveticaNeueThinTypeface() {
        return loadTypeface("fonts/HelveticaNeue-Thin.otf");
    }

}
