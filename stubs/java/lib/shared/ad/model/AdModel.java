/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.model;

/**
 * The interstitial and banner ids of the remote ad configuration.
 */
public class AdModel {
    public String fbInterstitialId;
    public String admobInterstitialId;
    public String bannerSlotId;
}
