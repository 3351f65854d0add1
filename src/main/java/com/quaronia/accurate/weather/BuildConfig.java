package com.quaronia.accurate.weather;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.accurate.weather.forecast.radar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "1.7.1";
  public static final boolean IS_PLAY_BUILD = true;
  public static final boolean IS_ANALYTICS_OFF = false;
  public static final String INSTALLER_PACKAGE = "com.android.vending";
}
