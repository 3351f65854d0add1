/*
 * Drives the main thread of a Robolectric test like a real device. Tests call holdClock first, so
 * the clock moves only through run and runUntil. locateAt stores a place and reports the first
 * fix. run then advances the looper one 16 ms frame at a time: it re-reports the fix each second
 * of uptime and draws the window into a reused bitmap. runUntil paces run against real time until
 * a condition holds. All state is static and shared between tests. The place and the bitmap each
 * record the application they belong to, and are refreshed or ignored when a new test's
 * application replaces it.
 */
package com.quaronia.accurate.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of a run under Robolectric, for the launch tests and the start command: a
 * location fix from the platform's location service, and a main thread whose clock moves frame by
 * frame, each frame drawn, as on a device's display (Robolectric's own window never draws, so
 * drawer slides and view animations would never end).
 */
public final class Device {

    /**
     * 16 ms per frame, about 60 frames a second.
     */
    private static final Duration FRAME = Duration.ofMillis(16);

    /**
     * The place given to {@link #locateAt}, for the app it was given to; the GPS reports it again
     * every second, as a receiver with a fix does.
     */
    private static Location place;
    /**
     * The application the place was given to. run re-reports the fix only while this is the
     * current application, so a place left from an earlier test is never reported.
     */
    private static Context placeApp;
    /**
     * Uptime in milliseconds of the last report, compared in run to decide when a second has
     * passed.
     */
    private static long lastFixAt;

    /**
     * The bitmap each frame is drawn into, kept for the window's size and the app (each test's
     * environment has its own native objects): a new one per frame would hold its native memory
     * until Java's heap is next collected.
     */
    private static Bitmap frame;
    private static Canvas frameCanvas;
    private static Context frameApp;

    private Device() {
    }

    /**
     * From now on the clock moves only as {@link #run} and {@link #runUntil} move it. Robolectric
     * otherwise moves the clock to the end of any running animation at once, so a screen's
     * timeouts would pass in one step.
     */
    public static void holdClock() {
        // Pausing the choreographer stops frames from running on their own, and the frame delay
        // makes each one 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(FRAME);
    }

    /**
     * The user has granted the location permission, location is on, and the GPS provider has a fix
     * at the given place.
     */
    public static void locateAt(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        // Both fine and coarse are granted, so code checking either permission sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on both as a whole and for the GPS provider.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        // An accuracy of 10 metres, so the fix reads as a precise GPS one.
        place.setAccuracy(10);
        placeApp = context;
        // Reports at once, so the app has a fix before the first frame runs.
        reportFix();
    }

    private static void reportFix() {
        // A copy, so the stored place keeps no time stamps. Each fix gets the current wall time
        // and elapsed-realtime nanos, and looks fresh to code that checks a fix's age.
        Location fix = new Location(place);
        fix.setTime(Instant.now().toEpochMilli());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) placeApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Uptime, not wall time, so the one-second repeat follows the paused test clock.
        lastFixAt = SystemClock.uptimeMillis();
    }

    /**
     * Lets the given time pass on the main thread, frame by frame.
     */
    public static void run(Activity activity, Duration time) {
        View window = activity.getWindow().getDecorView();
        // Frames, not exact time: 100 ms runs frames at passed 0, 16, up to 96, which is 7 frames
        // or 112 ms. Time is rounded up to whole frames.
        for (long passed = 0; passed < time.toMillis(); passed += FRAME.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            // With 16 ms frames the 1000 ms test first passes on the 63rd frame after a fix, at
            // 1008 ms.
            if (placeApp == RuntimeEnvironment.getApplication() && SystemClock.uptimeMillis() - lastFixAt >= 1000) {
                reportFix();
            }
            // Before the window is laid out it has no size, and a zero-sized bitmap can't be
            // created. The looper still moves, but nothing is drawn.
            if (window.getWidth() <= 0 || window.getHeight() <= 0) {
                continue;
            }
            // A new bitmap is made on the first frame, when the application changes or when the
            // window's size changes.
            if (frameApp != RuntimeEnvironment.getApplication()
                    || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
                // A bitmap from another test's environment is left alone and only dropped; recycle
                // is called only on one that belongs to the current application.
                if (frameApp == RuntimeEnvironment.getApplication()) {
                    frame.recycle();
                }
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                frameCanvas = new Canvas(frame);
                frameApp = RuntimeEnvironment.getApplication();
            }
            // As the window's ViewRootImpl does before it draws a frame; view animations read it.
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"),
                    "mDrawingTime", SystemClock.uptimeMillis());
            // Drawing every frame is what lets view animations and drawer slides advance and end.
            window.draw(frameCanvas);
        }
    }

    /**
     * Lets time pass frame by frame, in step with real time so that background threads (network,
     * database) keep pace, until the condition holds or at most the given time has passed.
     */
    public static boolean runUntil(Activity activity, BooleanSupplier condition, Duration atMost)
            throws InterruptedException {
        // Real elapsed time is measured from here, to compare with the simulated time passed.
        long start = System.nanoTime();
        for (long passed = 0; passed < atMost.toMillis(); passed += FRAME.toMillis()) {
            // Checked before each frame, so a condition already true returns at once without
            // moving the clock.
            if (condition.getAsBoolean()) {
                return true;
            }
            run(activity, FRAME);
            // How far simulated time, counted up to the start of this frame, is ahead of real
            // time: passed 160 ms after 100 ms real gives a 60 ms sleep. When real time is ahead,
            // no sleep is taken and frames run back to back.
            long ahead = passed - (System.nanoTime() - start) / 1_000_000;
            if (ahead > 0) {
                Thread.sleep(ahead);
            }
        }
        // One last check after the final frame, so a condition met on that frame still returns
        // true.
        return condition.getAsBoolean();
    }
}
