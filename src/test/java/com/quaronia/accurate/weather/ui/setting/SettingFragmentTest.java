package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The settings screen: units are changed through their dialogs, stored, shown, and an update is
 * scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private Application app;
    private SettingFragment fragment;

    @Before
    public void openSettings() {
        app = RuntimeEnvironment.getApplication();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void windUnitPickIsStoredShownAndSchedulesAnUpdate() throws Exception {
        fragment.binding.getValue().lyWindUnit.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(2, AppSettings.getWindUnit(app));
        assertEquals("m/s", fragment.binding.getValue().tvWindUnit.getText().toString());
        List<WorkInfo> work = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(RemoteUpdateManager.UNIQUE_UPDATE_NAME).get();
        assertFalse(work.isEmpty());
    }

    @Test
    public void anyTemperatureChoiceOtherThanCelsiusIsStoredAsFahrenheit() {
        fragment.binding.getValue().lyTemperatureUnit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AppSettings.getTempUnit(app));
        assertEquals("°F", fragment.binding.getValue().tvTemperatureUnit.getText().toString());
    }

    @Test
    public void locationRowOpensTheLocationChoiceAndAPickIsStored() {
        AppSettings.getInstance().setLocationKey("349727");
        fragment.binding.getValue().lyLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationSelectDialog dialog = (LocationSelectDialog) fragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(dialog.isAdded());

        LocsetScreens.row(dialog.getView().findViewById(R.id.recycler_view), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("auto_location_key", AppSettings.getInstance().getSettingLocation());
    }
}
