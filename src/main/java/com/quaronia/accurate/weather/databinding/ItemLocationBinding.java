/*
 * Abstract base holding the city, country and location-icon views found at inflation, plus the
 * bindable item. A subclass supplies setItem, and its code decides how the item reaches these
 * views.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.TopCityTextView;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Views of item_neighbor_city, one nearby city, and its item variable.
 */
public abstract class ItemLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLocationIcon;
    @NonNull
    public final TopCityTextView tvCity;
    @NonNull
    public final CustomTextView tvCountry;

    @Bindable
    protected LocationModel item;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgLocationIcon, TopCityTextView tvCity, CustomTextView tvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLocationIcon = imgLocationIcon;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
    }

    public abstract void setItem(@Nullable LocationModel item);

    @Nullable
    public LocationModel getItem() {
        // Returns the field as it stands, which is null until a subclass assigns it.
        return item;
    }
}
