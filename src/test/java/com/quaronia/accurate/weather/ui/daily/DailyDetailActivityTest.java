package com.quaronia.accurate.weather.ui.daily;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.settings.WindUnit;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.wm.weather.accuapi.AqiV2Model;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyDetailActivityTest {

    /**
     * Opens the daily detail as a card does: launch from an activity, then start what it asked for.
     */
    private static DailyDetailActivity launch(DailyForecastModel daily, ForecastAqiV2Model aqi, LocationModel location,
                                              long time, boolean recreate) {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        DailyDetailActivity.launch(card, daily, aqi, location, time, 0);
        ActivityController<DailyDetailActivity> controller =
                Robolectric.buildActivity(DailyDetailActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        DailyDetailActivity activity = (recreate ? controller.recreate() : controller).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View page(DailyDetailActivity activity, int position) {
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return pager.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheDayOfTheGivenTimeWithItsTemperaturesAndWindInTheChosenUnit() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(51.5074, -0.1278);
        DailyForecastModel daily = StandInWeather.daily(location.getKey());
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_1);
        DailyForecastBean day = daily.dailyForecasts.get(2);

        DailyDetailActivity activity = launch(daily, null, location, day.getEpochDateMillis() + 3600_000L, false);

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View page = page(activity, 2);
        assertEquals(Math.round(day.getTempMaxC()) + "°", text(page, R.id.tv_max_temp));
        assertEquals(Math.round(day.getTempMinC()) + "°", text(page, R.id.tv_min_temp));
        assertEquals(day.getDay().getWind().getDirectionName() + " " + Math.round(day.getDay().getWind().getSpeedByMph()) + " mph",
                text(page, R.id.tv_wind_day));
        // The AQI block stays hidden without an air quality forecast.
        assertEquals(View.GONE, page.findViewById(R.id.ly_aqi).getVisibility());
    }

    @Test
    public void timeZeroOpensTheFirstDayAndMetresPerSecondAreShownWhenChosen() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(40.7128, -74.0060);
        DailyForecastModel daily = StandInWeather.daily(location.getKey());
        AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_2);

        DailyDetailActivity activity = launch(daily, null, location, 0L, false);

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(text(page(activity, 0), R.id.tv_wind_night).endsWith(" m/s"));
    }

    @Test
    public void eachDayShowsItsOwnAirQualityReading() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(35.6762, 139.6503);
        DailyForecastModel daily = StandInWeather.daily(location.getKey());
        ForecastAqiV2Model aqi = StandInWeather.airQualityForecast(location.getKey());
        DailyForecastBean day = daily.dailyForecasts.get(1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(location.getTimeZone().toTimeZone());
        String date = format.format(new Date(day.getEpochDateMillis()));
        AqiV2Model.DataBean reading = aqi.getData().stream().filter(r -> r.getDate().startsWith(date)).findFirst().get();

        View page = page(launch(daily, aqi, location, day.getEpochDateMillis(), false), 1);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_aqi).getVisibility());
        assertEquals(String.valueOf(Math.round(reading.getOverallPlumeLabsIndex())), text(page, R.id.tv_aqi_value));
        assertEquals(reading.getCategory(), text(page, R.id.tv_aqi_category));
    }

    @Test
    public void theDaysAreShownAgainAfterTheScreenIsRecreated() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(-33.8688, 151.2093);
        DailyForecastModel daily = StandInWeather.daily(location.getKey());
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_1);

        DailyDetailActivity activity = launch(daily, null, location, 0L, true);

        assertFalse(activity.isFinishing());
        assertEquals(Math.round(daily.dailyForecasts.get(0).getTempMaxF()) + "°", text(page(activity, 0), R.id.tv_max_temp));
    }

    @Test
    public void aTapBeforeTheForecastHasArrivedClosesTheScreen() {
        DailyDetailActivity activity = launch(null, null, null, 0L, false);

        assertTrue(activity.isFinishing());
    }
}
