/*
 * Stores each placed widget's background alpha and color in a private shared-preferences file. A
 * single AppWidgetConfig, created on the first getInstance call, owns one ClassicWidgetConfig per
 * widget kind. Each subclass supplies only its alpha and color key prefixes, and the base class
 * appends the appWidgetId to build the actual key. Reads return defaults for a widget that has
 * never been configured. Writes go through a fresh editor and apply.
 */
package com.quaronia.accurate.weather.appwidget;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.quaronia.accurate.weather.App;

/**
 * <p>
 * 这里加入AppWidget的相关的配置，包含：静态全局配置
 * <p>
 * ** 以下是用户配置 **
 * <ul>
 * <li><b>透明度：</b>background alpha。不同Widget形式可以设置不同的透明度
 * <li><b>颜色：</b>background Color。不同Widget形式可以设置不同的颜色
 * </ul>
 *
 */

public class AppWidgetConfig {

    private static final String PREFS_NAME = "APP_WIDGET_SETTING";

    private Context appContext;

    public final ClassicWidgetConfig classic21Config;
    public final ClassicWidgetConfig classic41Config;
    public final ClassicWidgetConfig classic42Config;
    public final ClassicWidgetConfig newWidget31Config;
    public final ClassicWidgetConfig newWidget31RoundConfig;
    public final ClassicWidgetConfig newWidget41Config;
    public final ClassicWidgetConfig hourlyWidget41Config;

    /**
     * A null context falls back to App.getInstance(). If that is also null, getPrefs ends in a
     * NullPointerException.
     */
    private static SharedPreferences.Editor createEditor(Context context) {
        Context c = (context == null) ? App.getInstance() : context;
        return getPrefs(c).edit();
    }

    public static AppWidgetConfig getInstance() {
        return InstanceHolder.instance;
    }

    private static SharedPreferences getPrefs(Context context) {
        Context c = (context == null) ? App.getInstance() : context;
        return c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every per-kind config gets the same context, which is App.getInstance() at the moment
     * InstanceHolder is first loaded.
     */
    private AppWidgetConfig(Context context) {
        appContext = context;
        this.classic21Config = new ClassicWidgetConfig21(appContext);
        this.classic41Config = new ClassicWidgetConfig41(appContext);
        this.classic42Config = new ClassicWidgetConfig42(appContext);
        this.newWidget31Config = new NewWidgetConfig31(appContext);
        this.newWidget31RoundConfig = new NewWidgetConfig31Round(appContext);
        this.newWidget41Config = new NewWidgetConfig41(appContext);
        this.hourlyWidget41Config = new HourlyWidgetConfig41(appContext);
    }

    public static abstract class ClassicWidgetConfig {

        /**
         * Opaque black, returned for any widget with no stored color.
         */
        @ColorInt
        private static final int DEFAULT_BACKGROUND_COLOR = 0xff000000;

        /**
         * Half transparent, returned for any widget with no stored alpha.
         */
        private static final float DEFAULT_ALPHA = 0.5F;

        protected Context context;

        public ClassicWidgetConfig(Context context) {
            this.context = context;
        }

        @FloatRange(from = 0, to = 1)
        public float getAlpha(int appWidgetId) {
            // The key is the prefix plus the id with no separator. For example, widget 7 under
            // ClassicWidgetConfig41 reads the key KEY_BACKGROUND_ALPHA_417.
            return getPrefs(context).getFloat(alphaKey() + appWidgetId, DEFAULT_ALPHA);
        }

        protected abstract String alphaKey();

        @ColorInt
        public int getColor(int appWidgetId) {
            // Stored as an ARGB int. Because prefixes differ per kind, a color saved under one
            // kind is never read by another kind.
            return getPrefs(context).getInt(colorKey() + appWidgetId, DEFAULT_BACKGROUND_COLOR);
        }

        protected abstract String colorKey();

        /**
         * Nothing clamps the value, since FloatRange is only a lint hint, so an out-of-range alpha
         * is stored and returned as given. apply updates the in-memory preferences at once and
         * writes to disk in the background.
         */
        public void setAlpha(int appWidgetId, @FloatRange(from = 0, to = 1) float alpha) {
            createEditor(context).putFloat(alphaKey() + appWidgetId, alpha).apply();
        }

        public void setColor(int appWidgetId, @ColorInt int color) {
            createEditor(context).putInt(colorKey() + appWidgetId, color).apply();
        }

    }

    /**
     * Each subclass below differs only in its two prefixes. Adding a widget kind needs a subclass
     * with prefixes not used here, a field, and a line in the constructor. Reusing an existing
     * prefix would make two kinds share settings.
     */
    public static class ClassicWidgetConfig21 extends ClassicWidgetConfig {

        public ClassicWidgetConfig21(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_21";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_21";
        }
    }

    public static class ClassicWidgetConfig41 extends ClassicWidgetConfig {

        public ClassicWidgetConfig41(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_41";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_41";
        }
    }

    public static class ClassicWidgetConfig42 extends ClassicWidgetConfig {

        public ClassicWidgetConfig42(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_42";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_42";
        }
    }

    public static class NewWidgetConfig31 extends ClassicWidgetConfig {

        public NewWidgetConfig31(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_NEW_31";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_NEW_31";
        }
    }

    public static class NewWidgetConfig31Round extends ClassicWidgetConfig {

        public NewWidgetConfig31Round(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_NEW_31_ROUND";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_NEW_31_ROUND";
        }
    }

    public static class NewWidgetConfig41 extends ClassicWidgetConfig {

        public NewWidgetConfig41(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_NEW_41";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_NEW_41";
        }
    }


    /**
     * The JVM initializes this holder on first access to instance, so the config is built lazily
     * and only once, even with several threads calling getInstance.
     */
    private static class InstanceHolder {
        private static final AppWidgetConfig instance = new AppWidgetConfig(App.getInstance());
    }

    public static class HourlyWidgetConfig41 extends ClassicWidgetConfig {

        public HourlyWidgetConfig41(Context context) {
            super(context);
        }

        @Override
        protected String alphaKey() {
            return "KEY_BACKGROUND_ALPHA_HOURLY_41";
        }

        @Override
        protected String colorKey() {
            return "KEY_BACKGROUND_COLOR_HOURLY_41";
        }
    }

}
