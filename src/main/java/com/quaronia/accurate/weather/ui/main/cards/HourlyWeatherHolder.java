/*
 * Shows the coming hours in a horizontal list inside a main-page card. Forecast answers and
 * time-format changes both call refresh(); bindData then picks up the location's time zone and
 * hands the hour list to the inner HourlyAdapter. The adapter has no state of its own: each row
 * reads the holder's timeZone field and isCelsius() at bind time, so those must be set before the
 * list is submitted.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.HolderWeatherHourlyBinding;
import com.quaronia.accurate.weather.databinding.ItemHourlyForestBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Hourly card: the coming hours in a horizontal list, each with its time in the location's time
 * zone, its icon and its temperature in the chosen unit.
 */
public class HourlyWeatherHolder extends WeatherCardHolder<HolderWeatherHourlyBinding> {

    private final HourlyAdapter adapter = new HourlyAdapter();
    private List<HourlyForecastModel> hourlyForecasts;
    /**
     * Read by every row as it binds; starts as the device zone and keeps the last location zone
     * that converted.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    /**
     * WeatherAdapter looks this constructor up by the superclass of the binding the mapper builds,
     * which is ViewDataBinding.
     */
    public HourlyWeatherHolder(MainViewModel viewModel, ViewDataBinding binding) {
        super(viewModel, (HolderWeatherHourlyBinding) binding);
        // Horizontal, not reversed, so the earliest hour sits at the left.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setAdapter(adapter);
        viewModel.getHourlyForecast().observe(this, this::onHourlyForecastChanged);
        viewModel.getTimeFormat().observe(this, timeFormat -> refresh());
    }

    /**
     * SUCCESS and LOADING answers with a list replace the hours; other statuses leave the last
     * list shown.
     */
    private void onHourlyForecastChanged(Resource<List<HourlyForecastModel>> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                if (resource.data != null) {
                    hourlyForecasts = resource.data;
                    refresh();
                }
                break;
        }
    }

    /**
     * Rebinds every row, so a new unit, time format or time zone shows at once.
     */
    @Override
    protected void bindData() {
        if (hourlyForecasts == null) {
            return;
        }
        TimeZoneBean timeZoneBean = viewModel.getTimeZone();
        // When the view model has no zone that converts, the previous value stays, which is the
        // device zone until a location zone has been seen once.
        if (timeZoneBean != null && timeZoneBean.toTimeZone() != null) {
            timeZone = timeZoneBean.toTimeZone();
        }
        adapter.submitList(hourlyForecasts);
        // The forced full rebind makes rows already on screen show the new zone, format or unit
        // even when the list itself has not changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so rows read the outer holder's timeZone and isCelsius() each time
     * they bind.
     */
    private final class HourlyAdapter extends BaseBindingAdapter<HourlyForecastModel, ItemHourlyForestBinding> {

        @NonNull
        @Override
        protected ItemHourlyForestBinding createBinding(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hourly_forest, parent, false);
        }

        @Override
        protected void bindItem(ItemHourlyForestBinding binding, HourlyForecastModel item) {
            // 24-hour pattern by default; with the 12-hour setting 18:00 becomes 6:00 PM.
            String pattern = TimeUtils.is12HourFormat() ? "h:mm a" : "HH:mm";
            binding.tvTime.setText(TimeUtils.formatTime(item.getEpochDateMillies(), pattern, timeZone));
            binding.imgIcon.setImageResource(WeatherIconHelper.getWeatherIconDrawableRes(item.getWeatherIcon(), item.isDaylight()));
            // Rounds to a whole degree, half up, e.g. 21.5 shows as "22°" and -0.5 as "0°".
            binding.tvTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(isCelsius() ? item.getTempC() : item.getTempF())));
        }

        @Override
        protected boolean areItemsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Two rows are the same hour when their epoch millis match.
            return oldItem.getEpochDateMillies() == newItem.getEpochDateMillies();
        }

        @Override
        protected boolean areContentsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // Always reports changed contents, so a row kept across two lists is still rebound
            // with the current settings.
            return false;
        }
    }
}
