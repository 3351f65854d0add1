/*
 * Shows the weather settings screen: the temperature, wind and pressure units, the location and
 * the app version. Units are changed through single-choice dialogs and the location through
 * LocationSelectDialog. onCreateView inflates the binding, then onViewCreated gets
 * SettingViewModel, wires the click callbacks and observes the view model's LiveData, and
 * onActivityCreated starts the current-location lookup, so the view model must exist before that
 * last step. Choices go to the view model's setters, and the text views change only when the
 * observed LiveData deliver values. The location line depends on three fields, the location key,
 * the city list and the current location, each kept up to date by its own observer.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentSettingBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.LocationType;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import javax.inject.Inject;

public class SettingFragment extends BaseFragment {

    /**
     * Created in onCreateView; every view update reads it through getValue, so none of them may
     * run before the view exists.
     */
    FragmentScopedHolder<FragmentSettingBinding> binding;
    /**
     * Assigned in onViewCreated rather than at construction, so the callbacks and
     * onActivityCreated depend on that having run first.
     */
    SettingViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Each dialog is built on first use and reused afterwards; its preselected row is read from
     * AppSettings only when it is built.
     */
    private AlertDialog temperatureDialog;
    private AlertDialog windDialog;
    private AlertDialog pressureDialog;
    /**
     * Key of the selected location as last delivered by the view model; null until the first value
     * arrives.
     */
    private String cityKey;
    /**
     * The current-location model and the saved city list stay null until their LiveData deliver,
     * and refreshLocationText copes with either being missing.
     */
    LocationModel location;
    List<CityModel> cities;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Linear search for the first city whose key matches; returns null when the list has not
     * arrived yet or holds no match.
     */
    private CityModel findCityByKey(String key) {
        if (cities == null) {
            return null;
        }
        for (CityModel city : cities) {
            if (Checks.isEqual(city.getKey(), key)) {
                return city;
            }
        }
        return null;
    }

    /**
     * The dialog's item index is stored unchanged as the pressure unit, and showPressureUnit later
     * indexes the same array with it, so the two stay in step.
     */
    private void onPressureUnitSelected(DialogInterface dialog, int which) {
        viewModel.setPressureUnit(which);
        dialog.dismiss();
    }

    /**
     * Like updateCities and updateCityKey, stores the value and redraws the location text, because
     * the text depends on all three fields and any of them may arrive first.
     */
    private void updateLocation(LocationModel location) {
        this.location = location;
        refreshLocationText();
    }

    /**
     * The stored unit is used as an index into array_pressure_unit, e.g. 1 shows the array's
     * second entry, so it must lie within the array's range.
     */
    private void showPressureUnit(@NonNull Integer integer) {
        binding.getValue().tvPressureUnit.setText(getResources().getTextArray(R.array.array_pressure_unit)[integer]);
    }

    /**
     * Takes a raw List from the observer and stores it as the city list without checking the
     * element types.
     */
    private void updateCities(List cities) {
        this.cities = cities;
        refreshLocationText();
    }

    /**
     * The index is passed through unchanged; showWindUnit reads it back as 0 for km/h, 1 for mph
     * and anything else for m/s.
     */
    private void onWindUnitSelected(DialogInterface dialog, int which) {
        viewModel.setWindUnit(which);
        dialog.dismiss();
    }

    private void showWindUnit(@NonNull Integer integer) {
        if (integer == 0) {
            binding.getValue().tvWindUnit.setText(R.string.kmh);
        } else if (integer == 1) {
            binding.getValue().tvWindUnit.setText(R.string.mph);
        } else {
            binding.getValue().tvWindUnit.setText(R.string.ms);
        }
    }

    private void updateCityKey(String key) {
        this.cityKey = key;
        refreshLocationText();
    }

    /**
     * Collapses the choice to two values: index 0 gives 0 and every other index gives 1, matching
     * the Celsius/Fahrenheit split in showTemperatureUnit.
     */
    private void onTemperatureUnitSelected(DialogInterface dialog, int which) {
        viewModel.setTemperatureUnit(which == 0 ? 0 : 1);
        dialog.dismiss();
    }

    private void showTemperatureUnit(@NonNull Integer integer) {
        binding.getValue().tvTemperatureUnit.setText(integer == 0 ? R.string.celsius : R.string.fahrenheit);
    }

    final void showTemperatureDialog() {
        if (temperatureDialog == null) {
            temperatureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit,
                            AppSettings.getTempUnit(getContext()),
                            this::onTemperatureUnitSelected)
                    .create();
        }
        temperatureDialog.show();
    }

    final void showWindDialog() {
        if (windDialog == null) {
            windDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit,
                            AppSettings.getWindUnit(getContext()),
                            this::onWindUnitSelected)
                    .create();
        }
        windDialog.show();
    }

    final void showPressureDialog() {
        if (pressureDialog == null) {
            pressureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                    .setTitle(R.string.pressure_unit)
                    .setSingleChoiceItems(R.array.array_pressure_unit,
                            AppSettings.getPressureUnit(getContext()),
                            this::onPressureUnitSelected)
                    .create();
        }
        pressureDialog.show();
    }

    // 0: current location, 1: a city chosen by key
    @LocationType
    private int getLocationType() {
        // A null key (the home pager's first page) or the automatic location key means the current
        // location is used; any other key selects a saved city.
        if (cityKey == null || CityModel.isAutomaticLocationKey(cityKey)) {
            return 0;
        } else {
            return 1;
        }
    }

    private void refreshLocationText() {
        // Type 0 shows the current location's name, or the generic my-location label while that
        // model is still null.
        if (getLocationType() == 0) {
            if (location != null) {
                binding.getValue().tvLocation.setText(location.getLocationName());
            } else {
                binding.getValue().tvLocation.setText(R.string.my_location);
            }
        } else {
            // For a saved city, the text changes only once the city list contains the key; until
            // then the previous text stays.
            CityModel city = findCityByKey(cityKey);
            if (city != null) {
                binding.getValue().tvLocation.setText(city.getLocalizedName());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has assigned viewModel, so the lookup can be started here.
        viewModel.loadLocation(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment adds the returned root
        // itself.
        FragmentSettingBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        binding = new FragmentScopedHolder<>(this, b);
        return b.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the injected factory, so viewModelFactory must already be injected at this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        binding.getValue().setCallbacks(new SettingFragmentCallbacks() {
            @Override
            public void onTemperatureClicked() {
                showTemperatureDialog();
            }

            @Override
            public void onWindClicked() {
                showWindDialog();
            }

            @Override
            public void onPressureClicked() {
                showPressureDialog();
            }

            @Override
            public void onLocationClicked() {
                // Passes the current city list and location, either of which may still be null,
                // and forwards the chosen key to setLocationKey, which stores it and schedules a
                // weather update.
                LocationSelectDialog.showDialog(getChildFragmentManager(), cities, location,
                        v -> viewModel.setLocationKey(v));
            }

        });
        // Each observer is tied to the fragment's lifecycle, and LiveData hands it the latest
        // value once the fragment is started, so the views fill as soon as data exists.
        viewModel.getTemperatureUnitLiveData().observe(this, this::showTemperatureUnit);
        viewModel.getWindUnitLiveData().observe(this, this::showWindUnit);
        viewModel.getPressureUnitLiveData().observe(this, this::showPressureUnit);
        // The last three observers feed the location text; their order does not matter, because
        // each one calls refreshLocationText.
        viewModel.getLocationKeyLiveData().observe(this, this::updateCityKey);
        viewModel.getCityListLiveData().observe(this, this::updateCities);
        viewModel.getLocationLiveData().observe(this, this::updateLocation);
        // Shows the app's version name with a leading "v".
        binding.getValue().tvVersion.setText(String.format("v%s", DisplayUtils.getVersionName(getContext())));
    }

    /**
     * Passed to the binding as its callbacks; each method opens the matching dialog.
     */
    public interface SettingFragmentCallbacks {

        void onTemperatureClicked();

        void onWindClicked();

        void onPressureClicked();

        void onLocationClicked();
    }

}
