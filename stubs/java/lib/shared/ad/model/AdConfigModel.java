/*
 * Stand-in for the in-house ad library (lib.shared / lib.common / adlib.mediation / util.helper),
 * which is not public. Written from the ad layer's calls only.
 */
package lib.shared.ad.model;

import java.util.List;

/**
 * The remote ad configuration: the ad ids and the native slots.
 */
public class AdConfigModel {
    public AdModel adModel;
    public List<AdSlotModel> slots;
}
