/*
 * Binds the holder_air_and_pollen layout to two typed views: a RecyclerView and a CustomTextView
 * from this app's widget package. A subclass finds those views and passes them to the protected
 * constructor, which stores them in public final fields. The static inflate overloads ask
 * ViewDataBinding.inflateInternal for a new tree of this layout. The bind overloads wrap an
 * existing tree.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderAirAndPollenBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;
  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;
  
  /**
   * The two views have different types, so a swapped argument would fail to compile. The remaining
   * three arguments go to ViewDataBinding unchanged.
   */
  protected HolderAirAndPollenBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      , CustomTextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
  @androidx.annotation.NonNull
  public static HolderAirAndPollenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static HolderAirAndPollenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (HolderAirAndPollenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_air_and_pollen, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  public static HolderAirAndPollenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static HolderAirAndPollenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the holder's root
    // view goes.
    return (HolderAirAndPollenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_air_and_pollen, null, false, component);
  }
  public static HolderAirAndPollenBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderAirAndPollenBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Uses the fully qualified R class, but it resolves to the same layout id that inflate uses.
    return (HolderAirAndPollenBinding)ViewDataBinding.bind(component, view, com.accurate.weather.forecast.radar.R.layout.holder_air_and_pollen);
  }
}
