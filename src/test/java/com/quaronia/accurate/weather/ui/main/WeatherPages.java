/*
 * Builds the home screen, attaches a WeatherFragment over it and polls until its MainViewModel has
 * data; the main-page tests share these helpers. cityKey starts StandInWeather, so it comes before
 * home() and open(), and open() needs a HomeActivity from home(). The view model and binding are
 * looked up through the fragment, so they are the instances the page already uses. Every wait goes
 * through waitFor with the same limit of 20 and returns false rather than throwing, leaving the
 * assertion to the caller.
 */
package com.quaronia.accurate.weather.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaronia.accurate.weather.databinding.FragmentWeatherBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.StandInWeather;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weather pages as the app shows them: the home screen (its splash skipped) injects them, and
 * their view models load through the repository from the weather servers' stand-in.
 */
final class WeatherPages {

    /**
     * Tokyo's coordinates; the stand-in knows the place.
     */
    static final double LAT = 35.6762;
    static final double LON = 139.6503;

    private WeatherPages() {
    }

    static HomeActivity home() {
        // Uses the app's launch intent with the splash extra set to false, so HomeActivity starts
        // straight on its main content.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows runs work posted during startup.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The shown page of a saved city, over the home screen.
     */
    static WeatherFragment open(HomeActivity home, String locationKey) {
        WeatherFragment page = WeatherFragment.newInstance(locationKey, 1);
        // Marked visible before the commit, so the page counts as shown from the moment its view
        // is created.
        page.setUserVisibleHint(true);
        // commitNow attaches synchronously, so requireView works as soon as this returns; the page
        // goes over the home screen's content view.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * The key of the stand-in's place at Tokyo's coordinates.
     */
    static String cityKey() throws Exception {
        // The server must be running before a place can be looked up.
        StandInWeather.start();
        return StandInWeather.location(LAT, LON).getKey();
    }

    /**
     * A saved city's page once its current condition and its alerts have come (alerts scroll the
     * list back to the top).
     */
    static WeatherFragment openLoaded(String locationKey) throws Exception {
        WeatherFragment page = open(home(), locationKey);
        // Waits for the current condition first, then for alerts, so callers never see the list
        // move after this returns.
        awaitData(viewModel(page).getCurrentCondition());
        assertTrue("alerts come", waitFor(() -> viewModel(page).getAlerts().getValue() != null));
        return page;
    }

    /**
     * Waits until the LiveData holds a resource with data.
     */
    static void awaitData(LiveData<? extends Resource<?>> resource) throws InterruptedException {
        assertTrue("data comes", waitFor(() -> resource.getValue() != null && resource.getValue().data != null));
    }

    static MainViewModel viewModel(WeatherFragment page) {
        // A provider keyed on the page returns the view model already stored for it and creates
        // one only if none exists.
        return new ViewModelProvider(page).get(MainViewModel.class);
    }

    static FragmentWeatherBinding binding(WeatherFragment page) {
        // Returns the binding attached to the page's inflated root, the same one the page writes
        // to.
        return DataBindingUtil.getBinding(page.requireView());
    }

    /**
     * The card view at a position of the page's list, scrolled to the top of the list.
     */
    static View card(WeatherFragment page, int position) {
        RecyclerView list = binding(page).recyclerView;
        // Up to 50 tries, each a scroll plus 20 ms of looper time, so at most one virtual second;
        // if the holder is still unbound, the return throws NullPointerException.
        for (int frame = 0; frame < 50 && list.findViewHolderForAdapterPosition(position) == null; frame++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return StandInWeather.waitFor(condition, 20);
    }
}
