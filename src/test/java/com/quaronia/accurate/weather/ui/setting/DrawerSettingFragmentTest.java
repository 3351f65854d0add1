package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's footer rows, as a user reaches them on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingFragmentTest {

    private Application app;
    private HomeActivity activity;
    private DrawerSettingFragment drawer;

    @Before
    public void openDrawer() {
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, HomeActivity.class).putExtra(HomeActivity.SHOW_SPLASH_KEY, false);
        activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        drawer = (DrawerSettingFragment) main.getChildFragmentManager().findFragmentById(R.id.container_drawer);
        assertNotNull(drawer);
    }

    private void clickRow(View rowChild) {
        ((View) rowChild.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fahrenheitPickedInTheTemperatureDialogIsStoredAndShownInTheFooter() {
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("°C", drawer.footerBinding.tvUnitTemp.getText().toString());

        clickRow(drawer.footerBinding.tvUnitTemp);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(TempUnit.TEMP_UNIT_1, AppSettings.getTempUnit(app));
        assertEquals("°F", drawer.footerBinding.tvUnitTemp.getText().toString());
    }

    @Test
    public void pressureAndDateFormatPicksShowTheChosenItemInTheFooter() {
        clickRow(drawer.footerBinding.tvUnitPressure);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        clickRow(drawer.footerBinding.tvDateFormat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, AppSettings.getPressureUnit(app));
        assertEquals("inHg", drawer.footerBinding.tvUnitPressure.getText().toString());
        assertEquals(2, AppSettings.getDateFormat(app));
        assertEquals("YYYY/MM/DD", drawer.footerBinding.tvDateFormat.getText().toString());
    }

    @Test
    public void notificationSwitchStopsThenStartsTheNotificationService() {
        assertTrue(AppSettings.isNotificationEnabled(app));
        shadowOf(app).clearStartedServices();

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
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertTrue(AppSettings.isDailyWeatherEnabled(app));

        drawer.footerBinding.layoutDailyWeather.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.isDailyWeatherEnabled(app));
        assertFalse(drawer.footerBinding.switchDailyWeather.isChecked());
        assertTrue(jobs.getPendingJob(1) == null);

        drawer.footerBinding.layoutDailyWeather.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.isDailyWeatherEnabled(app));
        assertTrue(drawer.footerBinding.switchDailyWeather.isChecked());
        assertFalse(jobs.getPendingJob(1) == null);
    }

    @Test
    public void moreSettingsRowOpensTheSettingsScreen() {
        drawer.footerBinding.layoutSettings.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void privacyPolicyRowOpensThePolicyPage() {
        drawer.footerBinding.layoutPrivacyPolicy.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://policy.example/privacy-policy", started.getDataString());
    }

    @Test
    public void removeAdRowOpensTheUpgradeDialog() {
        drawer.footerBinding.layoutRemoveAd.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        boolean shown = false;
        for (Fragment fragment : drawer.getParentFragmentManager().getFragments()) {
            shown |= fragment instanceof com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;
        }
        assertTrue(shown);
    }

    @Test
    public void versionRowShowsTheVersionName() {
        assertEquals("v" + com.quaronia.accurate.weather.BuildConfig.VERSION_NAME,
                drawer.footerBinding.tvVersion.getText().toString());
    }
}
