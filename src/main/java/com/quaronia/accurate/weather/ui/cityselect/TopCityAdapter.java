/*
 * Lists popular locations, each row showing an auto-location icon when flagged, the location name
 * and an "admin/country" subtitle; tapping a row passes its LocationModel to the listener.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ItemTopCityBinding;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class TopCityAdapter extends BaseBindingAdapter<LocationModel, ItemTopCityBinding> {

  private final ItemClickListener<LocationModel> listener;

  public TopCityAdapter(ItemClickListener<LocationModel> listener) {
    this.listener = listener;
  }

  /**
   * With both diff checks false, each new list replaces and rebinds every row.
   */
  @Override
  protected boolean areItemsTheSame(LocationModel oldItem, LocationModel newItem) {
    return false;
  }

  @Override
  protected boolean areContentsTheSame(LocationModel oldItem, LocationModel newItem) {
    return false;
  }


  private void onItemClick(ItemTopCityBinding binding, View view) {
    if (listener == null) {
      return;
    }

    if (binding.getLocation() == null) {
      return;
    }
    listener.onItemClick(binding.getLocation());
  }


  @Override
  protected void bindItem(ItemTopCityBinding binding, LocationModel item) {
    binding.imgAutoLocation.setVisibility(item.isAutoLocationCity() ? View.VISIBLE : View.GONE);
    binding.tvCity.setText(item.getLocationName());
    // E.g. admin "Ontario" and country "Canada" give "Ontario/Canada"; a null part prints as
    // "null".
    binding.tvAdmin.setText(String.format(Locale.getDefault(), "%s/%s", item.getAdminName(), item.getCountryName()));
    // The click handler reads this stored model; a row whose location was never set ignores taps.
    binding.setLocation(item);
  }

  @NonNull
  @Override
  protected ItemTopCityBinding createBinding(ViewGroup parent) {
    ItemTopCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_top_city, parent, false);
    // One listener per inflated view, resolving the current item at tap time.
    binding.getRoot().setOnClickListener((v) -> onItemClick(binding, v));
    return binding;
  }
}
