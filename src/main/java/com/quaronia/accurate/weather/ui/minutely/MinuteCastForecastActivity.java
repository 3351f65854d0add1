/*
 * Hosts MinuteCastForecastFragment under a toolbar with an up arrow. launch packs the minute cast,
 * current condition, hourly list and location into the intent's extras through the fragment's
 * createArguments, and onCreate passes those same extras on as the fragment's arguments. The
 * activity reads only the location, to set the title.
 */
package com.quaronia.accurate.weather.ui.minutely;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityMinuteCastForecastBinding;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts MinuteCastForecastFragment under a toolbar titled with the location's name.
 */
public class MinuteCastForecastActivity extends BaseActivity {

    /**
     * hourlyForecasts may be null; the chart then takes its temperatures from currentCondition.
     */
    public static void launch(Context context, MinuteCastPrem minuteCast, CurrentConditionModel currentCondition,
                              List<HourlyForecastModel> hourlyForecasts, LocationModel location) {
        // The hourly list is copied into an ArrayList because createArguments stores it as a
        // serializable value; null stays null.
        Intent intent = new Intent(context, MinuteCastForecastActivity.class);
        intent.putExtras(MinuteCastForecastFragment.createArguments(minuteCast, currentCondition,
                hourlyForecasts == null ? null : new ArrayList<>(hourlyForecasts), location));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMinuteCastForecastBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_minute_cast_forecast);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Read with the fragment's key, since the extras were built by createArguments.
        LocationModel location = getIntent().getParcelableExtra(MinuteCastForecastFragment.ARG_LOCATION);
        if (location != null) {
            setTitle(location.getLocationName());
        }
        // On a recreated activity the fragment manager brings back the fragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            MinuteCastForecastFragment fragment = new MinuteCastForecastFragment();
            // The whole extras bundle becomes the fragment's arguments, keys unchanged.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this screen and returns to the one that launched it.
        finish();
        return true;
    }
}
