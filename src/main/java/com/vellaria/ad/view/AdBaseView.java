/*
 * Abstract FrameLayout base for ad views; it holds the layout resource each subclass inflates and
 * the slot model whose component flags the subclasses read when binding.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import lib.shared.ad.model.AdSlotModel;

public abstract class AdBaseView extends FrameLayout {

    @LayoutRes
    protected final int layoutId;

    /**
     * Replaceable at any time through setSlotModel; the subclasses read it on each bind, so a
     * change takes effect on the next bind.
     */
    protected AdSlotModel slotModel;

    public AdBaseView(Context context, int layoutId, AdSlotModel slotModel) {
        super(context);
        this.layoutId = layoutId;
        this.slotModel = slotModel;
    }

    public void setSlotModel(AdSlotModel adSlotModel)  {
        this.slotModel = adSlotModel;
    }
}
