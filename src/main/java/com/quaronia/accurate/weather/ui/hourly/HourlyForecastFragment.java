/*
 * Shows a location's hourly forecasts in a vertical list. The location comes from newInstance or,
 * after recreation, from the saved bundle. Once the activity is created, the fragment builds the
 * adapter with the location's time zone and observes HourlyViewModel's forecasts with the view
 * lifecycle. Only then does it ask the view model to load by location key, so the observer is
 * attached before a load starts. Each successful result replaces the adapter's list, and each row
 * is formatted in the units read from AppSettings at bind time.
 */
package com.quaronia.accurate.weather.ui.hourly;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.BaseHourlyForecastItemBinding;
import com.quaronia.accurate.weather.databinding.FragmentHourlyForecastBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Lists a location's hourly forecasts, one item2_hourly_forest row per hour, as HourlyViewModel
 * loads them.
 */
public class HourlyForecastFragment extends BaseFragment {

    /**
     * This must be set by injection before onActivityCreated, which passes it to
     * ViewModelProviders to build HourlyViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentHourlyForecastBinding binding;
    /**
     * This is null when the fragment was created without newInstance and no saved bundle restored
     * it; onActivityCreated then attaches nothing and loads nothing.
     */
    private LocationModel location;

    /**
     * The location is kept in a field and in the saved state.
     */
    public static HourlyForecastFragment newInstance(LocationModel location) {
        HourlyForecastFragment fragment = new HourlyForecastFragment();
        fragment.location = location;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment gets a bundle here; a fresh one keeps the location that
        // newInstance assigned.
        if (savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location", location);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hourly_forecast, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a location there is no time zone or key, so the list stays empty and no load is
        // started.
        if (location == null) {
            return;
        }
        // The location's zone is converted once, and every row shares this one TimeZone.
        HourlyAdapter adapter = new HourlyAdapter(location.getTimeZone().toTimeZone());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        HourlyViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(HourlyViewModel.class);
        // Observing with the view lifecycle ties the observer to the current view, so a recreated
        // view does not stack a second observer on the first.
        viewModel.getForecasts().observe(getViewLifecycleOwner(), resource -> showForecasts(adapter, resource));
        viewModel.loadLocation(location.getKey());
    }

    private void showForecasts(HourlyAdapter adapter, Resource<List<HourlyForecastModel>> resource) {
        // Loading and error results are ignored, so the rows from the last success stay on screen;
        // a success carrying null data is skipped as well.
        if (resource != null && resource.status == ResultState.SUCCESS && resource.data != null) {
            adapter.submitList(resource.data);
        }
    }

    /**
     * One row per hour: time and date from the binding, the rest filled here in the chosen units.
     */
    private static class HourlyAdapter extends BaseBindingAdapter<HourlyForecastModel, BaseHourlyForecastItemBinding> {
        private final TimeZone timeZone;

        HourlyAdapter(TimeZone timeZone) {
            this.timeZone = timeZone;
        }

        @NonNull
        @Override
        protected BaseHourlyForecastItemBinding createBinding(ViewGroup parent) {
            // The row is inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches it.
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item2_hourly_forest, parent, false);
        }

        @Override
        protected void bindItem(BaseHourlyForecastItemBinding binding, HourlyForecastModel item) {
            binding.setTimeZone(timeZone);
            binding.setData(item);
            // 0: Celsius, otherwise Fahrenheit
            boolean celsius = AppSettings.getTempUnit(binding.getRoot().getContext()) == 0;
            // Math.round rounds half up, so 21.5 prints as 22° and -2.5 prints as -2°.
            binding.tvTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(celsius ? item.getTempC() : item.getTempF())));
            binding.tvFeelLike.setText(String.format(Locale.getDefault(), "%d°", Math.round(celsius ? item.getRealFeelTempC() : item.getRealFeelTempF())));
            binding.tvDescription.setText(item.getIconPhrase());
            binding.imgAnimatedIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(item.getWeatherIcon(), item.isDaylight()));
            // In the format, %% prints a literal percent sign, so a probability of 40 shows as
            // 40%.
            binding.tvRain.setText(String.format(Locale.getDefault(), "%d%%", item.getPrecipitationProbability()));
            binding.tvCloudCover.setText(String.format(Locale.getDefault(), "%d%%", item.getCloudCover()));
            WindBean1 wind = item.getWind1();
            // Without wind data, this method leaves the wind text as it was.
            if (wind != null) {
                binding.tvWind.setText(wind.getDirectionName() + " " + formatWindSpeed(binding.getRoot().getContext(), wind));
            }
        }

        /**
         * The speed in the stored unit (0: km/h, 1: mph, 2: m/s), rounded to a whole number.
         */
        private static String formatWindSpeed(Context context, WindBean1 wind) {
            // Any stored value other than 1 or 2, including 0, falls through to km/h.
            switch (AppSettings.getWindUnit(context)) {
                case 1:
                    return context.getString(R.string.wind_speed_unit_mph_format, Math.round(wind.getSpeedByMph()));
                case 2:
                    return context.getString(R.string.wind_speed_unit_ms_format, Math.round(wind.getSpeedByMs()));
                default:
                    return context.getString(R.string.wind_speed_unit_kmh_format, Math.round(wind.getSpeedByKmh()));
            }
        }

        @Override
        protected boolean areItemsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Rows are matched by forecast time in epoch milliseconds, so two entries with the
            // same time are treated as the same item.
            return oldItem.getEpochDateMillies() == newItem.getEpochDateMillies();
        }

        @Override
        protected boolean areContentsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Returning false marks every matched row as changed on each new list, so each one is
            // bound again and picks up the current unit settings.
            return false;
        }
    }
}
