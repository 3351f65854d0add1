/*
 * Runs LocationPushWork once with Tokyo selected and checks the push it posts. The title must be
 * the place name, and the text must end with today's day or night long phrase from
 * StandInWeather's daily forecast. Either phrase is accepted because the test does not fix which
 * half of the day the worker uses.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quaronia.accurate.weather.ui.StandInWeather;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationPushWorkTest {

    /**
     * The id the push is looked up under; if nothing was posted, push is null and the next line
     * fails with a NullPointerException.
     */
    private static final int PUSH_NOTIFICATION_ID = 34;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void todaysForecastIsPushedForTheSelectedLocation() throws Exception {
        LocationModel tokyo = JobRuns.selectPlace(35.68, 139.69);

        JobRuns.run(context, LocationPushWork.class);

        Notification push = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(PUSH_NOTIFICATION_ID);
        assertEquals("Tokyo", push.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = push.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Element 0 of the daily list is taken as today.
        DailyForecastBean today = StandInWeather.daily(tokyo.getKey()).dailyForecasts.get(0);
        assertTrue(text, text.endsWith(today.getDay().getLongPhrase()) || text.endsWith(today.getNight().getLongPhrase()));
    }
}
