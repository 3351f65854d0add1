/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.event;

/**
 * The user opened (clicked) the ad of one ad unit.
 */
public class AdOpenEvent {
    public final String adUnitId;

    public AdOpenEvent(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdOpenEvent create(String adUnitId) {
        return new AdOpenEvent(adUnitId);
    }
}
