/*
 * Tests the settings screen through Robolectric, opening it after a city was added through
 * LocsetScreens. One test follows a wind-unit pick from the dialog into AppSettings, the row text
 * and the unique update work, until the weather cache holds current conditions. The other checks
 * the location row and its choice dialog against which home page is current, then a pick of the
 * saved city. Servers start before each test, and the helpers' activities are destroyed after it.
 */
package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The settings screen: a unit changed through its dialog is stored, shown and brings fresh weather
 * through the update work; the location row shows and changes the shown location.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private Application app;

    @After
    public void closeScreens() {
        LocsetScreens.closeAll();
    }

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
    }

    private static SettingFragment openSettings() {
        SettingActivity activity = LocsetScreens.open(SettingActivity.class);
        // Runs the posted fragment transaction so findFragmentById finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the unique update work by name and blocks on the future. Only the first WorkInfo's
     * state is examined, and any failure becomes an AssertionError so it fails the test instead of
     * waiting out the poll.
     */
    private boolean updateWorkSucceeded() {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app)
                    .getWorkInfosForUniqueWork(RemoteUpdateManager.UNIQUE_UPDATE_NAME).get();
            // An empty list means the work is not enqueued yet, which keeps idleUntil polling.
            return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }



    @Test
    public void windUnitPickIsStoredShownAndTheUpdateWorkBringsTheWeather() {
        LocsetScreens.addCityBySearch("ber");
        SettingFragment fragment = openSettings();

        fragment.requireView().findViewById(R.id.ly_wind_unit).performClick();
        // The latest dialog is the one the wind-unit row just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 2 with id 2; the test expects this to store wind unit 2 and show it as
        // m/s.
        dialog.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(2, AppSettings.getWindUnit(app));
        assertEquals("m/s", LocsetScreens.text(fragment.requireView(), R.id.tv_wind_unit));
        // Success of the work alone is not enough: the cache must also hold non-null
        // current-condition data.
        assertTrue(LocsetScreens.idleUntil(() -> {
            Resource<CurrentConditionModel> current = WeatherCache.getInstance().getCurrentConditions().getValue();
            return updateWorkSucceeded() && current != null && current.data != null;
        }));
    }

    @Test
    public void onTheFirstHomePageTheLocatedPositionIsShownAndAPickedCityReplacesIt() {
        String berlin = LocsetScreens.addCityBySearch("ber");
        ViewPager pager = LocsetScreens.openHome().findViewById(R.id.view_pager);
        // After Berlin is added, the pager settles on page 1; switching to page 0 puts the located
        // position in front.
        assertTrue(LocsetScreens.idleUntil(() -> pager.getCurrentItem() == 1));
        pager.setCurrentItem(0);
        SettingFragment fragment = openSettings();
        View screen = fragment.requireView();
        // On page 0 the location row shows the located position's label rather than a city name.
        assertEquals("My location", LocsetScreens.text(screen, R.id.tv_location));

        screen.findViewById(R.id.ly_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationSelectDialog dialog = (LocationSelectDialog) fragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = dialog.requireView().findViewById(R.id.recycler_view);
        // Row 0 is the located position, ticked because page 0 is current; row 1 is Berlin.
        assertEquals(R.drawable.setting_tick, LocsetScreens.tick(rows, 0));
        assertEquals(R.drawable.setting_tick_uncheck, LocsetScreens.tick(rows, 1));
        LocsetScreens.row(rows, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picking row 1 stores Berlin's key as the setting location and updates the row text.
        assertEquals(berlin, AppSettings.getInstance().getSettingLocation());
        assertEquals("Berlin", LocsetScreens.text(screen, R.id.tv_location));
    }
}
