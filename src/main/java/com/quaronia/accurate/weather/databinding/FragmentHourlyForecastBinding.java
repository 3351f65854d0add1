/*
 * Binds fragment_hourly_forecast: a FrameLayout root holding the RecyclerView of hourly rows,
 * which callers reach through the public field. mapBindings fills two slots that the private
 * constructor casts. There are no variables, so a binding pass only clears mDirtyFlags.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding of fragment_hourly_forecast: the list of hourly forecast rows.
 */
public class FragmentHourlyForecastBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHourlyForecastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus one id, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentHourlyForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // The root is held only so its plain tag can be cleared after mapBindings.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;
}
