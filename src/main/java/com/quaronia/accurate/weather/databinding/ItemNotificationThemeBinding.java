/*
 * Declares the binding type for the item_notification_theme layout. It exposes a RatioImageView
 * and the RelativeLayout lyUsingTag as final fields, plus a bindable NotificationThemeModel.
 * Instances come from the static inflate and bind factories, whose short forms supply the default
 * component and forward to deprecated forms that give ViewDataBinding this layout's id. Subclasses
 * store the model through the abstract setTheme, and getTheme reads back the same protected field.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class ItemNotificationThemeBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView img;

  @NonNull
  public final RelativeLayout lyUsingTag;

  @Bindable
  protected NotificationThemeModel theme;

  /**
   * The model is not a constructor argument; it is supplied afterwards through setTheme.
   */
  protected ItemNotificationThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView img, RelativeLayout lyUsingTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.lyUsingTag = lyUsingTag;
  }

  @NonNull
  public static ItemNotificationThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For adapter items, pass the parent with attachToRoot false so the parent supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below, both with
    // item_notification_theme.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_theme, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_theme, null, false, component);
  }

  public static ItemNotificationThemeBinding bind(@NonNull View view) {
    // For an existing view tree from this layout, such as an item view created elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationThemeBinding)ViewDataBinding.bind(component, view, R.layout.item_notification_theme);
  }

  /**
   * Subclasses decide whether storing a theme also marks the binding dirty and triggers a rebind.
   */
  public abstract void setTheme(@Nullable NotificationThemeModel theme);

  @Nullable
  public NotificationThemeModel getTheme() {
    // Returns whatever was last stored, or null if setTheme was never called.
    return this.theme;
  }
}
