package com.quaronia.accurate.weather.ui.minutely;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinuteCastForecastActivityTest {

    @Test
    public void showsTheMinuteCastPhraseAndTheSpanOfItsIntervals() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(48.8566, 2.3522);
        MinuteCastPrem minuteCast = StandInWeather.minuteCast(location.getLatitude(), location.getLongitude());

        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        MinuteCastForecastActivity.launch(card, minuteCast, null, null, location);
        MinuteCastForecastActivity activity = Robolectric.buildActivity(MinuteCastForecastActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(minuteCast.getSummary().getPhrase(), ((TextView) activity.findViewById(R.id.tv_phrase)).getText().toString());
        List<MinuteCastPrem.IntervalsBean> intervals = minuteCast.getIntervals();
        TimeZone zone = location.getTimeZone().toTimeZone();
        String pattern = TimeUtils.is12HourFormat() ? "h:mm a" : "HH:mm";
        assertEquals(TimeUtils.formatTime(intervals.get(0).getStartEpochDateTime(), pattern, zone) + " – "
                        + TimeUtils.formatTime(intervals.get(intervals.size() - 1).getStartEpochDateTime(), pattern, zone),
                ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(location.getLocationName(), activity.getTitle().toString());
    }
}
