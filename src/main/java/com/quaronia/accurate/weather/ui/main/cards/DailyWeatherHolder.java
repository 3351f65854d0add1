/*
 * Shows the forecast days as a vertical list inside a main-page card, built on the shared view
 * model. The constructor wires a DailyWeatherAdapter and three observers: a new forecast is stored
 * and passed to refresh(), and a change of time or date format calls refresh() as well, so
 * bindData hands the adapter the time zone and the day list again. Row taps come back from the
 * adapter through openDailyDetail, which reads the stored forecast.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaronia.accurate.weather.databinding.HolderWeatherDailyBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.TimeZone;

/**
 * Daily card: one DailyWeatherAdapter row per forecast day; a tap opens the daily detail on that
 * day.
 */
public class DailyWeatherHolder extends WeatherCardHolder<HolderWeatherDailyBinding> {

    private final DailyWeatherAdapter adapter;
    /**
     * The last forecast that arrived with a day list; it feeds both bindData and openDailyDetail,
     * so the detail screen indexes into the same list the rows show.
     */
    private DailyForecastModel dailyForecast;

    /**
     * WeatherAdapter looks this constructor up by the superclass of the binding the mapper builds,
     * which is ViewDataBinding.
     */
    public DailyWeatherHolder(MainViewModel viewModel, ViewDataBinding binding) {
        super(viewModel, (HolderWeatherDailyBinding) binding);
        adapter = new DailyWeatherAdapter(this::openDailyDetail);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the inner list moves with the page's scrolling list rather
        // than scrolling on its own.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setAdapter(adapter);
        viewModel.getDailyForecast().observe(this, this::onDailyForecastChanged);
        viewModel.getTimeFormat().observe(this, timeFormat -> refresh());
        viewModel.getDateFormat().observe(this, dateFormat -> refresh());
    }

    private void onDailyForecastChanged(Resource<DailyForecastModel> resource) {
        if (resource == null) {
            return;
        }
        // Only SUCCESS and LOADING answers that carry a day list replace the stored forecast; any
        // other status leaves the last shown days in place.
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                if (resource.data != null && resource.data.dailyForecasts != null) {
                    dailyForecast = resource.data;
                    refresh();
                }
                break;
        }
    }

    private void openDailyDetail(DailyForecastBean bean) {
        // indexOf finds the tapped bean in the stored list, e.g. a tap on the third row gives 2,
        // the day the detail screen opens on.
        DailyDetailActivity.start(getContext(), dailyForecast, viewModel.getLocation().getValue(), dailyForecast.dailyForecasts.indexOf(bean));
    }

    /**
     * setTimeZone rebinds every row, so a new unit or format shows too: the rows read them when bound.
     */
    @Override
    protected void bindData() {
        if (dailyForecast == null) {
            return;
        }
        TimeZoneBean timeZoneBean = viewModel.getTimeZone();
        // The location's own zone is used when the view model has one that converts; otherwise the
        // device zone is used.
        adapter.setTimeZone(timeZoneBean != null && timeZoneBean.toTimeZone() != null ? timeZoneBean.toTimeZone() : TimeZone.getDefault());
        adapter.submitList(dailyForecast.dailyForecasts);
    }
}
