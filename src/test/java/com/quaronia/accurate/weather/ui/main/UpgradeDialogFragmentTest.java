package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.analytics.AnalyticsManager;
import com.quaronia.accurate.weather.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The upgrade dialog shows the price and hands Buy to the caller; no purchase completes here.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogFragmentTest {

    @Test
    public void buyReachesTheCallerAndLeavesTheAppUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger purchases = new AtomicInteger();
        UpgradeDialogFragment.show(activity.getSupportFragmentManager(), purchases::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialogFragment dialog = (UpgradeDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.getView();

        assertEquals(AnalyticsManager.getInstance().getLocalizedPrice(),
                ((TextView) root.findViewById(R.id.tv_price)).getText().toString());
        root.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, purchases.get());
        assertFalse(dialog.isAdded());
        assertFalse(AppSettings.isVip(activity));
    }

    @Test
    public void closeOnlyDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger purchases = new AtomicInteger();
        UpgradeDialogFragment.show(activity.getSupportFragmentManager(), purchases::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialogFragment dialog = (UpgradeDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, purchases.get());
        assertFalse(dialog.isAdded());
    }
}
