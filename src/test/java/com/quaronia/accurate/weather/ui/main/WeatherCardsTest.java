/*
 * Opens a saved city's WeatherFragment fully loaded through WeatherPages and checks each of the 14
 * card positions in its RecyclerView against MainViewModel's LiveData. Expected text is rebuilt
 * from the same data the cards bind. Tests that change a unit in AppSettings idle the main looper
 * so observers rebind before the view is read. setUp subscribes to AdRequestEvent on the shared
 * bus before the page opens and records every event, and tearDown disposes that subscription.
 * Several tests first call awaitData on the LiveData they need.
 */
package com.quaronia.accurate.weather.ui.main;

import static com.quaronia.accurate.weather.ui.main.WeatherPages.awaitData;
import static com.quaronia.accurate.weather.ui.main.WeatherPages.card;
import static com.quaronia.accurate.weather.ui.main.WeatherPages.viewModel;
import static com.quaronia.accurate.weather.ui.main.WeatherPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.PressureUnit;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.settings.VisibilityUnit;
import com.quaronia.accurate.weather.settings.WindUnit;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import io.reactivex.disposables.Disposable;
import lib.shared.ad.event.AdRequestEvent;
import lib.shared.common.bus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cards of a saved city's page, each bound to what the repository loaded from the weather
 * servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardsTest {

    private WeatherFragment page;
    private MainViewModel viewModel;
    /**
     * Every AdRequestEvent seen during the test, in arrival order.
     */
    private final List<AdRequestEvent> adAnswers = new ArrayList<>();
    private Disposable adBus;

    @Before
    public void setUp() throws Exception {
        // Subscribing before openLoaded captures ad requests made while the page first binds its
        // cards.
        adBus = EventBus.getInstance().toObservable(AdRequestEvent.class).subscribe(adAnswers::add);
        // The unit is set before the page opens, so the first bind already shows Celsius.
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        page = WeatherPages.openLoaded(WeatherPages.cityKey());
        viewModel = viewModel(page);
    }

    @After
    public void tearDown() {
        adBus.dispose();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Rounds to the nearest whole number and appends a degree sign: 21.5 gives "22°", -0.4 gives
     * "0°".
     */
    private static String degrees(float value) {
        return Math.round(value) + "°";
    }

    /**
     * Reads the current value without waiting; it throws if current conditions have not loaded.
     */
    private CurrentConditionModel current() {
        return viewModel.getCurrentCondition().getValue().data;
    }

    /**
     * Runs all pending main-looper tasks, so observers of a changed setting rebind before a view
     * is read.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyPositionGetsItsCard() {
        int count = WeatherPages.binding(page).recyclerView.getAdapter().getItemCount();
        // Positions 0 to 13; each test below reaches its card by one of these positions.
        assertEquals(14, count);
        for (int position = 0; position < count; position++) {
            assertNotNull(card(page, position));
        }
    }

    @Test
    public void currentCardShowsTemperatureAndDescriptionInChosenUnit() {
        View card = card(page, 0);
        assertEquals(degrees(current().getTempC()), text(card, R.id.tv_temp));
        assertEquals("C", text(card, R.id.tv_temp_unit));
        assertEquals(current().getWeatherDesc(), text(card, R.id.tv_weather_desc));

        // Switching to TEMP_UNIT_1 makes the same card show the Fahrenheit value with unit "F".
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_1);
        idle();
        assertEquals(degrees(current().getTempF()), text(card, R.id.tv_temp));
        assertEquals("F", text(card, R.id.tv_temp_unit));
    }

    @Test
    public void currentCardShowsTheFirstAlertStillInForce() throws Exception {
        awaitData(viewModel.getAlerts());
        // An alert is in force while its end time in seconds, times 1000, is after the current
        // time in milliseconds. The 1000L makes the product a long, so large epoch values cannot
        // overflow an int. Only the first such alert is expected on the card.
        AlertModel inForce = viewModel.getAlerts().getValue().data.stream()
                .filter(alert -> alert.getAeraBean().getEpochEndTime() * 1000L > System.currentTimeMillis())
                .findFirst().orElse(null);
        View card = card(page, 0);
        // With no alert in force, the alert row is GONE; otherwise it is visible with that alert's
        // description.
        assertEquals(inForce == null ? View.GONE : View.VISIBLE, card.findViewById(R.id.ly_alert).getVisibility());
        if (inForce != null) {
            assertEquals(inForce.descriptionString(), text(card, R.id.tv_alert));
        }
    }

    @Test
    public void hourlyCardShowsTheComingHours() throws Exception {
        awaitData(viewModel.getHourlyForecast());
        List<HourlyForecastModel> hours = viewModel.getHourlyForecast().getValue().data;
        RecyclerView rows = card(page, 1).findViewById(R.id.recycler_view);
        // The inner list lays out its rows asynchronously, so the test waits until at least one
        // row exists.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        assertEquals(hours.size(), rows.getAdapter().getItemCount());
        assertEquals(degrees(hours.get(0).getTempC()), text(rows.getChildAt(0), R.id.tv_temp));
    }

    @Test
    public void dailyCardShowsADayPerRowFromToday() throws Exception {
        awaitData(viewModel.getDailyForecast());
        List<DailyForecastBean> days = viewModel.getDailyForecast().getValue().data.dailyForecasts;
        RecyclerView rows = card(page, 3).findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        assertEquals(days.size(), rows.getAdapter().getItemCount());
        View today = rows.getChildAt(0);
        // The first row is labelled with the "today" string, and today's maximum and minimum are
        // prefixed by ↑ and ↓.
        assertEquals(page.getString(R.string.contellation_today), text(today, R.id.tv_day));
        assertEquals("↑" + degrees(days.get(0).getTempMaxC()), text(today, R.id.tv_day_temp));
        assertEquals("↓" + degrees(days.get(0).getTempMinC()), text(today, R.id.tv_night_temp));
    }

    @Test
    public void detailsCardShowsHumidityUvCloudCoverAndVisibilityInChosenUnit() {
        // VISIBILITY_UNIT_0 selects the metric value and VISIBILITY_UNIT_1 the imperial one, each
        // shown as value, space, unit.
        AppSettings.getInstance().setVisibilityUnit(VisibilityUnit.VISIBILITY_UNIT_0);
        idle();
        View card = card(page, 4);
        assertEquals(current().getRelativeHumidity() + "%", text(card, R.id.tv_humidity));
        assertEquals(String.valueOf(current().getUvIndex()), text(card, R.id.tv_uv_index));
        assertEquals(current().getCloudCover() + "%", text(card, R.id.tv_cloud_cover));
        UnitValueBean km = current().getVisibility().getMetric();
        assertEquals(km.getValue() + " " + km.getUnit(), text(card, R.id.tv_visibility));

        AppSettings.getInstance().setVisibilityUnit(VisibilityUnit.VISIBILITY_UNIT_1);
        idle();
        UnitValueBean miles = current().getVisibility().getImperial();
        assertEquals(miles.getValue() + " " + miles.getUnit(), text(card, R.id.tv_visibility));
    }

    /**
     * Each wall's native slot asks the ads SDK, which answers "no ad" on the ad bus.
     */
    @Test
    public void adWallsAskForAnAdAndStayCollapsedWhenNoneFills() throws Exception {
        // Positions 2 and 5 hold the two native ad walls, using slots home_main_wall and
        // home_wall.
        View mainWall = card(page, 2);
        View wall = card(page, 5);
        // Two seconds of looper time let both slots post their request events before the list is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(adAnswers.stream().anyMatch(answer -> answer.slotId.equals("home_main_wall") && answer.adType == 4));
        assertTrue(adAnswers.stream().anyMatch(answer -> answer.slotId.equals("home_wall") && answer.adType == 4));
        // A height of zero means each wall stayed collapsed after no ad was filled.
        assertEquals(0, mainWall.getHeight());
        assertEquals(0, wall.getHeight());
    }

    @Test
    public void windCardShowsSpeedAndPressureInChosenUnits() {
        AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_0);
        AppSettings.getInstance().setPressureUnit(PressureUnit.PRESSURE_UNIT_0);
        idle();
        View card = card(page, 6);
        WindBean wind = current().getWind();
        // Wind reads as speed, unit string, space, direction name. Pressure in millibars is
        // rounded to a whole number.
        assertEquals(wind.getSpeedByKmh() + page.getString(R.string.kmh) + " " + wind.getDirectionName(), text(card, R.id.tv_wind));
        assertEquals(Math.round(current().getPressureMbar()) + " " + page.getString(R.string.mbar), text(card, R.id.tv_pressure));

        AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_2);
        AppSettings.getInstance().setPressureUnit(PressureUnit.PRESSURE_UNIT_1);
        idle();
        assertEquals(wind.getSpeedByMs() + page.getString(R.string.ms) + " " + wind.getDirectionName(), text(card, R.id.tv_wind));
        // In bar, pressure has two decimals in the default locale: 1.0132 gives "1.01" followed by
        // the bar string.
        assertEquals(String.format(Locale.getDefault(), "%.2f %s", current().getPressureBar(), page.getString(R.string.bar)),
                text(card, R.id.tv_pressure));
    }

    @Test
    public void hurricaneCardCountsTheActiveStorms() throws Exception {
        awaitData(viewModel.getHurricanes());
        View card = card(page, 7);
        idle();
        // The card shows the count of hurricanes held in the view model.
        assertEquals(page.getString(R.string.hurricane_active_count, viewModel.getHurricanes().getValue().data.size()),
                text(card, R.id.tv_storms));
    }

    @Test
    public void radarCardOpensTheRadarScreen() {
        card(page, 8).findViewById(R.id.btn_more).performClick();
        assertEquals(WeatherRadarActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aqiCardShowsTheIndexAndItsLevelAndOpensTheDayWithItsForecast() throws Exception {
        awaitData(viewModel.getAqiNew());
        awaitData(viewModel.getForecastAqi());
        View card = card(page, 9);
        idle();
        // The index is rounded up: 42.1 gives 43.
        int aqi = (int) Math.ceil(viewModel.getAqiNew().getValue().data.getData().getAqiVal());
        assertEquals(String.valueOf(aqi), text(card, R.id.tv_aqi_value));
        // Each ceiling picks its level string: 43 gives the 0–50 level, 151 the 151–200 level, and
        // anything above 300 the last level.
        int level = aqi <= 50 ? R.string.aqi_0_50_level : aqi <= 100 ? R.string.aqi_51_100_level
                : aqi <= 150 ? R.string.aqi_101_150_level : aqi <= 200 ? R.string.aqi_151_200_level
                : aqi <= 300 ? R.string.aqi_201_300_level : R.string.aqi_301_level;
        assertEquals(page.getString(level), text(card, R.id.tv_aqi_level));

        card.performClick();
        Bundle detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras();
        // The started activity must carry a ForecastAqiV2Model extra under any key.
        assertTrue(detail.keySet().stream().anyMatch(extra -> detail.get(extra) instanceof ForecastAqiV2Model));
    }

    @Test
    public void recommendationCardClosesOnItsButton() {
        View card = card(page, 10);
        // The close button hides the card itself, not just its content.
        card.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void indicesCardShowsEachIndexCategory() throws Exception {
        awaitData(viewModel.getIndicesPrimary());
        awaitData(viewModel.getIndicesQuinary());
        View card = card(page, 11);
        idle();
        assertEquals(viewModel.getIndicesPrimary().getValue().data.getCategory(), text(card, R.id.tv_outdoor));
        assertEquals(viewModel.getIndicesQuinary().getValue().data.getCategory(), text(card, R.id.tv_driving_travel));
    }

    @Test
    public void allergyCardShowsEachPollenRowUnderItsName() throws Exception {
        awaitData(viewModel.getFutureIndices18());
        awaitData(viewModel.getHistoryIndicesMinus11());
        View card = card(page, 12);
        idle();
        // Each pair holds a row layout id and its name label id; names holds the expected prefixes
        // in the same order.
        int[][] rows = {{R.id.ly_tree_pollen, R.id.tv_tree_pollen_name}, {R.id.ly_grass_pollen, R.id.tv_grass_pollen_name},
                {R.id.ly_ragweed_pollen, R.id.tv_ragweed_pollen_name}, {R.id.ly_mold, R.id.tv_mold_name},
                {R.id.ly_dust_dander, R.id.tv_dust_dander_name}};
        String[] names = {"Tree", "Grass", "Ragweed", "Mold", "Dust"};
        for (int i = 0; i < rows.length; i++) {
            // Only rows that are visible are checked, since a hidden row's name need not be bound.
            if (card.findViewById(rows[i][0]).getVisibility() == View.VISIBLE) {
                assertTrue(text(card, rows[i][1]), text(card, rows[i][1]).startsWith(names[i]));
            }
        }
        // The dust row's category comes from the first entry of the future indices list.
        assertEquals(viewModel.getFutureIndices18().getValue().data.get(0).getCategory(), text(card, R.id.tv_dust_dander_category));
    }

    @Test
    public void sunAndMoonCardShowsTheMoonPhase() throws Exception {
        awaitData(viewModel.getDailyForecast());
        View card = card(page, 13);
        // Today's moon phase string is mapped through WeatherIconHelper to the text the card
        // should show.
        String phase = viewModel.getDailyForecast().getValue().data.dailyForecasts.get(0).getMoon().getMoonPhase();
        assertEquals(WeatherIconHelper.getMoonPhaseDescription(page.requireContext(), phase), text(card, R.id.tv_moon_phase));
    }
}
