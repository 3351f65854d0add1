/*
 * Exercises the settings drawer inside the home screen's MainFragment. Each test opens the home
 * screen with openDrawer, clicks a footer row or list row, and checks the stored AppSettings, the
 * drawer's labels, and effects beyond the drawer: the visible weather page, services started or
 * stopped, scheduled jobs and started activities. Dialog choices go through clickRow then pick,
 * and both idle the main looper so each change has landed before the asserts. The page helpers
 * read the pager's current page and return empty text while it is not laid out, so idleUntil can
 * poll them.
 */
package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.BuildConfig;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherJobService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.settings.TimeFormatMode;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The drawer's rows, as a user reaches them on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingFragmentTest {

    private Application app;
    private HomeActivity activity;
    private DrawerSettingFragment drawer;

    @After
    public void closeScreens() {
        LocsetScreens.closeAll();
    }

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
    }

    private void openDrawer() {
        activity = LocsetScreens.openHome();
        // The drawer is a child of the fragment tagged "MainFragment" and sits in
        // container_drawer; openDrawer fails at once if it is missing.
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        drawer = (DrawerSettingFragment) main.getChildFragmentManager().findFragmentById(R.id.container_drawer);
        assertNotNull(drawer);
    }

    private void clickRow(View rowChild) {
        ((View) rowChild.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The card at a position of the page the pager shows, or null while it is not laid out.
     */
    private View pageCard(int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem is used to get the fragment at the current position; the cast relies on
        // the pager's pages being fragments.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return LocsetScreens.row(page.requireView().findViewById(R.id.recycler_view), position);
    }

    /**
     * The unit letter of the current-weather card on the page the pager shows.
     */
    private String pageTemperatureUnit() {
        View current = pageCard(0);
        // Each missing view yields empty text instead of an exception, so a page still loading
        // just makes idleUntil poll again.
        TextView unit = current == null ? null : current.findViewById(R.id.tv_temp_unit);
        return unit == null ? "" : unit.getText().toString();
    }

    /**
     * The time of the first hour in the hourly card on the page the pager shows.
     */
    private String pageFirstHour() {
        View hourly = pageCard(1);
        // The hourly card at position 1 holds its own list; its first row carries the earliest
        // hour.
        View first = hourly == null ? null : LocsetScreens.row(hourly.findViewById(R.id.recycler_view), 0);
        return first == null ? "" : LocsetScreens.text(first, R.id.tv_time);
    }

    private static boolean briefingScheduled(JobScheduler jobs) {
        // Any pending job whose service is DailyWeatherJobService counts, whatever its id.
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(DailyWeatherJobService.class.getName())) {
                return true;
            }
        }
        return false;
    }


    private static String name(RecyclerView rows, int position) {
        return LocsetScreens.text(LocsetScreens.row(rows, position), R.id.tv_name);
    }

    @Test
    public void fahrenheitPickedInTheDrawerIsStoredAndShownInTheFooterAndOnThePage() {
        // Starts in TEMP_UNIT_0, shown as °C, so that picking item 1 moves to TEMP_UNIT_1, shown
        // as °F.
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        // Adds a saved city so the pager has a page with a current-weather card to read.
        LocsetScreens.addCityBySearch("ber");
        openDrawer();
        assertEquals("°C", drawer.footerBinding.tvUnitTemp.getText().toString());
        assertTrue(LocsetScreens.idleUntil(() -> "C".equals(pageTemperatureUnit())));

        clickRow(drawer.footerBinding.tvUnitTemp);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the unit list has to store TEMP_UNIT_1.
        pick(1);

        assertFalse(dialog.isShowing());
        assertEquals(TempUnit.TEMP_UNIT_1, AppSettings.getTempUnit(app));
        assertEquals("°F", drawer.footerBinding.tvUnitTemp.getText().toString());
        assertTrue(LocsetScreens.idleUntil(() -> "F".equals(pageTemperatureUnit())));
    }

    @Test
    public void timeFormatPickedInTheDrawerReachesTheOpenPage() {
        // TIME_FORMAT_1 is expected to give times ending in "M"; picking TIME_FORMAT_0, used here
        // as a list index, must give two-digit hours and minutes such as 14:00.
        AppSettings.getInstance().setTimeFormat(TimeFormatMode.TIME_FORMAT_1);
        LocsetScreens.addCityBySearch("ber");
        openDrawer();
        assertTrue(LocsetScreens.idleUntil(() -> pageFirstHour().endsWith("M")));

        clickRow(drawer.footerBinding.tvTimeFormat);
        pick(TimeFormatMode.TIME_FORMAT_0);

        assertTrue(LocsetScreens.idleUntil(() -> pageFirstHour().matches("\\d\\d:\\d\\d")));
    }

    @Test
    public void rowsLabelledFromTheirListShowTheChosenItem() {
        openDrawer();
        clickRow(drawer.footerBinding.tvUnitPressure);
        // The stored value equals the picked index: pressure item 3 is labelled "inHg" and date
        // item 2 is labelled "YYYY/MM/DD".
        pick(3);
        clickRow(drawer.footerBinding.tvDateFormat);
        pick(2);

        assertEquals(3, AppSettings.getPressureUnit(app));
        assertEquals("inHg", drawer.footerBinding.tvUnitPressure.getText().toString());
        assertEquals(2, AppSettings.getDateFormat(app));
        assertEquals("YYYY/MM/DD", drawer.footerBinding.tvDateFormat.getText().toString());
    }

    @Test
    public void fiveSavedCitiesShowFourRowsAndAnExpandRowWithTheirNames() {
        // Cities are added in this order, so London comes first and Madrid fourth; with five
        // saved, the list holds the edit row, four cities, the expand row and one more item, which
        // makes 7.
        for (String query : new String[]{"lon", "par", "ber", "mad", "rom"}) {
            LocsetScreens.addCityBySearch(query);
        }
        openDrawer();
        RecyclerView rows = drawer.mainBinding.recyclerView;
        // Row names are bound after layout, so the test waits for the fourth city before reading
        // the list.
        assertTrue(LocsetScreens.idleUntil(() -> "Madrid".equals(name(rows, 4))));

        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Edit locations", name(rows, 0));
        assertEquals("London", name(rows, 1));
        assertEquals("Madrid", name(rows, 4));
        assertEquals("Show 1 more", name(rows, 5));

        // Expanding puts the fifth city at position 5 and a Collapse row at 6, raising the count
        // from 7 to 8.
        LocsetScreens.row(rows, 5).performClick();
        assertTrue(LocsetScreens.idleUntil(() -> "Rome".equals(name(rows, 5))));
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("Collapse", name(rows, 6));

        LocsetScreens.row(rows, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditLocationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void notificationSwitchStopsThenStartsTheNotificationService() {
        openDrawer();
        // Clears service starts from the home screen's startup, so the later getNextStartedService
        // returns the one caused by the second click.
        assertTrue(AppSettings.isNotificationEnabled(app));
        shadowOf(app).clearStartedServices();

        // Clicking the whole layout, not the switch, toggles both the setting and the switch; the
        // first click stops the service and the second starts it again.
        drawer.footerBinding.layoutNotification.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.isNotificationEnabled(app));
        assertFalse(drawer.footerBinding.switchNotification.isChecked());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());

        drawer.footerBinding.layoutNotification.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.isNotificationEnabled(app));
        assertTrue(drawer.footerBinding.switchNotification.isChecked());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void dailyWeatherSwitchCancelsThenSchedulesTheBriefing() {
        openDrawer();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The briefing starts enabled; turning it off must leave no pending job for its service,
        // and turning it on must schedule one again.
        assertTrue(AppSettings.isDailyWeatherEnabled(app));

        drawer.footerBinding.layoutDailyWeather.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.isDailyWeatherEnabled(app));
        assertFalse(drawer.footerBinding.switchDailyWeather.isChecked());
        assertFalse(briefingScheduled(jobs));

        drawer.footerBinding.layoutDailyWeather.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.isDailyWeatherEnabled(app));
        assertTrue(drawer.footerBinding.switchDailyWeather.isChecked());
        assertTrue(briefingScheduled(jobs));
    }

    @Test
    public void settingsAndPrivacyRowsOpenTheirScreensAndTheVersionIsShown() {
        openDrawer();
        drawer.footerBinding.layoutSettings.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        drawer.footerBinding.layoutPrivacyPolicy.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy", policy.getDataString());

        // The version label is "v" followed by BuildConfig.VERSION_NAME.
        assertEquals("v" + BuildConfig.VERSION_NAME, drawer.footerBinding.tvVersion.getText().toString());
    }

    @Test
    public void buyingInTheUpgradeDialogLeavesTheAppUnpaidAndTheUpgradeOffersShown() {
        openDrawer();
        drawer.footerBinding.layoutRemoveAd.performClick();
        // Half a second of looper time lets the dialog fragment's transaction run before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        UpgradeDialogFragment upgrade = null;
        // The dialog is searched for among the drawer's parent manager's fragments; if there are
        // several, the last match is kept.
        for (Fragment fragment : drawer.getParentFragmentManager().getFragments()) {
            if (fragment instanceof UpgradeDialogFragment) {
                upgrade = (UpgradeDialogFragment) fragment;
            }
        }
        assertNotNull(upgrade);

        // After Buy the dialog must be gone, yet the app is still not VIP, so both the remove-ad
        // row and the upgrade button have to stay visible.
        upgrade.requireView().findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(upgrade.isAdded());
        assertFalse(AppSettings.isVip(app));
        assertEquals(View.VISIBLE, drawer.footerBinding.layoutRemoveAd.getVisibility());
        assertEquals(View.VISIBLE, drawer.mainBinding.btnUpgrade.getVisibility());
    }
}
