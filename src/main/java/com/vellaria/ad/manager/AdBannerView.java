/*
 * Hosts up to two banner views, one from the Facebook Audience Network SDK and one from Google
 * Mobile Ads, inside this frame and shows whichever loads, preferring the Facebook banner. Callers
 * set the ids with setAdIds, place the view in a RelativeLayout with setAdContainer, and then call
 * loadAds, which starts both requests together. The two listeners share the loaded flags, so a
 * failure hides the outer container only when the other network has not loaded either.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdBannerView extends FrameLayout {

    private AdView facebookAdView;
    private com.google.android.gms.ads.AdView adMobAdView;
    private String facebookPlacementId;
    private String adMobUnitId;

    /**
     * Outer layout whose visibility the listeners toggle; it stays null until setAdContainer runs,
     * which is why every listener checks it first.
     */
    private RelativeLayout adContainer;

    /**
     * Each flag is set by its own network's callbacks and read by the other network's callbacks
     * and by isAdLoaded to decide what stays visible.
     */
    private boolean facebookLoaded = false;
    private boolean adMobLoaded = false;

    public AdBannerView(Context context) {
        super(context);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An error hides only the Facebook banner, and the container stays visible when the AdMob
     * banner has already loaded.
     */
    private AdListener facebookListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            facebookLoaded = false;
            if (facebookAdView != null) {
                facebookAdView.setVisibility(GONE);
            }
            if (!adMobLoaded) {
                if (adContainer != null) {
                    adContainer.setVisibility(GONE);
                }
            }
        }

        // A Facebook load always wins, hiding the AdMob banner even if that one loaded first.
        @Override
        public void onAdLoaded(Ad ad) {
            facebookLoaded = true;
            if (facebookAdView != null) {
                facebookAdView.setVisibility(VISIBLE);
            }
            if (adMobAdView != null) {
                adMobAdView.setVisibility(GONE);
            }
            if (adContainer != null) {
                adContainer.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    private com.google.android.gms.ads.AdListener adMobListener = new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            adMobLoaded = false;
            if (!facebookLoaded) {
                if (adContainer != null) {
                    adContainer.setVisibility(GONE);
                }
            }
        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClosed() {

        }

        // AdMob is shown only while no Facebook banner has loaded, so a Facebook load that arrives
        // later still takes over through its own onAdLoaded.
        @Override
        public void onAdLoaded() {
            adMobLoaded = true;

            // A loaded Facebook banner takes precedence over AdMob
            if (facebookAdView == null || !facebookLoaded) {
                if (facebookAdView != null) {
                    facebookAdView.setVisibility(GONE);
                }
                if (adMobAdView != null) {
                    adMobAdView.setVisibility(VISIBLE);
                }
                if (adContainer != null) {
                    adContainer.setVisibility(VISIBLE);
                }
            }
        }
    };

    /**
     * True when a network has a created view and its last callback reported a load; false before
     * loadAds runs or when both networks failed.
     */
    public boolean isAdLoaded() {
        if (facebookAdView != null && facebookLoaded) {
            return true;
        }
        if (adMobAdView != null && adMobLoaded) {
            return true;
        }
        return false;
    }

    /**
     * Both requests run at the same time, so this order only sets the order in which the banner
     * views are added as children of this frame.
     */
    public void loadAds() {
        loadFacebookBanner();
        loadAdMobBanner();
    }

    /**
     * A null or empty id makes loadAds skip that network.
     */
    public void setAdIds(String fbId, String admobId) {
        this.facebookPlacementId = fbId;
        this.adMobUnitId = admobId;
    }

    public void setAdContainer(RelativeLayout adContainer) {
        this.adContainer = adContainer;
        // Detaches this view from an earlier parent by clearing all of that parent's children and
        // hiding the parent before the view is added to the new container.
        if (getParent() != null)

        {
            // Keep the old parent: removing the children clears getParent()
            ViewGroup oldParent = (ViewGroup) getParent();
            oldParent.removeAllViews();
            oldParent.setVisibility(GONE);
        }
        // The listeners fire only on a new load, so an ad that has already loaded must make the
        // new container visible here; otherwise its visibility is left to the callbacks.
        if (isAdLoaded())

        {
            adContainer.setVisibility(VISIBLE);
        }
        // -1 is MATCH_PARENT for both width and height.
        adContainer.addView(this, new ViewGroup.LayoutParams(-1, -1));
    }

    private void loadAdMobBanner() {
        if (TextUtils.isEmpty(adMobUnitId)) {
            return;
        }
        // The view is created once and reused, so the unit id and size given here stay fixed for
        // later calls.
        if (adMobAdView == null) {
            // Built with the shared AdManager.context rather than this view's own context.
            adMobAdView = new com.google.android.gms.ads.AdView(AdManager.context);
            adMobAdView.setAdSize(AdSize.LARGE_BANNER);
            adMobAdView.setAdUnitId(adMobUnitId);
            adMobAdView.setAdListener(adMobListener);
        }
        // Adding a view that already has a parent throws, so the view is added only on the first
        // call.
        if (adMobAdView.getParent() == null) {
            addView(adMobAdView, new ViewGroup.LayoutParams(-1, -1));
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobAdView.loadAd(adRequest);
    }

    private void loadFacebookBanner() {
        if (TextUtils.isEmpty(facebookPlacementId)) {
            return;
        }
        if (facebookAdView == null) {
            // The placement id is fixed when the view is created; a later setAdIds does not change
            // it.
            facebookAdView = new AdView(getContext(), facebookPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        }
        if (facebookAdView.getParent() == null) {
            addView(facebookAdView, new ViewGroup.LayoutParams(-1, -1));
        }
        // The listener is attached through the load config on each request.
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(facebookListener).build());
    }
}
