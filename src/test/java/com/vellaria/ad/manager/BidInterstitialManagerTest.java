/*
 * Exercises the app-wide BidInterstitialManager singleton, with InterstitialAd.setTestFill
 * deciding whether requests fill. It covers the show limiter, the VIP switch-off, and listeners
 * that remove themselves inside a callback. Time moves only through idle, which advances the main
 * looper's clock, so the sixty-second limit is crossed without real waiting. The manager,
 * AppSettings and AdManager outlive each test. So setUp registers a fresh counting listener, and
 * tearDown resets fill, VIP and disabled state, flushes any held ad, and only then unregisters.
 */
package com.vellaria.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.accurate.weather.forecast.radar.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.VipType;

import lib.shared.ad.event.AdRequestEvent;
import lib.shared.common.bus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The interstitial and native ad gates as the app configures them at start (App.initAds).
 */
@RunWith(RobolectricTestRunner.class)
public class BidInterstitialManagerTest {
    /**
     * A new instance per test, so counts never carry over even though the manager is shared.
     */
    private final CountingListener listener = new CountingListener();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() creates, starts and resumes the activity, giving a foreground activity to show
        // ads over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BidInterstitialManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        // Leave the shared state as the next test expects: no VIP, and the manager holding no ad
        // (the held one is shown and closed, the reload answers "no fill").
        InterstitialAd.setTestFill(false);
        AppSettings.getInstance().setVipType(VipType.VIP_TYPE_0);
        AdManager.setDisabled(false);
        BidInterstitialManager.getInstance().showWithDelay(activity, "test", 0);
        idle(Duration.ofSeconds(1));
        BidInterstitialManager.getInstance().removeListener(listener);
    }

    @Test
    public void limiterRefusesASecondShowWithinSixtySeconds() {
        // With fill on, requestAd is answered with an ad within the one-second idle.
        InterstitialAd.setTestFill(true);
        BidInterstitialManager manager = BidInterstitialManager.getInstance();
        manager.requestAd();
        idle(Duration.ofSeconds(1));
        assertTrue(manager.hasLoadedAd());

        // Shown, closed, and the next ad loaded at once.
        manager.show(activity, "test");
        idle(Duration.ofSeconds(1));
        assertEquals(1, listener.shown);
        assertTrue(manager.hasLoadedAd());

        // Same simulated second as the first show, so the limiter refuses and the count stays 1.
        manager.show(activity, "test");
        idle(Duration.ofSeconds(1));
        assertEquals(1, listener.shown);

        // Sixty more simulated seconds pass the limit, so the next show goes through and the count
        // becomes 2.
        idle(Duration.ofSeconds(60));
        manager.show(activity, "test");
        idle(Duration.ofSeconds(1));
        assertEquals(2, listener.shown);
    }

    @Test
    public void vipUserGetsNoAdRequests() {
        Context context = RuntimeEnvironment.getApplication();
        // VIP is set before the configuration is built, so AppSettings.isVip reads true and the
        // configuration disables ads.
        AppSettings.getInstance().setVipType(VipType.VIP_TYPE_1);
        // The start-up configuration, read with the user now VIP.
        AdManager.applyConfig(new AdConfig.AdConfigBuilder()
                .setContext(context)
                .setDebugSlotId(context.getString(R.string.facebook_bid_interstitial_id))
                .setDisabled(AppSettings.isVip(context))
                .build());
        List<AdRequestEvent> nativeAnswers = new ArrayList<>();
        // Native ad answers arrive as AdRequestEvent on the shared EventBus, so this list shows
        // whether the native slot was answered at all.
        Disposable subscription = EventBus.getInstance().toObservable(AdRequestEvent.class).subscribe(nativeAnswers::add);

        BidInterstitialManager.getInstance().requestAd();
        BidInterstitialManager.getInstance().show(activity, "test");
        NativeAdSlot.getOrCreateAdmob(context.getString(R.string.ad_native_card_id), null).requestAd();
        idle(Duration.ofSeconds(2));
        // Disposed before the assertions so no later event lands in the list.
        subscription.dispose();

        // Every request the stand-in gets is answered "no fill"; none was answered.
        assertEquals(0, listener.failed);
        assertEquals(0, listener.shown);
        assertTrue(nativeAnswers.isEmpty());
        assertFalse(BidInterstitialManager.getInstance().hasLoadedAd());
    }

    @Test
    public void aListenerThatLeavesInItsCallbackLetsTheOthersHearTheAnswer() {
        // The splash unregisters itself from its own "no fill" and dismissal callbacks.
        BidInterstitialManager manager = BidInterstitialManager.getInstance();
        // Registered before staying, so it removes itself while the manager is still delivering
        // the same answer to the listeners after it.
        CountingListener leaving = new CountingListener() {
            @Override
            public void onInterstitialAdFailedToLoad() {
                super.onInterstitialAdFailedToLoad();
                manager.removeListener(this);
            }
        };
        CountingListener staying = new CountingListener();
        manager.addListener(leaving);
        manager.addListener(staying);

        // No setTestFill(true) here, so the request is expected to end in one failure, which both
        // counts of 1 assert.
        manager.requestAd();
        idle(Duration.ofSeconds(1));
        // Removed by hand because tearDown removes only the class's own listener; leaving itself
        // in its callback takes care of the other one.
        manager.removeListener(staying);

        assertEquals(1, leaving.failed);
        assertEquals(1, staying.failed);
    }

    private static void idle(Duration duration) {
        // Moves Robolectric's main-looper clock forward by the duration and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Extends EmptyInterstitialListener so only the two counted callbacks need overriding.
     */
    private static class CountingListener extends BidInterstitialManager.EmptyInterstitialListener {
        int failed;
        int shown;

        @Override
        public void onInterstitialAdFailedToLoad() {
            failed++;
        }

        @Override
        public void onAdShowed() {
            shown++;
        }
    }
}
