/*
 * Robolectric tests of the home activity. Each test starts from the package's launcher intent and
 * usually holds the clock with Device, then drives time with Device.run or Device.runUntil until
 * the splash ends or a view reaches the state under test. Every activity is opened through launch,
 * which records its controller so closeActivities can destroy the ones still alive after the test.
 * Tests that check the screen behind the splash put SHOW_SPLASH_KEY false on the intent. The
 * others wait out the splash and then check the weather page, launch counting, the notification
 * service, the daily briefing job, the rating dialog, back-press handling and the offline dialog.
 */
package com.quaronia.accurate.weather.ui.main;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.Device;
import com.quaronia.accurate.weather.databinding.FragmentWeatherBinding;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherJobService;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.settings.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Controllers of every activity this test opened, in launch order; closeActivities walks all
     * of them.
     */
    private final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    /**
     * setup runs the activity through create, start and resume before returning. The activity
     * returned is the one from the controller just added, which is always the last element.
     */
    private HomeActivity launch(Intent intent) {
        opened.add(Robolectric.buildActivity(HomeActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    @After
    public void closeActivities() {
        // Settings and the bus outlive the test; a destroyed home screen stops following them.
        for (ActivityController<HomeActivity> controller : opened) {
            // A test may already have destroyed its activity, so only live ones are driven through
            // pause, stop and destroy, and each activity is destroyed only once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * The intent the launcher itself would use, so the activity sees a normal launch. Callers add
     * extras such as SHOW_SPLASH_KEY to it.
     */
    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Opens the launcher activity and runs it until the splash has ended.
     */
    private HomeActivity launchPastTheSplash() throws InterruptedException {
        // The clock is held before the activity exists, so it already applies while the activity
        // is being created; every launching test here follows the same order.
        Device.holdClock();
        HomeActivity activity = launch(launchIntent());
        // The splash counts as ended once no SplashFragment remains among the activity's
        // fragments. If that takes more than 60 seconds of Device time, the assertion fails the
        // test.
        assertTrue("the splash ends", Device.runUntil(activity, () -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SplashFragment), Duration.ofSeconds(60)));
        return activity;
    }

    @Test
    public void launchShowsTheSelectedLocationsWeatherPageAfterTheSplash() throws Exception {
        WeatherServers.start();
        Device.locateAt(48.85, 2.35);
        HomeActivity activity = launchPastTheSplash();

        MainFragment mainFragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        assertNotNull(mainFragment);
        ViewPager pager = mainFragment.requireView().findViewById(R.id.view_pager);
        // No location has been picked, so the selected one is the current location: page 0.
        assertEquals(0, pager.getCurrentItem());
        // The page on screen is taken to be the WeatherFragment child whose user-visible hint is
        // true; null if none is found yet.
        Fragment page = mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment && f.getUserVisibleHint()).findFirst().orElse(null);
        assertNotNull(page);
        // Passes only when the location label reads exactly "Paris" and the temperature label is
        // non-empty, both within 30 seconds.
        assertTrue("the page shows its location's weather", Device.runUntil(activity, () -> {
            TextView location = page.requireView().findViewById(R.id.tv_location);
            TextView temperature = page.requireView().findViewById(R.id.tv_temp);
            // The device stands in Paris; the stand-in's reverse geocoding names the place.
            return "Paris".contentEquals(location.getText()) && temperature.getText().length() > 0;
        }, Duration.ofSeconds(30)));
    }

    @Test
    public void theEndOfTheSplashCountsTheLaunchStartsTheNotificationAndTurnsTheBriefingOffWithoutBackgroundLocation()
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
        // The briefing starts enabled, so the false read after the launch shows that the end of
        // the splash turned it off, because background location was never granted here.
        assertTrue(AppSettings.isDailyWeatherEnabled(app));
        // Services started before the launch are cleared, so getNextStartedService below can only
        // return one started by this launch.
        shadowOf(app).clearStartedServices();

        launchPastTheSplash();

        // The count starts from nothing in each test's fresh application, so a single launch reads
        // 1.
        assertEquals(1, AppSettings.LauncherStats.getMainLauncherCount(app));
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(AppSettings.isDailyWeatherEnabled(app));
        // Fails if any pending job names DailyWeatherJobService as its service.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            assertFalse(job.getService().getClassName().equals(DailyWeatherJobService.class.getName()));
        }
    }

    @Test
    public void aSecondLaunchWithWeatherShownOffersTheRatingGuideAfterTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
        Device.locateAt(48.85, 2.35);
        // One earlier launch is counted in advance, so this launch is the second one. The rating
        // dialog then has 2 seconds after the splash to appear.
        AppSettings.LauncherStats.incrementMainLauncherCount(app);

        HomeActivity activity = launchPastTheSplash();

        assertTrue(Device.runUntil(activity, () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FiveRateTipDialogFragment), Duration.ofSeconds(2)));
    }

    @Test
    public void withBackgroundLocationTheEndOfTheSplashSchedulesTheBriefing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
        // The background-location grant is the only setup that differs from the test that expects
        // the briefing turned off, and it reverses both outcomes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        launchPastTheSplash();

        assertTrue(AppSettings.isDailyWeatherEnabled(app));
        // ORs over every pending job, so one job targeting the briefing service is enough.
        boolean briefing = false;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            briefing |= job.getService().getClassName().equals(DailyWeatherJobService.class.getName());
        }
        assertTrue(briefing);
    }

    @Test
    public void backClosesTheDrawerThenAsksToPressAgainThenExits() throws Exception {
        AppSettings.RateState.markRateMe(RuntimeEnvironment.getApplication());
        // Without the splash, MainFragment exists as soon as setup returns, so the lookup below
        // needs no waiting.
        Intent intent = launchIntent().putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        Device.holdClock();
        HomeActivity activity = launch(intent);
        MainFragment mainFragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        DrawerLayout drawer = mainFragment.requireView().findViewById(R.id.drawer_layout);
        mainFragment.toggleDrawer();
        // One second of Device time lets the drawer finish opening before its state is read.
        Device.run(activity, Duration.ofSeconds(1));
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The first back press only closes the open drawer; the activity keeps running.
        activity.onBackPressed();
        Device.run(activity, Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, the second press shows the press-again toast without finishing.
        // No time is run before the third press, which then finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPullToRefreshWithoutNetworkShowsTheNetworkDialog() throws Exception {
        Intent intent = launchIntent().putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        Device.holdClock();
        HomeActivity activity = launch(intent);
        MainFragment mainFragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // Waits up to 10 seconds for the pager to mark one WeatherFragment as the visible page.
        assertTrue(Device.runUntil(activity, () -> mainFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WeatherFragment && f.getUserVisibleHint()), Duration.ofSeconds(10)));
        Fragment page = mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment && f.getUserVisibleHint()).findFirst().get();
        // No dialog exists before the refresh, so the dialog found afterwards must come from it.
        assertNull(ShadowDialog.getLatestDialog());

        // A null active network makes ConnectivityManager report the device as offline from here
        // on.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // What the swipe-refresh gesture calls.
        FragmentWeatherBinding binding = DataBindingUtil.getBinding(page.requireView());
        // Calls the binding's refresh callback directly, as the swipe gesture would.
        binding.getCallback().onRefresh();

        assertTrue(Device.runUntil(activity, () -> ShadowDialog.getLatestDialog() != null, Duration.ofSeconds(5)));
        // The latest dialog is assumed to be an androidx AlertDialog; any other dialog type fails
        // the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the view in which AlertDialog shows its message text.
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.wearing_network_connect_error), message.getText().toString());
    }
}
