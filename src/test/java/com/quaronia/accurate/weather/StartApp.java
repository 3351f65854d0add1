/*
 * Runs the app end to end without a device, for a person to look at rather than to assert
 * anything. main hands the screenshot path over as a system property and then runs Session through
 * JUnitCore, because Session needs the Robolectric runner. Session sets up the servers, the clock
 * and the location before it launches the activity, because the app reads them as it starts. It
 * then polls the screen until it settles, prints the view tree and draws the decor view into a
 * PNG.
 */
package com.quaronia.accurate.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.quaronia.accurate.weather.standin.WeatherServers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.TimeZone;

/**
 * Starts the app as a user would, under Robolectric: the weather servers' stand-in runs and the
 * app is pointed at it, the phone has a location fix, the manifest's launcher activity is opened,
 * and once the screen has settled its texts are printed view by view and a screenshot is written
 * (first argument, default target/screenshot.png).
 */
public class StartApp {

    /**
     * The system property that hands the screenshot's path to the run, which Robolectric loads in
     * its own class loader (a static field set here would not reach it).
     */
    static final String SCREENSHOT_PATH = "startapp.screenshot";

    public static void main(String[] args) {
        // Only the first argument is read. The property has to be set before the run starts,
        // because Session reads it inside the run.
        if (args.length > 0) {
            System.setProperty(SCREENSHOT_PATH, args[0]);
        }
        // JUnitCore collects failures instead of throwing them, so each trace is printed here by
        // hand.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // A status of 0 means every test passed and 1 means something failed, so a calling script
        // can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The run itself; nested, so the test runner leaves it alone.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h914dp-xxhdpi")
    public static class Session {

        @Test
        public void start() throws Exception {
            WeatherServers.start();
            // The phone stands in New York, its clock set to the time of day in New York
            // (Robolectric's own clock starts in 1970), with location on and the app allowed to
            // read it.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // Instant.now() is the real current instant. The default time zone set just above
            // decides which local time of day the app shows for it.
            SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
            Device.locateAt(40.7128, -74.0060);
            Device.holdClock();
            Context context = RuntimeEnvironment.getApplication();
            // Resolves the activity the manifest marks as the launcher. If there is none, the
            // result is null and the next line fails with a NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate and resume and makes it
            // visible, so the decor view is already laid out.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View root = activity.getWindow().getDecorView();
            String shown = settle(activity, root);
            System.out.println(shown);

            // The bitmap takes the decor view's laid-out size. With w411dp-h914dp at xxhdpi, a
            // density factor of 3, that is 1233 by 2742 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Making the path absolute first means getParentFile is not null for a bare name such
            // as "shot.png". If mkdirs fails, the FileOutputStream below throws.
            File file = new File(System.getProperty(SCREENSHOT_PATH, "target/screenshot.png")).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality argument of 100 for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }

        /**
         * Lets the phone run, frame by frame in step with real time, until what the screen shows
         * has stayed the same for three seconds, or at most sixty seconds.
         */
        private String settle(Activity activity, View root) throws InterruptedException {
            // The first description of a visible decor view has at least one line, so it never
            // equals the empty start value, and the count starts at zero on the first pass.
            String last = "";
            int stableSteps = 0;
            // Both limits come from 200 ms steps: 300 steps make the 60-second cap, and 15 equal
            // steps in a row make the 3 seconds of stillness.
            for (int step = 0; step < 300 && stableSteps < 15; step++) {
                Device.runUntil(activity, () -> false, Duration.ofMillis(200));
                String now = describe(root, 0, new StringBuilder()).toString();
                // Any change resets the count. For example, a bar going from 3/10 to 4/10 starts
                // the three seconds over.
                stableSteps = now.equals(last) ? stableSteps + 1 : 0;
                last = now;
            }
            return last;
        }

        /**
         * One line per shown view: its class, its id name, and its text or progress if it has one.
         */
        private StringBuilder describe(View view, int depth, StringBuilder out) {
            // A view that is not visible is skipped together with its whole subtree, so a visible
            // child of a gone parent is not listed.
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            StringBuilder line = new StringBuilder();
            // Two spaces per level of depth show nesting. For example, a TextView three levels
            // below the decor view gets six spaces.
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                // Ids made at runtime have no resource entry and throw
                // Resources.NotFoundException, a RuntimeException, so the raw number is printed
                // instead.
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    line.append(" #").append(view.getId());
                }
            }
            // Only determinate bars print a value, as current/max, for example "ProgressBar #pb
            // 40/100". An indeterminate bar's progress means nothing.
            if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
                line.append(' ').append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax());
            }
            // Buttons and EditTexts are TextViews, so their text is listed too. The text is copied
            // as it is, so a line break inside it splits that view's line.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.append(line).append('\n');
            // The children are walked in index order into the same builder, so every call returns
            // the builder it was given.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    describe(group.getChildAt(i), depth + 1, out);
                }
            }
            return out;
        }
    }
}
