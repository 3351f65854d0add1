/*
 * Checks the alert notification of PeriodicTasksWork. A place with an alert in effect is selected,
 * the worker is run once, and its notification under a fixed id is read. The first test
 * backgrounds the app and expects the first alert's description, the place name, and no repost
 * after the shade is cleared. The second skips sendAppToBackground and expects nothing. The class
 * has no setUp, so each test decides for itself whether the app is in the background.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTasksWorkTest {

    private static final int ALERT_NOTIFICATION_ID = 51;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The stand-in's alerts for the place, as the repository gives them (no list where none is in
     * effect).
     */
    private static List<AlertModel> alertsOf(WeatherRepository repository, LocationModel place) {
        List<AlertModel> alerts = repository.getAlerts(place.getKey()).blockingLast().data;
        // A null list becomes empty, so callers can test isEmpty without a null check.
        return alerts == null ? Collections.emptyList() : alerts;
    }

    private Notification runCheck() throws Exception {
        JobRuns.run(context, PeriodicTasksWork.class);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ALERT_NOTIFICATION_ID);
    }

    @Test
    public void theFirstRunningAlertIsPostedOnce() throws Exception {
        List<AlertModel> alerts = new ArrayList<>();
        // The list is refilled for each candidate; because selectPlaceWhere stops at the first
        // match, what remains in it belongs to the returned place.
        LocationModel place = JobRuns.selectPlaceWhere(context, (repository, candidate) -> {
            alerts.clear();
            alerts.addAll(alertsOf(repository, candidate));
            return !alerts.isEmpty();
        });
        JobRuns.sendAppToBackground(context);

        Notification notification = runCheck();
        // Only the first alert is expected in the title, even when several are in effect.
        assertEquals(alerts.get(0).descriptionString(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(place.getLocationName() + ", " + place.getCountryName(),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The place still has the same alert, so a null here shows it is not posted a second time.
        assertNull(runCheck());
    }

    @Test
    public void nothingIsPostedWhileTheAppIsInTheForeground() throws Exception {
        JobRuns.selectPlaceWhere(context, (repository, candidate) -> !alertsOf(repository, candidate).isEmpty());

        assertNull(runCheck());
    }
}
