/*
 * Maps the root and three views (the auto-location icon, the city text and the admin text) into
 * public fields, and keeps a LocationModel beside them through setLocation and getLocation. The
 * location is a plain field outside setVariable, so it never marks the binding dirty.
 * executeBindings only clears the flag left by the constructor's invalidateAll.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Binding of item_top_city, one popular city. The adapter writes the texts; the location is only
 * stored, for the tap handler to read.
 */
public class ItemTopCityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.img_auto_location, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.tv_admin, 3);
    }

    @NonNull
    public final ImageView imgAutoLocation;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvAdmin;
    @Nullable
    private LocationModel mLocation;
    private long mDirtyFlags = -1L;

    public ItemTopCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at 0 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTopCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgAutoLocation = (ImageView) bindings[1];
        this.tvCity = (TextView) bindings[2];
        this.tvAdmin = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLocation(@Nullable LocationModel location) {
        // Replacing the location neither touches the views nor requests a rebind. getLocation
        // returns this same reference, which is null until the first set.
        this.mLocation = location;
    }

    @Nullable
    public LocationModel getLocation() {
        return mLocation;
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
        // The location is not reachable through setVariable, so generic binding code cannot set it
        // by variable id.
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
