/*
 * Builds a NativeView from attributes naming its card layout and AdMob unit, and attaches it
 * inside an activity. It then loads an ad and lets the main looper run for one second so the
 * no-fill answer arrives. The test checks that the callback heard exactly one no-ad answer and no
 * first show. It also checks that the view added no children and holds no ad.
 */
package com.vellaria.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.accurate.weather.forecast.radar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A native ad card's view on the stand-in SDK, which never fills.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeViewTest {

    /**
     * The slot posts its "no ad" answer on the ad bus and the view hears it there: the card is told
     * there is no ad and shows nothing.
     */
    @Test
    public void noFillLeavesTheCardEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes a layout would set: the card layout for a filled ad and the ad unit's
        // string resource.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutId, "@layout/ad_native_card")
                .addAttribute(R.attr.admobId, "@string/ad_native_card_id")
                .build();
        NativeView nativeView = new NativeView(activity, attrs);
        // Wrapping the view in a container set as the content view attaches it to the activity's
        // window, as in the app.
        FrameLayout card = new FrameLayout(activity);
        card.addView(nativeView);
        activity.setContentView(card);
        RecordingCallback callback = new RecordingCallback();
        // The callback is set before loadAd so the answer cannot arrive with no one listening.
        nativeView.setCallback(callback);

        nativeView.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, callback.noAd);
        assertFalse(callback.firstShow);
        assertEquals(0, nativeView.getChildCount());
        assertFalse(nativeView.hasAd());
        assertTrue(nativeView.getAdmobAd() == null);
    }

    /**
     * Extends NoOpCallback so only the two recorded events need overriding.
     */
    private static class RecordingCallback extends NativeView.NoOpCallback {
        int noAd;
        boolean firstShow;

        @Override
        public void onNoAdAvailable() {
            noAd++;
        }

        @Override
        public void onFirstShow() {
            firstShow = true;
        }
    }
}
