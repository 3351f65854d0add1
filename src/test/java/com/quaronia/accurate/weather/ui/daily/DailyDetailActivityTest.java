package com.quaronia.accurate.weather.ui.daily;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.settings.WindUnit;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.main.cards.DailyWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.WindPressureHolder;
import com.quaronia.accurate.weather.util.TimeUtils;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyDetailActivityTest {

    /**
     * The page of a stand-in city once its daily forecast has arrived.
     */
    private static StandInCityPage openPage(int city) throws Exception {
        return StandInCityPage.open(StandInCityPage.cities().get(city), model -> model.getLocation().getValue() != null
                && model.getDailyForecast().getValue() != null && model.getDailyForecast().getValue().data != null);
    }

    private static DailyForecastModel daily(StandInCityPage page) {
        return page.viewModel.getDailyForecast().getValue().data;
    }

    private static ActivityController<DailyDetailActivity> launch(Activity from, DailyForecastModel daily, ForecastAqiV2Model aqi,
                                                                   LocationModel location, long time) {
        // launch only records an intent on the shadow of from; the screen is then built and
        // resumed from that intent.
        DailyDetailActivity.launch(from, daily, aqi, location, time, 0);
        return Robolectric.buildActivity(DailyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static int shownDay(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static View page(DailyDetailActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so only a
        // page the pager has already created can be found. Callers therefore move the pager first
        // when they need a day that is not shown.
        return pager.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theWindCardOpensTheFirstDayWithItsTemperaturesAndWindInTheChosenUnits() throws Exception {
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        // Both units are set before the page opens, so every screen that loads afterwards formats
        // with them.
        AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_1);
        StandInCityPage page = openPage(0);

        DailyDetailActivity activity = page.click(WindPressureHolder.class, card -> card, DailyDetailActivity.class);

        DailyForecastBean day = daily(page).dailyForecasts.get(0);
        assertEquals(0, shownDay(activity));
        assertEquals(page.viewModel.getLocation().getValue().getLocationName(), activity.getSupportActionBar().getTitle());
        View shown = page(activity, 0);
        assertEquals(day.getTempMaxC() + "°", text(shown, R.id.tv_max_temp));
        assertEquals(day.getTempMinC() + "°", text(shown, R.id.tv_min_temp));
        // The speed is rounded to a whole number before the unit, so 12.6 mph is expected as "13
        // mph" after the direction name.
        assertEquals(day.getDay().getWind().getDirectionName() + " " + Math.round(day.getDay().getWind().getSpeedByMph()) + " mph",
                text(shown, R.id.tv_wind_day));
        assertEquals(activity.getString(R.string.night) + ": " + day.getNightDesc(), text(shown, R.id.tv_night_desc));
    }

    @Test
    public void aRowOfTheDailyCardOpensItsDay() throws Exception {
        StandInCityPage page = openPage(1);

        // getChildAt picks the third laid-out row, which is day 2 only while the list is scrolled
        // to its top.
        DailyDetailActivity activity = page.click(DailyWeatherHolder.class,
                card -> ((RecyclerView) card.findViewById(R.id.recycler_view)).getChildAt(2), DailyDetailActivity.class);

        assertEquals(2, shownDay(activity));
    }

    @Test
    public void theScreenOpensOnTheDayOfTheGivenTimeAtTheLocationAndOnTheFirstOtherwise() throws Exception {
        StandInCityPage page = openPage(2);
        DailyForecastModel daily = daily(page);
        LocationModel location = page.viewModel.getLocation().getValue();
        long dayFour = daily.dailyForecasts.get(4).getEpochDateMillis();

        // A time one hour after day four's time falls within day four.
        assertEquals(4, shownDay(launch(page.home, daily, null, location, dayFour + 3600_000L).get()));
        // A day's time is its morning, so three hours earlier is still that day's night.
        assertEquals(4, shownDay(launch(page.home, daily, null, location, dayFour - 3 * 3600_000L).get()));
        // Time 0 matches no forecast day, so the screen falls back to the first day.
        assertEquals(0, shownDay(launch(page.home, daily, null, location, 0L).get()));
    }

    @Test
    public void eachDayShowsItsOwnAirQualityAlsoOnPagesMadeAfterTheScreenWasRecreated() throws Exception {
        StandInCityPage page = openPage(3);
        DailyForecastModel daily = daily(page);
        LocationModel location = page.viewModel.getLocation().getValue();
        ForecastAqiV2Model aqi = StandInWeather.airQualityForecast(location.getKey());

        // The screen is recreated before paging, so the page for day 3 is created by the new
        // instance and must still receive the air-quality data.
        DailyDetailActivity activity = launch(page.home, daily, aqi, location, 0L).recreate().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(3);

        // The day key is computed in the location's time zone, and the reading used is the first
        // whose date text starts with that key.
        String date = TimeUtils.getDayKey(daily.dailyForecasts.get(3).getEpochDateMillis(), location.getTimeZone().toTimeZone());
        AqiV2Model.DataBean reading = aqi.getData().stream().filter(r -> r.getDate().startsWith(date)).findFirst().get();
        View shown = page(activity, 3);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ly_aqi).getVisibility());
        // The plume index is rounded and shown as a whole number; for example, 42.5 gives "43".
        assertEquals(String.valueOf(Math.round(reading.getOverallPlumeLabsIndex())), text(shown, R.id.tv_aqi_value));
        assertEquals(reading.getCategory(), text(shown, R.id.tv_aqi_category));
    }

    @Test
    public void aTapBeforeTheForecastHasArrivedClosesTheScreen() {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();

        // When launched from a bare Activity with no forecast, location or air quality, the screen
        // must be finishing right after setup.
        assertTrue(launch(card, null, null, null, 0L).get().isFinishing());
    }
}
