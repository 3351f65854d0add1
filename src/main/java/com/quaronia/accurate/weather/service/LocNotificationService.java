/*
 * Started service that enqueues a one-time LocationPushWork through WorkManager when its intent
 * carries ACTION_SHOW_PUSH. Any other intent, or a null one, only stops it. Dependencies are
 * injected before the superclass setup runs.
 */
package com.quaronia.accurate.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.work.LocationPushWork;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Target of the alarm-based local push (PushAlarms): hands the push to LocationPushWork.
 */
public class LocNotificationService extends Service {

    public static final String ACTION_SHOW_PUSH = "com.quaronia.accurate.weather.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT";

    /**
     * Injected in onCreate through the app's service injector.
     */
    @Inject
    AppSettings appSettings;

    @Inject
    WeatherRepository repository;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set before any later callback
        // runs.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SHOW_PUSH.equals(intent.getAction())) {
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(LocationPushWork.class));
        }
        // stopSelf with this startId stops the service only if no newer start has arrived since,
        // so overlapping starts each get handled.
        stopSelf(startId);
        // NOT_STICKY means a killed service is not restarted. The enqueued work is held by
        // WorkManager, not by this service.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
