/*
 * Shows a minute cast from its fragment arguments: the summary phrase and icon, the span the
 * intervals cover and the precipitation chart. createArguments builds the bundle the hosting
 * activity passes in, and onViewCreated reads it back with the same keys. The chart gets its time
 * zone, condition, hourly list and icon callback before the minute cast itself, and its callback
 * may later replace the summary icon with the icon of the interval under its left edge.
 */
package com.quaronia.accurate.weather.ui.minutely;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentMinuteCastForecastBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows a location's minute cast: the summary phrase, the span of time its intervals cover, the
 * icon of the interval under the chart's left edge and the precipitation chart.
 */
public class MinuteCastForecastFragment extends BaseFragment {

    /**
     * Bundle keys shared by createArguments, onViewCreated and the hosting activity, which reads
     * the location with ARG_LOCATION.
     */
    static final String ARG_MINUTE_CAST = "minute_cast";
    static final String ARG_CURRENT_CONDITION = "current_condition";
    static final String ARG_HOURLY_FORECASTS = "hourly_forecasts";
    static final String ARG_LOCATION = "location";

    private FragmentMinuteCastForecastBinding binding;

    /**
     * The minute cast and hourly list go in as serializable values, the condition and location as
     * parcelables; any of them may be null.
     */
    static Bundle createArguments(MinuteCastPrem minuteCast, CurrentConditionModel currentCondition,
                                  ArrayList<HourlyForecastModel> hourlyForecasts, LocationModel location) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MINUTE_CAST, minuteCast);
        args.putParcelable(ARG_CURRENT_CONDITION, currentCondition);
        args.putSerializable(ARG_HOURLY_FORECASTS, hourlyForecasts);
        args.putParcelable(ARG_LOCATION, location);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated here and kept for onViewCreated, which fills it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_minute_cast_forecast, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        MinuteCastPrem minuteCast = args == null ? null : (MinuteCastPrem) args.getSerializable(ARG_MINUTE_CAST);
        // Without a minute cast the screen stays empty.
        if (minuteCast == null) {
            return;
        }
        CurrentConditionModel currentCondition = args.getParcelable(ARG_CURRENT_CONDITION);
        @SuppressWarnings("unchecked")
        List<HourlyForecastModel> hourlyForecasts = (List<HourlyForecastModel>) args.getSerializable(ARG_HOURLY_FORECASTS);
        LocationModel location = args.getParcelable(ARG_LOCATION);
        // Without a location the device zone is used for the duration text and the chart.
        TimeZone timeZone = location == null ? TimeZone.getDefault() : location.getTimeZone().toTimeZone();
        // With no current condition the icons default to the daytime set.
        boolean dayTime = currentCondition == null || currentCondition.isDayTime();

        if (minuteCast.getSummary() != null) {
            binding.tvPhrase.setText(minuteCast.getSummary().getPhrase());
            // The icon code is turned into a string for the lookup; the chart's callback may
            // replace this icon later.
            binding.imgIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(minuteCast.getSummary().getIconCode() + "", dayTime));
        }
        List<MinuteCastPrem.IntervalsBean> intervals = minuteCast.getIntervals();
        if (intervals != null && !intervals.isEmpty()) {
            // From the first interval's start to the last one's, e.g. "3:05 PM – 5:04 PM".
            binding.tvDuration.setText(getString(R.string.detail_minute_cast_duration,
                    TimeUtils.formatTime(intervals.get(0).getStartEpochDateTime(), timeZone),
                    TimeUtils.formatTime(intervals.get(intervals.size() - 1).getStartEpochDateTime(), timeZone)));
        }

        binding.minuteCastChartView.setTimeZone(timeZone);
        binding.minuteCastChartView.setCurrentConditionModel(currentCondition);
        binding.minuteCastChartView.setHourlyForecastModels(hourlyForecasts);
        // The chart passes an icon resource id, which goes straight to the same image view the
        // summary icon filled.
        binding.minuteCastChartView.setCallback(binding.imgIcon::setImageResource);
        binding.minuteCastChartView.setMinuteCast(minuteCast);
    }
}
