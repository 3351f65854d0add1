package com.quaronia.accurate.weather.ui.main;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    private final AtomicReference<Boolean> finished = new AtomicReference<>();

    private SplashFragment showSplash() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SplashFragment splash = SplashFragment.newInstance(finished::set);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, splash).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash subscribes to the bus on an IO thread; give it that moment.
        Thread.sleep(300);
        return splash;
    }

    @Test
    public void endsSoonAfterThePageReportsItsWeather() throws Exception {
        showSplash();
        EventBus.getInstance().post(new AppStatusEvent(0));
        EventBus.getInstance().post(new AppStatusEvent(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(finished.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Boolean.TRUE, finished.get());
    }

    @Test
    public void withoutWeatherEndsAfterTheThreeSecondWait() throws Exception {
        showSplash();
        EventBus.getInstance().post(new AppStatusEvent(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(finished.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Boolean.TRUE, finished.get());
    }

    @Test
    public void swallowsBackWhileShown() throws Exception {
        SplashFragment splash = showSplash();
        assertEquals(true, splash.onBackPressed());
    }
}
