/*
 * Lets the setting tests act as a user through Robolectric, including waiting for screens to
 * settle. Every activity opened here is recorded in a static list so closeAll can tear it down.
 * Every wait goes through idleUntil, which alternates running the main looper with real sleeps so
 * work on other threads can finish. addCityBySearch chains open, typeQuery and row, then confirms
 * the result through cityStored, which reads the app's database file directly. Because the list is
 * static and shared, closeAll must run after each test or the next test inherits live screens.
 */
package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.wm.weather.accuapi.location.CityModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the location and settings screen tests do as a user: open the home screen, search and pick
 * a city, wait for the screens to settle, lay out a list.
 */
public final class LocsetScreens {

    /**
     * The activities the helpers opened in the running test, oldest first.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private LocsetScreens() {
    }

    /**
     * Opens the activity as the system does, up to resumed.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // controller is kept so closeAll can drive the rest of the lifecycle.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        // The intent only names the activity class and carries no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Destroys the opened activities, so that no screen of this test takes late results of its
     * background work in the next test.
     */
    public static void closeAll() {
        // Walks newest first, so screens opened on top are torn down before the ones beneath them,
        // as a back stack would unwind.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        // Clearing the list keeps destroyed controllers from being driven again by a later test's
        // closeAll.
        OPENED.clear();
    }

    /**
     * Runs the main looper until the condition holds, giving background work (database writes,
     * Rx io threads, the stand-in server) up to ten seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 500 rounds of a 20 ms looper advance plus a 20 ms sleep give 500 × 20 = 10 000 ms of
        // wall time, and the same span on the looper clock.
        for (int step = 0; step < 500; step++) {
            // idleFor moves the paused main looper's clock ahead 20 ms and runs the messages,
            // including delayed ones, that fall due in that span before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // A real sleep lets io and database threads progress; idling the looper alone does
                // not wait for them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure instead of continuing to wait.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Callers wrap the result in assertTrue, so running out of the budget fails the test.
        return false;
    }

    /**
     * Lays the list out on a phone-sized area and returns the row of the given position.
     */
    public static View row(RecyclerView list, int position) {
        // Width is EXACTLY 1080 and height AT_MOST 4000, so the list takes its content height up
        // to 4000 px. Without this pass no view holders exist and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position was not laid out, for example beyond the item count or below 4000
        // px.
        return holder == null ? null : holder.itemView;
    }

    /**
     * The text of the view with the id inside the given view.
     */
    public static String text(View view, int id) {
        // Expects the id to name a TextView inside the view; otherwise the cast or findViewById
        // result fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The drawable resource of the tick on a row of the location choice.
     */
    public static int tick(RecyclerView rows, int position) {
        ImageView tick = row(rows, position).findViewById(R.id.img_tag);
        // getCreatedFromResId gives the resource the drawable was loaded from, so tests compare it
        // with R.drawable ids.
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    /**
     * Launches the home screen past its splash and waits until its pager shows the saved cities
     * read from the database.
     */
    public static HomeActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        HomeActivity home = open(HomeActivity.class, intent);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // A null adapter means the saved cities have not been read yet.
        assertTrue(idleUntil(() -> pager.getAdapter() != null));
        return home;
    }

    /**
     * Types the query into the city search and returns the suggestion list once it shows results.
     */
    public static RecyclerView typeQuery(CitySearchActivity search, String query) {
        FloatingSearchView searchView = search.findViewById(R.id.floating_search_view);
        searchView.setSearchText(query);
        RecyclerView suggestions = searchView.findViewById(R.id.suggestions_list);
        // Suggestions arrive asynchronously after the text is set, so the item count is polled
        // until it is above zero.
        assertTrue(idleUntil(() -> suggestions.getAdapter().getItemCount() > 0));
        return suggestions;
    }

    /**
     * Adds a city as a user does: opens the search, types the query and taps the first suggestion.
     * Returns the picked city's key once the database holds it.
     */
    public static String addCityBySearch(String query) {
        CitySearchActivity search = open(CitySearchActivity.class);
        RecyclerView suggestions = typeQuery(search, query);
        row(suggestions, 0).performClick();
        // Read immediately after the click, so the pick must update the setting location on the
        // main thread during the tap.
        String key = AppSettings.getInstance().getSettingLocation();
        // The city row is written in the background, so the helper waits until the database shows
        // it.
        assertTrue(idleUntil(() -> cityStored(key)));
        return key;
    }

    /**
     * Whether the app's database holds a saved city with the key.
     */
    public static boolean cityStored(String key) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("NSWeather.db");
        // Before the app first writes, the file does not exist; returning false keeps polling
        // callers waiting.
        if (!file.exists()) {
            return false;
        }
        // A read-only connection is opened for each call and closed by try-with-resources, so it
        // is held only while the query runs.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT locationKey FROM Citys WHERE locationKey = ?", new String[]{key})) {
            return row.moveToFirst();
        } catch (SQLiteException notCreatedYet) {
            return false;
        }
    }

    /**
     * The position of the key in the saved city list the app holds, or -1.
     */
    public static int savedKeyIndex(String key) {
        // The value is null until the cities are loaded, giving -1.
        List<CityModel> cities = WeatherCache.getInstance().getCities().getValue();
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                // key.equals throws on a null key; a city whose key is null simply does not match.
                if (key.equals(cities.get(i).getKey())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
