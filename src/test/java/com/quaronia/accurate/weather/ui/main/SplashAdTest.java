/*
 * Launches the home activity with ads enabled and a NoFillCounter registered on the
 * BidInterstitialManager singleton. It then runs until the splash fragment is gone. The result is
 * held in a local while the listener is removed and the activity destroyed, so that cleanup
 * happens even when an assertion later fails. The test passes when the splash ended within 30
 * seconds and at least one interstitial load failure was reported.
 */
package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.Device;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.vellaria.ad.manager.BidInterstitialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The splash's ad gate on the stand-in ads SDK, which answers every request "no fill".
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void launchWithAdsEnabledGoesPastTheSplashOnNoFill() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Ads are shown once the user has been asked to rate, and when the remote config allows.
        AppSettings.RateState.markRateMe(context);
        assertTrue("remote config show_splash_ad", App.getAdRemoved());
        NoFillCounter counter = new NoFillCounter();
        // The manager is a single shared instance, so the listener is removed again before any
        // assertion can throw.
        BidInterstitialManager.getInstance().addListener(counter);

        Device.holdClock();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // The splash must be present right after setup, or the later wait would pass trivially.
        assertTrue(hasSplash(activity));
        boolean ended = Device.runUntil(activity, () -> !hasSplash(activity), Duration.ofSeconds(30));
        BidInterstitialManager.getInstance().removeListener(counter);
        controller.pause().stop().destroy();

        assertTrue(ended);
        assertTrue(counter.noFill > 0);
    }

    private static boolean hasSplash(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SplashFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overrides only the load-failure callback and counts each call; the other callbacks come from
     * EmptyInterstitialListener.
     */
    private static class NoFillCounter extends BidInterstitialManager.EmptyInterstitialListener {
        int noFill;

        @Override
        public void onInterstitialAdFailedToLoad() {
            noFill++;
        }
    }
}
