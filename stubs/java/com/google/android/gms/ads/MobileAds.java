/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * SDK entry point: initialisation, which completes at once.
 */
public class MobileAds {
    /** Domain of the errors the SDK itself reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * Reports completion on the main thread after the call returns, as the SDK does.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the SDK, nothing is initialised, and the status passed is an empty object with no
        // adapter statuses.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
