/*
 * Launches and hosts the daily detail pager. start and launch both use createIntent to pack the
 * forecast, optional air-quality data, the location, a day index and a background colour resource
 * into the intent. launch first turns an epoch time into that index with findDay. onCreate reads
 * the extras back, closes at once when no forecast came, and adds the pager fragment only on first
 * creation.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityDailyDetailBinding;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

/**
 * Hosts DailyDetailPagerFragment: one location's daily forecasts, one tab per day, opened on the
 * requested day.
 */
public class DailyDetailActivity extends BaseActivity {

    /**
     * These keys are shared by createIntent and onCreate; changing a key in only one place makes
     * onCreate read defaults or null.
     */
    private static final String EXTRA_DAILY = "daily";
    private static final String EXTRA_AQI = "aqi";
    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_BACKGROUND = "background";

    /**
     * Opens on the day at index, a position in daily.dailyForecasts.
     */
    public static void start(Context context, DailyForecastModel daily, LocationModel location, int index) {
        // Passes no air-quality data and background 0, so the layout keeps its own background.
        context.startActivity(createIntent(context, daily, null, location, index, 0));
    }

    /**
     * Opens on the day of time (epoch millis) at the location; 0 or a time outside the forecast
     * opens the first day. The pages show aqi's reading for their day, and backgroundColorRes (0
     * for none) fills the screen behind them.
     */
    public static void launch(Context context, DailyForecastModel daily, ForecastAqiV2Model aqi, LocationModel location,
                              long time, @ColorRes int backgroundColorRes) {
        context.startActivity(createIntent(context, daily, aqi, location, findDay(daily, location, time), backgroundColorRes));
    }

    private static Intent createIntent(Context context, DailyForecastModel daily, ForecastAqiV2Model aqi,
                                       LocationModel location, int index, int backgroundColorRes) {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra(EXTRA_DAILY, daily);
        // May be null. onCreate reads it back with getSerializableExtra and a cast to
        // ForecastAqiV2Model.
        intent.putExtra(EXTRA_AQI, aqi);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_BACKGROUND, backgroundColorRes);
        return intent;
    }

    /**
     * Index of the day whose date, in the location's zone, is the date of time; 0 when no day is.
     */
    private static int findDay(DailyForecastModel daily, LocationModel location, long time) {
        if (daily != null && daily.dailyForecasts != null && location != null) {
            // Both the requested time and each forecast's date are keyed in the location's zone,
            // so days change at local midnight there rather than on the device.
            TimeZone zone = location.getTimeZone().toTimeZone();
            String date = TimeUtils.getDayKey(time, zone);
            for (int i = 0; i < daily.dailyForecasts.size(); i++) {
                // The first match wins. For example, a time on the third listed day returns 2.
                if (date.equals(TimeUtils.getDayKey(daily.dailyForecasts.get(i).getEpochDateMillis(), zone))) {
                    return i;
                }
            }
        }
        // A null forecast, forecast list or location, or no matching date, all open the first
        // page.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDailyDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_detail);
        // 0 is the default when the extra is missing and means the layout background is not
        // overridden.
        int backgroundColorRes = getIntent().getIntExtra(EXTRA_BACKGROUND, 0);
        if (backgroundColorRes != 0) {
            binding.lyRoot.setBackgroundResource(backgroundColorRes);
        }
        DailyForecastModel daily = getIntent().getParcelableExtra(EXTRA_DAILY);
        // A card can be tapped before its forecast has arrived; there is then no day to show.
        if (daily == null) {
            finish();
            return;
        }
        LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);
        // The activity's title replaces the toolbar title the pager sets once the screen is
        // created, so it is the location's name as well.
        if (location != null) {
            setTitle(location.getLocationName());
        }
        // On recreation the fragment manager restores the pager fragment it already holds, so the
        // extras below are read only on first creation.
        if (savedInstanceState == null) {
            ForecastAqiV2Model aqi = (ForecastAqiV2Model) getIntent().getSerializableExtra(EXTRA_AQI);
            // Falls back to the first day when the extra is missing.
            int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DailyDetailPagerFragment.newInstance(daily, aqi, location, index))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity instead of navigating to a parent, so Up behaves like Back.
        finish();
        return true;
    }
}
