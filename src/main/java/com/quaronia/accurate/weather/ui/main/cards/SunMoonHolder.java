/*
 * Shows sun and moon rise and set of the first forecast day, plus the moon phase. Forecast answers
 * with at least one day are stored and refresh() leads to bindData, which reads day 0 with the
 * location's time zone. A time-format change calls refresh() too, so the arc's times are set
 * again. A tap on the card opens the daily detail on day 0.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.graphics.Paint;

import com.quaronia.accurate.weather.databinding.HolderWeatherSunMoonBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.TimeZone;

/**
 * Sun and moon card for the first forecast day: sun and moon rise and set on the arc view, and the
 * moon phase with its icon. A tap opens the daily detail on that day.
 */
public class SunMoonHolder extends WeatherCardHolder<HolderWeatherSunMoonBinding> {

    private DailyForecastModel dailyForecast;

    public SunMoonHolder(MainViewModel viewModel, HolderWeatherSunMoonBinding binding) {
        super(viewModel, binding);
        binding.btnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMore.getPaint().setAntiAlias(true);
        // The whole card is the tap target, not only the "more" text.
        binding.getRoot().setOnClickListener(view -> openDailyDetail());
        viewModel.getDailyForecast().observe(this, this::onDailyForecastChanged);
        viewModel.getTimeFormat().observe(this, timeFormat -> refresh());
    }

    private void onDailyForecastChanged(Resource<DailyForecastModel> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // The non-empty check is what lets bindData and openDailyDetail read day 0
                // directly.
                if (resource.data != null && resource.data.dailyForecasts != null && !resource.data.dailyForecasts.isEmpty()) {
                    dailyForecast = resource.data;
                    refresh();
                }
                break;
        }
    }

    private void openDailyDetail() {
        if (dailyForecast != null) {
            // Index 0 is the first forecast day, the one this card shows; a tap before any
            // forecast has arrived does nothing.
            DailyDetailActivity.start(getContext(), dailyForecast, viewModel.getLocation().getValue(), 0);
        }
    }

    @Override
    protected void bindData() {
        if (dailyForecast == null) {
            return;
        }
        DailyForecastBean today = dailyForecast.dailyForecasts.get(0);
        TimeZoneBean timeZoneBean = viewModel.getTimeZone();
        // The location's zone when it converts, else the device zone.
        TimeZone timeZone = timeZoneBean != null && timeZoneBean.toTimeZone() != null ? timeZoneBean.toTimeZone() : TimeZone.getDefault();
        // The first argument picks the arc: 0 for the sun, 1 for the moon.
        binding.sunMoonView.setRiseSet(0, today.getSun().getEpochRiseMillies(), today.getSun().getEpochSetMillies(), timeZone);
        binding.sunMoonView.setRiseSet(1, today.getMoon().getEpochRiseMillies(), today.getMoon().getEpochSetMillies(), timeZone);
        String moonPhase = today.getMoon().getMoonPhase();
        binding.tvMoonPhase.setText(WeatherIconHelper.getMoonPhaseDescription(getContext(), moonPhase));
        binding.imgMoonPhase.setImageResource(WeatherIconHelper.getMoonPhaseIconRes(getContext(), moonPhase));
    }
}
