/*
 * Manages one AdMob rewarded ad at a time: loadAd requests it with the unit id from setAdUnitId
 * and AdManager.context, and show presents it once isReady holds. The load and full-screen
 * callbacks share the rewardedAd, adLoaded and loading fields; loading stops a second request
 * while one is running. Callers are expected to set the unit id, call loadAd, wait for
 * onRewardedAdLoaded, then call show. Showing the ad or earning the reward clears adLoaded, so
 * each shown ad needs a fresh loadAd before the next show.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RewardAdManager {
    private static final String TAG = "RewardAdManager";

    private static RewardAdManager instance;
    private String adUnitId;

    private final String testAdUnitId = "ca-app-pub-3940256099942544/5224354917";

    private RewardedAd rewardedAd;
    private boolean adLoaded = false;
    private boolean loading = false;


    public RewardAdManager() {
        initialize();
    }

    /**
     * Lazily creates the shared instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    private void initialize() {


    }

    /**
     * Both checks are needed because the flags are cleared separately: clearAd nulls rewardedAd
     * but leaves adLoaded, while onAdShowedFullScreenContent and onRewardEarned clear adLoaded but
     * keep rewardedAd.
     */
    public boolean isReady() {
        return rewardedAd != null && adLoaded;
    }

    public void loadAd(final RewardLoadListener listener) {
        // With no unit id the failure is still reported asynchronously, about 500 ms later on the
        // main thread, so callers get the same callback shape as a real load failure.
        if (TextUtils.isEmpty(adUnitId)) {
            Observable.just("").delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                if (listener != null) {
                    listener.onRewardedAdFailedToLoad(new LoadAdError(-1, "no reward ad id", "domain", new AdError(-1, "no reward ad id", "domain"), null));
                }
            });
            return;
        }
        // A call made while a load is in flight returns without touching its listener; only the
        // first caller's listener hears the result.
        if (loading) {
            return;
        }
        loading = true;

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AdManager.context, adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    loading = false;
                    adLoaded = false;
                    rewardedAd = null;
                    if (listener != null) {
                        listener.onRewardedAdFailedToLoad(loadAdError);
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardAd) {
                    loading = false;
                    adLoaded = true;
                    rewardedAd = rewardAd;
                    // Each paid event reports the revenue together with the mediation adapter
                    // class name; exceptions are swallowed so reporting cannot break the ad flow.
                    rewardAd.setOnPaidEventListener(adValue -> {
                        try {
                            AdRevenueTracker.logAdImpressionRevenue(adValue, rewardAd.getResponseInfo().getMediationAdapterClassName());
                            AdRevenueTracker.trackPurchase(adValue, 0.0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    if (listener != null) {
                        listener.onRewardedAdLoaded();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear reward ads
     */
    public void clearAd() {
        rewardedAd = null;
    }


    /**
     * Set reward ads Unit ID
     *
     * @param mobAdId AdMob Ad unit ID
     */
    public void setAdUnitId(String mobAdId) {

        adUnitId = mobAdId;
    }

    /**
     * If no ad is ready this does nothing and the listener gets no callback at all.
     */
    public void show(Activity activity, RewardShowListener listener) {
        try {
            if (isReady()) {
                // The content callback is attached before show so dismissal, failure and
                // impression events reach this listener.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        adLoaded = false;
                        // Dropping the ad on dismissal means isReady is false afterwards and
                        // loadAd must run again.
                        rewardedAd = null;
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A failed show leaves rewardedAd and adLoaded as they were, so isReady
                        // stays true.
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (listener != null) {
                            listener.onAdFailedToShow(adError);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        adLoaded = false;
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }
                });
                rewardedAd.show(activity, rewardItem -> onRewardEarned(listener, rewardItem));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing adLoaded here, as well as on impression, keeps isReady false once a reward has been
     * granted.
     */
    private void onRewardEarned(final RewardShowListener listener, @NonNull RewardItem rewardItem) {
        adLoaded = false;

        if (listener != null) {
            listener.onUserEarnedReward(rewardItem);
        }
    }

    public interface RewardShowListener {
        void onAdDismissed();

        void onAdShowed();

        void onAdFailedToShow(AdError adError);

        void onUserEarnedReward(@NonNull RewardItem rewardItem);
    }

    public interface RewardLoadListener {
        void onRewardedAdFailedToLoad(LoadAdError adError);

        void onRewardedAdLoaded();
    }
}
