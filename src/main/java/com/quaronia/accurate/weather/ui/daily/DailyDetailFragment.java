package com.quaronia.accurate.weather.ui.daily;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.DailyDetailBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

/**
 * Shows one day's forecast: temperatures, day and night text and icons, wind, rain chance, UV,
 * moon phase and sunrise/sunset.
 */
public class DailyDetailFragment extends BaseFragment {

    private DailyDetailBinding binding;

    private LocationModel location;
    private DailyForecastBean forecast;

    /**
     * Data goes into fields, not arguments. An instance the system recreates starts with them
     * null, and onViewCreated then shows nothing.
     */
    public static DailyDetailFragment newInstance(DailyForecastBean forecast, LocationModel location) {
        DailyDetailFragment fragment = new DailyDetailFragment();
        fragment.location = location;
        fragment.forecast = forecast;
        return fragment;
    }

    /**
     * The unit comes from the stored setting and the speed is rounded to a whole number, e.g. 12.6
     * becomes 13. An unknown unit gives an empty string, so the wind line shows only the
     * direction.
     */
    private String formatWindSpeed(WindBean1 wind) {
        // 0: km/h, 1: mph, 2: m/s
        int unit = AppSettings.getWindUnit(getContext());
        switch (unit) {
            case 1:
                return getString(R.string.wind_speed_unit_mph_format, Math.round(wind.getSpeedByMph()));
            case 2:
                return getString(R.string.wind_speed_unit_ms_format, Math.round(wind.getSpeedByMs()));
            case 0:
                return getString(R.string.wind_speed_unit_kmh_format, Math.round(wind.getSpeedByKmh()));
            default:
                return "";
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a forecast, the inflated layout is left unfilled.
        if (forecast == null) {
            return;
        }
        // 0: Celsius, otherwise Fahrenheit
        int unit = AppSettings.getTempUnit(getContext());
        // Math.round gives the whole number %d needs, e.g. 21.5 shows as 22° and -0.5 as 0°. Both
        // Celsius and Fahrenheit use the same format.
        if (unit == 0) {
            binding.tvTempMax.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMaxC())));
            binding.tvTempMin.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMinC())));
            binding.tvRealFeelMax.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMaxC())));
            binding.tvRealFeelMin.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMinC())));
        } else {
            binding.tvTempMax.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMaxF())));
            binding.tvTempMin.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMinF())));
            binding.tvRealFeelMax.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMaxF())));
            binding.tvRealFeelMin.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMinF())));
        }
        binding.tvDayDesc.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.day), forecast.getDayDesc()));
        binding.tvNightDesc.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.night), forecast.getNightDesc()));

        binding.ivDayIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(forecast.getDayIcon(), true));
        binding.ivNightIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(forecast.getNightIcon(), false));

        binding.tvDayWind.setText(String.format(Locale.getDefault(), "%s %s", forecast.getDay().getWind().getDirectionName(), formatWindSpeed(forecast.getDay().getWind())));
        binding.tvNightWind.setText(String.format(Locale.getDefault(), "%s %s", forecast.getNight().getWind().getDirectionName(), formatWindSpeed(forecast.getNight().getWind())));
        // "%%" prints a literal percent sign, e.g. 40.0 shows as "40%".
        binding.tvDayRainProbability.setText(String.format(Locale.getDefault(), "%d%%", Math.round(forecast.getDay().getRainProbability())));
        binding.tvNightRainProbability.setText(String.format(Locale.getDefault(), "%d%%", Math.round(forecast.getNight().getRainProbability())));

        binding.tvUvLabel.setText(String.format(Locale.getDefault(), "%s:", getString(R.string.weather_uv)));
        binding.tvUvValue.setText(String.valueOf(Math.round(forecast.getUvIndex().getValue())));

        binding.ivMoonPhase.setImageResource(WeatherIconHelper.getMoonPhaseIconRes(getContext(), forecast.getMoon().getMoonPhase()));
        binding.tvMoonPhase.setText(WeatherIconHelper.getMoonPhaseDescription(getContext(), forecast.getMoon().getMoonPhase()));

        DailyForecastBean.RiseSetBean sun = forecast.getSun();
        // Sun times are epoch millis, drawn in the location's time zone rather than the device's.
        binding.sunView.setRiseSet(0, sun.getEpochRiseMillies(), sun.getEpochSetMillies(), location.getTimeZone().toTimeZone());
    }
}
