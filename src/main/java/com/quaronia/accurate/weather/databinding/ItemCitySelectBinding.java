/*
 * Binds one row of the item_city_select layout: a delete button, divider, selected-flag image,
 * location layout, and admin, city and temperature texts, plus a CityItem variable. setLocation is
 * abstract, so the subclass decides how a CityItem reaches mLocation and the views. getLocation
 * returns whatever mLocation holds. Rows are created through inflate or attached to existing views
 * through bind, and the short overloads supply DataBindingUtil's default component.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.CityItem;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class ItemCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSelectedFlag;

  @NonNull
  public final RelativeLayout lyLocation;

  @NonNull
  public final CustomTextView tvAdmin;

  @NonNull
  public final CustomTextView tvCity;

  @NonNull
  public final CustomTextView tvTemp;

  @Bindable
  protected CityItem mLocation;

  protected ItemCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, View divider, ImageView imgSelectedFlag, RelativeLayout lyLocation,
      CustomTextView tvAdmin, CustomTextView tvCity, CustomTextView tvTemp) {
    // The seven views arrive in the constructor's parameter order; three of them are
    // CustomTextViews, so their order decides which text each field refers to.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.imgSelectedFlag = imgSelectedFlag;
    this.lyLocation = lyLocation;
    this.tvAdmin = tvAdmin;
    this.tvCity = tvCity;
    this.tvTemp = tvTemp;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_city_select with the default component; pass a parent and false to get parent
    // layout parameters without attaching the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_city_select, null, false, component);
  }

  public static ItemCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCitySelectBinding)ViewDataBinding.bind(component, view, R.layout.item_city_select);
  }

  @Nullable
  public CityItem getLocation() {
    // Returns null unless a subclass has assigned mLocation, since a Java object field starts as
    // null.
    return mLocation;
  }

  /**
   * The item may be null; getLocation sees only what the subclass stores in mLocation.
   */
  public abstract void setLocation(@Nullable CityItem Location);
}
