package com.quaronia.accurate.weather.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AdClickEvent;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs the main looper in steps, with real pauses for the background threads, until the
     * condition holds or the time is up.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int step = 0; step < seconds * 5; step++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launchShowsTheSelectedLocationsWeatherPageAfterTheSplash() throws Exception {
        WeatherServers.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launchIntent()).setup().get();

        assertTrue("the splash ends", waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SplashFragment), 60));

        MainFragment mainFragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        assertNotNull(mainFragment);
        ViewPager pager = mainFragment.requireView().findViewById(R.id.view_pager);
        // No location has been picked, so the selected one is the current location: page 0.
        assertEquals(0, pager.getCurrentItem());
        Fragment page = mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment && f.getUserVisibleHint()).findFirst().orElse(null);
        assertNotNull(page);
        assertTrue("the page shows its location's weather", waitFor(() -> {
            TextView location = page.requireView().findViewById(R.id.tv_location);
            return location != null && location.getText().length() > 0;
        }, 30));
    }

    @Test
    public void backClosesTheDrawerThenAsksToPressAgainThenExits() throws Exception {
        AppSettings.RateState.markRateMe(RuntimeEnvironment.getApplication());
        Intent intent = launchIntent().putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment mainFragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        DrawerLayout drawer = mainFragment.requireView().findViewById(R.id.drawer_layout);
        mainFragment.toggleDrawer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefreshWithoutNetworkShowsTheNetworkDialog() throws Exception {
        Intent intent = launchIntent().putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(waitFor(() -> {
            EventBus.getInstance().post(new AdClickEvent(1));
            return ShadowDialog.getLatestDialog() != null;
        }, 5));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.wearing_network_connect_error), message.getText().toString());
    }
}
