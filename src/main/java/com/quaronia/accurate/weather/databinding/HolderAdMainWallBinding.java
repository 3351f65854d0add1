/*
 * Maps the inflated ad wall layout into five slots and passes the four id views on to
 * AdMainWallBinding, keeping only the root frame here. Nothing is bound, so invalidateAll just
 * marks one pending pass and executeBindings only clears that mark.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binds holder_ad_main_wall: a root frame plus four views found by id. It has no variables.
 */
public class HolderAdMainWallBinding extends AdMainWallBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_root1, 1);
        sViewsWithIds.put(R.id.ly_root2, 2);
        sViewsWithIds.put(R.id.native_view, 3);
        sViewsWithIds.put(R.id.btn_remove_ad, 4);
    }

    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;

    /**
     * Initialised right after the super call, so invalidateAll in the constructor overwrites this
     * all-set value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public HolderAdMainWallBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Slot count 5 covers the root at 0 and the ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HolderAdMainWallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's arguments are not in slot order: btn_remove_ad from slot 4 comes first,
        // then slots 1, 2 and 3.
        super(bindingComponent, root, 0
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.vellaria.ad.view.NativeView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so setting a variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
