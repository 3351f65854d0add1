/*
 * Exposes the radar screen's mapped views as public fields and connects their clicks and layer
 * choices directly to a RadarMenuListener. There are no variables or expressions, so the dirty
 * flag only records that the first pass has not yet run. setListener sets the view listeners
 * directly rather than through the flags, so it works any time after construction and needs no
 * rebind.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.radar.RadarFragment;

/**
 * Binding of fragment_weather_radar: the web page container with its loading and error views, and the
 * sliding layer menu. The listener gets the retry, menu and layer-choice events.
 */
public class FragmentWeatherRadarBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_container, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.error_view, 3);
        sViewsWithIds.put(R.id.menu_mask, 4);
        sViewsWithIds.put(R.id.menu_button, 5);
        sViewsWithIds.put(R.id.left_menu, 6);
        sViewsWithIds.put(R.id.layer_group, 7);
    }

    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View errorView;
    @NonNull
    public final View menuMask;
    @NonNull
    public final View menuButton;
    @NonNull
    public final View leftMenu;
    @NonNull
    public final RadioGroup layerGroup;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentWeatherRadarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above. No layouts are included, so null is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentWeatherRadarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webContainer = (FrameLayout) bindings[1];
        this.loadingView = (View) bindings[2];
        this.errorView = (View) bindings[3];
        this.menuMask = (View) bindings[4];
        this.menuButton = (View) bindings[5];
        this.leftMenu = (View) bindings[6];
        this.layerGroup = (RadioGroup) bindings[7];
        // The root frame sits in slot 0 and is not exposed. Its tag is cleared so that only
        // setRootTag marks the root.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The error view retries (onReady), the menu button toggles the menu, the mask closes it and a
     * checked layer button reports its group and id.
     */
    public void setListener(@Nullable RadarFragment.RadarMenuListener listener) {
        // A null listener clears each handler instead of keeping the previous one, so
        // setListener(null) detaches all four views. Each lambda captures the listener given here,
        // so a later call replaces all four handlers.
        errorView.setOnClickListener(listener == null ? null : v -> listener.onReady());
        menuButton.setOnClickListener(listener == null ? null : v -> listener.onToggleMenu());
        menuMask.setOnClickListener(listener == null ? null : v -> listener.onCloseMenu());
        layerGroup.setOnCheckedChangeListener(listener == null ? null : listener::onLayerSelected);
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
        // Returns false for every id, since the binding has no variables to set.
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

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 0x1, and the first
     * pass clears that.
     */
    private long mDirtyFlags = -1L;
}
