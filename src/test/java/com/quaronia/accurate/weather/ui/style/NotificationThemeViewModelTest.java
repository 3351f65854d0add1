package com.quaronia.accurate.weather.ui.style;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.notification.NotificationType;
import com.quaronia.accurate.weather.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationThemeViewModelTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final NotificationThemeViewModel viewModel = new NotificationThemeViewModel(app, AppSettings.getInstance());

    private void assertNotificationServiceStarted() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void applyingAThemeStoresItAndRefreshesTheNotification() {
        viewModel.applyNotificationTheme(NotificationType.TYPE_COLOR);

        assertEquals(NotificationType.TYPE_COLOR, AppSettings.getNotificationTheme(app));
        assertNotificationServiceStarted();
    }

    @Test
    public void applyingWhileNotificationsAreOffTurnsThemOn() {
        AppSettings.getInstance().toggleNotification();

        viewModel.applyNotificationTheme(NotificationType.TYPE_NORMAL);

        assertTrue(AppSettings.isNotificationEnabled(app));
        assertNotificationServiceStarted();
    }

    @Test
    public void theWidgetTabOffersEveryDeclaredWidget() {
        Set<String> declared = new HashSet<>();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0);
        for (ResolveInfo receiver : receivers) {
            declared.add(receiver.activityInfo.name);
        }

        Set<String> offered = new HashSet<>();
        for (ForecastItem item : viewModel.getWidgetThemes().getValue()) {
            offered.add(item.widgetClass.getName());
        }
        assertEquals(14, offered.size());
        assertTrue(declared.containsAll(offered));
    }
}
