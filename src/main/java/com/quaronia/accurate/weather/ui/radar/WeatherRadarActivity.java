/*
 * Opens a full-screen radar map in a RadarMapFragment under a toolbar with an up arrow. start puts
 * the chosen location in the intent under "location"; onCreate reads it back, falls back to the
 * location selected in WeatherCache, titles the screen with it and passes it to the fragment. As
 * HasSupportFragmentInjector it hands its injected fragment injector to fragments that ask the
 * host for one.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Full-screen radar map of the location selected on the home screen; hosts RadarMapFragment and
 * hands out the fragment injector.
 */
public class WeatherRadarActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Filled by Dagger; supportFragmentInjector returns it, so it must be set before any fragment
     * asks for injection.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Opens the radar on the given location; a null one means the selected location.
     */
    public static void start(Context context, LocationModel location) {
        // The "location" key must match the one onCreate reads.
        context.startActivity(new Intent(context, WeatherRadarActivity.class).putExtra("location", location));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_radar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The map centres on the location it was opened on, else on the selected location; with
        // neither it opens at 0, 0.
        LocationModel location = getIntent().getParcelableExtra("location");
        if (location == null) {
            location = WeatherCache.getInstance().getSelectedLocation().getValue();
        }
        if (location != null) {
            setTitle(location.getLocationName());
        }
        // A recreated activity gets its fragment back from the fragment manager, so a new one is
        // added only on the first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, RadarMapFragment.newInstance(location))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this screen rather than building a parent stack.
        finish();
        return true;
    }
}
