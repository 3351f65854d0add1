/*
 * Checks that cities saved through EditLocationViewModel become pager pages and drawer rows once
 * the home activity is relaunched. It also checks that tapping a drawer row moves the pager and
 * stores the city key in AppSettings, and that a third launch opens on that city again. Every
 * launch skips the splash and records its controller so closeActivities can clean up. The helpers
 * read the pager and drawer rows from MainFragment's view and the city keys from WeatherCache. The
 * test waits through Device.runUntil because pages and rows appear only after asynchronous loads.
 */
package com.quaronia.accurate.weather.ui.main;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.Device;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home pager and the drawer's city rows follow the saved cities.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    /**
     * Returns the controller rather than the activity, so the test can destroy one launch before
     * starting the next.
     */
    private ActivityController<HomeActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        opened.add(Robolectric.buildActivity(HomeActivity.class, intent).setup());
        return opened.get(opened.size() - 1);
    }

    @After
    public void closeActivities() {
        // Settings and caches outlive the test; a destroyed home screen stops following them.
        for (ActivityController<HomeActivity> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Finds MainFragment by its tag; if no fragment has that tag, requireView is called on null
     * and throws NullPointerException.
     */
    private static ViewPager pager(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).requireView()
                .findViewById(R.id.view_pager);
    }

    /**
     * The drawer row showing the given place name, or null.
     */
    private static View drawerRow(HomeActivity activity, String name) {
        ViewGroup drawer = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).requireView()
                .findViewById(R.id.container_drawer);
        RecyclerView rows = drawer.findViewById(R.id.recycler_view);
        // Only rows currently attached as RecyclerView children are searched, so a row not yet
        // laid out is not found. Callers therefore poll through Device.runUntil.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Keys in the order of WeatherCache's current city list; a null list makes the loop throw.
     */
    private static List<String> cityKeys() {
        List<String> keys = new ArrayList<>();
        for (CityModel city : WeatherCache.getInstance().getCities().getValue()) {
            keys.add(city.getKey());
        }
        return keys;
    }

    /**
     * A CityModel carrying only a key.
     */
    private static CityModel city(String key) {
        CityModel city = new CityModel();
        city.setKey(key);
        return city;
    }

    @Test
    public void savedCitiesGetAPageAndADrawerRowThatSelectsItAcrossARestart() throws Exception {
        WeatherServers.start();
        Device.holdClock();
        ActivityController<HomeActivity> first = launch();
        // Before any city is saved, the pager holds a single page for the current location.
        assertTrue("the current location's page", Device.runUntil(first.get(),
                () -> pager(first.get()).getAdapter() != null && pager(first.get()).getAdapter().getCount() == 1,
                Duration.ofSeconds(10)));
        // Paris and Berlin, as the stand-in's places know them, saved as on the edit-locations screen.
        EditLocationViewModel cities = first.get().viewModelFactory.create(EditLocationViewModel.class);
        cities.addCity(city("201117"));
        cities.addCity(city("202234"));
        // The first activity is fully destroyed before the second launch, so the saved cities
        // reach the pager through a fresh start.
        first.pause().stop().destroy();

        ActivityController<HomeActivity> second = launch();
        HomeActivity activity = second.get();
        // Three pages: the current location plus the two saved cities.
        assertTrue("a page per city after the current location's",
                Device.runUntil(activity, () -> pager(activity).getAdapter() != null
                        && pager(activity).getAdapter().getCount() == 3, Duration.ofSeconds(10)));
        assertTrue("the drawer lists the cities by name",
                Device.runUntil(activity, () -> drawerRow(activity, "Paris") != null && drawerRow(activity, "Berlin") != null,
                        Duration.ofSeconds(20)));
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        DrawerLayout drawer = home.requireView().findViewById(R.id.drawer_layout);
        home.toggleDrawer();
        assertTrue(Device.runUntil(activity, () -> drawer.isDrawerOpen(Gravity.START), Duration.ofSeconds(2)));
        drawerRow(activity, "Berlin").performClick();
        // The pages follow the list's order; page 0 is the current location.
        int berlinPage = 1 + cityKeys().indexOf("202234");
        assertTrue(Device.runUntil(activity, () -> pager(activity).getCurrentItem() == berlinPage
                && !drawer.isDrawerOpen(Gravity.START), Duration.ofSeconds(2)));
        // The stored pager position is the city key, not the page index.
        assertEquals("202234", AppSettings.getWeatherPagerPosition(activity));
        second.pause().stop().destroy();

        // The third launch must restore page berlinPage from that stored key.
        HomeActivity again = launch().get();
        assertTrue("the chosen city is shown again after a restart",
                Device.runUntil(again, () -> pager(again).getAdapter() != null && pager(again).getAdapter().getCount() == 3
                        && pager(again).getCurrentItem() == berlinPage, Duration.ofSeconds(10)));
    }
}
