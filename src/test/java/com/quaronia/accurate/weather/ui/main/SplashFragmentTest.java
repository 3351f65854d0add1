/*
 * Hosts SplashFragment alone in a plain FragmentActivity, with finished::set as its finish
 * callback. The test then posts AppStatusEvents on the EventBus and advances time with Device.run
 * to check when the callback fires. finished holds null until the callback runs and the callback's
 * value afterwards. closeActivity destroys the host after each test.
 */
package com.quaronia.accurate.weather.ui.main;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quaronia.accurate.weather.Device;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    /**
     * An AtomicReference, so that its set method can serve as the callback; null means the
     * callback has not been called yet.
     */
    private final AtomicReference<Boolean> finished = new AtomicReference<>();
    private ActivityController<FragmentActivity> controller;

    private SplashFragment showSplash() {
        Device.holdClock();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SplashFragment splash = SplashFragment.newInstance(finished::set);
        // commitNow attaches the fragment synchronously, and the idle that follows runs any
        // main-looper tasks posted while it attached.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, splash).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @After
    public void closeActivity() {
        // The bus outlives the test; a destroyed splash stops listening to it.
        controller.destroy();
    }

    @Test
    public void endsSoonAfterThePageReportsItsWeather() throws Exception {
        showSplash();
        // After these two events, the callback has not fired within 500 ms but has fired by 2500
        // ms in total.
        EventBus.getInstance().post(new AppStatusEvent(0));
        EventBus.getInstance().post(new AppStatusEvent(2));
        Device.run(controller.get(), Duration.ofMillis(500));
        assertNull(finished.get());
        Device.run(controller.get(), Duration.ofMillis(2000));
        assertEquals(Boolean.TRUE, finished.get());
    }

    @Test
    public void withoutWeatherEndsAfterTheThreeSecondWait() throws Exception {
        showSplash();
        // After this event alone, the callback has not fired by 2500 ms but has fired by 5500 ms,
        // so it waits longer than after the two-event sequence.
        EventBus.getInstance().post(new AppStatusEvent(1));
        Device.run(controller.get(), Duration.ofMillis(2500));
        assertNull(finished.get());
        Device.run(controller.get(), Duration.ofSeconds(3));
        assertEquals(Boolean.TRUE, finished.get());
    }
}
