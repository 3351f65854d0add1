/*
 * Resets the app's process-wide singletons just before each test's App starts. WorkManager's
 * cached default instance and delegate are cleared through reflection. AppSettings is given this
 * App and told to reload its mirrored values. RemoteUpdateManager drops its WorkManager, and
 * WeatherCache gets new empty MutableLiveData. Only then does super.onCreate run, so the app's
 * start-up code sees only this test's state.
 */
package com.quaronia.accurate.weather;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkManagerImpl;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as every Robolectric test runs it (Robolectric picks "Test" + the manifest's application
 * class by name). A device has one App per process, but Robolectric builds a new App for each test
 * in one class loader, so the process-wide singletons would keep the first test's App and data.
 * Before App.onCreate runs, this points them at the new App and gives them fresh, unset data.
 */
public class TestApp extends App implements TestLifecycleApplication {

    /**
     * Whether an App was created before in this class loader (RemoteUpdateManager then exists).
     */
    private static boolean created;

    @Override
    public void onCreate() {
        try {
            // Clears any WorkManager a test has installed as delegate, so getInstance does not
            // return it to this App.
            WorkManagerImpl.setDelegate(null);
            // initialize() would otherwise hand the first test's WorkManager, with that App as its
            // context, to every later App.
            Field defaultWorkManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            defaultWorkManager.setAccessible(true);
            // The field is static, so the target is null.
            defaultWorkManager.set(null, null);
            AppSettings settings = AppSettings.getInstance();
            set(settings, "appContext", this);
            Object mirrors = get(settings, "liveDataHolder");
            Method refreshAll = mirrors.getClass().getDeclaredMethod("refreshAll");
            refreshAll.setAccessible(true);
            // Runs on the settings holder's mirrors, so values cached from the previous test's App
            // are read again before anything observes them.
            refreshAll.invoke(mirrors);
            // On the first App, RemoteUpdateManager.getInstance is not called yet. On later Apps,
            // its stored WorkManager, tied to the old App, is dropped.
            if (created) {
                set(RemoteUpdateManager.getInstance(), "workManager", null);
            }
            // Every field whose declared type is exactly MutableLiveData is replaced, whatever its
            // name. This drops old values and observers. Fields typed as another LiveData class
            // are left alone.
            for (Field field : WeatherCache.class.getDeclaredFields()) {
                if (field.getType() == MutableLiveData.class) {
                    field.setAccessible(true);
                    field.set(WeatherCache.getInstance(), new MutableLiveData<>());
                }
            }
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked, because onCreate cannot throw checked exceptions and a failed
            // reset has to stop the App from starting.
            throw new IllegalStateException(e);
        }
        // created is set only after super.onCreate returns, so if start-up throws, the next App is
        // treated as the first again.
        super.onCreate();
        created = true;
    }

    /**
     * The interface requires these hooks. All per-test work is done in onCreate.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }

    /**
     * getDeclaredField looks only at the runtime class, so a field declared in a superclass throws
     * NoSuchFieldException.
     */
    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
