package com.quaronia.accurate.weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.ui.main.WeatherFragment;
import com.wm.weather.accuapi.location.LocationModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * One city's weather page as the home screen shows it, over the weather servers' stand-in: the
 * home activity injects the page, whose view model loads the city through the repository, and the
 * page's cards open the detail screens.
 */
public final class StandInCityPage {

    private static final String ACCUWEATHER = "https://api.accuweather.com/";

    public final HomeActivity home;
    public final WeatherFragment page;
    public final MainViewModel viewModel;

    private StandInCityPage(HomeActivity home, WeatherFragment page) {
        this.home = home;
        this.page = page;
        // Looked up in the fragment's own ViewModelStore, so it is the instance scoped to that
        // page rather than to the activity.
        this.viewModel = new ViewModelProvider(page).get(MainViewModel.class);
    }

    /**
     * The stand-in's popular cities, as the city search lists them.
     */
    public static List<LocationModel> cities() throws IOException {
        WeatherServers.start();
        // The TypeToken keeps the generic element type, so Gson builds LocationModel objects
        // instead of maps.
        return new Gson().fromJson(StandInWeather.body(ACCUWEATHER + "locations/v1/topcities/50"), new TypeToken<List<LocationModel>>() {
        }.getType());
    }

    /**
     * The first popular city with a weather alert; the stand-in warns of strong wind in the next day.
     */
    public static LocationModel cityWithAlerts() throws IOException {
        for (LocationModel city : cities()) {
            // Only a body that is exactly "[]" counts as no alert; the first city whose alert list
            // is anything else is returned.
            if (!StandInWeather.body(ACCUWEATHER + "alerts/v1/" + city.getKey()).equals("[]")) {
                return city;
            }
        }
        throw new AssertionError("no city has an alert");
    }

    /**
     * Shows the page of the city and waits until its view model has loaded what loaded asks for.
     */
    public static StandInCityPage open(LocationModel city, Predicate<MainViewModel> loaded) throws Exception {
        WeatherServers.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        WeatherFragment page = WeatherFragment.newInstance(city.getKey(), 1);
        page.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so its view exists before the wait starts
        // polling.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        StandInCityPage cityPage = new StandInCityPage(home, page);
        // Polls for up to thirty seconds through StandInWeather.waitFor, testing the predicate
        // against this page's view model at each step.
        if (!StandInWeather.waitFor(() -> loaded.test(cityPage.viewModel), 30)) {
            throw new AssertionError("the page's weather did not arrive");
        }
        return cityPage;
    }

    /**
     * Clicks the view that target picks in the page's first card of that class and returns the
     * activity the click started, created and resumed.
     */
    public <A extends Activity> A click(Class<?> card, Function<View, View> target, Class<A> screen) {
        RecyclerView cards = page.requireView().findViewById(R.id.recycler_view);
        for (int position = 0; position < cards.getAdapter().getItemCount(); position++) {
            // The list only binds holders near its visible area. Scrolling to each position and
            // idling the main looper gives that position a bound holder; otherwise
            // findViewHolderForAdapterPosition returns null and isInstance rejects it.
            cards.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
            if (card.isInstance(holder)) {
                target.apply(holder.itemView).performClick();
                // The shadow records the intent instead of starting the screen, and reading it
                // also removes it, so a later click sees only its own intent.
                Intent started = shadowOf(home).getNextStartedActivity();
                if (started == null || !started.getComponent().getClassName().equals(screen.getName())) {
                    throw new AssertionError(card.getSimpleName() + " started " + started);
                }
                // Builds and resumes the requested screen from the recorded intent, then idles so
                // that work it posted while starting has run before it is returned.
                A activity = Robolectric.buildActivity(screen, started).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
        }
        throw new AssertionError("no " + card.getSimpleName() + " on the page");
    }
}
