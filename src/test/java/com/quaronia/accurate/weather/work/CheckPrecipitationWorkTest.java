/*
 * Checks the precipitation worker end to end on Robolectric. Each test first uses JobRuns to pick
 * a place whose one-minute cast is wet (or dry) and select it. It then runs CheckPrecipitationWork
 * once and reads whatever notification was left under a fixed id. setUp empties the process list
 * before every run, so the app counts as being in the background. The wet test also shows that a
 * second run posts nothing until the stored last_precipitation_millis is moved three hours back.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckPrecipitationWorkTest {

    /**
     * The id the test reads the worker's notification under; runCheck returns null when nothing
     * was posted with it.
     */
    private static final int PRECIPITATION_NOTIFICATION_ID = 68;

    private final Context context = RuntimeEnvironment.getApplication();
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        JobRuns.sendAppToBackground(context);
    }

    /**
     * Whether the stand-in's minute cast for the place has precipitation within its two hours.
     */
    private static boolean wetSoon(WeatherRepository repository, LocationModel place) {
        // blockingLast waits for the repository's final emission, and the coordinates are narrowed
        // to float because getMinuteCast takes floats.
        MinuteCastPrem minuteCast = repository.getMinuteCast((float) place.getLatitude(), (float) place.getLongitude(), "1minute")
                .blockingLast().data;
        for (MinuteCastPrem.IntervalsBean interval : minuteCast.getIntervals()) {
            // Any interval with a precipitation type counts as wet, and the first such interval
            // ends the scan; an all-null list means dry.
            if (interval.getPrecipitationType() != null) {
                return true;
            }
        }
        return false;
    }

    private Notification runCheck() throws Exception {
        JobRuns.run(context, CheckPrecipitationWork.class);
        return shadowOf(notificationManager).getNotification(PRECIPITATION_NOTIFICATION_ID);
    }

    @Test
    public void comingRainIsPostedOnceAndAgainOnlyAfterTwoHours() throws Exception {
        LocationModel place = JobRuns.selectPlaceWhere(context, CheckPrecipitationWorkTest::wetSoon);

        Notification notification = runCheck();
        assertEquals(place.getLocationName() + ", " + place.getCountryName(),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Clearing the shade means a null from the next run shows the worker chose not to post,
        // rather than the first notification still being there.
        notificationManager.cancelAll();
        assertNull(runCheck());

        // Moving the stored time three hours back, past the two-hour wait the test name gives,
        // lets the third run post again.
        App.getPreferences().edit().putLong("last_precipitation_millis",
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3)).apply();
        assertNotNull(runCheck());
    }

    @Test
    public void aDryMinuteCastPostsNothing() throws Exception {
        JobRuns.selectPlaceWhere(context, (repository, place) -> !wetSoon(repository, place));

        assertNull(runCheck());
    }
}
