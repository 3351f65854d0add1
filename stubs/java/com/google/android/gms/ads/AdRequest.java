/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 20.x-23.x API), which no
 * registry here serves. Written from the app's calls only; every ad request answers "no fill".
 */
package com.google.android.gms.ads;

/**
 * One ad request; carries no targeting here.
 */
public class AdRequest {
    /** The request succeeded but no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Builds a plain request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
