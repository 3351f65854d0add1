/*
 * Shows the location settings screen: the located position, the saved cities with delete buttons,
 * and a title naming the location now selected. The fragment observes three LiveData streams from
 * an activity-scoped EditLocationViewModel: the located position, the saved cities and the
 * selected key. It caches each value in a field, and every update reruns refreshTitle, which
 * combines them, so the title ends up correct whatever order the values arrive in. Deletes go to
 * the view model. The search and location buttons go through LocationActions, which reads the
 * cached cities and location fields.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.LocationType;
import com.quaronia.accurate.weather.databinding.FragmentEditLocationBinding;
import com.quaronia.accurate.weather.databinding.ItemCityBinding;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.Checks;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class EditLocationFragment extends BaseFragment {

  @Inject
  ViewModelProvider.Factory viewModelFactory;
  FragmentScopedHolder<FragmentEditLocationBinding> binding;
  private CityListAdapter cityAdapter;
  EditLocationViewModel viewModel;
  /**
   * Latest values from the view model, package-visible so LocationActions can pass them to the
   * selection dialog; each stays null until its first emission.
   */
  List<CityModel> cities;
  LocationModel location;
  /**
   * Null until the key LiveData emits; locationMode treats null as the located position.
   */
  private String selectedKey;

  public interface LocationActionListener {
    void onSearchClicked();

    void onLocationClicked();
  }

  public static EditLocationFragment newInstance() {
    return new EditLocationFragment();
  }

  /**
   * Linear scan by key; returns null when no city list has arrived yet or when no saved city has
   * that key.
   */
  private CityModel findCity(String key) {
    if (cities == null) return null;
    for (CityModel city : cities) {
      if (Checks.isEqual(city.getKey(), key)) {
        return city;
      }
    }
    return null;
  }

  private void updateLocation(LocationModel location) {
    binding.getValue().tvCurrentLocation.setText(location.getLocationName());
    this.location = location;
    refreshTitle();
  }

  private void updateCities(List list) {
    cityAdapter.submitList(list);
    // Stored as well as submitted so findCity can resolve the selected key and LocationActions can
    // hand the list to the dialog.
    this.cities = list;
    refreshTitle();
  }

  private void updateSelectedKey(String key) {
    this.selectedKey = key;
    refreshTitle();
  }

  // 0: the located position is used, 1: a saved city is selected
  @LocationType
  private int locationMode() {
    // A null key (the home pager's first page) or the automatic location key counts as "no saved
    // city chosen".
    if (selectedKey == null || CityModel.isAutomaticLocationKey(selectedKey)) return 0;
    return 1;
  }

  /**
   * In mode 0 the title shows the located name, or the "my location" string until a location
   * arrives. In mode 1 a key with no matching city leaves the text unchanged, and a later
   * updateCities call retries. Example: key "K" arrives before the list, findCity returns null and
   * nothing changes; then a list containing city K arrives and the title becomes K's localized
   * name.
   */
  private void refreshTitle() {
    if (locationMode() == 0) {
      if (location != null) {
        binding.getValue().tvSelectedLocation.setText(location.getLocationName());
      } else {
        binding.getValue().tvSelectedLocation.setText(R.string.my_location);
      }
    } else {
      CityModel city = findCity(selectedKey);
      if (city != null) {
        binding.getValue().tvSelectedLocation.setText(city.getLocalizedName());
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to the activity, so fragments of the same activity share one view model instance.
    viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
        .get(EditLocationViewModel.class);
    // Each call starts a new location request. The result reaches this screen through the observed
    // WeatherCache, not through a return value.
    viewModel.loadCurrentLocation(getContext());
    viewModel.getLocation().observe(this, this::updateLocation);
    viewModel.getCities().observe(this, this::updateCities);
    viewModel.getSelectedKey().observe(this, this::updateSelectedKey);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    binding = new FragmentScopedHolder<FragmentEditLocationBinding>(this, DataBindingUtil
        .inflate(inflater, R.layout.fragment_edit_location, container, false));
    return binding.getValue().getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // LocationActions reads viewModel, cities and location only when a button is tapped, and
    // viewModel is set in onActivityCreated.
    binding.getValue().setListener(new LocationActions(this));
    // Delete buttons forward the row's city to viewModel.removeCity.
    cityAdapter = new CityListAdapter(new CityListAdapter.CityClickListener() {
      @Override
      public void onItemClick(CityModel model) {
        onCityItemClicked(model);
      }

      @Override
      public void onCityDeleted(CityModel model) {
        viewModel.removeCity(model);
      }

      public void onCityItemClicked(CityModel city) {
      }
    });
    binding.getValue().recyclerView.setAdapter(cityAdapter);
    // One-pixel dark divider between city rows.
    binding.getValue().recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(App.getContext())
        .color(Color.parseColor("#131313")).size(1).build());
  }

  /**
   * BaseBindingAdapter passes untyped bindings and items, and the overrides cast them. Every item
   * must therefore be a CityModel, and every binding must come from createCityBinding.
   */
  static class CityListAdapter extends BaseBindingAdapter {
    private CityClickListener listener;

    public interface CityClickListener extends ItemClickListener<CityModel> {
      void onCityDeleted(CityModel city);
    }

    private CityListAdapter(CityClickListener listener) {
      this.listener = listener;
    }

    private void onDeleteClick(ItemCityBinding binding, View view) {
      if (listener != null) {
        listener.onCityDeleted(binding.getCityModel());
      }
    }

    private void onRowClick(ItemCityBinding binding, View view) {
      if (listener != null) {
        listener.onItemClick(binding.getCityModel());
      }
    }

    @NonNull
    protected ItemCityBinding createCityBinding(ViewGroup viewGroup) {
      final ItemCityBinding binding = DataBindingUtil
          .inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_city, viewGroup, false);
      // The handlers read the city from the binding at click time, so a recycled row reports the
      // city bound to it now, not the one bound when the row was created.
      binding.getRoot().setOnClickListener(v -> onRowClick(binding, v));
      binding.btnDelete.setOnClickListener(v -> onDeleteClick(binding, v));
      return binding;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
      bindCity((ItemCityBinding) binding, (CityModel) item);
    }

    @Override
    @NonNull
    protected ViewDataBinding createBinding(ViewGroup viewGroup) {
      return createCityBinding(viewGroup);
    }

    protected void bindCity(@NonNull ItemCityBinding binding, @NonNull CityModel item) {
      binding.setCityModel(item);
      // item_city's binding only stores the model, so the row's texts are set here.
      binding.tvCity.setText(item.getLocalizedName());
      binding.tvAdmin.setText(item.getAdministrativeName());
    }

    protected boolean sameItems(@NonNull CityModel oldItem, @NonNull CityModel newItem) {
      return false;
    }

    protected boolean sameContents(@NonNull CityModel oldItem, @NonNull CityModel newItem) {
      return false;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
      return sameItems((CityModel) oldItem, (CityModel) newItem);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
      return sameContents((CityModel) oldItem, (CityModel) newItem);
    }
  }
}
