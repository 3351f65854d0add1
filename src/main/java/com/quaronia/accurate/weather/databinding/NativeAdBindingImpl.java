/*
 * Implements HolderAdWall2Binding for a layout whose root is a FrameLayout and which has four more
 * views with ids. The constructor maps those views once and passes four of them to the parent. It
 * keeps the root in its own field. It has no variables or observed fields, so its only state is a
 * dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class NativeAdBindingImpl extends HolderAdWall2Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers in the array from mapBindings. Slot 0 is the root, and ids 1 to 4 follow,
        // so the array needs 5 entries.
        sViewsWithIds.put(R.id.ly_root1, 1);
        sViewsWithIds.put(R.id.ly_root2, 2);
        sViewsWithIds.put(R.id.native_view, 3);
        sViewsWithIds.put(R.id.btn_remove_ad, 4);
    }

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    // Creates a ViewDataBinding instance and sets the root view.
    public NativeAdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 here must equal one more than the highest slot in sViewsWithIds. Otherwise the
        // casts below would read outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 4, 1, 2 and 3 in that order. For example, the view with id btn_remove_ad
        // (slot 4) becomes the first argument, typed as CustomTextView.
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.vellaria.ad.view.NativeView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that mapBindings used on the root. setRootTag then records this
        // binding on that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared for this layout. The id and value are ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
