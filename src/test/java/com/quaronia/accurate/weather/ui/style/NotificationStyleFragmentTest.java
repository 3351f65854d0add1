/*
 * Tests applying a notification theme from the styles screen. The activity opens with the
 * notification-theme action, a theme row is tapped and the apply dialog's button pressed. The test
 * then checks the stored theme, the "using" tag on the row and the foreground notification that is
 * started. find searches fragments depth-first through child managers, because the theme list and
 * the dialog sit at different nesting levels. JobRuns selects a place and refreshes first, so the
 * notification has weather data to render.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.Notification;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.service.notification.NotificationType;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.work.JobRuns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationStyleFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks each fragment before its children and returns the first match anywhere in the tree,
     * or null.
     */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F nested = find(fragment.getChildFragmentManager(), type);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /**
     * Opens the styles screen as the notification's theme button does, taps the theme at the
     * position and applies it in the dialog; returns the theme list.
     */
    private RecyclerView applyThemeAt(int position) {
        ThemeStyleActivity activity = Robolectric.buildActivity(ThemeStyleActivity.class,
                ThemeStyleActivity.createIntent(context, ThemeStyleActivity.NOTIFICATION_THEME_ACTION)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView themes = (RecyclerView) find(activity.getSupportFragmentManager(), NotificationStyleFragment.class).getView();
        // Raw sizes passed as measure specs have zero mode bits, meaning UNSPECIFIED with sizes
        // 1080 and 1920. The layout pass then creates the rows so getChildAt can reach them.
        themes.measure(1080, 1920);
        themes.layout(0, 0, 1080, 1920);
        // getChildAt counts laid-out children, which match adapter positions here because the list
        // is at its top.
        themes.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(activity.getSupportFragmentManager(), ThemeApplyDialog.class).getView().findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out again rebinds the rows so the using tag reflects the theme just applied.
        themes.measure(1080, 1920);
        themes.layout(0, 0, 1080, 1920);
        return themes;
    }

    private static boolean markedAsUsing(RecyclerView themes, int position) {
        return themes.getChildAt(position).findViewById(R.id.ly_using_tag).getVisibility() == View.VISIBLE;
    }

    @Test
    public void applyingTheBlackThemeShowsTheStandInsWeatherInIt() throws Exception {
        // The expected text below is built from getTempC, so the unit is set before the refresh.
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        JobRuns.selectPlace(35.68, 139.69);
        JobRuns.refresh(context);
        // Empties the queue of started services, so the service checked later comes from applying
        // the theme.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the refresh's own start requests
        }

        // Display order 0, 1, 3, 2: the second theme is the black one.
        RecyclerView themes = applyThemeAt(1);

        assertEquals(NotificationType.TYPE_BLACK, AppSettings.getNotificationTheme(context));
        assertTrue(markedAsUsing(themes, 1));
        Notification notification = shadowOf(JobRuns.startRequestedNotificationService(context).get()).getLastForegroundNotification();
        assertEquals(R.layout.notification_black_weather, notification.contentView.getLayoutId());
        // apply inflates the RemoteViews into a real view so its texts can be read. For example, a
        // tempC of 21.6 gives Math.round 22 and the text "22°".
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        float tempC = WeatherCache.getInstance().getCurrentConditions().getValue().data.getTempC();
        assertEquals(Math.round(tempC) + "°", ((TextView) shown.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals("Tokyo", ((TextView) shown.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void applyingWhileNotificationsAreOffTurnsThemOn() {
        // A single toggle leaves notifications off before the theme is applied.
        AppSettings.getInstance().toggleNotification();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the app start's request
        }

        applyThemeAt(0);

        assertTrue(AppSettings.isNotificationEnabled(context));
        // Applying must both enable notifications and request the notification service.
        assertNotNull(JobRuns.startRequestedNotificationService(context));
    }
}
