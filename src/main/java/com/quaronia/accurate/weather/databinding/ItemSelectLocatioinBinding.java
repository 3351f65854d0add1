/*
 * Maps the root, a title text and a tag image into slots and passes the two views to
 * ItemSelectLocationBinding. setVariable accepts only id 4 and routes it to setItem, which stores
 * the CityItem without setting a dirty flag or requesting a rebind. The flag cycle therefore
 * covers only the initial pass started by invalidateAll.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.CityItem;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding of item_select_locatioin (the name keeps the layout's spelling). The adapter writes the
 * title and tick itself; the item is only stored.
 */
public class ItemSelectLocatioinBinding extends ItemSelectLocationBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the title and slot 2 is the tag image. The private constructor passes them
        // image first, as (2, 1).
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_tag, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemSelectLocatioinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectLocatioinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CustomTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable CityItem item) {
        // Because nothing is marked dirty, storing a new item here never causes executeBindings to
        // run again.
        this.item = item;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value that is not a CityItem fails at the cast, while null is accepted and stored.
        // Every other id returns false.
        if (4 == variableId) {
            setItem((CityItem) variable);
            return true;
        }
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
