/*
 * Binds fragment_edit_location and wires two taps to a listener: the selected-location row calls
 * onLocationClicked and the search button calls onSearchClicked. The constructor maps seven slots,
 * passes four views to the superclass, keeps the two clickable views privately, and schedules a
 * pass. executeBindings attaches the click handlers whenever bit 0x1 is set. setListener and
 * setViewModel only store their values, and the handlers look up mListener when tapped.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;

/**
 * Binding of fragment_edit_location: the shown-location row and the add-a-city button forward
 * their taps to the listener, which is read at tap time.
 */
public class FragmentEditLocationBindingImpl extends FragmentEditLocationBinding {

    /**
     * Maps each id to its slot in the bindings array; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.tv_current_location, 2);
        sViewsWithIds.put(R.id.ly_selected_location, 3);
        sViewsWithIds.put(R.id.tv_selected_location, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * The clickable views are kept as plain View because the binding only sets click listeners on
     * them.
     */
    @NonNull
    private final View lySelectedLocation;
    @NonNull
    private final View btnSearch;
    /**
     * -1 has bit 0x1 set, so the listeners are attached even on a pass that runs before
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six ids, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentEditLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is ad container (slot 1), recycler view (slot 6), current-location
        // text (slot 2), then selected-location text (slot 4).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[4]);
        this.lySelectedLocation = (View) bindings[3];
        this.btnSearch = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the pass that installs the click listeners.
        invalidateAll();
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditLocationViewModel viewModel) {
        // Only the field is written and no rebind is requested; executeBindings does not read the
        // view model.
        this.viewModel = viewModel;
    }

    @Override
    public void setListener(@Nullable EditLocationFragment.LocationActionListener listener) {
        // No rebind is needed, because the click handlers read mListener when tapped, so a
        // listener set after binding, or cleared to null, takes effect on the next tap.
        this.mListener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so an invalidateAll during
            // the pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll or the all-ones start value. Each such pass replaces
        // both click listeners with new ones.
        if ((dirtyFlags & 0x1L) != 0) {
            lySelectedLocation.setOnClickListener(v -> {
                // The local copy keeps the null check and the call on the same reference, even if
                // setListener runs in between.
                EditLocationFragment.LocationActionListener listener = mListener;
                if (listener != null) {
                    listener.onLocationClicked();
                }
            });
            btnSearch.setOnClickListener(v -> {
                EditLocationFragment.LocationActionListener listener = mListener;
                if (listener != null) {
                    listener.onSearchClicked();
                }
            });
        }
    }
}
