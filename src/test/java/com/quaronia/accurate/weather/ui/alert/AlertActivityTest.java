package com.quaronia.accurate.weather.ui.alert;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    /**
     * Two alerts in the shape the alerts API sends.
     */
    private static final String ALERTS = "["
            + "{\"AlertID\":1,\"Priority\":3,\"Description\":{\"Localized\":\"Wind Advisory\",\"English\":\"Wind Advisory\"},"
            + "\"Area\":[{\"EpochStartTime\":1700000000,\"EpochEndTime\":1700021600,\"Summary\":\"Wind Advisory in effect until 6 PM\","
            + "\"Text\":\"Winds up to 70 km/h expected.\"}]},"
            + "{\"AlertID\":2,\"Priority\":2,\"Description\":{\"Localized\":\"Heat Advisory\",\"English\":\"Heat Advisory\"},"
            + "\"Area\":[{\"EpochStartTime\":1700000000,\"EpochEndTime\":1700028800,\"Summary\":\"Heat Advisory in effect until 8 PM\","
            + "\"Text\":\"Temperatures up to 38 C expected.\"}]}]";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the alerts screen for the two alerts at the stand-in's Berlin, as the current card does.
     */
    private static AlertActivity open(LocationModel location, boolean recreate) {
        List<AlertModel> alerts = new Gson().fromJson(ALERTS, new TypeToken<List<AlertModel>>() {
        }.getType());
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        AlertActivity.launch(card, location, alerts);
        ActivityController<AlertActivity> controller =
                Robolectric.buildActivity(AlertActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        AlertActivity activity = (recreate ? controller.recreate() : controller).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsEachAlertWithItsLocationDescriptionSummaryAndText() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(52.5200, 13.4050);
        AlertActivity activity = open(location, false);

        ViewGroup list = activity.findViewById(R.id.alert_list);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals(location.getLocationName() + ", " + location.getCountryName(), text(first, R.id.location_text));
        assertEquals("Wind Advisory", text(first, R.id.description_text));
        assertEquals("Wind Advisory in effect until 6 PM", text(first, R.id.summary_text));
        assertEquals("Winds up to 70 km/h expected.", text(first, R.id.detail_text));
        assertEquals("Heat Advisory", text(list.getChildAt(1), R.id.description_text));
    }

    @Test
    public void theAlertsAreShownAgainAfterTheScreenIsRecreated() throws Exception {
        StandInWeather.start();
        AlertActivity activity = open(StandInWeather.location(52.5200, 13.4050), true);

        ViewGroup list = activity.findViewById(R.id.alert_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Heat Advisory", text(list.getChildAt(1), R.id.description_text));
    }
}
