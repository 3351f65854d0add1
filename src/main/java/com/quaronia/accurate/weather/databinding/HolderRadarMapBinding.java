/*
 * Collects references to the views of the holder_radar_map layout. These are a Google Maps MapView
 * with its container and mask frames, a RatioImageView, a path image, and a title and a more
 * button inside a RelativeLayout. The constructor stores all eight views once. inflate and bind
 * create instances, and the overloads without a component substitute DataBindingUtil's default
 * component before delegating to the overloads that take one.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.google.android.gms.maps.MapView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class HolderRadarMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnMore;

  /**
   * Google Maps MapView needs its lifecycle methods, such as onCreate and onResume, forwarded by
   * whoever owns this binding before it renders.
   */
  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final RatioImageView imgRadarMap;

  @NonNull
  public final RelativeLayout lyHolder;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapMask;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final ImageView viewRadarPath;

  protected HolderRadarMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnMore, MapView googleMapView, RatioImageView imgRadarMap,
      RelativeLayout lyHolder, FrameLayout mapContainer, FrameLayout mapMask,
      CustomTextView tvTitle, ImageView viewRadarPath) {
    // Subclasses pass the eight views in parameter order, which is alphabetical by field name. Two
    // FrameLayouts and two CustomTextViews share a type, so swapping mapContainer with mapMask, or
    // btnMore with tvTitle, would still compile but bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.googleMapView = googleMapView;
    this.imgRadarMap = imgRadarMap;
    this.lyHolder = lyHolder;
    this.mapContainer = mapContainer;
    this.mapMask = mapMask;
    this.tvTitle = tvTitle;
    this.viewRadarPath = viewRadarPath;
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, which is the form a list
    // adapter typically needs for a row view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_radar_map, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_radar_map, null, false, component);
  }

  public static HolderRadarMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRadarMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from holder_radar_map.
    return (HolderRadarMapBinding)ViewDataBinding.bind(component, view, R.layout.holder_radar_map);
  }
}
