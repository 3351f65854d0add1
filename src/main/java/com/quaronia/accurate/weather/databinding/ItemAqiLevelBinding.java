/*
 * Gives typed access to the two image views and four text views of one item_aqi_level row. The
 * static inflate overloads build a new row from that layout, while bind wraps a view already
 * inflated from it. Overloads without a component supply DataBindingUtil's default one and
 * delegate to the deprecated overloads, which pass the item_aqi_level layout id to the
 * ViewDataBinding helpers and cast the result.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class ItemAqiLevelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgAqiColor;

  @NonNull
  public final ImageView imgAqiEmoji;

  @NonNull
  public final TextView tvAqiCautionary;

  @NonNull
  public final TextView tvAqiImplications;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvAqiRange;

  /**
   * All six view references are fixed at construction. The base class receives only the component,
   * the root and the observable slot count.
   */
  protected ItemAqiLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAqiColor, ImageView imgAqiEmoji, TextView tvAqiCautionary,
      TextView tvAqiImplications, TextView tvAqiLevel, TextView tvAqiRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAqiColor = imgAqiColor;
    this.imgAqiEmoji = imgAqiEmoji;
    this.tvAqiCautionary = tvAqiCautionary;
    this.tvAqiImplications = tvAqiImplications;
    this.tvAqiLevel = tvAqiLevel;
    this.tvAqiRange = tvAqiRange;
  }

  @NonNull
  public static ItemAqiLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAqiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root with attachToRoot false; the row then gets matching
    // layout parameters and the list can add it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAqiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the inflated layout resolves to a different binding
    // class.
    return (ItemAqiLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_aqi_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAqiLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemAqiLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_aqi_level, null, false, component);
  }

  public static ItemAqiLevelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_aqi_level instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAqiLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAqiLevelBinding)bind(component, view, R.layout.item_aqi_level);
  }
}
