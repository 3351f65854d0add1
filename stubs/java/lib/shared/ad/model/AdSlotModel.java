/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.model;

/**
 * One native ad slot of the remote ad configuration: its ids per network and which ad parts may
 * be clicked.
 */
public class AdSlotModel {
    public String slotId;
    public SlotIds ids;
    public ComponentVisibility componentVisibility;

    /**
     * The slot's ad unit ids.
     */
    public static class SlotIds {
        public String admobId;
        public String facebookId;
    }

    /**
     * Which parts of a native ad register as clickable.
     */
    public static class ComponentVisibility {
        public boolean icon;
        public boolean media;
        public boolean callAction;
        public boolean title;
        public boolean body;
    }
}
