/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.event;

/**
 * A named ad-library event, e.g. "AdmobInit" once the ads SDK has started.
 */
public class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    public static AdEvent create(String name) {
        return new AdEvent(name);
    }
}
