/*
 * Opens the home screen, posts a CityPickEvent for a city through the EventBus, waits for the
 * confirmation dialog and presses its positive button. It then asserts that the dialog is gone and
 * that the city's key is stored as the setting location. After each test, every screen opened
 * through LocsetScreens is closed so it cannot affect later tests.
 */
package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.CityPickEvent;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A city picked elsewhere is offered on the shown weather page; Show makes it the shown location.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerDialogTest {

    @After
    public void closeScreens() {
        LocsetScreens.closeAll();
    }

    @Test
    public void theShownPageOffersAPickedCityAndShowMakesItTheShownLocation() {
        LocsetScreens.openHome();
        CityModel rome = new CityModel();
        rome.setKey("204468");
        rome.setLocalizedName("Rome");

        // Posted only after the home screen is open, so its shown page is there to receive the
        // event.
        EventBus.getInstance().post(new CityPickEvent(0, rome));
        // The dialog appears after posted work runs, so idleUntil advances the looper until the
        // latest dialog is an AlertDialog.
        assertTrue(LocsetScreens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Show the weather for Rome?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before checking the dialog and the stored key.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("204468", AppSettings.getInstance().getSettingLocation());
    }
}
