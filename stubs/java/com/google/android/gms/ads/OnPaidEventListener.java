/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads;

/**
 * Told when an ad earned money; never called here, as no ad is served.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
