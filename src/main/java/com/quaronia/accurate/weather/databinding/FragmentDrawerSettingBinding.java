/*
 * Declares the binding type for the fragment_drawer_setting layout, exposing its upgrade image and
 * recycler view as final fields. Its static factories either wrap an already inflated view or
 * inflate the layout anew. All of them end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the same layout resource. The non-deprecated overloads pass
 * DataBindingUtil's default component.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

/**
 * Abstract; FragmentDrawerSettingBindingImpl below is the subclass that looks up these two views
 * and hands them to the protected constructor.
 */
public abstract class FragmentDrawerSettingBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView btnUpgrade;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. The view references are set once here and can never be reassigned.
   */
  protected FragmentDrawerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnUpgrade, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.recyclerView = recyclerView;
  }

  /**
   * Wraps a view that was already inflated from fragment_drawer_setting instead of inflating a new
   * one, so the caller keeps its existing hierarchy.
   */
  public static FragmentDrawerSettingBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentDrawerSettingBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the library returning the binding registered for fragment_drawer_setting.
    return (FragmentDrawerSettingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_drawer_setting);
  }

  @androidx.annotation.NonNull
  public static FragmentDrawerSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the XML root's layout params have no parent
    // to be resolved against.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentDrawerSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDrawerSettingBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // Inflates fragment_drawer_setting and, when attachToParent is true, adds the root to parent;
    // either way the binding, not the parent, is returned.
    return (FragmentDrawerSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawer_setting, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDrawerSettingBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the returned root stays detached until the caller adds it
    // somewhere.
    return (FragmentDrawerSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drawer_setting, null, false, component);
  }
}
