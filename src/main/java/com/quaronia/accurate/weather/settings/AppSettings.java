/*
 * Stores the app's preferences in one private SharedPreferences file, named by PREF_NAME. Static
 * getters and setters go through getPreferences and getEditor, which use the App instance whenever
 * the given Context is null. The nested holders group rating flags, launch statistics, the upgrade
 * flag and a private city/location store over the same file. A singleton from getInstance adds
 * instance setters for units, formats, switches, VIP type and location keys: each writes the
 * preference and then publishes to a MutableLiveData in LiveDataHolder. Those LiveData hold null
 * until LiveDataHolder's scheduled refreshAll runs on the main thread.
 */
package com.quaronia.accurate.weather.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.service.notification.NotificationType;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.quaronia.accurate.weather.settings.VipType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppSettings {
    /**
     * Keys into the single preference file. Renaming any string leaves the values already stored
     * under the old key unread.
     */
    private static final String NOTIFICATION_SWITCH_KEY = "FUNCTION_NOTIFICATION_SWITCH";
    private static final String DAILY_WEATHER_SWITCH_KEY = "FUNCTION_DAILY_WEATHER_SWITCH";
    private static final String USE_OPEN_WEATHER_SOURCE_KEY = "KEY_USE_OPEN_WEATHER_SOURCE";
    private static final String HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY = "KEY_HAD_SHOW_UPGRADE_BY_AD_CLOSE";
    private static final String PREF_NAME = "APP_SETTING_PREF";
    private static final String LAST_LOCAL_KEY_KEY = "KEY_LAST_LOCAL_KET";
    private static final String LOCATION_LAT_KEY = "KEY_LOCATION_LAT";
    private static final String LOCATION_LNG_KEY = "KEY_LOCATION_LNG";
    private static final String RADAR_ITEM_KEY = "KEY_RADAR_ITEM";
    private static final String RADAR_TYPE_KEY = "KEY_RADAR_TYPE";
    private static final String MAP_MODE_STYLE_KEY = "KEY_MAP_MODE_STYLE";
    private static final String USE_LOCATION_KEY = "KEY_USE_LOCATION";
    private static final String CAN_REQUEST_PERMISSION_KEY = "KEY_CAN_REQUEST_PERMISSION";

    private static final String TEMP_UNIT_KEY = "KEY_TEMP_UNIT";
    private static final String WIND_UNIT_KEY = "KEY_WIND_UNIT";
    private static final String RAIN_UNIT_KEY = "KEY_RAIN_UNIT";

    private static final String PRESSURE_UNIT_KEY = "KEY_PRESSURE_UNIT";
    private static final String VISIBILITY_UNIT_KEY = "KEY_VISIBILITY_UNIT";
    private static final String TIME_FORMAT_KEY = "KEY_TIME_FORMAT";
    private static final String DATE_FORMAT_KEY = "KEY_DATE_FORMAT";
    private static final String HAS_SHOWN_SWIPE_TIP_KEY = "KEY_HAS_SHOWN_SWIPE_TIP";

    /**
     * Prefix joined with a location key, so each key gets its own confirmation flag.
     * resetAutoLocationConfirm and isAutoLocationConfirmed build the key the same way.
     */
    private static final String AUTO_LOCATION_CONFIRM_CLICKED_PREFIX = "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_";

    private static final String VIP_TYPE_KEY = "KEY_VIP_TYPE";
    private static final String WEATHER_PAGER_POSITION_KEY = "KEY_WEATHER_PAGER_POSTION_KEY";
    private static final String LAST_CLICK_CLOSE_TIME_KEY = "last_click_close_time";
    private static final String NOTIFICATION_THEME_KEY = "KEY_NOTIFICATION_THEME";
    private static final String LOCKER_THEME_KEY = "KEY_LOCKER_THEME";
    private static final String LOCKER_WALLPAPER_KEY = "KEY_LOCKER_WALLPAPER";
    private static final String NEED_ADD_AUTO_LOCATION_CITY_KEY = "KEY_NEED_ADD_AUTO_LOCATION_CITY";
    private static final String REALTIME_LOCATION_KEY = "KEY_REALTIME_LOCATION";

    /**
     * Same key and default as isOpenWeatherSource, but it always reads through the App instance
     * instead of taking a Context.
     */
    public static boolean isOpenWeatherSourceDefault() {
        return getPreferences(App.getInstance()).getBoolean(USE_OPEN_WEATHER_SOURCE_KEY, false);
    }

    /**
     * Three one-way flags. The getters default to false, the mark methods only ever store true,
     * and nothing in this class clears them.
     */
    public static class RateState {
        private static final String RATE_ME_KEY = "KEY_RATE_ME";
        private static final String RATE_FIVE_STAR_KEY = "KEY_RATE_FIVE_START";
        private static final String HAD_RATE_ME_FEEDBACK_KEY = "KEY_HAD_RATE_ME_FEEDBACK";

        public static boolean hadRateMeFeedback(Context context) {
            return getPreferences(context).getBoolean(HAD_RATE_ME_FEEDBACK_KEY, false);
        }

        public static boolean isRateFiveStar(Context context) {
            return getPreferences(context).getBoolean(RATE_FIVE_STAR_KEY, false);
        }

        public static boolean isRateMe(Context context) {
            return getPreferences(context).getBoolean(RATE_ME_KEY, false);
        }

        public static void markRateMeFeedback(Context context) {
            getEditor(context).putBoolean(HAD_RATE_ME_FEEDBACK_KEY, true).apply();
        }

        public static void markRateFiveStar(Context context) {
            getEditor(context).putBoolean(RATE_FIVE_STAR_KEY, true).apply();
        }

        public static void markRateMe(Context context) {
            getEditor(context).putBoolean(RATE_ME_KEY, true).apply();
        }
    }

    /**
     * Launch statistics. The count starts at 0 and the timestamp at 0 until the first record.
     */
    public static class LauncherStats {
        private static final String MAIN_LAUNCHER_COUNT_KEY = "KEY_MAIN_LAUNCHER_COUNT";
        private static final String MAIN_LAUNCHER_TIME_MILLIS_KEY = "KEY_MAIN_LAUNCHER_TIME_MILLIS";

        public static int getMainLauncherCount(Context context) {
            return getPreferences(context).getInt(MAIN_LAUNCHER_COUNT_KEY, 0);
        }

        public static long getMainLauncherTimeMillis(Context context) {
            return getPreferences(context).getLong(MAIN_LAUNCHER_TIME_MILLIS_KEY, 0);
        }

        public static void recordMainLauncherTime(Context context) {
            getEditor(context).putLong(MAIN_LAUNCHER_TIME_MILLIS_KEY, System.currentTimeMillis()).apply();
        }

        /**
         * An unset count reads as 0, so the first call stores 1. apply updates the in-memory
         * preferences at once, so the next getMainLauncherCount already sees the new value while
         * the disk write finishes later.
         */
        public static void incrementMainLauncherCount(Context context) {
            int count = getMainLauncherCount(context);
            getEditor(context).putInt(MAIN_LAUNCHER_COUNT_KEY, ++count).apply();
        }
    }

    /**
     * A one-way flag: markUpgradeShown only ever stores true.
     */
    public static class UpgradeState {
        private static final String HAD_SHOW_UPGRADE_KEY = "KEY_HAD_SHOW_UPGRADE";
        public static boolean hadShowUpgrade(Context context) {
            return getPreferences(context).getBoolean(HAD_SHOW_UPGRADE_KEY, false);
        }

        public static void markUpgradeShown(Context context) {
            getEditor(context).putBoolean(HAD_SHOW_UPGRADE_KEY, true).apply();
        }
    }

    public @TempUnit
    static int getTempUnit(Context context) {
        // Returns TEMP_UNIT_UNSET (-1) until initDefaultUnits or setTempUnit stores a choice.
        return getPreferences(context).getInt(TEMP_UNIT_KEY, TempUnit.TEMP_UNIT_UNSET);
    }

    public static boolean isOpenWeatherSource(Context context) {
        // A null Context falls back to the App instance here, the same fallback getPreferences
        // applies.
        return getPreferences(context == null ? App.getInstance() : context)
                .getBoolean(USE_OPEN_WEATHER_SOURCE_KEY, false);
    }

    public static @TimeFormatMode
    int getTimeFormat(Context context) {
        // With nothing stored this returns TIME_FORMAT_1, not TIME_FORMAT_UNSET.
        return getPreferences(context).getInt(TIME_FORMAT_KEY, TimeFormatMode.TIME_FORMAT_1);
    }

    public static boolean isUseLocation(Context context) {
        return getPreferences(context).getBoolean(USE_LOCATION_KEY, false);
    }

    public static @VipType
    int getVipType(Context context) {
        return getPreferences(context).getInt(VIP_TYPE_KEY, VipType.VIP_TYPE_0);
    }

    public static @VisibilityUnit
    int getVisibilityUnit(Context context) {
        return getPreferences(context).getInt(VISIBILITY_UNIT_KEY, VisibilityUnit.VISIBILITY_UNIT_0);
    }

    public static @WindUnit
    int getWindUnit(Context context) {
        return getPreferences(context).getInt(WIND_UNIT_KEY, WindUnit.WIND_UNIT_UNSET);
    }

    /**
     * Fills in only the units still stored as UNSET, so a choice the user has already made
     * survives. It goes through the singleton setters, so the unit LiveData are published as well;
     * those setters call setValue, which must run on the main thread. Example: locale US with
     * language "en" gives temp 1, wind 1, rain 1; a non-US country with a "ru" language gives temp
     * 0, wind 2, rain 0. Pressure and visibility are not set here; their getters fall back to the
     * _0 codes directly.
     */
    public static void initDefaultUnits(Context context) {
        if (getTempUnit(context) == TempUnit.TEMP_UNIT_UNSET) {
            // Temperature follows the locale's country code, not the language: only an exact match
            // with the US country code picks TEMP_UNIT_1.
            if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())) {
                AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_1);
            } else {
                AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
            }
        }
        if (getWindUnit(context) == WindUnit.WIND_UNIT_UNSET) {
            // Wind follows the language prefix instead: "en" is checked first, then "ru", and any
            // other language gets WIND_UNIT_0.
            if (DisplayUtils.getLanguage().startsWith(Locale.ENGLISH.getLanguage())) {
                AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_1);
            } else if (DisplayUtils.getLanguage().startsWith("ru")) {
                AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_2);
            } else {
                AppSettings.getInstance().setWindUnit(WindUnit.WIND_UNIT_0);
            }
        }
        if (getRainUnit(context) == RainUnit.RAIN_UNIT_UNSET) {
            if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())) {
                AppSettings.getInstance().setRainUnit(RainUnit.RAIN_UNIT_1);
            } else {
                AppSettings.getInstance().setRainUnit(RainUnit.RAIN_UNIT_0);
            }
        }
    }

    public static boolean isDailyWeatherEnabled(Context context) {
        // Defaults to true, so daily weather counts as on until it is first toggled off.
        return getPreferences(context).getBoolean(DAILY_WEATHER_SWITCH_KEY, true);
    }

    // 1天内点击过关闭按钮
    public static boolean wasClosedWithinDay(Context context) {
        try {
            // Example: recordCloseTime stored T, and a check at T plus 23 hours gives a difference
            // under 86,400,000 ms, so the result is true. When nothing was ever recorded, lastTime
            // is 0, the difference is the whole current epoch time, and the result is false. Any
            // exception is logged and the method returns false.
            long lastTime = getPreferences(context).getLong(LAST_CLICK_CLOSE_TIME_KEY, 0);
            if (System.currentTimeMillis() - lastTime < TimeUnit.DAYS.toMillis(1)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNotificationEnabled(Context context) {
        return getPreferences(context).getBoolean(NOTIFICATION_SWITCH_KEY, true);
    }

    public static boolean isVip(Context context) {
        // Any stored type other than VIP_TYPE_0 counts as VIP.
        return getVipType(context) != VipType.VIP_TYPE_0;
    }

    public static boolean hasShownSwipeTip(Context context) {
        try {
            return getPreferences(context).getBoolean(HAS_SHOWN_SWIPE_TIP_KEY, false);
        } catch (Exception e) {
            e.printStackTrace();
            // If the read fails, the tip is treated as already shown, so it is not shown again.
            return true;
        }
    }

    public static boolean needAddAutoLocationCity(Context context) {
        return getPreferences(context).getBoolean(NEED_ADD_AUTO_LOCATION_CITY_KEY, false);
    }

    public static void clearNeedAddAutoLocationCity(Context context) {
        getEditor(context).putBoolean(NEED_ADD_AUTO_LOCATION_CITY_KEY, false).apply();
    }

    public static void resetAutoLocationConfirm(Context context) {
        try {
            // The key comes from getLastLocalKey, which returns "" when unset; in that case the
            // method returns early and writes nothing.
            String key = getLastLocalKey(context);
            if (StringUtils.isEmpty(key)) {
                return;
            }
            // Stores false under the prefixed key. isAutoLocationConfirmed defaults to true, so a
            // key reads as confirmed until this reset runs for it.
            getEditor(context).putBoolean(AUTO_LOCATION_CONFIRM_CLICKED_PREFIX + key, false).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordCloseTime(Context context) {
        try {
            // The timestamp that wasClosedWithinDay compares with the current time.
            getEditor(context).putLong(LAST_CLICK_CLOSE_TIME_KEY, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disableRequestPermission(Context context) {
        // canRequestPermission defaults to true, and this method only ever stores false; nothing
        // in this class sets it back to true.
        getEditor(context).putBoolean(CAN_REQUEST_PERMISSION_KEY, false).apply();
    }

    public static void markNeedAddAutoLocationCity(Context context) {
        getEditor(context).putBoolean(NEED_ADD_AUTO_LOCATION_CITY_KEY, true).apply();
    }

    public static void setRealtimeLocation(Context context, String location) {
        // Writes the preference only. It does not touch realtimeLocationLiveData, which only
        // setCurrentLocationKey publishes.
        getEditor(context).putString(REALTIME_LOCATION_KEY, location).apply();
    }

    public static void markSwipeTipShown(Context context) {
        try {
            getEditor(context).putBoolean(HAS_SHOWN_SWIPE_TIP_KEY, true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean canRequestPermission(Context context) {
        return getPreferences(context).getBoolean(CAN_REQUEST_PERMISSION_KEY, true);
    }

    public static void setMapModeStyle(Context context, int style) {
        getEditor(context).putInt(MAP_MODE_STYLE_KEY, style).apply();
    }

    public static boolean isRateMe(Context context) {
        return RateState.isRateMe(context);
    }

    public static void setLastLocalKey(Context context, String key) {
        getEditor(context).putString(LAST_LOCAL_KEY_KEY, key).apply();
    }

    public static void setLocation(Context context, float lat, float lng) {
        // Each coordinate goes through its own getEditor call, so they are two separate apply
        // commits. Both getters return 0f when a value is unset.
        getEditor(context).putFloat(LOCATION_LAT_KEY, lat).apply();
        getEditor(context).putFloat(LOCATION_LNG_KEY, lng).apply();
    }

    public static void setRadarItem(Context context, int pos) {
        getEditor(context).putInt(RADAR_ITEM_KEY, pos).apply();
    }

    public static @DateFormatMode
    int getDateFormat(Context context) {
        return getPreferences(context).getInt(DATE_FORMAT_KEY, DateFormatMode.DATE_FORMAT_1);
    }

    public static void setRadarType(Context context, int pos) {
        getEditor(context).putInt(RADAR_TYPE_KEY, pos).apply();
    }

    /**
     * Every call opens a new Editor, so puts made through separate getEditor calls are committed
     * separately.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context == null ? App.getInstance() : context).edit();
    }

    public static void setUseLocation(Context context, boolean input) {
        // Writes only when the value differs from the stored one. It never publishes to
        // useLocationLiveData; toggleUseLocation does that.
        if (input != isUseLocation(context)) {
            getEditor(context).putBoolean(USE_LOCATION_KEY, input).apply();
        }
    }

    public static int getMapModeStyle(Context context) {
        // Returns 1 when no style is stored.
        return getPreferences(context).getInt(MAP_MODE_STYLE_KEY, 1);
    }

    public static String getLastLocalKey(Context context) {
        return getPreferences(context).getString(LAST_LOCAL_KEY_KEY, "");
    }

    public static boolean isAutoLocationConfirmed(Context context, String key) {
        try {
            if (!StringUtils.isEmpty(key)) {
                // When the key is non-empty, this reads the stored flag with a default of true. If
                // StringUtils.isEmpty reports the key empty, or the read throws, the method
                // returns true.
                return getPreferences(context).getBoolean(AUTO_LOCATION_CONFIRM_CLICKED_PREFIX + key, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static float getLocationLat(Context context) {
        return getPreferences(context).getFloat(LOCATION_LAT_KEY, 0f);
    }

    public static float getLocationLng(Context context) {
        return getPreferences(context).getFloat(LOCATION_LNG_KEY, 0f);
    }

    public static int getRadarItem(Context context) {
        return getPreferences(context).getInt(RADAR_ITEM_KEY, 0);
    }

    public static int getRadarType(Context context) {
        // Returns 3 when no radar type is stored, while getRadarItem returns 0.
        return getPreferences(context).getInt(RADAR_TYPE_KEY, 3);
    }

    public static void setNotificationTheme(Context context, @NotificationType int theme) {
        getEditor(context).putInt(NOTIFICATION_THEME_KEY, theme).apply();
    }

    public static String getLockerWallpaper(Context context) {
        return getPreferences(context).getString(LOCKER_WALLPAPER_KEY, null);
    }

    public static File getLockerWallpaperFile(Context context) {
        // Returns null when no path is stored. When a path is stored, it returns the File if it
        // exists or reports a length above zero, and null otherwise.
        String filePath = getLockerWallpaper(context);
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists() || file.length() > 0) {
                return file;
            }
        }
        return null;
    }

    public static @NotificationType
    int getNotificationTheme(Context context) {
        // Returns theme 2 when no notification theme is stored.
        return getPreferences(context).getInt(NOTIFICATION_THEME_KEY, 2);
    }

    public static String getWeatherPagerPosition(Context context) {
        String position = getPreferences(context).getString(WEATHER_PAGER_POSITION_KEY, null);
        // An unset position reads as "auto_location_key", the same value
        // LocationStore.getSettingLocation uses.
        return position == null ? "auto_location_key" : position;
    }

    public static @PressureUnit
    int getPressureUnit(Context context) {
        return getPreferences(context).getInt(PRESSURE_UNIT_KEY, PressureUnit.PRESSURE_UNIT_0);
    }

    public static @RainUnit
    int getRainUnit(Context context) {
        return getPreferences(context).getInt(RAIN_UNIT_KEY, RainUnit.RAIN_UNIT_UNSET);
    }

    public static String getRealtimeLocation(Context context) {
        return getPreferences(context).getString(REALTIME_LOCATION_KEY, "");
    }

    private static SharedPreferences getPreferences(Context context) {
        // Every read and write in this class ends here. A null Context is replaced by the App
        // instance, and the file is always opened with MODE_PRIVATE under PREF_NAME.
        return (context == null ? App.getInstance() : context)
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setUseOpenWeatherSource(Context context, boolean use) {
        getEditor(context).putBoolean(USE_OPEN_WEATHER_SOURCE_KEY, use).apply();
    }

    public static AppSettings getInstance() {
        // SingletonHolder creates the instance on the first call to this method.
        return SingletonHolder.INSTANCE;
    }

    /**
     * All instance methods read and write preferences through this context, which the constructor
     * takes from App.getInstance().
     */
    private final Context appContext;
    private final LiveDataHolder liveDataHolder;

    private AppSettings() {
        // appContext is assigned before LiveDataHolder is built, because refreshAll reads the
        // preferences through it.
        this.appContext = App.getInstance();
        this.liveDataHolder = new LiveDataHolder();
    }

    public boolean isSupported() {
        return true;
    }

    public LiveData<Integer> getPressureUnitData() {
        return liveDataHolder.pressureUnitLiveData;
    }

    public LiveData<Integer> getRainUnitData() {
        return liveDataHolder.rainUnitLiveData;
    }


    /**
     * Every unit and format setter follows this pattern: read the old value, always write the new
     * one, and publish only when it changed. Example: if 0 is stored, setting 0 writes but does
     * not notify, while setting 3 publishes 3. setValue requires the main thread.
     */
    public void setPressureUnit(@PressureUnit int pressureUnit) {
        int oldUnit = getPressureUnit(appContext);
        getEditor(appContext).putInt(PRESSURE_UNIT_KEY, pressureUnit).apply();
        if (oldUnit != pressureUnit) {
            liveDataHolder.pressureUnitLiveData.setValue(pressureUnit);
        }
    }

    public void setRainUnit(@RainUnit int rainUnit) {
        int oldUnit = getRainUnit(appContext);
        getEditor(appContext).putInt(RAIN_UNIT_KEY, rainUnit).apply();
        if (oldUnit != rainUnit) {
            liveDataHolder.rainUnitLiveData.setValue(rainUnit);
        }
    }

    public void setTempUnit(@TempUnit int tempUnit) {
        int oldUnit = getTempUnit(appContext);
        getEditor(appContext).putInt(TEMP_UNIT_KEY, tempUnit).apply();
        if (oldUnit != tempUnit) {
            liveDataHolder.tempUnitLiveData.setValue(tempUnit);
        }
    }

    public LiveData<Integer> getVipTypeData() {
        return liveDataHolder.vipTypeLiveData;
    }

    public void setVipType(@VipType int vipType) {
        // Compares with the LiveData's current value rather than the stored preference, and writes
        // only when Checks.isEqual reports a difference. postValue lets this be called from any
        // thread; observers receive the value on the main thread later.
        if (!Checks.isEqual(liveDataHolder.vipTypeLiveData.getValue(), vipType)) {
            getEditor(appContext).putInt(VIP_TYPE_KEY, vipType).apply();
            liveDataHolder.vipTypeLiveData.postValue(vipType);
        }
    }

    public void setTimeFormat(@TimeFormatMode int timeFormat) {
        int oldUnit = getTimeFormat(appContext);
        getEditor(appContext).putInt(TIME_FORMAT_KEY, timeFormat).apply();
        if (oldUnit != timeFormat) {
            liveDataHolder.timeFormatLiveData.setValue(timeFormat);
        }
    }

    public void setVisibilityUnit(@VisibilityUnit int visibilityUnit) {
        int oldUnit = getVisibilityUnit(appContext);
        getEditor(appContext).putInt(VISIBILITY_UNIT_KEY, visibilityUnit)
                .apply();
        if (oldUnit != visibilityUnit) {
            liveDataHolder.visibilityUnitLiveData.setValue(visibilityUnit);
        }
    }

    public void setWindUnit(@WindUnit int windUnit) {
        int oldUnit = getWindUnit(appContext);
        getEditor(appContext).putInt(WIND_UNIT_KEY, windUnit).apply();
        if (oldUnit != windUnit) {
            liveDataHolder.windUnitLiveData.setValue(windUnit);
        }
    }

    public LiveData<Integer> getTempUnitData() {
        return liveDataHolder.tempUnitLiveData;
    }

    public LiveData<Integer> getTimeFormatData() {
        return liveDataHolder.timeFormatLiveData;
    }

    public String getSettingLocation() {
        return LocationStore.getSettingLocation(appContext);
    }

    public LiveData<Integer> getWindUnitData() {
        return liveDataHolder.windUnitLiveData;
    }

    public void setCurrentLocationKey(String locationKey) {
        // The pager position is always stored. The realtime LiveData is published only when its
        // value differs from locationKey.
        setWeatherPagerPosition(locationKey);
        if (!Checks.isEqual(liveDataHolder.realtimeLocationLiveData.getValue(), locationKey)) {
            liveDataHolder.realtimeLocationLiveData.setValue(locationKey);
        }
    }

    public void setLocationKey(String locationKey) {
        // The setting location is saved and published only when it changes. setCurrentLocationKey
        // still runs afterwards in every case, so observers of the setting location are notified
        // before observers of the realtime location.
        if (!Checks.isEqual(getSettingLocation(), locationKey)) {
            LocationStore.saveSettingLocation(appContext, locationKey);
            liveDataHolder.locationKeyLiveData.setValue(locationKey);
        }
        setCurrentLocationKey(locationKey);
    }

    public LiveData<String> getLocationKeyData() {
        return liveDataHolder.locationKeyLiveData;
    }

    public boolean shouldShowUpgradeByAd() {
        int count = getPreferences(appContext).getInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, 0);
        // True whenever the close count is a multiple of ten. Example: a count of 0 gives true, 3
        // gives false, 10 gives true. incrementUpgradeByAdCloseCount advances the count.
        return (count % 10) == 0;
    }

    public LiveData<Boolean> getNotificationEnabledData() {
        return this.liveDataHolder.notificationEnabledLiveData;
    }

    public LiveData<Boolean> getDailyWeatherData() {
        return this.liveDataHolder.dailyWeatherLiveData;
    }

    public LiveData<Integer> getVisibilityUnitData() {
        return this.liveDataHolder.visibilityUnitLiveData;
    }

    public void toggleNotification() {
        boolean current = isNotificationEnabled(appContext);
        getEditor(appContext).putBoolean(NOTIFICATION_SWITCH_KEY, !current).apply();
        Boolean old = this.liveDataHolder.notificationEnabledLiveData.getValue();
        // Publishes the new value when the LiveData is still null or still holds the old stored
        // value. It is skipped only when observers already hold the new value. Example: stored
        // true and LiveData true, so false is stored and false is published.
        if (old == null || old == current) {
            this.liveDataHolder.notificationEnabledLiveData.setValue(!current);
        }
    }

    public void toggleDailyWeather() {
        boolean current = isDailyWeatherEnabled(appContext);
        // Logs one of two analytics events depending on whether the switch is turning on or off,
        // before the new value is written.
        if (!current) {
            AnalyticsHelper.logEvent("打开简报开关");
        } else {
            AnalyticsHelper.logEvent("关闭简报开关");
        }
        getEditor(appContext).putBoolean(DAILY_WEATHER_SWITCH_KEY, !current).apply();
        Boolean old = this.liveDataHolder.dailyWeatherLiveData.getValue();
        if (old == null || old == current) {
            this.liveDataHolder.dailyWeatherLiveData.setValue(!current);
        }
    }

    public void incrementUpgradeByAdCloseCount() {
        int count = getPreferences(appContext).getInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, 0);
        // An unset count reads as 0, so the first call stores 1.
        getEditor(appContext).putInt(HAD_SHOW_UPGRADE_BY_AD_CLOSE_KEY, ++count).apply();
    }

    /**
     * Flips the use-location switch and publishes the new value.
     */
    public void toggleUseLocation() {
        boolean current = isUseLocation(appContext);
        setUseLocation(appContext, !current);
        // Publishes every time, unlike the other toggles, even if the LiveData already held this
        // value.
        this.liveDataHolder.useLocationLiveData.setValue(!current);
    }

    public LiveData<Boolean> getUseLocationData() {
        return this.liveDataHolder.useLocationLiveData;
    }

    public void setWeatherPagerPosition(String location) {
        // Putting null removes the key, so getWeatherPagerPosition then returns
        // "auto_location_key" again.
        getEditor(appContext).putString(WEATHER_PAGER_POSITION_KEY, location).apply();
    }

    public LiveData<Integer> getDateFormatData() {
        return liveDataHolder.dateFormatLiveData;
    }

    public void setDateFormat(@DateFormatMode int dateFormat) {
        int oldUnit = getDateFormat(appContext);
        getEditor(appContext).putInt(DATE_FORMAT_KEY, dateFormat).apply();
        if (oldUnit != dateFormat) {
            liveDataHolder.dateFormatLiveData.setValue(dateFormat);
        }
    }

    public LiveData<String> getRealtimeLocationData() {
        return liveDataHolder.realtimeLocationLiveData;
    }

    /**
     * Keeps the city list as one string under CITY_LIST_KEY. It is converted with
     * StringUtils.stringToList and listToString, so every add or remove reads, changes and
     * rewrites the whole list.
     */
    private static class LocationStore {
        private static final String CITY_LIST_KEY = "KEY_CITY_LIST";
        private static final String OPEN_USER_LOCATION_KEY = "KEY_IS_OPEN_USER_LOCATION";
        private static final String SETTING_LOCATION_KEY = "KEY_SETTING_LOCATION";
        private static final String PAGER_LOCATION_KEY = "KEY_PAGER_LOCATION";

        private static boolean addCity(Context context, String key) {
            // Rejects duplicates, and returns true only when the key was actually added and saved.
            List<String> cityList = getCityList(context);
            if (!cityList.contains(key)) {
                cityList.add(key);
                saveCityList(context, cityList);
                return true;
            }
            return false;
        }

        private static boolean clearEmptyCityList(Context context) {
            // When the parsed list is empty, this stores listToString(null) in its place and
            // returns true.
            if (getCityList(context).isEmpty()) {
                saveCityList(context, null);
                return true;
            }
            return false;
        }

        private static List<String> getCityList(Context context) {
            String s = getPreferences(context).getString(CITY_LIST_KEY, null);
            return StringUtils.stringToList(s);
        }

        public static String getPagerLocation(Context context) {
            // Returns null when unset, with no fallback, unlike getSettingLocation.
            String key = getPreferences(context).getString(PAGER_LOCATION_KEY, null);
            return key;
        }

        private static String getSettingLocation(Context context) {
            String settingLocation = getPreferences(context).getString(SETTING_LOCATION_KEY, null);
            // An unset setting location reads as "auto_location_key".
            return settingLocation == null ? "auto_location_key" : settingLocation;
        }

        private static boolean removeCity(Context context, String key) {
            List<String> cityList = getCityList(context);
            // Removes the first equal entry and saves, returning true; when the key is absent
            // nothing is written.
            if (cityList.contains(key)) {
                cityList.remove(key);
                saveCityList(context, cityList);
                return true;
            }
            return false;
        }

        private static void saveCityList(Context context, List<String> cityList) {
            getEditor(context).putString(CITY_LIST_KEY, StringUtils.listToString(cityList)).apply();
        }

        private static void savePagerLocation(Context context, String locationKey) {
            getEditor(context).putString(PAGER_LOCATION_KEY, locationKey).apply();
        }

        private static void saveSettingLocation(Context context, String locationKey) {
            getEditor(context).putString(SETTING_LOCATION_KEY, locationKey).apply();
        }

    }

    /**
     * The JVM runs this class's static initialiser once, on the first getInstance call, so exactly
     * one AppSettings is built even if several threads call at the same time.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings INSTANCE = new AppSettings();
    }

    /**
     * An inner, non-static class, so refreshAll can read the outer appContext and call the outer
     * getters.
     */
    private class LiveDataHolder {
        private final MutableLiveData<String> locationKeyLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> tempUnitLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> windUnitLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> rainUnitLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> pressureUnitLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> visibilityUnitLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> timeFormatLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> dateFormatLiveData = new MutableLiveData<>();
        private final MutableLiveData<Boolean> notificationEnabledLiveData = new MutableLiveData<>();
        private final MutableLiveData<Boolean> dailyWeatherLiveData = new MutableLiveData<>();
        private final MutableLiveData<Integer> vipTypeLiveData = new MutableLiveData<>();
        /**
         * refreshAll does not seed this value, so it stays null until setCurrentLocationKey
         * publishes a key.
         */
        private final MutableLiveData<String> realtimeLocationLiveData = new MutableLiveData<>();
        private final MutableLiveData<Boolean> useLocationLiveData = new MutableLiveData<>();


        LiveDataHolder() {
            // Seeding is scheduled on the main-thread worker instead of running in the
            // constructor, so AppSettings can be built on any thread while the setValue calls
            // still happen on the main thread. Until this runs, every getValue returns null.
            AndroidSchedulers.mainThread().createWorker().schedule(this::refreshAll);
        }

        /**
         * Copies the current stored values into each LiveData, which is what the null checks in
         * setVipType and the toggles compare against.
         */
        private void refreshAll() {
            locationKeyLiveData.setValue(getSettingLocation());
            tempUnitLiveData.setValue(getTempUnit(appContext));
            windUnitLiveData.setValue(getWindUnit(appContext));

            rainUnitLiveData.setValue(getRainUnit(appContext));
            pressureUnitLiveData.setValue(getPressureUnit(appContext));
            visibilityUnitLiveData.setValue(getVisibilityUnit(appContext));
            timeFormatLiveData.setValue(getTimeFormat(appContext));
            dateFormatLiveData.setValue(getDateFormat(appContext));

            notificationEnabledLiveData.setValue(isNotificationEnabled(appContext));
            dailyWeatherLiveData.setValue(isDailyWeatherEnabled(appContext));
            vipTypeLiveData.setValue(getVipType(appContext));
            useLocationLiveData.setValue(isUseLocation(appContext));
        }
    }
}
