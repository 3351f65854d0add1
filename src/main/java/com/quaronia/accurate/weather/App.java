/*
 * Sets up the application, but only in the app's main process: it builds the dependency graph,
 * opens the shared preferences, starts remote config, analytics, WorkManager, ads and background
 * scheduling, and installs a global RxJava error handler. The static fields instance, appContext,
 * sharedPreferences and the foreground flag are read elsewhere through static getters. They only
 * hold values after onCreate has run. In secondary processes onCreate sets instance and returns,
 * so appContext, sharedPreferences and appComponent stay null there. The activity lifecycle
 * callbacks registered at the end of onCreate keep the foreground flag and the current activity up
 * to date.
 */
package com.quaronia.accurate.weather;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.accurate.weather.forecast.radar.R;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.AdManager;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.di.AppComponentFactory;
import com.quaronia.accurate.weather.di.component.AppComponent;
import com.quaronia.accurate.weather.repository.RemoteConfigHelper;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasServiceInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class App extends MultiDexApplication implements HasServiceInjector, HasActivityInjector {

    // set when an activity starts from the background, cleared once an activity has resumed
    private static boolean inForeground = false;

    /**
     * This field is private and nothing in this class reassigns it, so getTrueFlag returns true.
     */
    private static Boolean trueFlag = true;
    /**
     * Set in onCreate from the value returned by getShowSplashAd. It stays false in secondary
     * processes, because onCreate returns before reaching that line.
     */
    private static Boolean adRemoved = false;

    public static boolean enabled = true;

    //全局变量
    public static String installerPackage = "com.android.vending";

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    RemoteConfigHelper firebaseRepository;

    private static Context appContext;
    private static SharedPreferences sharedPreferences;
    private static App instance;
    private AppComponent appComponent;

    /**
     * Holds the last activity passed to onActivityStarted. It is not reset when that activity
     * stops, so it can be an activity that is no longer visible, and it is null until the first
     * start.
     */
    private Activity currentActivity = null;

    public static Context getContext() {
        return appContext;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Ads start disabled at the config level when AppSettings.isVip is true, and that value is
     * read once, here.
     */
    private void initAds() {
        AdManager.applyConfig(new AdConfig.AdConfigBuilder()
                .setContext(this)
                .setDebugSlotId(getString(R.string.facebook_bid_interstitial_id))
                .setRateLimiter(new lib.shared.ad.util.RateLimiter<>(10L, TimeUnit.MINUTES))
                .setDisabled(AppSettings.isVip(this))
                .build());

        // TimeUnit converts 60 seconds to 60,000 ms before passing it to the bid interstitial
        // manager.
        BidInterstitialManager.getInstance().setRateLimit(TimeUnit.SECONDS.toMillis(60));
    }

    private void initLogger() {
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("My custom tag")
                .build();
        // isLoggable returns false for every priority and tag, so this adapter prints nothing
        // whatever the format settings above are.
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * Returns whether the first foreground process found belongs to this application.
     *
     * @return True if the first foreground process is this application's, false otherwise.
     */
    public static boolean isAppForeground() {
        // getInstance is null until App.onCreate starts, so calling this method earlier throws a
        // NullPointerException.
        ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null || runningProcesses.size() == 0) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return processInfo.processName.equals(App.getInstance().getPackageName());
            }
        }

        return false;
    }

    public static Boolean getTrueFlag() {
        return trueFlag;
    }

    public static Boolean getAdRemoved() {
        return adRemoved;
    }

    /**
     * Flag set when an activity starts from the background and cleared once an activity has resumed.
     *
     * @return The current value of the flag.
     */
    public static boolean isForeground() {
        return inForeground;
    }

    private boolean isMainProcess() {
        // If getRunningAppProcesses returns null, the loop throws a NullPointerException that the
        // catch absorbs, so this returns false and onCreate treats the process as secondary. The
        // name must equal BuildConfig.APPLICATION_ID exactly, so a process whose name adds
        // anything after the id is not the main one.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        try {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid && BuildConfig.APPLICATION_ID.equals(processInfo.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasRecordedLocationPermission() {
        try {
            // In secondary processes sharedPreferences is null, and the resulting exception makes
            // this method report true there instead of false.
            return sharedPreferences.getBoolean("record_location_permisson", false);
        } catch (Exception e) {
            return true;
        }
    }

    public static void recordLocationPermission() {
        try {
            // This method only ever writes true. In a secondary process the null preferences throw
            // here, and the catch just prints the error.
            sharedPreferences.edit().putBoolean("record_location_permisson", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册activity生命周期的回调
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            // Counts started activities minus stopped ones, so zero means no activity of this app
            // is in the started state.
            private int startedActivityCount = 0;

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // A count at or below zero means the app is coming from the background. The count
                // is clamped to 0 so that surplus stops can't leave it negative, and the flag is
                // raised. Example: coming from the background, A starts (count 0→1, flag set). A
                // then opens B, and B starts while A is still started (count 1→2, flag unchanged).
                if (startedActivityCount <= 0) {
                    startedActivityCount = 0;
                    inForeground = true;
                }
                startedActivityCount++;
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Posting to the main looper defers the reset to a later message. Code still
                    // running in this resume pass, such as the rest of the activity's onResume,
                    // therefore still sees the flag as true.
                    new Handler(Looper.getMainLooper()).post(() -> inForeground = false);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            // This callback is only delivered on API 29 and later; older devices clear
            // inForeground from onActivityResumed instead.
            @Override
            public void onActivityPostResumed(@NonNull Activity activity) {
                inForeground = false;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The count is not clamped here, so a stop without a matching start can take it
                // below zero. The next onActivityStarted resets it.
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Null before onCreate finishes its main-process setup, and always null in secondary
     * processes.
     */
    public static SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    private void configureStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectAll()
                .penaltyLog()
                .penaltyFlashScreen()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the process check so that getInstance works in every process, including
        // for AppWidgetConfig, which reaches the application through it.
        instance = this;

        // Everything below runs only in the main process.
        if (!isMainProcess()) {
            return;
        }

        // Created first because firebaseRepository, used a few lines down, is an @Inject field
        // that this class never assigns itself.
        appComponent = AppComponentFactory.create(this);

        appContext = getApplicationContext();
        // This must come before any call to getPreferences or to the location-permission helpers,
        // since those read this field.
        sharedPreferences = getSharedPreferences(com.quaronia.accurate.weather.Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);

        firebaseRepository.fetchConfig();
        App.adRemoved = firebaseRepository.getShowSplashAd();
        // init firebase
        try {
            // Each third-party setup has its own try, so a failure is printed and the following
            // steps still run.
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnalyticsHelper.init(this);

        try {
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // WorkManager.initialize throws if WorkManager is already initialized; the catch keeps
            // startup going in that case.
            // WorkManager's job ids start above DailyWeatherJobService's own, so neither replaces the other.
            WorkManager.initialize(this, new Configuration.Builder().setMaxSchedulerLimit(99)
                    .setJobSchedulerJobIdRange(1000, Integer.MAX_VALUE).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // initialize Flurry Analytics SDK
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .build(this, Constants.FLURRY_API_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initLogger();

        //Default unit settings.
        AppSettings.initDefaultUnits(this);
        // Runs after initDefaultUnits, and reads AppSettings.isVip to decide whether ads start
        // disabled.
        initAds();

        Utils.init(this);

        try {
            // These four calls share one try, so if an earlier one throws, the remaining schedules
            // in this block are skipped.
            NotificationService.start(this);
            RemoteUpdateManager.getInstance().scheduleLocationPush();
            RemoteUpdateManager.getInstance().schedulePeriodicTasks();
            RemoteUpdateManager.getInstance().schedulePrecipitationCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // global error handler: print and report to Crashlytics
        try {
            // Replaces RxJava's default, which passes undeliverable errors to the thread's
            // uncaught-exception handler and can crash the app. Here they are printed and recorded
            // in Crashlytics instead.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> {
                throwable.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(throwable);
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Registered last, so the foreground flag and the current activity are tracked only in the
        // main process.
        registerActivityCallbacks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {

            // fast clear glide cache when low memory
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // At TRIM_MEMORY_UI_HIDDEN the whole Glide memory cache is cleared and the level is still
        // forwarded. Every other level is only forwarded, leaving Glide to decide how much to
        // trim.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {

                // UI hidden
                Glide.get(this).clearMemory();
                Glide.get(this).onTrimMemory(level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.get(this).onTrimMemory(level);
        }
    }
}
