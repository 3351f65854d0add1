/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads;

/**
 * Events of a banner or native ad request; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
