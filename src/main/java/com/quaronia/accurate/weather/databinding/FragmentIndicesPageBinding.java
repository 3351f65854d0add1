/*
 * Declares the binding type for the fragment_indices_page layout. The layout exposes no child
 * views, so the class holds only what ViewDataBinding keeps for the root. Callers obtain it only
 * through the static inflate and bind factories. The short forms supply DataBindingUtil's default
 * component and forward to the deprecated forms, which give ViewDataBinding this layout's id so
 * that the registered implementation is built.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class FragmentIndicesPageBinding extends ViewDataBinding {
  /**
   * With no view fields, subclasses pass only the component, the root and their observable field
   * count.
   */
  protected FragmentIndicesPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIndicesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndicesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Used when a container should provide layout params or receive the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndicesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_indices_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIndicesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_indices_page, null, false, component);
  }

  public static FragmentIndicesPageBinding bind(@NonNull View view) {
    // For a root view that was already inflated from fragment_indices_page.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndicesPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIndicesPageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_indices_page);
  }
}
