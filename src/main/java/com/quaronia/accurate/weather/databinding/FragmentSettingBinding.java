/*
 * Binds fragment_setting and turns taps on its four rows into callbacks: temperature, wind,
 * pressure and location. The constructor maps ten slots into public fields and schedules a pass,
 * and executeBindings attaches the row click handlers while bit 0x1 is set. setCallbacks only
 * stores the object, and each handler reads mCallbacks at tap time, so no rebind is needed when
 * the callbacks change.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.setting.SettingFragment;

/**
 * Binding of fragment_setting: the unit, location and version texts; the unit and location rows
 * call the callbacks read at tap time.
 */
public class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Maps each id to its slot; rows and their texts alternate from slot 1, and tv_version takes
     * slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ly_temperature_unit, 1);
        sViewsWithIds.put(R.id.tv_temperature_unit, 2);
        sViewsWithIds.put(R.id.ly_wind_unit, 3);
        sViewsWithIds.put(R.id.tv_wind_unit, 4);
        sViewsWithIds.put(R.id.ly_pressure_unit, 5);
        sViewsWithIds.put(R.id.tv_pressure_unit, 6);
        sViewsWithIds.put(R.id.ly_location, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
    }

    /**
     * The rows are typed as plain View because the binding only gives them click listeners.
     */
    @NonNull
    public final View lyTemperatureUnit;
    @NonNull
    public final TextView tvTemperatureUnit;
    @NonNull
    public final View lyWindUnit;
    @NonNull
    public final TextView tvWindUnit;
    @NonNull
    public final View lyPressureUnit;
    @NonNull
    public final TextView tvPressureUnit;
    @NonNull
    public final View lyLocation;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvVersion;
    /**
     * Stays null until setCallbacks is called; until then the rows ignore taps.
     */
    @Nullable
    private SettingFragment.SettingFragmentCallbacks mCallbacks;
    /**
     * -1 has bit 0x1 set, so the listeners are attached on the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lyTemperatureUnit = (View) bindings[1];
        this.tvTemperatureUnit = (TextView) bindings[2];
        this.lyWindUnit = (View) bindings[3];
        this.tvWindUnit = (TextView) bindings[4];
        this.lyPressureUnit = (View) bindings[5];
        this.tvPressureUnit = (TextView) bindings[6];
        this.lyLocation = (View) bindings[7];
        this.tvLocation = (TextView) bindings[8];
        this.tvVersion = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the pass that attaches the row listeners.
        invalidateAll();
    }

    /**
     * Needs no invalidateAll, because the handlers installed in executeBindings read this field on
     * every tap.
     */
    public void setCallbacks(@Nullable SettingFragment.SettingFragmentCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Nullable
    public SettingFragment.SettingFragmentCallbacks getCallbacks() {
        return mCallbacks;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under one lock keeps an invalidateAll that arrives
            // during the pass from being lost; it sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass with bit 0x1 set replaces all four row listeners.
        if ((dirtyFlags & 0x1L) != 0) {
            lyTemperatureUnit.setOnClickListener(v -> {
                // The local copy keeps the null check and the call on one reference, even if
                // setCallbacks runs at the same time.
                SettingFragment.SettingFragmentCallbacks callbacks = mCallbacks;
                if (callbacks != null) {
                    callbacks.onTemperatureClicked();
                }
            });
            lyWindUnit.setOnClickListener(v -> {
                SettingFragment.SettingFragmentCallbacks callbacks = mCallbacks;
                if (callbacks != null) {
                    callbacks.onWindClicked();
                }
            });
            lyPressureUnit.setOnClickListener(v -> {
                SettingFragment.SettingFragmentCallbacks callbacks = mCallbacks;
                if (callbacks != null) {
                    callbacks.onPressureClicked();
                }
            });
            // tvLocation and tvVersion get no handler; only the four ly* rows respond to taps.
            lyLocation.setOnClickListener(v -> {
                SettingFragment.SettingFragmentCallbacks callbacks = mCallbacks;
                if (callbacks != null) {
                    callbacks.onLocationClicked();
                }
            });
        }
    }
}
