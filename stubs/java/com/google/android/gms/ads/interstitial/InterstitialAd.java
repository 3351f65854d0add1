/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A full-screen interstitial. Loads answer "no fill" unless a test has called
 * {@link #setTestFill}; a filled ad shows and is closed at once.
 */
public class InterstitialAd {
    /**
     * A stub-only switch with no SDK counterpart; it is static, so it affects every later load
     * until it is reset.
     */
    private static boolean testFill = false;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Stand-in only, for tests: while true, every load is answered with an ad instead of "no fill".
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Answers on the main thread after the call returns, as the SDK does.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testFill) {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * No response info exists for a stand-in ad.
     */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Reports the ad shown, then closed by the user on the next main-thread turn.
     */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        // Unlike the SDK, nothing is displayed and onAdImpression never fires; with no callback
        // set, show does nothing at all.
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
