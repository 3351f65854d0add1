/*
 * Turns ad impression values and purchase values into Firebase Analytics events and keeps running
 * totals in one SharedPreferences file. Each paid impression goes through logAdImpressionRevenue.
 * It logs the raw revenue and adds it to a per-day total, which fires a one-off event as it passes
 * each of five thresholds. It also adds the revenue to a rolling total that is flushed as one
 * event once it reaches 0.01. trackPurchase feeds a separate rolling total in the same way, and
 * logEvent and logEventWithParam send a named event to both Firebase and Flurry.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.helper.app.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdRevenueTracker {
    private static final String KEY_SUBS_TROAS_CACHE = "TaichiSubsTroasCache";
    private static final String KEY_ONE_DAY_AD_LEVEL = "TaichiOneDayAdLevel";
    private static final String KEY_CACHE_DATE = "Taichi_Cache_DATE";
    private static final String KEY_ONE_DAY_AD_REVENUE_CACHE = "TaichitCPAOnedayAdRevenueCache";
    private static final String KEY_TROAS_CACHE = "TaichiTroasCache";
    /**
     * Opened once on first use and shared by all methods.
     */
    private static SharedPreferences preferences;

    /**
     * Daily-total thresholds in which index i selects the i-th event name below; they must be
     * filled before use, and accumulateOneDayRevenue does nothing while the array has fewer than
     * five entries.
     */
    public static double[] revenueThresholds = new double[5];

    private static void logTotalBuyAdsRevenue(float value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", value);
            bundle.putString("currency", "USD");
            FirebaseAnalytics.getInstance(AdManager.context).logEvent("Total_Buy_Ads_Revenue_001", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logTotalAdsRevenue(float value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", value);
            bundle.putString("currency", "USD");
            FirebaseAnalytics.getInstance(AdManager.context).logEvent("Total_Ads_Revenue_001", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context falls back to AdManager.context; because the object is cached, any context
     * passed after the first call is ignored.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            context = AdManager.context;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("taichi_share_config", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Returns true, and stores today's yyyyMMdd date, when the stored date is empty or differs
     * from today, so only the first call on each day returns true; an exception also counts as a
     * new day.
     */
    private static boolean isNewDay(Context context) {
        boolean z = true;
        try {
            SharedPreferences sharedPreferences = getPreferences(context);
            String sP = sharedPreferences.getString(KEY_CACHE_DATE, "");
            String dateNow = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
            if (!TextUtils.isEmpty(sP) && (sP == null || sP.equalsIgnoreCase(dateNow))) {
                z = false;
            }
            if (z) {
                sharedPreferences.edit().putString(KEY_CACHE_DATE, dateNow).apply();
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }


    /**
     * Returns early only when there is no ad value and the purchase is zero or negative.
     */
    public static void trackPurchase(AdValue adValue, double purchaseVal) {
        if (adValue == null && purchaseVal <= 0) {
            return;
        }
        boolean isAd = false;
        try {
            if (adValue != null) {
                // An AdValue overrides purchaseVal; its micros are converted to currency units, so
                // 25000 micros becomes 0.025.
                purchaseVal = (double) adValue.getValueMicros() / 1000000;
                isAd = true;
            }
            LogUtil.log("zzz loadPurchaseAd = " + purchaseVal + ", isAd = " + isAd);
            accumulateSubsTroas(AdManager.context, purchaseVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打点
     */
    public static void logAdImpressionRevenue(AdValue adValue, String adSource) {
        if (adValue == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // Micros to currency units, for example 1500 micros gives 0.0015.
            double adRevenue = (double) adValue.getValueMicros() / 1000000;
            bundle.putDouble("value", adRevenue);
            bundle.putString("currency", "USD");
            bundle.putString("precisionType", String.valueOf(adValue.getPrecisionType()));
            bundle.putString("adNetwork", adSource);
            FirebaseAnalytics.getInstance(AdManager.context).logEvent("Ad_Impression_Revenue", bundle);
            LogUtil.log("zzz logAdPaidEvent = " + adRevenue + ", isAd = true");
            // The same amount feeds both the daily-threshold total and the rolling flush total.
            accumulateOneDayRevenue(AdManager.context, adRevenue);
            accumulateTroas(AdManager.context, adRevenue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 累积当天的广告收益
     */
    public static void accumulateOneDayRevenue(Context context, double val) {
        if (context == null || revenueThresholds == null || revenueThresholds.length < 5) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            // Read before the day check so that a new day can reset both values below.
            float curAdVal = preferences.getFloat(KEY_ONE_DAY_AD_REVENUE_CACHE, 0f);
            int lastLevel = preferences.getInt(KEY_ONE_DAY_AD_LEVEL, -1);
            // isNewDay writes today's date itself, so a second call on the same day returns false;
            // this method is its only caller.
            boolean isNewDay = isNewDay(context);
            if (isNewDay) {
                lastLevel = -1;
                curAdVal = 0;
                editor.putInt(KEY_ONE_DAY_AD_LEVEL, lastLevel);
            }
            LogUtil.logTagged("zzz", "lastLevel = " + lastLevel + ", val = " + val);
            double preAdVal = curAdVal;
            curAdVal = (float) (curAdVal + val);
            editor.putFloat(KEY_ONE_DAY_AD_REVENUE_CACHE, curAdVal);
            editor.apply();

            // Index 4 is the last threshold, so after it has fired no more daily events fire until
            // the next day resets the level.
            if (lastLevel >= 4) {
                return;
            }
            // Ends as the highest threshold index crossed in this call, or -1 if none was crossed.
            int _tmpLevel = -1;
            for (int i = 0; i < revenueThresholds.length; i++) {
                // Fires for each threshold above the last reported level that this addition
                // crosses, so several can fire at once. For example, with thresholds 0.1, 0.2,
                // 0.3, 0.4, 0.5, lastLevel 0 and a running total that goes from 0.15 to 0.35,
                // indices 1 and 2 fire and level 2 is stored.
                if (i > lastLevel && preAdVal < revenueThresholds[i] && curAdVal >= revenueThresholds[i]) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", revenueThresholds[i]);
                    bundle.putString("currency", "USD");
                    String eventName;
                    switch (i) {
                        case 0:
                            eventName = "AdLTV_OneDay_Top50Percent";
                            break;
                        case 1:
                            eventName = "AdLTV_OneDay_Top40Percent";
                            break;
                        case 2:
                            eventName = "AdLTV_OneDay_Top30Percent";
                            break;
                        case 3:
                            eventName = "AdLTV_OneDay_Top20Percent";
                            break;
                        default:
                            eventName = "AdLTV_OneDay_Top10Percent";
                    }
                    LogUtil.logTagged("zzz", "打点TopXXPercent：" + eventName + ", adVal = " + curAdVal);
                    FirebaseAnalytics.getInstance(AdManager.context).logEvent(eventName, bundle);
                    _tmpLevel = i;
                }
            }
            if (_tmpLevel > -1) {
                // Saved with its own apply because the total was already committed above.
                editor.putInt(KEY_ONE_DAY_AD_LEVEL, _tmpLevel).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 累积广告收益的troas
     */
    private static void accumulateTroas(Context context, double val) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            float curAdVal = preferences.getFloat(KEY_TROAS_CACHE, 0f);
            curAdVal = (float) (curAdVal + val);
            // Flushes at 0.01 or more. For example, a stored 0.006 plus 0.005 gives 0.011, which
            // is logged, and the total resets to zero; smaller totals are carried to the next
            // call.
            if (curAdVal >= 1e-2) {
                logTotalAdsRevenue(curAdVal);
                editor.putFloat(KEY_TROAS_CACHE, 0f);
            } else {
                editor.putFloat(KEY_TROAS_CACHE, curAdVal);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Firebase gets an empty bundle; the two sends are in separate try blocks, so a failure in one
     * does not stop the other.
     */
    public static void logEvent(String event) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(AdManager.context).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FlurryAgent.logEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one key/value parameter, as a Bundle to Firebase and as a map to Flurry.
     */
    public static void logEventWithParam(String eventName, String param, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(param, value);
            FirebaseAnalytics.getInstance(AdManager.context).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Map<String, String> params = new HashMap<>();
            params.put(param, value);
            FlurryAgent.logEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 累积订阅用户或者购买用户的troas
     */
    private static void accumulateSubsTroas(Context context, double val) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            float curAdVal = preferences.getFloat(KEY_SUBS_TROAS_CACHE, 0f);
            curAdVal = (float) (curAdVal + val);
            // Same flush rule as accumulateTroas, but it is fed by trackPurchase and logged as the
            // buy-and-ads revenue event.
            if (curAdVal >= 1e-2) {
                LogUtil.log("zzz purchaseAndAds val = " + curAdVal);
                logTotalBuyAdsRevenue(curAdVal);
                editor.putFloat(KEY_SUBS_TROAS_CACHE, 0f);
            } else {
                editor.putFloat(KEY_SUBS_TROAS_CACHE, curAdVal);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
