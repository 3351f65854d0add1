/*
 * Maps the edit-location layout's views into the slots that ActivityEditLocationBinding exposes as
 * fields. The constructor gets ten slots from mapBindings, hands nine of them to the parent
 * constructor cast by type, keeps the root and marks the binding dirty. invalidateAll schedules a
 * pass through requestRebind, and executeBindings completes it by clearing the flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding for the edit-location screen that only maps views. It has no variables or expressions,
 * so the dirty flag only records whether a pass is still pending.
 */
public class ActivityEditLocationBindingImpl extends ActivityEditLocationBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so the count of 10
        // passed to mapBindings must be the highest slot plus one.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.ly_search_input, 4);
        sViewsWithIds.put(R.id.search_input_parent, 5);
        // Slot 6 is cast to SearchInputView and slot 7 to FrameLayout in the parent call, so the
        // layout must use those view types.
        sViewsWithIds.put(R.id.search_bar_text, 6);
        sViewsWithIds.put(R.id.search_bar_mask, 7);
        sViewsWithIds.put(R.id.btn_map, 8);
        // This id comes from the Material library's R, not the app's, so the layout's container
        // must carry that id.
        sViewsWithIds.put(com.google.android.material.R.id.container, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    public ActivityEditLocationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Mapping runs before the private constructor, so every slot is filled by the time the
        // fields are assigned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 3 is the edit button and slot 8 the map button.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.arlib.floatingsearchview.util.view.SearchInputView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root stays here as mRoot; the parent receives only slots 1 to 9.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // The layout tag is needed only while mapBindings runs, so it is cleared before setRootTag
        // links this binding to root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero bit means a pass is still pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; requestRebind then schedules executeBindings, which clears
                // it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expression is evaluated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings is true even before invalidateAll runs;
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
