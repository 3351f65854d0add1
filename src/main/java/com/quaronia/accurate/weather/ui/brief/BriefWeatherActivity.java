/*
 * start passes the DataHolder that DailyWeatherService prepared as a parcelable extra. onCreate
 * finishes at once if the holder, its current conditions or its location is missing. Otherwise
 * bind fills in location, date, icon, temperature, today's range and today's phrase. Of the three
 * buttons, one closes the screen; the other two open HomeActivity with one of two actions and then
 * close it.
 */
package com.quaronia.accurate.weather.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityWeatherBriefingBinding;
import com.quaronia.accurate.weather.service.brief.DailyWeatherService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The daily weather briefing: today's weather of the briefing location, opened by the briefing job
 * with the data it loaded.
 */
public class BriefWeatherActivity extends AppCompatActivity {

    /**
     * Key shared by start and onCreate.
     */
    private static final String EXTRA_DATA = "KEY_BRIEFING_DATA";

    public static void start(Context context, DailyWeatherService.DataHolder holder) {
        Intent intent = new Intent(context, BriefWeatherActivity.class);
        intent.putExtra(EXTRA_DATA, holder);
        // NEW_TASK is required because the caller may be a non-activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWeatherBriefingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_briefing);
        DailyWeatherService.DataHolder holder = getIntent().getParcelableExtra(EXTRA_DATA);
        // bind reads the current conditions and the location without null checks, so the activity
        // closes before binding when either is absent.
        if (holder == null || holder.getCurrentConditionModel() == null || holder.getLocationModel() == null) {
            finish();
            return;
        }
        bind(binding, holder);
        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnDetail.setOnClickListener(v -> {
            // finish runs after HomeActivity starts, so the briefing does not stay underneath it.
            HomeActivity.start(this, HomeActivity.WEATHER_BRIEFING_ACTION);
            finish();
        });
        binding.btnSetting.setOnClickListener(v -> {
            HomeActivity.start(this, HomeActivity.WEATHER_BRIEFING_SETTING_ACTION);
            finish();
        });
    }

    private void bind(ActivityWeatherBriefingBinding binding, DailyWeatherService.DataHolder holder) {
        LocationModel location = holder.getLocationModel();
        CurrentConditionModel current = holder.getCurrentConditionModel();
        // A temperature unit of 0 means Celsius; any other value shows Fahrenheit.
        boolean celsius = AppSettings.getTempUnit(this) == 0;

        binding.tvLocation.setText(location.getLocationName());
        // Full weekday name, short month and day of month, localised with the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM d", Locale.getDefault());
        // The date is today in the location's own zone when that is known, otherwise in the
        // device's zone.
        if (location.getTimeZone() != null) {
            dateFormat.setTimeZone(location.getTimeZone().toTimeZone());
        }
        binding.tvDate.setText(dateFormat.format(new Date()));
        binding.imgIcon.setImageResource(WeatherIconHelper.getBriefIconRes(current.getIconId(), current.isDayTime()));
        // The current temperature is rounded: 21.6 shows as "22°".
        binding.tvTemp.setText(Math.round(celsius ? current.getTempC() : current.getTempF()) + "°");
        binding.tvDesc.setText(current.getWeatherDesc());

        // Today is the first daily entry; its day part by day, its night part by night.
        if (holder.getDailyForecastModel() != null && holder.getDailyForecastModel().dailyForecasts != null
                && !holder.getDailyForecastModel().dailyForecasts.isEmpty()) {
            DailyForecastBean today = holder.getDailyForecastModel().dailyForecasts.get(0);
            // The daily maximum and minimum are shown as returned, without rounding.
            binding.tvMaxMin.setText((celsius ? today.getTempMaxC() : today.getTempMaxF()) + "°/"
                    + (celsius ? today.getTempMinC() : today.getTempMinF()) + "°");
            // Both parts share the DayBean type, so one variable holds either.
            DailyForecastBean.DayBean part = current.isDayTime() ? today.getDay() : today.getNight();
            if (part != null) {
                binding.tvDayDesc.setText(part.getLongPhrase());
            }
        }
    }
}
