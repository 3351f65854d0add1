/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.event;

/**
 * The outcome of a native slot's request for one ad unit: adType 1 = a held ad may be shown again,
 * 2 = a new ad was loaded, 4 = no ad.
 */
public class AdRequestEvent {
    public final String slotId;
    public final String adUnitId;
    public final int adType;

    public AdRequestEvent(String slotId, String adUnitId, int adType) {
        this.slotId = slotId;
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    public static AdRequestEvent create(String slotId, String adUnitId, int adType) {
        return new AdRequestEvent(slotId, adUnitId, adType);
    }
}
