/*
 * Handles the location screen's two buttons: search opens CitySearchActivity, and the location
 * button opens LocationSelectDialog with the fragment's cached cities and location, passing the
 * chosen key to the view model's selectKey.
 */
package com.quaronia.accurate.weather.ui.setting;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;

class LocationActions implements EditLocationFragment.LocationActionListener {
  final EditLocationFragment fragment;

  LocationActions(EditLocationFragment fragment) {
    this.fragment = fragment;
  }

  private void onKeySelected(String key) {
    fragment.viewModel.selectKey(key);
  }

  @Override
  public void onSearchClicked() {
    try {
      CitySearchActivity.start(fragment.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLocationClicked() {
    LocationSelectDialog.showDialog(fragment.getChildFragmentManager(), fragment.cities, fragment.location,
        this::onKeySelected);
  }
}
