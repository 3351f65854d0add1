/*
 * Checks the radar screen twice: once reached from a city page's radar card, and once started
 * directly, with the default locale forced to US around every test. The first test checks the
 * start state after the 12-frame series loads. The second presses play and expects playback to
 * halt at frame 4 behind the upgrade dialog. Both wait on seriesArrives before touching the
 * timeline, since the bar's range is set only when the series comes.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;
import com.quaronia.accurate.weather.ui.main.cards.RadarMapHolder;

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

    /**
     * The default locale is JVM-wide, so it is saved here and restored after each test to keep it
     * from reaching later tests.
     */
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

    /**
     * The stand-in's series has 12 forecast frames, so the bar runs from frame 0 to 11.
     */
    private static boolean seriesArrives(SeekBar timeline) throws InterruptedException {
        // A max of 11 means all 12 frames have loaded.
        return StandInWeather.waitFor(() -> timeline.getMax() == 11, 20);
    }

    @Test
    public void theRadarCardOpensTheRadarLayersTileSeries() throws Exception {
        StandInCityPage page = StandInCityPage.open(StandInCityPage.cities().get(6), model -> model.getLocation().getValue() != null);

        WeatherRadarActivity activity = page.click(RadarMapHolder.class, card -> card.findViewById(R.id.btn_more),
                WeatherRadarActivity.class);

        assertEquals(StandInCityPage.cities().get(6).getLocationName(), activity.getTitle().toString());
        SeekBar timeline = activity.findViewById(R.id.text_seek);
        assertTrue("the tile series arrives", seriesArrives(timeline));
        // A loaded series starts on frame 0 with the bottom bar shown and the radar layer
        // selected.
        assertEquals(0, timeline.getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_bottom).getVisibility());
        assertTrue(activity.findViewById(R.id.iv_select_radar).isSelected());
    }

    @Test
    public void playbackStopsAFreeUserAfterFrameThreeWithTheUpgradeDialog() throws Exception {
        // A plain activity is only the caller for start(); the intent start() sends is then used
        // to build the radar activity, so the test also covers what start() puts in it.
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherRadarActivity.start(card, StandInCityPage.cities().get(7));
        WeatherRadarActivity activity = Robolectric.buildActivity(WeatherRadarActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        SeekBar timeline = activity.findViewById(R.id.text_seek);
        assertTrue("the tile series arrives", seriesArrives(timeline));

        activity.findViewById(R.id.btn_play).performClick();

        // Waits longer than the other polls, because playback advances on timed ticks.
        assertTrue("the upgrade dialog opens", StandInWeather.waitFor(() -> activity.getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof UpgradeDialogFragment), 30));
        // Frames 0 to 3 were played; the tick that leaves frame 3 stops playback.
        int stoppedAt = timeline.getProgress();
        assertEquals(4, stoppedAt);
        // A condition that is never true just lets the full wait pass; an unchanged position
        // afterwards shows playback stopped for good.
        StandInWeather.waitFor(() -> false, 2);
        assertEquals(stoppedAt, timeline.getProgress());
    }
}
