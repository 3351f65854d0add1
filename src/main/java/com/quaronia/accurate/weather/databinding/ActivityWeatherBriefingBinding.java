/*
 * Maps the briefing layout's ten views to public fields for code to fill directly, since the
 * binding holds no variables or expressions. The static table gives each id a slot from 1 to 10,
 * and mapBindings collects the views. The constructor casts them into fields and marks the binding
 * dirty, and executeBindings only clears that flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding of activity_weather_briefing: the views BriefWeatherActivity fills, found by id.
 */
public class ActivityWeatherBriefingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ten ids need the count of 11 passed to mapBindings; an added id
        // would take slot 11 and raise that count to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.tv_temp, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_max_min, 6);
        sViewsWithIds.put(R.id.tv_day_desc, 7);
        // The three button ids are cast to TextView, so the layout must declare them as TextView
        // or a subclass of it.
        sViewsWithIds.put(R.id.btn_detail, 8);
        sViewsWithIds.put(R.id.btn_setting, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }

    @NonNull
    public final android.widget.TextView tvLocation;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.ImageView imgIcon;

    @NonNull
    public final android.widget.TextView tvTemp;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvMaxMin;

    @NonNull
    public final android.widget.TextView tvDayDesc;

    @NonNull
    public final android.widget.TextView btnDetail;

    @NonNull
    public final android.widget.TextView btnSetting;

    @NonNull
    public final android.widget.TextView btnClose;

    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ActivityWeatherBriefingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWeatherBriefingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view type; a mismatch throws ClassCastException during
        // construction.
        this.tvLocation = (android.widget.TextView) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.imgIcon = (android.widget.ImageView) bindings[3];
        this.tvTemp = (android.widget.TextView) bindings[4];
        this.tvDesc = (android.widget.TextView) bindings[5];
        this.tvMaxMin = (android.widget.TextView) bindings[6];
        this.tvDayDesc = (android.widget.TextView) bindings[7];
        this.btnDetail = (android.widget.TextView) bindings[8];
        this.btnSetting = (android.widget.TextView) bindings[9];
        this.btnClose = (android.widget.TextView) bindings[10];
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links root to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks a pass as pending; requestRebind then schedules executeBindings.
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
        // Refuses every variable id, since none are declared.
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
     * All bits set, so a pass is pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
