package com.quaronia.accurate.weather.ui.radar;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherRadarActivityTest {

    private Locale locale;

    @Before
    public void gatedCountry() {
        locale = Locale.getDefault();
        // The US is one of the countries where free users see only the first frames.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static WeatherRadarActivity open() throws Exception {
        StandInWeather.start();
        WeatherCache.getInstance().setSelectedLocation(StandInWeather.location(41.8781, -87.6298));
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherRadarActivity.start(card);
        return Robolectric.buildActivity(WeatherRadarActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loadsTheRadarLayersTileSeriesIntoTheTimeline() throws Exception {
        WeatherRadarActivity activity = open();
        SeekBar timeline = activity.findViewById(R.id.text_seek);

        // The stand-in's series has 12 forecast frames, so the bar runs from frame 0 to 11.
        assertTrue("the tile series arrives", StandInWeather.waitFor(() -> timeline.getMax() == 11, 20));
        assertEquals(0, timeline.getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_bottom).getVisibility());
        assertTrue(activity.findViewById(R.id.iv_select_radar).isSelected());
    }

    @Test
    public void playbackStopsAFreeUserAfterFrameThreeWithTheUpgradeDialog() throws Exception {
        WeatherRadarActivity activity = open();
        SeekBar timeline = activity.findViewById(R.id.text_seek);
        assertTrue("the tile series arrives", StandInWeather.waitFor(() -> timeline.getMax() == 11, 20));

        activity.findViewById(R.id.btn_play).performClick();

        assertTrue("the upgrade dialog opens", StandInWeather.waitFor(() -> activity.getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof UpgradeDialogFragment), 30));
        // Frames 0 to 3 were played; the tick that leaves frame 3 stops playback.
        int stoppedAt = timeline.getProgress();
        assertEquals(4, stoppedAt);
        StandInWeather.waitFor(() -> false, 2);
        assertEquals(stoppedAt, timeline.getProgress());
    }
}
