/*
 * Writes an air-and-pollen entry's name and category into a list row's two text views. The row's
 * views carry binding tags rather than ids, so mapBindings places the root and the two text views
 * in slots 0 to 2. setItem or setVariable stores the entry, sets bit 0x1 and requests a pass.
 * executeBindings copies the flags under the lock, clears them, and writes both texts whenever
 * either bit is set.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

/**
 * Binds item_air_and_pollen: the item's name and category go to the two tagged text views.
 */
public class ItemAirAndPollenBinding extends AirPollenItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; the root and the two text views are found by their binding tags, which
     * this constructor then clears.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final CustomTextView mboundView1;
    @androidx.annotation.NonNull
    private final CustomTextView mboundView2;

    /**
     * 0x1: item changed, 0x2: full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemAirAndPollenBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 3 slots: the root and the two tagged text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAirAndPollenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        // Clearing each tag leaves no binding tag on the view after it is mapped.
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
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
            // 0x2 marks a full rebind; the constructor's call turns the -1 start value into 0x2,
            // so the first pass writes both texts even before an item is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 4 is accepted; a non-null value of another type throws ClassCastException in the
        // cast below.
        if (4 == variableId) {
            setItem((DailyForecastBean.AirAndPollenBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable DailyForecastBean.AirAndPollenBean item) {
        this.mItem = item;
        synchronized (this) {
            // ORed in so that a pending 0x2 is kept: after the constructor and one setItem the
            // flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts, so listeners of that property are told the
        // item changed.
        notifyPropertyChanged(4);
        // Asks for a pass after the flag is set, so that pass finds the item bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setItem that arrives during the pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        DailyForecastBean.AirAndPollenBean item = mItem;
        String name = null;
        String category = null;
        // 0x3 covers both bits, so either an item change or a full rebind writes the texts; for
        // example, flags of 0x2 alone still enter here.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves name and category null, so both text views are cleared rather
            // than left showing the previous entry.
            if (item != null) {
                name = item.getName();
                category = item.getCategory();
            }
            // Written through the standard text adapter, which receives null as-is when no item is
            // set.
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, category);
        }
    }
}
