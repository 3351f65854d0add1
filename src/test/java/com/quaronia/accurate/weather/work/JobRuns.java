/*
 * Drives the app's background jobs from tests. A place is chosen on the servers WeatherServers
 * starts and stored as the selected location in AppSettings. Workers are enqueued in the real
 * WorkManager and polled until finished, and start requests for the notification service are
 * replayed into a Robolectric service. selectPlace or selectPlaceWhere must run before any worker
 * that reads the selected location. run, refresh and awaitUnique all block through awaitEnd, which
 * fails the test if StandInWeather.waitFor gives up at its limit of 30.
 */
package com.quaronia.accurate.weather.work;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.service.brief.BriefingLoader;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.wm.weather.accuapi.location.LocationModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiPredicate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the background jobs, run as the app runs them: one of the weather servers'
 * stand-in places as the selected location, the app out of the foreground, workers run by the
 * app's WorkManager while the main looper keeps going, and the notification service started as
 * the system starts it.
 */
public final class JobRuns {

    private JobRuns() {
    }

    /**
     * Starts the stand-in and selects its place nearest to the coordinates.
     */
    public static LocationModel selectPlace(double latitude, double longitude) throws IOException {
        // Only the place's key is stored in AppSettings; the returned model serves the caller's
        // own assertions.
        WeatherServers.start();
        LocationModel place = StandInWeather.location(latitude, longitude);
        AppSettings.getInstance().setLocationKey(place.getKey());
        return place;
    }

    /**
     * Starts the stand-in and selects the first of the app's top cities (the stand-in's places)
     * whose weather, as the app's repository reads it from the stand-in, passes the test. The
     * stand-in's weather follows the clock, so which place fits changes; its places lie all over
     * the world, so that some of them have rain, or a wind advisory, at any time.
     */
    public static LocationModel selectPlaceWhere(Context context, BiPredicate<WeatherRepository, LocationModel> test)
            throws IOException {
        WeatherServers.start();
        // The predicate gets the app's own repository, so it sees the weather the way the workers
        // will read it.
        WeatherRepository repository = appRepository();
        // Up to 50 top cities are tried in the order of the first emission, and the first match
        // wins. Later places are never tested, so a predicate with side effects, as in
        // PeriodicTasksWorkTest, leaves behind the state of the returned place.
        for (LocationModel place : repository.getTopCities(50).blockingFirst().data) {
            if (test.test(repository, place)) {
                AppSettings.getInstance().setLocationKey(place.getKey());
                return place;
            }
        }
        // Reached when no place passes, for example when no place has rain at this moment; the
        // test fails here instead of getting null.
        throw new AssertionError("none of the stand-in's places has that weather now");
    }

    /**
     * The repository the app's component injects, here into a BriefingLoader.
     */
    private static WeatherRepository appRepository() {
        // Reads the private repository field of a newly built BriefingLoader by reflection; a
        // renamed or missing field surfaces as IllegalStateException.
        try {
            java.lang.reflect.Field field = BriefingLoader.class.getDeclaredField("repository");
            field.setAccessible(true);
            return (WeatherRepository) field.get(new BriefingLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * No process of the app in the foreground, as when the user is in another app.
     */
    public static void sendAppToBackground(Context context) {
        // Affects only the ActivityManager shadow; a test that wants the foreground case simply
        // does not call this.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
    }

    /**
     * Runs the worker once in the app's WorkManager and returns when it has ended.
     */
    public static void run(Context context, Class<? extends ListenableWorker> worker) throws Exception {
        // Each call builds a new one-time request, so repeated runs never merge and the id polled
        // belongs to this run alone.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager.getInstance(context).enqueue(request);
        // The single WorkInfo is wrapped in a list so awaitEnd's check applies unchanged; a null
        // info counts as not yet ended.
        awaitEnd(() -> Collections.singletonList(WorkManager.getInstance(context).getWorkInfoById(request.getId()).get()));
    }

    /**
     * Runs the app's weather refresh of the selected location and returns when it has ended and its
     * results have reached the main thread.
     */
    public static void refresh(Context context) throws Exception {
        // scheduleUpdates enqueues under UNIQUE_UPDATE_NAME (RemoteUpdateManagerTest checks this),
        // which is the name awaited next.
        RemoteUpdateManager.getInstance().scheduleUpdates();
        awaitUnique(context, RemoteUpdateManager.UNIQUE_UPDATE_NAME);
        // Runs what the worker posted to the main looper, so values read on the main thread
        // afterwards are already set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns when all work the app enqueued under the unique name has ended.
     */
    public static void awaitUnique(Context context, String uniqueName) throws Exception {
        awaitEnd(() -> WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get());
    }

    private static void awaitEnd(Callable<List<WorkInfo>> infos) throws InterruptedException {
        assertTrue("the work ended", StandInWeather.waitFor(() -> {
            try {
                List<WorkInfo> now = infos.call();
                // Ended means at least one info and every one finished (succeeded, failed or
                // cancelled). An empty list counts as still running, so work not yet visible is
                // waited for rather than passed.
                return !now.isEmpty() && now.stream().allMatch(info -> info != null && info.getState().isFinished());
            } catch (Exception e) {
                // The futures' checked exceptions are rethrown unchecked because the condition
                // lambda cannot throw them.
                throw new IllegalStateException(e);
            }
        }, 30));
    }

    /**
     * The ongoing notification's service, created and started as the system does on the app's
     * last start request.
     */
    public static ServiceController<NotificationService> startRequestedNotificationService(Context context) {
        Intent request = null;
        Intent next;
        // Drains every recorded start request, since each call removes one; none are left for a
        // later caller.
        while ((next = shadowOf((Application) context).getNextStartedService()) != null) {
            // Requests for other services are consumed and dropped, and each match overwrites the
            // last, so the final request wins.
            if (NotificationService.class.getName().equals(next.getComponent().getClassName())) {
                request = next;
            }
        }
        assertNotNull("the app asked to start the notification service", request);
        // Runs onCreate, then onStartCommand with no flags and start id 1.
        return Robolectric.buildService(NotificationService.class, request).create().startCommand(0, 1);
    }
}
