package com.quaronia.accurate.weather.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * App-level helpers: the version name, and opening the store or a web page.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Returns an empty string when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when some installed browser offers Custom Tabs.
     */
    public static boolean canUseCustomTabs(Context context) {
        return CustomTabsClient.getPackageName(context, null) != null;
    }

    public static void openBrowser(Context context, String url) {
        startView(context, url);
    }

    /**
     * Opens the store page; without a store app nothing happens.
     */
    public static void openMarket(Context context, String marketUrl) {
        startView(context, marketUrl);
    }

    private static void startView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
