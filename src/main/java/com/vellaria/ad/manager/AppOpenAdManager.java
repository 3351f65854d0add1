/*
 * Keeps a single Google Mobile Ads app-open ad, loading it on demand and showing it over an
 * activity. loadAd requests a portrait ad unless a usable ad is already held or a load is marked
 * as running. A loaded ad counts as usable for four hours after loadTime. showAdWithCallback shows
 * the held ad, or starts a load when there is none. Dismissing a shown ad clears it and loads the
 * next one. The showing and loading flags are static, so they are shared across all callers.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AppOpenAdManager {
    private AppOpenAd appOpenAd = null;
    private static boolean isShowing = false;
    private static boolean isLoading = false;
    private static AppOpenAdManager instance = null;
    /**
     * Stays 0 until the first load, but appOpenAd is also null until then, so isAdAvailable is
     * false anyway.
     */
    private long loadTime = 0;
    private static final String AD_TAG = "appopenad";


    private AppOpenAdManager() {

    }

    /**
     * Created lazily, with a second null check inside the lock so that two racing callers build
     * only one instance.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether the ad was loaded less than four hours ago.
     */
    private boolean isAdFresh() {
        return new Date().getTime() - loadTime < 14400000L;
    }

    public void loadAd() {
        if (isAdAvailable() || isLoading) {
            return;
        }
        isLoading = true;
        // Clears the loading flag after 2 seconds on the main thread even if the request is still
        // pending, so a later loadAd can start another request.
        Observable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> isLoading = false);

        // The ad unit id passed here is the value held in AdManager.nativeId.
        AppOpenAd.load(
                AdManager.context,
                AdManager.nativeId,
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        isLoading = false;
                        AppOpenAdManager.this.appOpenAd = appOpenAd;
                        // The callback is attached as soon as the ad arrives, so showing and
                        // dismissal update the static flags.
                        AppOpenAdManager.this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isShowing = false;
                                AppOpenAdManager.this.appOpenAd = null;
                                // Dismissal drops the used ad and immediately requests a
                                // replacement.
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowing = true;
                            }
                        });

                        // Freshness is measured from this moment, not from when the request
                        // started.
                        AppOpenAdManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isLoading = false;
                    }
                });
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh();
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAd(Activity activity) {
        showAdWithCallback(activity, null);
    }

    public void showAdWithCallback(Activity activity, io.reactivex.functions.Function<Boolean, Void> callback) {
        if (activity == null) {
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            return;
        }
        // If the app open ad is not available yet, load the ad.
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        appOpenAd.show(activity);
    }
}
