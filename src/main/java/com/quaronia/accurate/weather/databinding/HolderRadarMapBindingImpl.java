/*
 * Binds the radar map card: a title, a more button, a map container holding a MapView, and an
 * image holder with a path view and a mask. mapBindings fills nine slots from the root and the ids
 * in sViewsWithIds, and the private constructor casts them into the parent's fields. The class
 * stores no data. The dirty flag starts as -1, is set to 1 by the constructor's invalidateAll, and
 * is cleared by executeBindings.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.google.android.gms.maps.MapView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.RatioImageView;

/**
 * Extends HolderRadarMapBinding, which owns the public view fields; this class only fills them and
 * runs the empty binding pass.
 */
public class HolderRadarMapBindingImpl extends HolderRadarMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 each name one view, and slot 0 is the root LinearLayout. A new id needs the
        // next free slot.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.map_container, 3);
        sViewsWithIds.put(R.id.googleMapView, 4);
        sViewsWithIds.put(R.id.ly_holder, 5);
        sViewsWithIds.put(R.id.img_radar_map, 6);
        sViewsWithIds.put(R.id.view_radar_path, 7);
        sViewsWithIds.put(R.id.map_mask, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    /**
     * -1 sets every bit, so the binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public HolderRadarMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. No variables are bound, so one flag
            // is enough.
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no view depends on them.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor gets 0 observable fields, so no field change can arrive here.
        return false;
    }

    private HolderRadarMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids, from btn_more to view_radar_path, so
        // the slot indexes jump around. Slots 3 and 8 are both FrameLayout. Swapping them compiles
        // and runs, but binds the map container and the mask to each other's fields.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                , (MapView) bindings[4]
                , (RatioImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[8]
                , (CustomTextView) bindings[1]
                , (ImageView) bindings[7]
        );
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();

    }
}
