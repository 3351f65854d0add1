/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.common.ad.event;

/**
 * A native view drew an ad of a slot; firstShow is true for the view's first ad.
 */
public class AdShownEvent {
    public final String slotId;
    public final String adUnitId;
    public final boolean firstShow;

    public AdShownEvent(String slotId, String adUnitId, boolean firstShow) {
        this.slotId = slotId;
        this.adUnitId = adUnitId;
        this.firstShow = firstShow;
    }

    public static AdShownEvent create(String slotId, String adUnitId, boolean firstShow) {
        return new AdShownEvent(slotId, adUnitId, firstShow);
    }
}
