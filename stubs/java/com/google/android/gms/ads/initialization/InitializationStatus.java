/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads.initialization;

/**
 * The adapters' state after initialisation; nothing here reads it.
 */
public interface InitializationStatus {
}
