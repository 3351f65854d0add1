/*
 * Keeps process-wide ad state in static fields that BidInterstitialManager and NativeAdSlot read
 * directly: the application context, ad unit ids, the disabled flag, the default rate limiter and
 * the map of slot models. Setup comes through initAds/initAdsWithLimiter or through applyConfig,
 * and both ad classes pass AdManager.context to the SDK and to NetworkUtils, so one of these runs
 * before any load. Remote settings arrive as an AdConfigModel, whose slot list feeds both the
 * adSlots map and the cached NativeAdSlot instances.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import lib.shared.ad.model.AdConfigModel;
import lib.shared.ad.model.AdModel;
import lib.shared.ad.model.AdSlotModel;
import lib.shared.ad.event.AdEvent;
import lib.shared.ad.util.RateLimiter;
import lib.shared.common.bus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Global ad configuration and Mobile Ads SDK initialization.
 */
public final class AdManager {
    static String fbInterstitialId;
    static String admobInterstitialId;
    static String nativeId;
    static String bannerSlotId;
    static String debugSlotId;
    static Context context;

    /**
     * Starts as the shared AdConfig default; NativeAdSlot clones it for each new slot created
     * without its own limiter.
     */
    static RateLimiter<String> rateLimiter = AdConfig.defaultRateLimiter;
    static boolean disabled = false;
    public static String mainSlotId;
    /**
     * Keyed by slot id; a NativeAdSlot looks up its model here to choose its ad unit ids.
     */
    static Map<String, AdSlotModel> adSlots = new HashMap<>();
    static boolean sdkInitialized = false;


    private AdManager() {
    }

    public static boolean hasAdSlots() {
        return adSlots != null && !adSlots.isEmpty();
    }

    public static void initAds(Context context, String admobAppId, String fbInterstitialId, String mobInterstitialId) {
        // Uses a fresh 60-second limiter instead of the 600-second AdConfig default.
        initAdsWithLimiter(context, admobAppId, fbInterstitialId, mobInterstitialId, new RateLimiter<>(60L, TimeUnit.SECONDS));
    }

    public static void initAdsWithLimiter(Context context, String admobAppId, String fbInterstitialId, String mobInterstitialId, RateLimiter<String> rateLimiter) {
        // Stores the application context rather than the passed one, so no Activity is held in
        // this static field; the SDK is initialized here only when an Activity was passed.
        AdManager.context = context.getApplicationContext();
        if (context instanceof Activity) {
            initMobileAds();
        }

        AdManager.fbInterstitialId = fbInterstitialId;
        AdManager.admobInterstitialId = mobInterstitialId;
        AdManager.rateLimiter = rateLimiter;
    }

    public static void applyConfig(AdConfig config) {
        // Any exception is printed and swallowed. A failure partway, such as a null context,
        // leaves the fields assigned before it changed and the rest untouched.
        try {
            AdManager.context = config.getContext().getApplicationContext();
            nativeId = config.getNativeId();
            initMobileAds();
            fbInterstitialId = config.getFacebookId();
            admobInterstitialId = config.getAdmobId();
            bannerSlotId = config.getDebugSlotId();
            disabled = config.isDisabled();
            rateLimiter = config.getRateLimiter();
            // Slots are applied before the ad model here, while applyConfigModel uses the reverse
            // order.
            AdConfigModel adModel = config.getAdModel();
            if (adModel != null) {
                applySlots(adModel.slots);
                applyAdModel(adModel.adModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initMobileAds() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                sdkInitialized = true;
                EventBus.getInstance().post(AdEvent.create("AdmobInit"));
            }
        });
    }


    public static boolean isDisabled() {
        return disabled;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void setDisabled(boolean disabled) {
        AdManager.disabled = disabled;
    }

    public static void setDebugSlotId(String debugSlotId) {
        AdManager.debugSlotId = debugSlotId;
    }

    public static void applyAdModel(AdModel adModel) {
        if (adModel == null) {
            return;
        }

        // The interstitial ids are overwritten even when the model's values are null or empty, but
        // bannerSlotId keeps its previous value unless the model supplies a non-empty one.
        fbInterstitialId = adModel.fbInterstitialId;
        admobInterstitialId = adModel.admobInterstitialId;
        if (!TextUtils.isEmpty(adModel.bannerSlotId)) {
            bannerSlotId = adModel.bannerSlotId;
        }
    }

    public static void applySlots(List<AdSlotModel> slots) {
        if (slots == null) {
            return;
        }
        // The map is cleared first, so slots missing from the new list drop out of adSlots, though
        // their NativeAdSlot objects stay in NativeAdSlot's own cache.
        adSlots.clear();
        for (AdSlotModel slotModel : slots) {
            // Putting the model in the map before getOrCreateSlot lets a newly created
            // NativeAdSlot read these ids in its constructor; a repeated slotId replaces the
            // earlier model.
            adSlots.put(slotModel.slotId, slotModel);
            String slotId = slotModel.slotId;
            AdSlotModel.SlotIds ids = slotModel.ids;
            NativeAdSlot adSlot = NativeAdSlot.getOrCreateSlot(slotId, ids.admobId, ids.facebookId);
            adSlot.updateSlot(slotModel);
        }
    }

    public static void applyConfigModel(AdConfigModel adConfig) {
        if (adConfig == null) {
            return;
        }
        applyAdModel(adConfig.adModel);
        applySlots(adConfig.slots);
    }

}
