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
 * A native ad card's views: the card on the stand-in SDK, which never fills, and its ratio image.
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
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutId, "@layout/ad_native_card")
                .addAttribute(R.attr.admobId, "@string/ad_native_card_id")
                .build();
        NativeView nativeView = new NativeView(activity, attrs);
        FrameLayout card = new FrameLayout(activity);
        card.addView(nativeView);
        activity.setContentView(card);
        RecordingCallback callback = new RecordingCallback();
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
     * A ratio set after layout lays the image out again: 382 px wide at 1.91 is 200 px high.
     */
    @Test
    public void aNewAspectRatioResizesAnImageAlreadyLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatioAdImageView image = new RatioAdImageView(activity);
        FrameLayout card = new FrameLayout(activity);
        card.addView(image, new FrameLayout.LayoutParams(382, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(382, image.getHeight());

        image.setAspectRatio(1.91f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(200, image.getHeight());
    }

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
