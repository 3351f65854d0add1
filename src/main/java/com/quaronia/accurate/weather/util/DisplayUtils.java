package com.quaronia.accurate.weather.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.util.DisplayMetrics;

import androidx.browser.customtabs.CustomTabsClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Screen sizes and units, the display language as the weather APIs take it, assets, and links.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The display language as the AccuWeather-style API takes it: "en-us", "de-de", "fr".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (locale.getCountry().isEmpty()) {
            return language.toLowerCase(Locale.US);
        }
        return (language + "-" + locale.getCountry()).toLowerCase(Locale.US);
    }

    /**
     * The display language as OpenWeather takes it: "en", "de", and "zh_cn" / "zh_tw" / "pt_br".
     */
    public static String getOpenWeatherLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.US);
        if (("zh".equals(language) || "pt".equals(language)) && !locale.getCountry().isEmpty()) {
            return language + "_" + locale.getCountry().toLowerCase(Locale.US);
        }
        return language;
    }

    /**
     * The text of an asset file, or null when it cannot be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens the clock app's alarms.
     */
    public static Intent getClockIntent() {
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when a browser on the device can show custom tabs.
     */
    public static boolean isCustomTabsSupported(Context context) {
        return CustomTabsClient.getPackageName(context, null) != null;
    }

    /**
     * Opens the link in the browser; nothing happens when no app can open it.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
