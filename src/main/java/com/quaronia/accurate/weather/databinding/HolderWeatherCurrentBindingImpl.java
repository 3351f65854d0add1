/*
 * Connects the current-conditions card's thirteen views to typed fields in its parent, and accepts
 * a current-condition model through setVariable or setCurrentCondition. mapBindings fills a
 * fourteen-slot array, and the private constructor casts slots into the parent's fields in the
 * parent's parameter order. The dirty flag shows whether a pass is pending. invalidateAll sets bit
 * 0x2 and requests a pass, and executeBindings clears the flag. Storing a model touches neither
 * the flag nor any view, so callers that want the views to change must write to the view fields
 * themselves.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding for the current-conditions holder. Every view is id-only, so the currentCondition model
 * is stored but never reaches a view.
 */
public class HolderWeatherCurrentBindingImpl extends HolderWeatherCurrentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 feed the super constructor. Slot 0 is the root, giving the 14 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Ids are listed in the layout's order, and each slot number appears in exactly one cast
        // in the private constructor.
        sViewsWithIds.put(R.id.ly_alert, 1);
        sViewsWithIds.put(R.id.img_alert, 2);
        sViewsWithIds.put(R.id.tv_alert, 3);
        sViewsWithIds.put(R.id.img_go_alert, 4);
        sViewsWithIds.put(R.id.tv_weather_desc, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_temp_unit, 7);
        sViewsWithIds.put(R.id.ly_temp_max_min, 8);
        sViewsWithIds.put(R.id.tv_max_temp, 9);
        sViewsWithIds.put(R.id.tv_min_temp, 10);
        sViewsWithIds.put(R.id.tv_reel_temp, 11);
        sViewsWithIds.put(R.id.ly_minute_cast, 12);
        sViewsWithIds.put(R.id.tv_minute_cast, 13);
    }

    /**
     * Replaced by 0x2 when the constructor calls X().
     */
    private long mDirtyFlags = -1L;

    /**
     * Only its tag is cleared; it is not exposed to callers.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public HolderWeatherCurrentBindingImpl(@androidx.annotation.Nullable
                                                   androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                               View root) {
        // 14 must equal the highest slot plus one, or slot 13 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HolderWeatherCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // No local fields are observed, which is why c0 always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[13]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
        );
        // Slot 0 holds the root, and the cast requires a LinearLayout there.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view once its layout tag has been cleared.
        setRootTag(root);
        // Runs after every field is assigned, so the -1 start value becomes 0x2 and a pass is
        // queued.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
            Object variable) {
        {
            // Only variable id 2 is accepted. Any other id returns false.
            if (2 == variableId) {
                // A null variable is stored as null; a non-null value of another type throws
                // ClassCastException from this cast.
                setCurrentCondition((com.wm.weather.accuapi.current.CurrentConditionModel) variable);
            } else {
                return false;
            }
        }
        // Reached only through the id 2 branch, so true means the model was stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observable fields, so nothing calls in with a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the data; only the pending flags are cleared
        synchronized (this) {
            // Pending flags are dropped without reading them, since no flag changes any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setCurrentCondition(@androidx.annotation.Nullable
                                            com.wm.weather.accuapi.current.CurrentConditionModel Data) {
        // Sets no flag and notifies nothing, so storing a model triggers no pass.
        this.currentCondition = Data;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that guards every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
        }
        // Requested after the lock is released, so the flag is already visible to the pass it
        // schedules.
        requestRebind();
    }
}
