/*
 * Backs a city list whose row 0 is kept as a current-location card (type 0), followed by saved
 * cities. submitList forces that first slot, updateCurrentLocation fills it, and updateCondition
 * stores weather by location key in a cache. bindItem reads that cache to print temperatures in
 * the unit set by setTempUnit. Row taps and delete taps go to a CityClickListener, which is
 * dropped once the adapter leaves its RecyclerView.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ItemCitySelectBinding;
import com.quaronia.accurate.weather.model.CityItem;
import com.quaronia.accurate.weather.model.CityWeather;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class CitySelectAdapter extends BaseBindingAdapter<CityItem, ItemCitySelectBinding> {

  /**
   * Starts with a blank card so row 0 shows as loading before any list or location arrives.
   */
  public CitySelectAdapter(CityClickListener clickListener) {
    this.clickListener = clickListener;
    this.items = new ArrayList<>();
    items.add(new CityItem());
    weatherCache = new androidx.collection.ArrayMap<>();
  }

  /**
   * A null key, a null list or no match all give 0, so an unknown key refreshes the
   * current-location card.
   */
  private int indexOfKey(String key) {
    if (items == null) {
      return 0;
    }

    if (key == null) {
      return 0;
    }

    for (int i = 0; i < items.size(); i++) {
      if (key.equals(items.get(i).locationKey)) {
        return i;
      }
    }
    return 0;
  }

  private CityClickListener clickListener;
  /**
   * Outlives submitList calls, so rows show cached conditions as soon as they are rebound.
   */
  private Map<String, CityWeather> weatherCache;
  private List<CityItem> cities;

  private void onItemClick(ItemCitySelectBinding binding, View view) {
    if (binding.getLocation() == null) {
      return;
    }

    if (clickListener == null) {
      return;
    }

    clickListener.onItemClick(binding.getLocation());
    // Rebinds all rows after the listener runs so the selection highlight set in bindItem is
    // re-evaluated.
    notifyDataSetChanged();
  }

  private void onDeleteClick(ItemCitySelectBinding binding, View view) {
    if (binding.getLocation() == null) {
      return;
    }

    if (clickListener == null) {
      return;
    }

    clickListener.onDelete(binding.getLocation());
  }


  @Override
  public int getItemCount() {
    return super.getItemCount();
  }

  public interface CityClickListener extends ItemClickListener<CityItem> {
    void onDelete(CityItem item);
  }

  @Override
  public void submitList(List<CityItem> update) {
    // Edits the caller's list in place: null or empty becomes one blank card, and a first item
    // that is not type 0 gets a blank card put before it, e.g. [A, B] becomes [blank, A, B].
    if (update == null) {
      update = new ArrayList<>();
    }

    if (update.isEmpty()) {
      update.add(new CityItem());
    }

    CityItem first = update.get(0);
    if (first.type != 0) {
      first = new CityItem();
      update.add(0, first);
    }

    // if the item current is empty, means do not located currently
    // So we can not update to the current location
    if (items != null && StringUtils.isEmpty(first.name)) {
      update.set(0, items.get(0));
    }
    this.cities = update;
    super.submitList(update);
  }

  @Override
  protected boolean areItemsTheSame(CityItem oldItem, CityItem newItem) {
    // Any two type-0 rows match, so the current-location card stays one item across lists even
    // when its key changes.
    if (oldItem.type == 0 && oldItem.type == newItem.type) {
      return true;
    }
    return Checks.isEqual(oldItem.locationKey, newItem.locationKey);
  }

  @Override
  protected boolean areContentsTheSame(CityItem oldItem, CityItem newItem) {
    // Always false, so every matched row is rebound on each submit and shows the current cache
    // entries.
    return false;
  }

  @Override
  protected void bindItem(ItemCitySelectBinding binding, CityItem item) {
    binding.setLocation(item);
    binding.tvCity.setText(item.name);
    binding.tvAdmin.setText("(" + item.admin + ")");
    binding.tvAdmin.setVisibility(View.VISIBLE);

    // A card with an empty locationKey looks up its weather under the last local key saved in
    // AppSettings.
    CityWeather weather = StringUtils.isEmpty(item.locationKey) ? weatherCache.get(AppSettings.getLastLocalKey(binding.getRoot().getContext())) : weatherCache.get(item.locationKey);
    if (weather != null) {
      // Unit 0 prints Celsius and any other value Fahrenheit; 21.6 rounds to 22 and prints as
      // "22°, " followed by the weather text.
      if (tempUnit == 0) {
        binding.tvTemp.setText(
            String.format("%s°, %s",
                Math.round(weather.getTempCelsius()),
                weather.getWeatherText()));
      } else {
        binding.tvTemp.setText(
            String.format("%s°, %s",
                Math.round(weather.getTempFahrenheit()),
                weather.getWeatherText()));
      }
    } else {
      binding.tvTemp.setText("");
    }

    // current location card
    if (item.type == 0) {
      // The current-location card can't be deleted; its button is disabled and shows the refresh
      // icon.
      binding.btnDelete.setEnabled(false);
      binding.divider.setVisibility(View.GONE);
      binding.btnDelete.setImageResource(R.drawable.refresh_location);

      // loading
      if (StringUtils.isEmpty(item.name)) {
        binding.tvCity.setText(binding.getRoot().getContext().getText(R.string.loc_loading));
        binding.tvAdmin.setText("");
        binding.tvAdmin.setVisibility(View.GONE);
      }
    } else {
      binding.divider.setVisibility(View.VISIBLE);
      binding.btnDelete.setEnabled(true);
      binding.btnDelete.setImageResource(R.drawable.delete_location);
    }

    // Only a saved city (type 1) whose key equals the location chosen in AppSettings is
    // highlighted.
    if (item.type == 1 && item.locationKey.equals(AppSettings.getInstance().getSettingLocation())) {
      binding.getRoot().setSelected(true);
    } else {
      binding.getRoot().setSelected(false);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    clickListener = null;
  }

  @NonNull
  @Override
  protected ItemCitySelectBinding createBinding(ViewGroup parent) {
    ItemCitySelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_city_select, parent, false);
    binding.getRoot().setOnClickListener((v) -> onItemClick(binding, v));
    binding.btnDelete.setOnClickListener((v) -> onDeleteClick(binding, v));
    return binding;
  }

  public void updateCurrentLocation(LocationModel locationModel) {
    if (items != null && !items.isEmpty()) {
      // Row 0 is replaced in both the adapter's items and the last submitted list to keep the two
      // in step.
      items.set(0, new CityItem(locationModel));
    }

    if (cities != null) {
      cities.set(0, new CityItem(locationModel));
    }
    notifyItemChanged(0);
  }

  @TempUnit
  private int tempUnit;

  public void setTempUnit(@TempUnit int unit) {
    this.tempUnit = unit;
    notifyDataSetChanged();
  }

  public void updateCondition(CurrentConditionModel currentConditionModel) {
    if (currentConditionModel == null) {
      return;
    }
    // bindItem reads weather only from this cache, so it must be filled before the row is
    // notified.
    weatherCache.put(currentConditionModel.getLocationKey(), new CityWeather(currentConditionModel));
    notifyItemChanged(indexOfKey(currentConditionModel.getLocationKey()));
  }
}
