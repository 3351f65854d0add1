/*
 * Checks that each schedule method of RemoteUpdateManager enqueues work under its own unique name
 * in the app's WorkManager. The worker is identified by the class-name tag WorkManager adds to
 * every request. tearDown cancels all work so later tests in the same process start with nothing
 * enqueued.
 */
package com.quaronia.accurate.weather.work;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteUpdateManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        WorkManager.getInstance(context).cancelAllWork();
    }

    private void assertEnqueued(String uniqueName, Class<?> workerClass) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get();
        // An empty list means the schedule method enqueued nothing under that name.
        assertTrue(uniqueName, !infos.isEmpty());
        for (WorkInfo info : infos) {
            // Every entry under the name must carry the worker's class-name tag, so stray work of
            // another worker under the same name also fails.
            assertTrue(uniqueName + " runs " + info.getTags(), info.getTags().contains(workerClass.getName()));
        }
    }

    @Test
    public void eachScheduleEnqueuesItsWorkUnderItsOwnUniqueName() throws Exception {
        RemoteUpdateManager.init(context);
        RemoteUpdateManager manager = RemoteUpdateManager.getInstance();
        manager.scheduleUpdates();
        manager.schedulePeriodicTasks();
        manager.schedulePrecipitationCheck();
        manager.scheduleLocationPush();

        assertEnqueued(RemoteUpdateManager.UNIQUE_UPDATE_NAME, RemoteUpdateWork.class);
        // UNIQUE_PERIODIC_TASKS runs RemoteUpdateWork, not PeriodicTasksWork; the alert worker is
        // the one under UNIQUE_PERIODIC_CHECK.
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_TASKS, RemoteUpdateWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_CHECK, PeriodicTasksWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PRECIPITATION_CHECK, CheckPrecipitationWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_LOCATION_PUSH, LocationPushWork.class);
    }
}
