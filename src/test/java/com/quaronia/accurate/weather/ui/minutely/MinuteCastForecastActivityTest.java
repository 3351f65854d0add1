/*
 * Opens the second of StandInCityPage's cities once its location and minute-cast data have loaded,
 * then taps the minute-cast row on the current-weather card. It checks that the opened
 * MinuteCastForecastActivity shows the location name as its title, the summary phrase, and the
 * span from the first to the last interval's start time. Expected values come from the same view
 * model the page used, so the test holds for whatever data the server returns.
 */
package com.quaronia.accurate.weather.ui.minutely;

import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.main.cards.CurrentWeatherCardHolder;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MinuteCastForecastActivityTest {

    @Test
    public void theCurrentCardsMinuteCastRowOpensThePhraseAndTheSpanOfItsIntervals() throws Exception {
        StandInCityPage page = StandInCityPage.open(StandInCityPage.cities().get(1), model -> model.getLocation().getValue() != null
                && model.getMinuteCast().getValue() != null && model.getMinuteCast().getValue().data != null);

        MinuteCastForecastActivity activity = page.click(CurrentWeatherCardHolder.class,
                card -> card.findViewById(R.id.ly_minute_cast), MinuteCastForecastActivity.class);

        // Read after the click from the page's own view model, so the activity and the expectation
        // share one data set.
        MinuteCastPrem minuteCast = page.viewModel.getMinuteCast().getValue().data;
        LocationModel location = page.viewModel.getLocation().getValue();
        assertEquals(location.getLocationName(), activity.getTitle().toString());
        assertEquals(minuteCast.getSummary().getPhrase(), ((TextView) activity.findViewById(R.id.tv_phrase)).getText().toString());
        List<MinuteCastPrem.IntervalsBean> intervals = minuteCast.getIntervals();
        // Both ends are formatted in the location's own zone and joined by " – "; the last
        // interval's start, not its end, closes the span.
        TimeZone zone = location.getTimeZone().toTimeZone();
        assertEquals(TimeUtils.formatTime(intervals.get(0).getStartEpochDateTime(), zone) + " – "
                        + TimeUtils.formatTime(intervals.get(intervals.size() - 1).getStartEpochDateTime(), zone),
                ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
    }
}
