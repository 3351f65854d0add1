/*
 * Binds fragment_alert, which has a LinearLayout root and four text views: the location line and
 * the alert's description, summary and detail. The public constructor gathers the views into a
 * five-slot array with mapBindings. The private constructor assigns them to the public fields and
 * schedules a first pass. There are no variables, so each pass only clears mDirtyFlags, and
 * callers fill the texts directly through the fields.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding of fragment_alert: the location line and the alert's description, summary and detail.
 */
public class FragmentAlertBinding extends ViewDataBinding {

    /**
     * Maps each text view's id to its slot; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
        sViewsWithIds.put(R.id.detail_text, 4);
    }

    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids, and null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange is never given one to track.
        super(bindingComponent, root, 0);
        this.locationText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        this.summaryText = (TextView) bindings[3];
        this.detailText = (TextView) bindings[4];
        // The root is kept privately only so its tag can be cleared; callers reach the texts
        // through the public fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending flag and schedules the first executeBindings.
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
        // The layout has no variables, so every variable id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views here, so a pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * -1 has every bit set, so the binding counts as pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
