package com.quaronia.accurate.weather.ui.style;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.ui.main.WidgetTipDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetStyleFragmentTest {

    /**
     * Opens the styles screen from the page (widget tab) and taps the first preview, Eternity.
     */
    private WidgetStyleFragment tapFirstPreview(boolean pinSupported) {
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class).setup().get();
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(pinSupported);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyleFragment widgets = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (page instanceof WidgetStyleFragment) {
                    widgets = (WidgetStyleFragment) page;
                }
            }
        }
        assertNotNull(widgets);
        RecyclerView list = (RecyclerView) widgets.getView();
        assertEquals(14, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return widgets;
    }

    @Test
    public void aTapAsksTheLauncherToPinThatWidget() {
        WidgetStyleFragment widgets = tapFirstPreview(true);

        AppWidgetManager manager = AppWidgetManager.getInstance(widgets.getContext());
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(widgets.getContext(), ClockSenseWidget.class)).length);
    }

    @Test
    public void withoutPinSupportATapShowsTheTip() {
        WidgetStyleFragment widgets = tapFirstPreview(false);

        boolean tipShown = false;
        for (Fragment fragment : widgets.getParentFragmentManager().getFragments()) {
            tipShown |= fragment instanceof WidgetTipDialogFragment;
        }
        assertTrue(tipShown);
    }
}
