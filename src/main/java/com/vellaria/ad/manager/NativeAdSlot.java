/*
 * Caches one native-ad loader per slot key in a static map and keeps at most one loaded AdMob
 * NativeAd per slot. getOrCreate returns the cached slot or builds one whose ids come from
 * AdManager.adSlots when a model exists, and the constructor then builds the AdLoader. The
 * loader's callbacks store each arriving ad, update isLoading and post AdRequestEvent or
 * AdOpenEvent objects on the EventBus. Requests pass through requestAds, refresh or reload into
 * requestAdmob, while the per-slot rate limiter records each loaded ad and decides in requestAds
 * whether a held ad is kept.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import lib.shared.ad.event.AdOpenEvent;
import lib.shared.ad.event.AdRequestEvent;
import lib.shared.ad.model.AdSlotModel;
import lib.shared.ad.util.AdLogger;
import lib.shared.ad.util.NetworkUtils;
import lib.shared.ad.util.RateLimiter;
import lib.shared.common.bus.EventBus;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdSlot {
    /**
     * Keyed by buildKey. onNativeAdLoaded also checks it to detect slots removed by destroy.
     */
    private static Map<String, NativeAdSlot> slotCache = new HashMap<>();
    private AdLoader adLoader = null;
    private NativeAd nativeAd = null;
    private boolean isLoading = false;
    private String admobId;
    private String facebookId;
    private String slotId;
    /**
     * When false, postEvent drops events; reload clears it, and requestAds, refresh and onAdOpened
     * set it again.
     */
    private boolean loadEnabled = true;
    private @NonNull
    RateLimiter<String> rateLimiter;
    /**
     * Bound to the main looper, so events reach the EventBus on the main thread whichever thread
     * calls postEvent.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    private boolean canLoad() {
        if (AdManager.isDisabled()) {
            return false;
        }
        if (!NetworkUtils.isConnected(AdManager.context)) {
            return false;
        }
        return true;
    }


    /**
     * A non-empty slotId is used as the key unchanged, so "home" gives "home". Otherwise the key
     * is the decimal hash of the two unit ids, and unnamed slots with equal ids share one
     * instance.
     */
    private static String buildKey(String slotId, String admobId, String facebookId) {
        if (TextUtils.isEmpty(slotId)) {
            return String.valueOf(ObjectsCompat.hash(admobId, facebookId));
        }
        return slotId;

    }

    public static NativeAdSlot getOrCreateAdmob(String admobId, String facebookId) {
        return getOrCreateBanner(null, admobId, facebookId, false);
    }

    public static NativeAdSlot getOrCreateSlot(String slotId, String admobId, String facebookId) {
        return getOrCreateBanner(slotId, admobId, facebookId, false);
    }

    public static NativeAdSlot getOrCreateBanner(String slotId, String admobId, String facebookId, boolean isBanner) {
        return getOrCreate(slotId, admobId, facebookId, isBanner, null);
    }

    /**
     * Double-checked under the class lock so concurrent callers for a new key get one instance; a
     * new slot created without a limiter receives a clone of AdManager.rateLimiter.
     */
    public static NativeAdSlot getOrCreate(String slotId, String admobId, String facebookId, boolean isBanner, RateLimiter<String> rateLimiter) {
        String key = buildKey(slotId, admobId, facebookId);
        if (slotCache.get(key) == null) {
            synchronized (NativeAdSlot.class) {
                if (slotCache.get(key) == null) {
                    if (rateLimiter == null) {
                        rateLimiter = AdManager.rateLimiter.clone();
                    }
                    NativeAdSlot adSlot = new NativeAdSlot(slotId, admobId, facebookId, isBanner, rateLimiter);
                    slotCache.put(key, adSlot);
                    return adSlot;
                }

            }

        }
        // For an existing slot, a given limiter is merged into the slot's current one, and a null
        // argument leaves the current one in place.
        NativeAdSlot adSlot = slotCache.get(key);
        if (adSlot.rateLimiter != null && rateLimiter != null) {
            adSlot.rateLimiter = adSlot.rateLimiter.merge(rateLimiter);
        } else if (adSlot.rateLimiter == null) {
            adSlot.rateLimiter = rateLimiter;
        }
        return adSlot;


    }

    private NativeAdSlot(String slotId,
                         String admobId,
                         String facebookId,
                         boolean isBanner,
                         @NonNull RateLimiter<String> rateLimiter
    ) {
        this.slotId = slotId;
        this.rateLimiter = rateLimiter;
        // Ids from a slot model in AdManager.adSlots override the arguments, so a slot registered
        // through applySlots uses the configured unit ids.
        AdSlotModel model = getSlotModel();
        AdSlotModel.SlotIds ids;
        if (model != null && (ids = model.ids) != null) {
            this.admobId = ids.admobId;
            this.facebookId = ids.facebookId;
        } else {
            this.admobId = admobId;
            this.facebookId = facebookId;
        }
        loadAdLoader();
    }

    private void loadAdLoader() {
        // Without an AdMob id no loader is built, and requestAdmob returns early for such a slot.
        if (admobId == null) {
            return;
        }
        try {
            AdLogger.debug("CCCNative", "init admob " + slotId + " = " + admobId);
            adLoader = new AdLoader.Builder(AdManager.context, admobId)
                    .forNativeAd(nativeAd -> {
                        onNativeAdLoaded(nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The failure is reported as a request event with code 4 after
                            // postEvent's 100 ms delay, if events are enabled.
                            isLoading = false;
                            AdLogger.debug("CCCNative", "onAdFailedToLoad:" + loadAdError.getMessage());
                            postEvent(AdRequestEvent.create(slotId, admobId, 4));
                        }

                        @Override
                        public void onAdLoaded() {
                            AdLogger.debug("CCCNative", "onAdLoaded");
                        }

                        @Override
                        public void onAdOpened() {
                            // Opening the ad clears the held reference, re-enables events, posts
                            // an open event and forces a replacement load.
                            nativeAd = null;
                            loadEnabled = true;
                            postEvent(AdOpenEvent.create(admobId));
                            requestAdmob(true);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdImpression() {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build())
                            .build())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        try {
            String key = buildKey(slotId, admobId, facebookId);
            if (!TextUtils.isEmpty(key)) {
                // Once destroy has removed the slot from the cache, an ad that arrives later is
                // destroyed instead of kept.
                if (slotCache.get(key) == null) {//slot expired, release resource
                    unifiedNativeAd.destroy();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        isLoading = false;
        // A different ad held before is destroyed before it is replaced, so the slot owns one ad
        // at a time.
        if (nativeAd != null && nativeAd != unifiedNativeAd) {
            nativeAd.destroy();
        }
        nativeAd = unifiedNativeAd;
        unifiedNativeAd.setOnPaidEventListener(adValue -> {
            try {
                AdRevenueTracker.logAdImpressionRevenue(adValue, unifiedNativeAd.getResponseInfo() == null ? "unknown" : unifiedNativeAd.getResponseInfo().getMediationAdapterClassName());
                AdRevenueTracker.trackPurchase(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Records this load in the slot's limiter under admobId; requestAds and hasValidAd consult
        // that record to decide whether the held ad is still used.
        rateLimiter.markShown(admobId);
        postEvent(AdRequestEvent.create(slotId, admobId, 2));
    }

    /**
     * Does nothing offline or when ads are disabled, leaving loadEnabled as it was; otherwise it
     * re-enables events and forces a load.
     */
    public void refresh() {
        if (!canLoad()) {
            return;
        }
        loadEnabled = true;
        requestAdmob(true);
    }

    public void setRateLimiter(RateLimiter<String> rateLimiter) {
        this.rateLimiter = rateLimiter;
    }

    public void updateSlot(AdSlotModel model) {
        if (model != null && model.ids != null) {
            AdSlotModel.SlotIds ids = model.ids;
            // A changed AdMob id discards the held ad and rebuilds the loader for the new id; an
            // unchanged id keeps both, while facebookId is always overwritten.
            if (!ObjectsCompat.equals(admobId, ids.admobId)) {
                admobId = model.ids.admobId;
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
                isLoading = false;
                loadAdLoader();
            }
            this.facebookId = model.ids.facebookId;
        }
    }

    /**
     * Only the slot's current ad is released; any other object, including an older ad, is ignored.
     */
    public void releaseAd(Object o) {
        try {
            if (o instanceof NativeAd) {
                if (o == nativeAd) {
                    rateLimiter.release(admobId);
                    ((NativeAd) o).destroy();
                    nativeAd = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After removal from the cache, the next getOrCreate with the same key builds a fresh slot
     * with a new loader.
     */
    public void destroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String key = buildKey(slotId, admobId, facebookId);
            if (slotCache != null && key != null) {
                slotCache.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestAd() {
        requestAds(true, true);
    }

    public void requestAds(boolean request1, boolean request2) {
        // Set before the connectivity check, so events are re-enabled even when no request is
        // made.
        loadEnabled = true;
        if (!canLoad()) {
            return;
        }
        // When an ad is held and the limiter refuses admobId, the held ad is kept and a request
        // event with code 1 is posted instead of loading.
        if (request2) {
            if (!TextUtils.isEmpty(admobId)
                    && nativeAd != null
                    && !rateLimiter.isAllowed(admobId)) {
                postEvent(new AdRequestEvent(slotId, admobId, 1));
                return;
            }
            requestAdmob(true);
        }
    }

    public AdSlotModel getSlotModel() {
        return slotId != null ? AdManager.adSlots.get(slotId) : null;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public final long getRateWindow() {
        return rateLimiter.getWindow();
    }

    /**
     * True only while an ad is held and the limiter refuses admobId, the same condition under
     * which requestAds keeps the held ad.
     */
    public boolean hasValidAd() {
        return nativeAd != null && !rateLimiter.isAllowed(admobId);
    }

    public void postEvent(Object obj) {
        if (!loadEnabled) {
            return;
        }
        // Delivered 100 ms later on the main looper; loadEnabled is checked now, not at delivery.
        handler.postDelayed(() -> EventBus.getInstance().post(obj), 100);
    }

    public void reload() {
        // Disables events before requesting, so this load's outcome events are dropped unless
        // something re-enables them in the meantime.
        loadEnabled = false;
        if (!canLoad()) {
            return;
        }
        requestAdmob(true);
    }

    protected void requestAdmob(boolean force) {
        AdLogger.debug("CCCNative", "requestAdmob " + slotId + " = " + admobId);
        try {
            if (AdManager.isDisabled()) {
                return;
            }
            if (TextUtils.isEmpty(admobId)) {
                return;
            }
            if (this.adLoader == null) {
                return;
            }
            // With force true both checks below are skipped, so a forced call starts a load even
            // while one is running.
            if (!force && isLoading) {
                return;
            }
            if (!force && !rateLimiter.isAllowed(admobId) && nativeAd != null) {
                postEvent(new AdRequestEvent(slotId, admobId, 1));
                return;
            }

            AdRequest.Builder builder = new AdRequest.Builder();
            adLoader.loadAd(builder.build());
            // Set after loadAd returns; if anything above throws, the catch clears the flag so
            // later requests are not blocked.
            isLoading = true;

        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
        }
    }


}
