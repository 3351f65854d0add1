package com.quaronia.accurate.weather.ui.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServerStandIn;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.setting.LocsetScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city search: typed letters search the weather servers, a picked city is saved, shown and
 * paged; the popular cities are listed below the search box.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchFragmentTest {

    @After
    public void closeScreens() {
        // Closes the screens even when a test fails, so none is left open for the next test.
        LocsetScreens.closeAll();
    }

    @Before
    public void startServers() throws Exception {
        WeatherServers.start();
    }


    @Test
    public void aPickedSuggestionIsSavedAndShownWithItsOwnPage() {
        CitySearchActivity search = LocsetScreens.open(CitySearchActivity.class);

        RecyclerView suggestions = LocsetScreens.typeQuery(search, "ber");
        assertEquals("Berlin, Berlin, Germany", LocsetScreens.text(LocsetScreens.row(suggestions, 0), R.id.body));
        LocsetScreens.row(suggestions, 0).performClick();

        assertTrue(search.isFinishing());
        String key = AppSettings.getInstance().getSettingLocation();
        // The picked city is stored asynchronously, so the check polls instead of asserting once.
        assertTrue(LocsetScreens.idleUntil(() -> LocsetScreens.cityStored(key)));
        HomeActivity home = LocsetScreens.openHome();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The home pager must settle on the page one past the key's saved index, so a key saved at
        // index 0 shows as page 1.
        assertTrue(LocsetScreens.idleUntil(() -> LocsetScreens.savedKeyIndex(key) >= 0
                && pager.getCurrentItem() == LocsetScreens.savedKeyIndex(key) + 1));
    }

    @Test
    public void popularCitiesAreListedByNameAndATappedOneIsSavedAndShown() {
        CitySearchActivity search = LocsetScreens.open(CitySearchActivity.class);
        RecyclerView popular = search.findViewById(R.id.top_city_recycler_view);
        // More than one row means the popular list has arrived; the next lines read its first two
        // rows.
        assertTrue(LocsetScreens.idleUntil(() -> popular.getAdapter().getItemCount() > 1));

        assertEquals("Auckland", LocsetScreens.text(LocsetScreens.row(popular, 0), R.id.tv_city));
        assertEquals("Bangkok", LocsetScreens.text(LocsetScreens.row(popular, 1), R.id.tv_city));
        LocsetScreens.row(popular, 1).performClick();

        assertTrue(search.isFinishing());
        String key = AppSettings.getInstance().getSettingLocation();
        assertTrue(LocsetScreens.idleUntil(() -> LocsetScreens.cityStored(key)));
    }

    @Test
    public void aFailedSearchShowsNoSuggestionsAndStopsTheProgress() throws Exception {
        CitySearchActivity search = LocsetScreens.open(CitySearchActivity.class);
        FloatingSearchView searchView = search.findViewById(R.id.floating_search_view);
        View progress = searchView.findViewById(R.id.search_bar_search_progress);
        WeatherServerStandIn servers = WeatherServers.start();
        // Every request fails until the count is reset. The finally block resets it even when an
        // assertion throws, so later tests get working servers.
        servers.failNextRequests(Integer.MAX_VALUE);
        try {
            searchView.setSearchText("ber");
            // Checked right after typing and before any idling: the progress bar must appear at
            // once and hide only when the failed request ends.
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertTrue(LocsetScreens.idleUntil(() -> progress.getVisibility() != View.VISIBLE));
        } finally {
            servers.failNextRequests(0);
        }

        RecyclerView suggestions = searchView.findViewById(R.id.suggestions_list);
        assertEquals(0, suggestions.getAdapter().getItemCount());
        // The setting still holds "auto_location_key", showing that the failed search saved
        // nothing.
        assertEquals("auto_location_key", AppSettings.getInstance().getSettingLocation());
    }
}
