/*
 * Maps the views of a pollen and allergy panel that has no variables. The constructor finds 18
 * views, the root FrameLayout at slot 0 and the rest by id, and passes them to
 * AllergyIndicesBinding. executeBindings sets nothing on any view, so the content of these views
 * is written by code that uses the views given to AllergyIndicesBinding. The dirty flag exists
 * only so that hasPendingBindings and a rebind pass behave as the base class expects.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.accurate.weather.forecast.radar.R;

public class PollenBinding extends AllergyIndicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 are assigned by id here, and slot 0, the root, is not listed. Each number
        // must match the index cast in the private constructor, or the wrong view reaches the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.ly_tree_pollen, 3);
        sViewsWithIds.put(R.id.tv_tree_pollen_name, 4);
        sViewsWithIds.put(R.id.tv_tree_pollen_category, 5);
        sViewsWithIds.put(R.id.ly_ragweed_pollen, 6);
        sViewsWithIds.put(R.id.tv_ragweed_pollen_name, 7);
        sViewsWithIds.put(R.id.tv_ragweed_pollen_category, 8);
        sViewsWithIds.put(R.id.ly_mold, 9);
        sViewsWithIds.put(R.id.tv_mold_name, 10);
        sViewsWithIds.put(R.id.tv_mold_category, 11);
        sViewsWithIds.put(R.id.ly_grass_pollen, 12);
        sViewsWithIds.put(R.id.tv_grass_pollen_name, 13);
        sViewsWithIds.put(R.id.tv_grass_pollen_category, 14);
        sViewsWithIds.put(R.id.ly_dust_dander, 15);
        sViewsWithIds.put(R.id.tv_dust_dander_name, 16);
        sViewsWithIds.put(R.id.tv_dust_dander_category, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PollenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover index 0 through 17, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PollenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[17]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[16]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[14]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[13]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then links this binding to root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only one flag bit exists. invalidateAll sets it and schedules a rebind whose
                // only effect is to clear it again, so hasPendingBindings turns false after that
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables. This returns true for every id and stores nothing, whatever
        // object is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing outside can
        // trigger a rebind through field changes.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass. Without it, hasPendingBindings would keep
        // reporting pending work after every rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
