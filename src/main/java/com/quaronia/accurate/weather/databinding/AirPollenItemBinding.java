/*
 * Abstract row binding that holds one AirAndPollenBean. A subclass implements setItem, and getItem
 * reads back the stored mItem.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wm.weather.accuapi.forecast.DailyForecastBean;

/**
 * Row of the air and pollen list (item_air_and_pollen), bound to one AirAndPollenBean.
 */
public abstract class AirPollenItemBinding extends ViewDataBinding {

    /**
     * Marked Bindable so that changes can be announced to the layout's expressions; it is null
     * until an item is set.
     */
    @Bindable
    protected DailyForecastBean.AirAndPollenBean mItem;

    protected AirPollenItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@androidx.annotation.Nullable DailyForecastBean.AirAndPollenBean item);

    @androidx.annotation.Nullable
    public DailyForecastBean.AirAndPollenBean getItem() {
        // Null when no item has been set.
        return mItem;
    }
}
