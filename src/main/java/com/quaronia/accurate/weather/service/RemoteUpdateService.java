/*
 * Started service that turns its intent action into a one-time WorkManager job. A null intent or
 * an unknown action enqueues nothing, and the service stops after every command.
 */
package com.quaronia.accurate.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.work.PeriodicTasksWork;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;

/**
 * Target of the alarm-based periodic alarms (PushAlarms): the alert check goes to
 * PeriodicTasksWork, the weather data update to RemoteUpdateWork.
 */
public class RemoteUpdateService extends Service {

    public static final String ACTION_UPDATE_ALERT = "com.quaronia.accurate.weather.service.RemoteUpdateService.ACTION_UPDATE_ALERT";
    public static final String ACTION_UPDATE_DATA = "com.quaronia.accurate.weather.service.RemoteUpdateService.UPDATE_DATA";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent; the action then stays null, and equals on
        // the constants is simply false.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_UPDATE_ALERT.equals(action)) {
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(PeriodicTasksWork.class));
        } else if (ACTION_UPDATE_DATA.equals(action)) {
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(RemoteUpdateWork.class));
        }
        // stopSelf(startId) stops only when this is the latest start, so alarms arriving close
        // together each get their work enqueued.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
