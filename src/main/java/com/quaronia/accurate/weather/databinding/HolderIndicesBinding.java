/*
 * Exposes the title row and the six text views of the holder_indices layout as final fields, and
 * provides the static inflate and bind entry points for that layout. The non-deprecated overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones. Those call the
 * ViewDataBinding helpers with the holder_indices layout id and cast the result. The layout
 * declares no variables, so after inflation the caller sets text on the fields directly.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderIndicesBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final CustomTextView tvCommonCold;

  @NonNull
  public final CustomTextView tvDrivingTravel;

  @NonNull
  public final CustomTextView tvFlightDelays;

  @NonNull
  public final CustomTextView tvOutdoor;

  @NonNull
  public final CustomTextView tvRunning;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The views are handed in already found. _localFieldCount tells the base class how many
   * observable slots to allocate for change tracking.
   */
  protected HolderIndicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyTitle, CustomTextView tvCommonCold, CustomTextView tvDrivingTravel,
      CustomTextView tvFlightDelays, CustomTextView tvOutdoor, CustomTextView tvRunning,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitle = lyTitle;
    this.tvCommonCold = tvCommonCold;
    this.tvDrivingTravel = tvDrivingTravel;
    this.tvFlightDelays = tvFlightDelays;
    this.tvOutdoor = tvOutdoor;
    this.tvRunning = tvRunning;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside an adapter or other container, pass the parent with attachToRoot false to get correct
    // layout parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the inflated layout resolves to a different binding
    // class.
    return (HolderIndicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_indices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HolderIndicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_indices, null, false, component);
  }

  public static HolderIndicesBinding bind(@NonNull View view) {
    // For a view already inflated from holder_indices, returns a binding over it instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderIndicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderIndicesBinding)bind(component, view, R.layout.holder_indices);
  }
}
