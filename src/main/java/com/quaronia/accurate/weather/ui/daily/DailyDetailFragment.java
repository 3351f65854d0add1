/*
 * Fills one day's detail screen from a daily forecast, the location it belongs to and an optional
 * air quality reading. The factories put these into fields, onSaveInstanceState writes them to the
 * bundle and onCreate reads them back, so a recreated fragment shows the same day. onCreateView
 * inflates the data binding, and onViewCreated then writes the views. It uses the temperature and
 * wind units from the settings and the location's time zone for rise and set times, and it calls
 * showAirQuality last, which reveals the AQI block only when a reading exists.
 */
package com.quaronia.accurate.weather.ui.daily;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentDailyDetailBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.AqiV2Model;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows one day's forecast: temperatures, day and night text and icons, wind, rain chance, UV,
 * moon phase, sun and moon rise and set, and the day's air quality when it is known.
 */
public class DailyDetailFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by onViewCreated and showAirQuality, which both run after it.
     */
    private FragmentDailyDetailBinding binding;

    /**
     * Must be non-null whenever forecast is, because onViewCreated reads its time zone without
     * checking.
     */
    private LocationModel location;
    private DailyForecastBean forecast;
    private AqiV2Model.DataBean aqi;

    /**
     * Data goes into fields, not arguments; onSaveInstanceState and onCreate carry them across
     * recreation.
     */
    public static DailyDetailFragment newInstance(DailyForecastBean forecast, LocationModel location) {
        DailyDetailFragment fragment = new DailyDetailFragment();
        fragment.location = location;
        fragment.forecast = forecast;
        return fragment;
    }

    /**
     * Same as above, with the air quality reading of that day; a null reading leaves the AQI
     * block hidden.
     */
    public static DailyDetailFragment newInstance(DailyForecastBean forecast, AqiV2Model.DataBean aqi, LocationModel location) {
        DailyDetailFragment fragment = newInstance(forecast, location);
        fragment.aqi = aqi;
        return fragment;
    }

    /**
     * Rounds to a whole number in the unit the settings name, e.g. 12.6 mph shows as 13 with the
     * mph format. An unknown unit gives an empty string, so the wind line then holds only the
     * direction name and a space.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle; a new one keeps what the factory set. The keys
        // must match onSaveInstanceState.
        if (savedInstanceState != null) {
            forecast = (DailyForecastBean) savedInstanceState.getSerializable("forecast");
            aqi = (AqiV2Model.DataBean) savedInstanceState.getSerializable("aqi");
            location = savedInstanceState.getParcelable("location");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null aqi is saved as null and comes back null, so the AQI block stays hidden after
        // recreation too.
        outState.putSerializable("forecast", forecast);
        outState.putSerializable("aqi", aqi);
        outState.putParcelable("location", location);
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
        // With no forecast, the view stays as the layout inflated it and nothing below runs.
        if (forecast == null) {
            return;
        }
        // 0: Celsius, otherwise Fahrenheit
        int unit = AppSettings.getTempUnit(getContext());
        // Math.round gives whole degrees, e.g. 21.5 becomes "22°". Feel-like day and night take
        // the real-feel max and min.
        if (unit == 0) {
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMaxC())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMinC())));
            binding.tvFeelLikeDay.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMaxC())));
            binding.tvFeelLikeNight.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMinC())));
        } else {
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMaxF())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getTempMinF())));
            binding.tvFeelLikeDay.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMaxF())));
            binding.tvFeelLikeNight.setText(String.format(Locale.getDefault(), "%d\u00B0", Math.round(forecast.getRealFeelTempMinF())));
        }
        // Each line reads as the localized label, a colon, then the forecast text, e.g. "Day:
        // Sunny".
        binding.tvDayDesc.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.day), forecast.getDayDesc()));
        binding.tvNightDesc.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.night), forecast.getNightDesc()));

        // The boolean picks the day variant of the icon for the day slot and the night variant for
        // the night slot.
        binding.imgWeatherDay.setImageResource(WeatherIconHelper.getAnimatedIconRes(forecast.getDayIcon(), true));
        binding.imgWeatherNight.setImageResource(WeatherIconHelper.getAnimatedIconRes(forecast.getNightIcon(), false));

        // The direction name comes first, then the speed from formatWindSpeed in the user's unit.
        binding.tvWindDay.setText(String.format(Locale.getDefault(), "%s %s", forecast.getDay().getWind().getDirectionName(), formatWindSpeed(forecast.getDay().getWind())));
        binding.tvWindNight.setText(String.format(Locale.getDefault(), "%s %s", forecast.getNight().getWind().getDirectionName(), formatWindSpeed(forecast.getNight().getWind())));
        // The probability is rounded to a whole percent; "%%" prints a literal percent sign, e.g.
        // 37.6 shows as "38%".
        binding.tvRainDay.setText(String.format(Locale.getDefault(), "%d%%", Math.round(forecast.getDay().getRainProbability())));
        binding.tvRainNight.setText(String.format(Locale.getDefault(), "%d%%", Math.round(forecast.getNight().getRainProbability())));

        binding.tvUvTitle.setText(String.format(Locale.getDefault(), "%s:", getString(R.string.weather_uv)));
        // The UV value is shown rounded with no unit.
        binding.tvUv.setText(String.valueOf(Math.round(forecast.getUvIndex().getValue())));

        binding.imgMoonPhase.setImageResource(WeatherIconHelper.getMoonPhaseIconRes(getContext(), forecast.getMoon().getMoonPhase()));
        binding.tvMoonPhase.setText(WeatherIconHelper.getMoonPhaseDescription(getContext(), forecast.getMoon().getMoonPhase()));

        DailyForecastBean.RiseSetBean sun = forecast.getSun();
        // Sun and moon times are epoch millis, shown in the location's time zone rather than the
        // device's.
        TimeZone timeZone = location.getTimeZone().toTimeZone();
        // Rise and set go through formatRiseSet, so a missing time shows as "--" instead of a
        // clock time.
        binding.tvSunRise.setText(formatRiseSet(sun.getEpochRiseMillies(), timeZone));
        binding.tvSunSet.setText(formatRiseSet(sun.getEpochSetMillies(), timeZone));
        // The duration uses the raw millis, so it does not depend on the time zone.
        binding.tvSunDuration.setText(formatDuration(sun.getEpochRiseMillies(), sun.getEpochSetMillies()));
        binding.tvMoonRise.setText(formatRiseSet(forecast.getMoon().getEpochRiseMillies(), timeZone));
        binding.tvMoonSet.setText(formatRiseSet(forecast.getMoon().getEpochSetMillies(), timeZone));
        binding.tvMoonDuration.setText(formatDuration(forecast.getMoon().getEpochRiseMillies(), forecast.getMoon().getEpochSetMillies()));

        // Runs last; with no reading, the divider and AQI layout keep the visibility the layout
        // gives them.
        showAirQuality();
    }

    /**
     * A time of 0 or less means the body does not rise or set that day and shows as "--".
     */
    private String formatRiseSet(long millis, TimeZone timeZone) {
        return millis > 0 ? TimeUtils.formatTime(millis, timeZone) : "--";
    }

    /**
     * Time above the horizon, e.g. 13 h 5 min as "13h 5m"; "--" when the set is not after the rise
     * on the same day.
     */
    private String formatDuration(long riseMillis, long setMillis) {
        if (riseMillis <= 0 || setMillis <= riseMillis) {
            return "--";
        }
        // Integer division drops seconds. For a rise at 06:00:00 and a set at 19:05:40 that is 785
        // minutes, which gives 13 hours and 5 minutes.
        long minutes = (setMillis - riseMillis) / 60000;
        return getString(R.string.detail_duration_format, (int) (minutes / 60), (int) (minutes % 60));
    }

    /**
     * Fills and shows the AQI block from the day's reading: index, category and what the index
     * band means for health.
     */
    private void showAirQuality() {
        if (aqi == null) {
            return;
        }
        binding.dividerAqi.setVisibility(View.VISIBLE);
        binding.lyAqi.setVisibility(View.VISIBLE);
        // The overall index is rounded before it is banded, e.g. 100.4 becomes 100 and falls in
        // band 1, while 100.5 becomes 101 and falls in band 2.
        int index = (int) Math.round(aqi.getOverallPlumeLabsIndex());
        binding.tvAqiValue.setText(String.valueOf(index));
        binding.tvAqiCategory.setText(aqi.getCategory());
        // The band from aqiLevel is 0 to 5, so the implications array needs at least six entries
        // in band order.
        binding.tvAqiDesc.setText(getResources().getStringArray(R.array.aqi_level_implications)[aqiLevel(index)]);
    }

    /**
     * Band of an index, as the AQI levels screen lists them: 0–50, 51–100, 101–150, 151–200,
     * 201–300, 301 and up.
     */
    private static int aqiLevel(int index) {
        // E.g. 50 falls in band 0 and 51 in band 1; negative values also fall in band 0.
        if (index <= 50) {
            return 0;
        } else if (index <= 100) {
            return 1;
        } else if (index <= 150) {
            return 2;
        } else if (index <= 200) {
            return 3;
        } else if (index <= 300) {
            return 4;
        }
        return 5;
    }
}
