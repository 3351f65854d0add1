/*
 * Wraps the single RecyclerView of the fragment_style_notification layout in a binding object. The
 * static inflate and bind methods create instances. The short forms add DataBindingUtil's default
 * component and call the long forms, which inflate or bind against the fragment_style_notification
 * layout id.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

public abstract class FragmentStyleNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentStyleNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is the only view exposed as a field; any other view in the layout is
    // reached through getRoot.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_style_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStyleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_style_notification, null, false, component);
  }

  public static FragmentStyleNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStyleNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from for the cast to
    // hold.
    return (FragmentStyleNotificationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_style_notification);
  }
}
