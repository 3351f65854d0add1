/*
 * Keeps one AdMob interstitial at a time in a process-wide singleton and fans its load and
 * full-screen events out to registered InterstitialListener objects. requestAd starts a load using
 * AdManager.context and AdManager.bannerSlotId. loadCallback stores the ad and attaches
 * fullScreenCallback, whose dismissal clears the ad and schedules the next load. Callers test
 * isReady or hasLoadedAd and then call show, which is gated by showLimiter, or showWithDelay,
 * which skips that gate but still records the show; the isLoading and isAdLoaded flags keep loads
 * from overlapping.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lib.shared.ad.util.AdLogger;
import lib.shared.ad.util.NetworkUtils;
import lib.shared.ad.util.RateLimiter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Loads and shows the AdMob bid interstitial and notifies registered listeners.
 */
public final class BidInterstitialManager {
    private static BidInterstitialManager instance = null;
    private List<InterstitialListener> listeners;

    private boolean isLoading = false;
    private boolean isAdLoaded = false;
    private InterstitialAd interstitialAd;
    private FullScreenContentCallback fullScreenCallback;
    private InterstitialAdLoadCallback loadCallback;
    private static final String interstitialSlotKey = "BID_INTERSTITIAL_KEY";
    /**
     * Built with a one-minute window; show and showLoadedAd mark the fixed slot key in it, and
     * isReadyForKey and canShowForKey consult it.
     */
    private RateLimiter<String> showLimiter = new RateLimiter<>(1, TimeUnit.MINUTES);

