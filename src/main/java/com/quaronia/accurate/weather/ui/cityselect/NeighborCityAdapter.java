/*
 * Lists nearby locations as rows that show an auto-location icon when flagged, the location name,
 * and the parent city's localized name or, failing that, the admin name. Tapping a row hands its
 * bound LocationModel to the listener.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ItemLocationBinding;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.wm.weather.accuapi.location.LocationModel;

public class NeighborCityAdapter extends BaseBindingAdapter<LocationModel, ItemLocationBinding> {

  private final ItemClickListener<LocationModel> listener;

  public NeighborCityAdapter(ItemClickListener<LocationModel> listener) {
    this.listener = listener;
  }

  /**
   * Both diff checks return false, so every submitted list is treated as all-new rows and each one
   * is rebound.
   */
  @Override
  protected boolean areItemsTheSame(LocationModel oldItem, LocationModel newItem) {
    return false;
  }

  @Override
  protected boolean areContentsTheSame(LocationModel oldItem, LocationModel newItem) {
    return false;
  }


  private void onItemClick(ItemLocationBinding binding, View view) {
    if (listener == null) {
      return;
    }

    if (binding.getItem() == null) {
      return;
    }
    listener.onItemClick(binding.getItem());
  }


  @Override
  protected void bindItem(ItemLocationBinding binding, LocationModel item) {
    binding.imgLocationIcon.setVisibility(item.isAutoLocationCity() ? View.VISIBLE : View.GONE);
    binding.tvCity.setText(item.getLocationName());
    if (item.getParentCity() != null) {
      binding.tvCountry.setText(item.getParentCity().getLocalizedName());
    } else {
      binding.tvCountry.setText(item.getAdminName());
    }
    // Stored last but required: onItemClick reads the model back from the binding, and a null item
    // makes the tap do nothing.
    binding.setItem(item);
  }

  @NonNull
  @Override
  protected ItemLocationBinding createBinding(ViewGroup parent) {
    ItemLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_neighbor_city, parent, false);
    // Attached once per inflated view; the tap reads whichever item the view was last bound to.
    binding.getRoot().setOnClickListener((v) -> onItemClick(binding, v));
    return binding;
  }
}
