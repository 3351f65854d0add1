package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.vellaria.ad.manager.BidInterstitialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        BidInterstitialManager.getInstance().addListener(counter);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(hasSplash(activity));
        for (int second = 0; second < 30 && hasSplash(activity); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Background work (the bus's io scheduler) runs in real time.
            Thread.sleep(20);
        }
        BidInterstitialManager.getInstance().removeListener(counter);

        assertFalse(hasSplash(activity));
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

    private static class NoFillCounter extends BidInterstitialManager.EmptyInterstitialListener {
        int noFill;

        @Override
        public void onAdFailedToLoad2() {
            noFill++;
        }
    }
}