    /**
     * Lazily creates the single instance under a class lock, checking again inside the lock so two
     * threads cannot both construct it.
     */
    public static BidInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (BidInterstitialManager.class) {
                if (instance == null) {
                    instance = new BidInterstitialManager();
                }
            }
        }
        return instance;
    }


    private BidInterstitialManager() {
        // The callbacks are created once here and reused by every load and every loaded ad.
        initCallbacks();
    }

    private void initCallbacks() {
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd bInterstitialAd) {
                super.onAdLoaded(bInterstitialAd);
                // The flags are updated before the setup below, so listeners are told of the load
                // even if attaching the callbacks throws.
                isLoading = false;
                isAdLoaded = true;
                try {
                    interstitialAd = bInterstitialAd;
                    AdLogger.info("CCCBid", "initAd onAdLoaded:" + interstitialAd.getAdUnitId());
                    AdRevenueTracker.logEventWithParam("BidInterstitial", "reqeust", "successful");
                    // Attaching fullScreenCallback is what lets dismissal and show failure clear
                    // the ad and start the next load.
                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    interstitialAd.setOnPaidEventListener(adValue -> handlePaidEvent(adValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listeners != null) {
                    // Iterates over a copy so a listener can add or remove listeners while being
                    // notified without breaking the loop.
                    for (InterstitialListener fullScreenContentCallback : new ArrayList<>(listeners)) {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onInterstitialAdLoaded();
                        }
                    }
                }
            }

            private void handlePaidEvent(AdValue adValue) {
                try {
                    AdRevenueTracker.logAdImpressionRevenue(adValue, interstitialAd.getResponseInfo().getMediationAdapterClassName());
                    AdRevenueTracker.trackPurchase(adValue, 0.0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing isLoading lets the next requestAd start a new load; no retry is
                // scheduled here.
                isLoading = false;
                isAdLoaded = false;
                interstitialAd = null;
                AdLogger.debug("CCCBid", "Interstitial onAdFailedToLoad:" + loadAdError.getMessage());
                AdRevenueTracker.logEventWithParam("BidInterstitial", "reqeust", "failed");
                if (listeners != null) {
                    for (InterstitialListener fullScreenContentCallback : new ArrayList<>(listeners)) {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onInterstitialAdFailedToLoad();
                        }
                    }
                }
            }
        };
        fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.debug("CCCBid", "onInterstitial Ad Dismissed");
                // Clearing the flag and the ad lets the delayed requestAd pass its guards;
                // listeners are notified before that reload runs 200 ms later.
                isAdLoaded = false;
                interstitialAd = null;
                new Handler().postDelayed(()->{
                   reloadAd();
                },200);
                if (listeners != null) {
                    for (InterstitialListener fullScreenContentCallback : new ArrayList<>(listeners)) {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onAdDismissed();
                        }
                    }
                }
            }

            private void reloadAd() {
                requestAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Only isAdLoaded is cleared; interstitialAd stays set until dismissal or a show
                // failure clears it.
                isAdLoaded = false;
                AdLogger.debug("CCCBid", "onInterstitial Ad Showed");
                if (listeners != null) {
                    for (InterstitialListener fullScreenContentCallback : listeners) {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onAdShowed();
                        }
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // The ad and flags are cleared and a new load is requested.
                AdLogger.debug("CCCBid", "onInterstitial Ad failed to Show");
                isAdLoaded = false;
                interstitialAd = null;
                requestAd();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        };
    }

    public void addListener(InterstitialListener listener) {
        // Null listeners are ignored, and a listener already present by identity is not added
        // again, so each one gets a single call per event.
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        for (InterstitialListener listener1 : listeners) {
            if (listener1 == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    public boolean isReady() {
        return isReadyForKey(interstitialSlotKey);
    }

    /**
     * Checks in order: disabled flag, network, the show limiter for key, then whether an ad is
     * held; a key the limiter refuses returns false even when an ad is loaded.
     */
    public boolean isReadyForKey(String key) {
        if (AdManager.isDisabled()) {
            return false;
        }
        if (!NetworkUtils.isConnected(AdManager.context)) {
            return false;
        }
        if (showLimiter != null && !showLimiter.isAllowed(key)) {
            return false;
        }
        try {
            // Readiness rests on interstitialAd rather than on isAdLoaded, so it stays true from
            // the load until dismissal or show failure clears the ad.
            if (interstitialAd != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasLoadedAd() {//not check rate limit
        if (AdManager.isDisabled()) {
            return false;
        }
        if (!NetworkUtils.isConnected(AdManager.context)) {
            return false;
        }
        try {
            if (interstitialAd != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes every entry identical to listener and also any null entries; a listener that is not
     * present leaves the list unchanged.
     */
    public void removeListener(InterstitialListener listener) {
        if (listeners == null) {
            return;
        }

        List<InterstitialListener> removeList = new ArrayList<>();
        for (InterstitialListener l : listeners) {
            if (l == null || l == listener) {
                removeList.add(l);
            }
        }
        listeners.removeAll(removeList);
    }

    public void requestAd() {
        if (AdManager.isDisabled()) {
            return;
        }

        AdLogger.debug("CCCBid", "requestInterstitialAd: " + isLoading + ", hasAd = " + isAdLoaded);

        //request admob ad
        if (!TextUtils.isEmpty(AdManager.bannerSlotId)
                && !isLoading && !isAdLoaded) {
            // Reached only when AdManager.bannerSlotId is non-empty and neither a load is running
            // nor a loaded ad is waiting; that id comes from applyAdModel or applyConfig.
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdManager.context, AdManager.bannerSlotId, adRequest, loadCallback);
                // isLoading is set only after load returns, so if building or starting the request
                // throws, the flag stays false and the next call tries again.
                isLoading = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public void setRateLimit(long min) {//rate limit window in milliseconds
        // Replaces the limiter with a new instance, so marks recorded by earlier shows are not
        // carried over; for example, 60000 gives a one-minute window.
        showLimiter = new RateLimiter<>(min, TimeUnit.MILLISECONDS);
    }

    private void reset() {

    }

    public interface InterstitialListener {
        void onInterstitialAdFailedToLoad();

        void onAdDismissed();

        void onAdShowed();

        void onInterstitialAdLoaded();
    }

    /**
     * No-op implementation; subclass it to override only the callbacks of interest.
     */
    public static class EmptyInterstitialListener implements InterstitialListener {

        @Override
        public void onInterstitialAdFailedToLoad() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdShowed() {
        }

        @Override
        public void onInterstitialAdLoaded() {
        }

    }

    /**
     * Checks only the disabled state and the network, not showLimiter, yet a successful show still
     * marks the slot key. Returns true when an ad is held at call time, even if the delayed show
     * later finds it gone.
     */
    public boolean showWithDelay(Activity activity, String from, long delay) {
        if (activity == null) {
            return false;
        }
        if (!canShow()) {
            return false;
        }
        AdRevenueTracker.logEventWithParam("BidIntersAd", from, "should_show");
        AdLogger.debug("CCCBid", "BidIntersAd: " + from + "should_show");

        if (interstitialAd != null) {
            Runnable showLoadedAd = () -> {
                showLoadedAd(activity, from);
            };
            // With a positive delay the show runs later on the calling thread's looper and checks
            // interstitialAd again then; zero or a negative delay runs it at once.
            if (delay > 0) {
                new Handler().postDelayed(showLoadedAd, delay);
            } else {
                showLoadedAd.run();
            }
            return true;
        }
        return false;
    }

    public void show(Activity activity, String from) {

        // Gates on the fixed slot key rather than the caller's from tag, so all callers share one
        // rate window.
        if (!canShowForKey(interstitialSlotKey)) {
            return;
        }

        AdRevenueTracker.logEventWithParam("BidIntersAd", from, "should_show");
        AdRevenueTracker.logEvent("InterstitialAdShouldShow");
        AdLogger.debug("CCCBid", "BidIntersAd: " + from + "should_show");

        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Marking after the show starts the limiter window that later isReady and show calls
            // consult.
            if (showLimiter != null) {
                showLimiter.markShown(interstitialSlotKey);
            }
            AdRevenueTracker.logEventWithParam("BidIntersAd", from, "shown");
            AdRevenueTracker.logEvent("InterstitialAdDidShow");
            AdLogger.debug("CCCBid", "BidIntersAd: " + from + "shown");

        }else{
            // Logged when the gates passed but no ad was loaded.
            AdRevenueTracker.logEvent("InterstitialAdNotShow");
        }
    }

    /**
     * Runs from showWithDelay, possibly after a delay, so it checks the ad again and does nothing
     * if the ad was cleared in the meantime.
     */
    private void showLoadedAd(Activity activity, String from) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            if (showLimiter != null) {
                showLimiter.markShown(interstitialSlotKey);
            }
            AdRevenueTracker.logEventWithParam("BidIntersAd", from, "shown");
            AdLogger.debug("CCCBid", "BidIntersAd: " + from + "shown");
        }
    }

    /**
     * Same checks as isReadyForKey, without requiring a loaded ad.
     */
    private boolean canShowForKey(String from) {
        if (AdManager.isDisabled()) {
            return false;
        }
        if (!NetworkUtils.isConnected(AdManager.context)) {
            return false;
        }
        if (showLimiter != null && !showLimiter.isAllowed(from)) {
            return false;
        }
        return true;
    }

    /**
     * Used by showWithDelay; unlike canShowForKey it does not consult showLimiter.
     */
    private boolean canShow() {
        if (AdManager.isDisabled()) {
            return false;
        }
        if (!NetworkUtils.isConnected(AdManager.context)) {
            return false;
        }
        return true;
    }


}
