/*
 * Holds the preview image, two tag images and title view of the item_widget layout, plus a
 * bindable ForecastItem that the layout's expressions can read. Static inflate and bind overloads
 * create a binding or attach one to an existing view. The overloads without a component use
 * DataBindingUtil's default one and delegate. The item is written only through the abstract
 * setItem, which concrete subclasses implement, and is read back with getItem.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class ItemWidgetBinding extends ViewDataBinding {

  @NonNull
  public final RatioImageView imgPreview;

  @NonNull
  public final ImageView imgSourceTag;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ForecastItem item;

  /**
   * item is not a constructor parameter, so a fresh binding starts with no item.
   */
  protected ItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView imgPreview, ImageView imgSourceTag, ImageView imgTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPreview = imgPreview;
    this.imgSourceTag = imgSourceTag;
    this.imgTag = imgTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the inflated layout resolves to a different binding
    // class.
    return (ItemWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters until it is added
    // somewhere.
    return (ItemWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_widget, null, false, component);
  }

  public static ItemWidgetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_widget; the item must still be set on the returned
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWidgetBinding)bind(component, view, R.layout.item_widget);
  }

  @Nullable
  public ForecastItem getItem() {
    // Returns whatever setItem last stored, or null if it was never called.
    return item;
  }

  /**
   * Abstract, so the concrete subclass decides how a new item is stored and when the views
   * refresh.
   */
  public abstract void setItem(@Nullable ForecastItem item);
}
