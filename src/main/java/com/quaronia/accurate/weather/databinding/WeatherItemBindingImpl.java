/*
 * Concrete binding that extends ItemCityBinding for a city weather card. It finds eighteen views
 * by id inside a FrameLayout root and passes them to the parent constructor in the parent's
 * parameter order. A CityModel can be supplied through setCityModel or through setVariable with id
 * 4, and it is stored in the cityModel field. executeBindings reads nothing from that field and
 * only clears the dirty flags, which record whether a bind pass is pending; invalidateAll sets bit
 * 0x2.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class WeatherItemBindingImpl extends ItemCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a slot from 1 to 18 in the bindings array; slot 0 is the root FrameLayout,
        // which is read into mRoot.
        sViewsWithIds.put(R.id.ly_root, 1);
        sViewsWithIds.put(R.id.btn_Drag, 2);
        sViewsWithIds.put(R.id.btn_default_location, 3);
        sViewsWithIds.put(R.id.ly_weather, 4);
        sViewsWithIds.put(R.id.ly_location, 5);
        sViewsWithIds.put(R.id.tv_city, 6);
        sViewsWithIds.put(R.id.ly_location_flag, 7);
        sViewsWithIds.put(R.id.flag_auto_location, 8);
        sViewsWithIds.put(R.id.flag_default_location, 9);
        sViewsWithIds.put(R.id.tv_admin, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_a, 13);
        sViewsWithIds.put(R.id.ly_temp_icon, 14);
        sViewsWithIds.put(R.id.icon_weather, 15);
        sViewsWithIds.put(R.id.tv_temp, 16);
        sViewsWithIds.put(R.id.tv_weather_desc, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    public WeatherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover the root at 0 plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, bindings[3],
        // the btn_default_location view, goes first and bindings[18], btn_delete, goes second.
        // Reordering a line without changing the parent constructor attaches views to the wrong
        // fields, and a type mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.quaronia.accurate.weather.widget.CustomTextClock) bindings[13]
            , (com.quaronia.accurate.weather.widget.TopCityTextView) bindings[10]
            , (com.quaronia.accurate.weather.widget.TopCityTextView) bindings[6]
            , (com.quaronia.accurate.weather.widget.CustomTextClock) bindings[11]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[16]
            , (com.quaronia.accurate.weather.widget.CustomTextClock) bindings[12]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[17]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings only tests for nonzero, so this bit keeps the binding pending
                // until executeBindings resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable id accepted. Any other id returns false so the caller knows
        // nothing was applied, and a value of the wrong type throws ClassCastException in the cast
        // below.
        if (4 == variableId) {
            setCityModel((com.wm.weather.accuapi.location.CityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCityModel(@Nullable com.wm.weather.accuapi.location.CityModel Item) {
        // Only the field is assigned: no dirty bit is set and requestRebind is not called, so this
        // call alone triggers no bind pass.
        this.cityModel = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
