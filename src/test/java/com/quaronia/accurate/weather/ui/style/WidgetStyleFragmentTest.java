/*
 * Tests the widget tab of the styles screen. The activity opens without extras, and the widget
 * page is found one level below the activity's fragments. One test compares the listed previews
 * with the widget receivers declared for the package. The others tap the first preview with pin
 * support on and off: with support, a widget is pinned and the launcher's confirmation broadcast
 * must produce a toast; without it, a tip dialog must appear.
 */
package com.quaronia.accurate.weather.ui.style;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.databinding.ItemWidgetBinding;
import com.quaronia.accurate.weather.ui.main.WidgetTipDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetStyleFragmentTest {

    /**
     * Opens the styles screen as the page's theme button does (widget tab).
     */
    private WidgetStyleFragment openWidgetTab(boolean pinSupported) {
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class).setup().get();
        // Set on the AppWidgetManager shadow before anything is tapped, since the tap picks
        // between pinning and the tip.
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(pinSupported);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyleFragment widgets = null;
        // Pages are children of the activity's fragments; the search goes only one level deep, and
        // the last match wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (page instanceof WidgetStyleFragment) {
                    widgets = (WidgetStyleFragment) page;
                }
            }
        }
        assertNotNull(widgets);
        return widgets;
    }

    /**
     * Taps the first preview, Eternity.
     */
    private WidgetStyleFragment tapFirstPreview(boolean pinSupported) {
        WidgetStyleFragment widgets = openWidgetTab(pinSupported);
        RecyclerView list = (RecyclerView) widgets.getView();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return widgets;
    }

    @Test
    public void theTabOffersEveryWidgetTheAppDeclares() {
        WidgetStyleFragment widgets = openWidgetTab(true);
        Context context = widgets.getContext();
        Set<String> declared = new HashSet<>();
        // Lists every receiver in this package that handles the widget update action, which is how
        // widgets are declared.
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()), 0)) {
            declared.add(receiver.activityInfo.name);
        }

        RecyclerView list = (RecyclerView) widgets.getView();
        // A 20 000 px exact height lays out every row at once; at screen height, rows below the
        // fold would not be children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        Set<String> offered = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemWidgetBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            offered.add(row.getItem().widgetClass.getName());
        }
        // Counting children catches a duplicate row that the set comparison would hide.
        assertEquals(14, list.getChildCount());
        assertEquals(declared, offered);
    }

    @Test
    public void aTapAsksTheLauncherToPinThatWidgetAndItsConfirmationIsToasted() {
        WidgetStyleFragment widgets = tapFirstPreview(true);

        AppWidgetManager manager = AppWidgetManager.getInstance(widgets.getContext());
        // With pin support, the tap makes the shadow manager hold one widget id for
        // ClockSenseWidget, the first preview's class.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(widgets.getContext(), ClockSenseWidget.class)).length);

        // The launcher's confirmation of the pin request.
        widgets.getContext().sendBroadcast(new Intent("ACTION_APP_ADD_WIDGET"));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast must carry the app's successfully_add_widget text.
        assertEquals(widgets.getString(R.string.successfully_add_widget), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPinSupportATapShowsTheTip() {
        WidgetStyleFragment widgets = tapFirstPreview(false);

        boolean tipShown = false;
        // The tip dialog is added to the same manager that holds the widget page.
        for (Fragment fragment : widgets.getParentFragmentManager().getFragments()) {
            tipShown |= fragment instanceof WidgetTipDialogFragment;
        }
        assertTrue(tipShown);
    }
}
