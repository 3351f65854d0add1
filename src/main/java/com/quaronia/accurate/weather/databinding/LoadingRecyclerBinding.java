/*
 * Binds a layout whose root FrameLayout holds a RecyclerView and a loading indicator, passing both
 * views to the FragmentDailyForecastBinding parent. The public constructor collects the views by
 * id through mapBindings, and the private one takes them from that array, tags the root with this
 * binding and marks it dirty. No expressions or observable fields are bound, so executeBindings
 * only clears the dirty flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingRecyclerBinding extends FragmentDailyForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the index each view gets in the array from mapBindings: 0 is the root, recycler_view
     * goes to 1 and loading_view to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;


    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings;
     * invalidateAll sets it non-zero again and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public LoadingRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the root plus the two ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    private LoadingRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the loading view at index 2 comes
        // before the list at index 1.
        super(bindingComponent, root, 0
                , (AVLoadingIndicatorView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the root carried from the inflated XML; setRootTag then stores this
        // binding on root, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
