/*
 * Turns the root view of an inflated layout into the data-binding object built for that layout,
 * and answers the reverse and name lookups that the data-binding runtime asks of a mapper. A
 * layout resource id is first turned into a dense internal id from 1 to 82 through
 * layoutIdToInternalId. getDataBinder then requires a tag on the root view and hands off to one of
 * two switch methods, split at 50 ids, which compare the tag with the expected "layout/<name>_0"
 * string and construct the matching binding. getLayoutId goes the other way, from tag string to
 * layout id, through the lazily loaded InnerLayoutIdLookup table, and convertBrIdToString reads
 * LocalIdNames. The two tables and the two switches must stay in step: each layout appears once in
 * each, with the same name and the same internal id.
 */
package com.quaronia.accurate.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.databinding.ActivityDailyForecastBindingImpl;
import com.quaronia.accurate.weather.databinding.ActivityEditLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.ActivityIndicesBinding;
import com.quaronia.accurate.weather.databinding.ActivityMainBindingImpl;
import com.quaronia.accurate.weather.databinding.ActivityMapCityBinding;
import com.quaronia.accurate.weather.databinding.ActivityMinuteCastForecastBindingImpl;
import com.quaronia.accurate.weather.databinding.ActivityOpenPermissionTipBindingImpl;
import com.quaronia.accurate.weather.databinding.ActivitySettingBinding;
import com.quaronia.accurate.weather.databinding.ActivityWeatherBriefingBinding;
import com.quaronia.accurate.weather.databinding.AppBarBinding;
import com.quaronia.accurate.weather.databinding.CityInputBindingImpl;
import com.quaronia.accurate.weather.databinding.CityListBindingImpl;
import com.quaronia.accurate.weather.databinding.DialogNotificationThemeApplyBindingImpl;
import com.quaronia.accurate.weather.databinding.DialogSetUpLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.DialogSwitchCityBinding;
import com.quaronia.accurate.weather.databinding.DialogUpgradeInfoBinding;
import com.quaronia.accurate.weather.databinding.DialogWallpaperDownloadBindingImpl;
import com.quaronia.accurate.weather.databinding.DialogWidgetTipsBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentAlertBinding;
import com.quaronia.accurate.weather.databinding.FragmentAllergyOutlookBinding;
import com.quaronia.accurate.weather.databinding.FragmentDailyForecastBinding;
import com.quaronia.accurate.weather.databinding.FragmentDailyPagerBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentDrawerSettingBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentEditLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentHomeBinding;
import com.quaronia.accurate.weather.databinding.FragmentHourlyForecastBinding;
import com.quaronia.accurate.weather.databinding.FragmentIndicesPageBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentMinuteCastForecastBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentSettingBinding;
import com.quaronia.accurate.weather.databinding.FragmentSplashBinding;
import com.quaronia.accurate.weather.databinding.FragmentStyleWidgetBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentWeatherBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentWeatherRadarBinding;
import com.quaronia.accurate.weather.databinding.FragmentWeatherRadarDarkskyBinding;
import com.quaronia.accurate.weather.databinding.HolderAdMainWallBinding;
import com.quaronia.accurate.weather.databinding.HolderAirAndPollenBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderAqiV2Binding;
import com.quaronia.accurate.weather.databinding.HolderHurricaneBinding;
import com.quaronia.accurate.weather.databinding.HolderIndicesBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderRecItemBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderWeatherCurrentBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderWeatherDailyBinding;
import com.quaronia.accurate.weather.databinding.HolderWeatherDetailBinding;
import com.quaronia.accurate.weather.databinding.HolderWeatherHourlyBinding;
import com.quaronia.accurate.weather.databinding.HolderWeatherWindBindingImpl;
import com.quaronia.accurate.weather.databinding.HourlyForecastItemBinding;
import com.quaronia.accurate.weather.databinding.ItemActionBinding;
import com.quaronia.accurate.weather.databinding.ItemAirAndPollenBinding;
import com.quaronia.accurate.weather.databinding.ItemAlertBinding;
import com.quaronia.accurate.weather.databinding.ItemAqiLevelBindingImpl;
import com.quaronia.accurate.weather.databinding.ItemDailyForecast2Binding;
import com.quaronia.accurate.weather.databinding.ItemDailyForecastBindingImpl;
import com.quaronia.accurate.weather.databinding.ItemHourlyForestBinding;
import com.quaronia.accurate.weather.databinding.ItemLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.ItemMenuCityBindingImpl;
import com.quaronia.accurate.weather.databinding.ItemPreviewCardBinding;
import com.quaronia.accurate.weather.databinding.ItemSelectLocatioinBinding;
import com.quaronia.accurate.weather.databinding.ItemTopCityBinding;
import com.quaronia.accurate.weather.databinding.ItemWeatherLockerHoursBinding;
import com.quaronia.accurate.weather.databinding.LocationItemBinding;
import com.quaronia.accurate.weather.databinding.NativeAdBindingImpl;
import com.quaronia.accurate.weather.databinding.NotificationThemeBindingImpl;
import com.quaronia.accurate.weather.databinding.PackageDialogBindingImpl;
import com.quaronia.accurate.weather.databinding.PollenBinding;
import com.quaronia.accurate.weather.databinding.PrivacyDialogBinding;
import com.quaronia.accurate.weather.databinding.ProgressDetailBinding;
import com.quaronia.accurate.weather.databinding.RadarMapBinding;
import com.quaronia.accurate.weather.databinding.HolderRadarMapBindingImpl;
import com.quaronia.accurate.weather.databinding.RecyclerScreenBinding;
import com.quaronia.accurate.weather.databinding.RecyclerViewBinding;
import com.quaronia.accurate.weather.databinding.SettingsBinding;
import com.quaronia.accurate.weather.databinding.SunMoonBindingImpl;
import com.quaronia.accurate.weather.databinding.TabbedPagerBinding;
import com.quaronia.accurate.weather.databinding.ToolbarContainerBindingImpl;
import com.quaronia.accurate.weather.databinding.TyphoonItemBinding;
import com.quaronia.accurate.weather.databinding.WeatherDetailBinding;
import com.quaronia.accurate.weather.databinding.WeatherItemBindingImpl;
import com.quaronia.accurate.weather.databinding.WeatherMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. Every lookup only reads the static tables, which are
 * filled once during class initialisation, so separate instances answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each INTERNAL_ID_n constant holds exactly n and is used only as a case label in the two
   * createBindingGroup methods. The value must equal the number given to the same layout in
   * layoutIdToInternalId: activity_main is put with 10 and is handled under INTERNAL_ID_10.
   */
  private static final int INTERNAL_ID_10 = 10;

  private static final int INTERNAL_ID_11 = 11;

  private static final int INTERNAL_ID_12 = 12;

  private static final int INTERNAL_ID_13 = 13;

  private static final int INTERNAL_ID_14 = 14;

  private static final int INTERNAL_ID_15 = 15;

  private static final int INTERNAL_ID_16 = 16;

  private static final int INTERNAL_ID_17 = 17;

  private static final int INTERNAL_ID_18 = 18;

  private static final int INTERNAL_ID_19 = 19;

  private static final int INTERNAL_ID_20 = 20;

  private static final int INTERNAL_ID_21 = 21;

  private static final int INTERNAL_ID_22 = 22;

  private static final int INTERNAL_ID_23 = 23;

  private static final int INTERNAL_ID_24 = 24;

  private static final int INTERNAL_ID_25 = 25;

  private static final int INTERNAL_ID_26 = 26;

  private static final int INTERNAL_ID_27 = 27;

  private static final int INTERNAL_ID_28 = 28;

  private static final int INTERNAL_ID_29 = 29;

  private static final int INTERNAL_ID_30 = 30;

  private static final int INTERNAL_ID_31 = 31;

  private static final int INTERNAL_ID_32 = 32;

  private static final int INTERNAL_ID_33 = 33;

  private static final int INTERNAL_ID_34 = 34;

  private static final int INTERNAL_ID_35 = 35;

  private static final int INTERNAL_ID_36 = 36;

  private static final int INTERNAL_ID_37 = 37;

  private static final int INTERNAL_ID_38 = 38;

  private static final int INTERNAL_ID_39 = 39;

  private static final int INTERNAL_ID_40 = 40;

  private static final int INTERNAL_ID_41 = 41;

  private static final int INTERNAL_ID_42 = 42;

  private static final int INTERNAL_ID_43 = 43;

  private static final int INTERNAL_ID_44 = 44;

  private static final int INTERNAL_ID_45 = 45;

  private static final int INTERNAL_ID_46 = 46;

  private static final int INTERNAL_ID_47 = 47;

  private static final int INTERNAL_ID_48 = 48;

  private static final int INTERNAL_ID_49 = 49;

  private static final int INTERNAL_ID_50 = 50;

  private static final int INTERNAL_ID_51 = 51;

  private static final int INTERNAL_ID_52 = 52;

  private static final int INTERNAL_ID_53 = 53;

  private static final int INTERNAL_ID_54 = 54;

  private static final int INTERNAL_ID_55 = 55;

  private static final int INTERNAL_ID_56 = 56;

  private static final int INTERNAL_ID_57 = 57;

  private static final int INTERNAL_ID_58 = 58;

  private static final int INTERNAL_ID_59 = 59;

  private static final int INTERNAL_ID_60 = 60;

  private static final int INTERNAL_ID_61 = 61;

  private static final int INTERNAL_ID_62 = 62;

  private static final int INTERNAL_ID_63 = 63;

  private static final int INTERNAL_ID_64 = 64;

  private static final int INTERNAL_ID_65 = 65;

  private static final int INTERNAL_ID_66 = 66;

  private static final int INTERNAL_ID_67 = 67;

  private static final int INTERNAL_ID_68 = 68;

  private static final int INTERNAL_ID_69 = 69;

  private static final int INTERNAL_ID_70 = 70;

  private static final int INTERNAL_ID_71 = 71;

  private static final int INTERNAL_ID_72 = 72;

  private static final int INTERNAL_ID_73 = 73;

  private static final int INTERNAL_ID_74 = 74;

  private static final int INTERNAL_ID_75 = 75;

  private static final int INTERNAL_ID_76 = 76;

  private static final int INTERNAL_ID_77 = 77;

  private static final int INTERNAL_ID_78 = 78;

  private static final int INTERNAL_ID_79 = 79;

  private static final int INTERNAL_ID_80 = 80;

  private static final int INTERNAL_ID_81 = 81;

  private static final int INTERNAL_ID_82 = 82;

  /**
   * The constants for 1 to 9 are declared after the one for 82, but declaration order has no
   * effect; only the values matter. Together the values run from 1 to 82 with no gaps, and a
   * repeated value within one switch would not compile.
   */
  private static final int INTERNAL_ID_1 = 1;

  private static final int INTERNAL_ID_2 = 2;

  private static final int INTERNAL_ID_3 = 3;

  private static final int INTERNAL_ID_4 = 4;

  private static final int INTERNAL_ID_5 = 5;

  private static final int INTERNAL_ID_6 = 6;

  private static final int INTERNAL_ID_7 = 7;

  private static final int INTERNAL_ID_8 = 8;

  private static final int INTERNAL_ID_9 = 9;

  /**
   * Maps a layout resource id to its internal id. SparseIntArray.get returns 0 for an absent key,
   * which is why internal ids start at 1: 0 is reserved to mean that this mapper has no binding
   * for the layout. The initial capacity of 82 equals the number of entries put in the static
   * block.
   */
  private static final SparseIntArray layoutIdToInternalId = new SparseIntArray(82);

  static {
    // Entries are numbered in the sort order of the layout names, but nothing in the code depends
    // on that order. What matters is that the number given here matches the case that builds the
    // layout, and that it falls in the right block of 50 for getDataBinder's group choice.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_alert,1);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_allergy_outlook,2);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_appwidget_classic_config,3);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_aqi_level_detail,4);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_daily_detail,5);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_daily_forecast,6);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_edit_location,7);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_hourly_forecast,8);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_indices,9);
    // activity_main gets 10, which INTERNAL_ID_10 tests for and which (10 - 1) / 50 = 0 places in
    // createBindingGroupOne.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_main,10);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_map_city,11);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_minute_cast_forecast,12);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_open_permission_tip,13);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_select_city,14);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_setting,15);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.activity_weather_briefing,16);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_edit_name,17);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_location_confirm,18);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_location_tips,19);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_notification_theme_apply,20);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_overlay_permission,21);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_set_up_location,22);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_switch_city,23);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_upgrade_info,24);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_wallpaper_download,25);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.dialog_widget_tips,26);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.drawer_setting_footer,27);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_alert,28);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_allergy_outlook,29);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_city_search,30);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_daily_detail,31);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_daily_forecast,32);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_daily_pager,33);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_drawer_setting,34);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_edit_location,35);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_home,36);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_hourly_forecast,37);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_indices_page,38);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_minute_cast_forecast,39);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_radar_maps,40);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_setting,41);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_splash,42);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_storm_maps,43);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_style,44);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_style_notification,45);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_style_widget,46);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_weather,47);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_weather_radar,48);
    // The resource name fragment_weather_radar_darysky appears unchanged here, in the tag string
    // checked for internal id 49 and in the tag lookup table. All three spellings must match
    // exactly for a lookup to succeed.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.fragment_weather_radar_darysky,49);
    // holder_ad_main_wall gets 50, the last id of the first block: (50 - 1) / 50 = 0, so it is
    // built by createBindingGroupOne.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_ad_main_wall,50);
    // holder_ad_wall2 gets 51, the first id of the second block: (51 - 1) / 50 = 1, so it is built
    // by createBindingGroupTwo.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_ad_wall2,51);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_air_and_pollen,52);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_allergy,53);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_aqiv2,54);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_hurricane,55);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_indices,56);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_outdoor,57);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_radar_map,58);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_rec_item,59);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_current,60);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_daily,61);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_detail,62);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_hourly,63);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_sun_moon,64);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.holder_weather_wind,65);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item2_hourly_forest,66);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_air_and_pollen,67);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_alert,68);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_aqi_level,69);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_city,70);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_city_select,71);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_daily_forecast,72);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_daily_forecast2,73);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_hourly_forest,74);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_menu_city,75);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_neighbor_city,76);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_notification_theme,77);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_select_locatioin,78);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_storm_view,79);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_top_city,80);
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_weather_locker_hours,81);
    // item_widget takes the highest id, 82, which (82 - 1) / 50 = 1 also places in group two. The
    // table ends with 82 entries, matching its initial capacity.
    layoutIdToInternalId.put(com.accurate.weather.forecast.radar.R.layout.item_widget,82);
  }

  /**
   * Returns a new one-element list on every call, holding a new instance of the androidx base
   * adapters mapper. The runtime can then consult that mapper in addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple class name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a numeric binding variable id into its name through LocalIdNames. Only ids 0 to 5
   * have names. Any other id, including a negative one, gives null, because SparseArray.get
   * returns null for an absent key. For example, 3 yields "isRefreshing" and 6 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of LocalIdNames.names runs that nested class's static block, so the name
    // table is built only when a name is first asked for.
    return LocalIdNames.names.get(localId);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It translates layoutId to an
   * internal id, requires a tag on the view, chooses a group by (internalId - 1) / 50, and lets
   * the group method check the tag text. It returns null for a layout id absent from
   * layoutIdToInternalId. It throws when the layout is known but the tag is missing or does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is 0 for any layout id that is not in the static block, and every such id skips
    // straight to the null return.
    int internalId = layoutIdToInternalId.get(layoutId);
    if(internalId > 0) {
      // The tag is read only for known layouts, so an unknown layout returns null even when its
      // view has no tag.
      Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a miss. It is reported with a
      // RuntimeException instead of a null result, so group methods never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of 50. Id 1 gives 0 / 50 = 0, id 50 gives 49 /
      // 50 = 0, id 51 gives 50 / 50 = 1 and id 82 gives 81 / 50 = 1. Subtracting 1 first is what
      // keeps 50 in the first block. An id of 101 or more would give 2 or higher, match neither
      // case and fall through to the null return.
      switch((internalId - 1) / 50) {
        case 0: {
          // The tag already read is passed along, so the group method compares it without calling
          // getTag again.
          return createBindingGroupOne(component, view, internalId, tag);
        }
        case 1: {
          // Block 1 covers internal ids 51 to 100, of which 51 to 82 exist.
          return createBindingGroupTwo(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a block number that has no case.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string, "layout/" plus the
   * layout name plus "_0", and constructs the binding for it from the given component and root
   * view. Any other tag raises IllegalArgumentException naming the layout and showing the tag
   * received. Ids outside 1 to 50 match no case and return null.
   */
  private ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch can use the constants as case labels because they are static final ints with
    // constant initialisers.
    switch(internalId) {
      // Internal id 1 is activity_alert, the first entry of layoutIdToInternalId.
      case  INTERNAL_ID_1: {
        // equals is called on the string literal, so a String tag with the same text matches and a
        // tag of any other type never does, even if its toString gives the same text.
        if("layout/activity_alert_0".equals(tag)) {
          // The activity_alert layout is built as a ToolbarBinding, not as a class named after the
          // layout. The class constructed in each case, not the layout name, decides what type the
          // caller receives.
          return new com.quaronia.accurate.weather.databinding.ToolbarBinding(component, view);
        }
        // The message appends the received tag through string concatenation, which calls its
        // toString. A null tag never arrives here, because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_2: {
        if("layout/activity_allergy_outlook_0".equals(tag)) {
          return new com.quaronia.accurate.weather.databinding.ActivityAllergyOutlookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_allergy_outlook is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_3: {
        if("layout/activity_appwidget_classic_config_0".equals(tag)) {
          return new com.quaronia.accurate.weather.databinding.ActivityAppwidgetClassicConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appwidget_classic_config is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_4: {
        if("layout/activity_aqi_level_detail_0".equals(tag)) {
          // activity_aqi_level_detail is built as RecyclerScreenBinding. Several cases below
          // likewise pair a layout with a binding class whose name differs from the layout name.
          return new RecyclerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aqi_level_detail is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_5: {
        if("layout/activity_daily_detail_0".equals(tag)) {
          // Classes such as FrameContainerBindingImpl are written with their full package name
          // instead of being imported. Both forms refer to classes in the same databinding
          // package.
          return new com.quaronia.accurate.weather.databinding.FrameContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_detail is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_6: {
        if("layout/activity_daily_forecast_0".equals(tag)) {
          return new ActivityDailyForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_7: {
        if("layout/activity_edit_location_0".equals(tag)) {
          return new ActivityEditLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_location is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_8: {
        if("layout/activity_hourly_forecast_0".equals(tag)) {
          // activity_hourly_forecast is built as ToolbarContainerBindingImpl.
          return new ToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hourly_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_9: {
        if("layout/activity_indices_0".equals(tag)) {
          return new com.quaronia.accurate.weather.databinding.ActivityIndicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_indices is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_10: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_11: {
        if("layout/activity_map_city_0".equals(tag)) {
          return new ActivityMapCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_12: {
        if("layout/activity_minute_cast_forecast_0".equals(tag)) {
          return new ActivityMinuteCastForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_minute_cast_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_13: {
        if("layout/activity_open_permission_tip_0".equals(tag)) {
          return new ActivityOpenPermissionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_permission_tip is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_14: {
        if("layout/activity_select_city_0".equals(tag)) {
          // activity_select_city, internal id 14, is built as AppBarBinding.
          return new AppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_15: {
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_16: {
        if("layout/activity_weather_briefing_0".equals(tag)) {
          return new ActivityWeatherBriefingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_briefing is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_17: {
        if("layout/dialog_edit_name_0".equals(tag)) {
          // dialog_edit_name is built as CityInputBindingImpl.
          return new CityInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_18: {
        if("layout/dialog_location_confirm_0".equals(tag)) {
          return new ItemActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_confirm is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_19: {
        if("layout/dialog_location_tips_0".equals(tag)) {
          return new PrivacyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_tips is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_20: {
        if("layout/dialog_notification_theme_apply_0".equals(tag)) {
          return new DialogNotificationThemeApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_theme_apply is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_21: {
        if("layout/dialog_overlay_permission_0".equals(tag)) {
          // dialog_overlay_permission is built as PackageDialogBindingImpl.
          return new PackageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay_permission is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_22: {
        if("layout/dialog_set_up_location_0".equals(tag)) {
          return new DialogSetUpLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_up_location is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_23: {
        if("layout/dialog_switch_city_0".equals(tag)) {
          return new DialogSwitchCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_24: {
        if("layout/dialog_upgrade_info_0".equals(tag)) {
          return new DialogUpgradeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_info is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_25: {
        if("layout/dialog_wallpaper_download_0".equals(tag)) {
          return new DialogWallpaperDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallpaper_download is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_26: {
        if("layout/dialog_widget_tips_0".equals(tag)) {
          return new DialogWidgetTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_widget_tips is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_27: {
        if("layout/drawer_setting_footer_0".equals(tag)) {
          // drawer_setting_footer, internal id 27, is built as SettingsBinding.
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_setting_footer is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_28: {
        if("layout/fragment_alert_0".equals(tag)) {
          return new FragmentAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_29: {
        if("layout/fragment_allergy_outlook_0".equals(tag)) {
          return new FragmentAllergyOutlookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allergy_outlook is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_30: {
        if("layout/fragment_city_search_0".equals(tag)) {
          return new CityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_search is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_31: {
        if("layout/fragment_daily_detail_0".equals(tag)) {
          return new WeatherDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_detail is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_32: {
        if("layout/fragment_daily_forecast_0".equals(tag)) {
          // fragment_daily_forecast is built as LoadingRecyclerBinding, written with its full
          // package name.
          return new com.quaronia.accurate.weather.databinding.LoadingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_33: {
        if("layout/fragment_daily_pager_0".equals(tag)) {
          return new FragmentDailyPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_pager is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_34: {
        if("layout/fragment_drawer_setting_0".equals(tag)) {
          return new FragmentDrawerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drawer_setting is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_35: {
        if("layout/fragment_edit_location_0".equals(tag)) {
          return new FragmentEditLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_location is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_36: {
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_37: {
        if("layout/fragment_hourly_forecast_0".equals(tag)) {
          return new FragmentHourlyForecastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_38: {
        if("layout/fragment_indices_page_0".equals(tag)) {
          return new FragmentIndicesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indices_page is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_39: {
        if("layout/fragment_minute_cast_forecast_0".equals(tag)) {
          return new FragmentMinuteCastForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_minute_cast_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_40: {
        if("layout/fragment_radar_maps_0".equals(tag)) {
          // fragment_radar_maps is built as RadarMapBinding, which is a different class from the
          // HolderRadarMapBindingImpl used for holder_radar_map.
          return new RadarMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radar_maps is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_41: {
        if("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_42: {
        if("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_43: {
        if("layout/fragment_storm_maps_0".equals(tag)) {
          // fragment_storm_maps is built as WeatherMapBindingImpl.
          return new WeatherMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storm_maps is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_44: {
        if("layout/fragment_style_0".equals(tag)) {
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_45: {
        if("layout/fragment_style_notification_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style_notification is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_46: {
        if("layout/fragment_style_widget_0".equals(tag)) {
          return new FragmentStyleWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style_widget is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_47: {
        if("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_48: {
        if("layout/fragment_weather_radar_0".equals(tag)) {
          return new FragmentWeatherRadarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_radar is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_49: {
        if("layout/fragment_weather_radar_darysky_0".equals(tag)) {
          return new FragmentWeatherRadarDarkskyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_radar_darysky is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. (50 - 1) / 50 = 0 sends it here, while 51 goes to
      // createBindingGroupTwo.
      case  INTERNAL_ID_50: {
        if("layout/holder_ad_main_wall_0".equals(tag)) {
          return new HolderAdMainWallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_ad_main_wall is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id outside 1 to 50. getDataBinder's block test sends only ids 1
    // to 50 here.
    return null;
  }

  /**
   * Applies the same per-case tag check as createBindingGroupOne, for internal ids 51 to 82.
   * getDataBinder's block test would also route ids 83 to 100 here, but they have no case and
   * return null.
   */
  private ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, holder_ad_wall2, is the first id in this block and is built as
      // NativeAdBindingImpl.
      case  INTERNAL_ID_51: {
        if("layout/holder_ad_wall2_0".equals(tag)) {
          return new NativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_ad_wall2 is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_52: {
        if("layout/holder_air_and_pollen_0".equals(tag)) {
          return new HolderAirAndPollenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_air_and_pollen is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_53: {
        if("layout/holder_allergy_0".equals(tag)) {
          // holder_allergy is built as PollenBinding.
          return new PollenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_allergy is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_54: {
        if("layout/holder_aqiv2_0".equals(tag)) {
          return new HolderAqiV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_aqiv2 is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_55: {
        if("layout/holder_hurricane_0".equals(tag)) {
          return new HolderHurricaneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_hurricane is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_56: {
        if("layout/holder_indices_0".equals(tag)) {
          return new HolderIndicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_indices is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_57: {
        if("layout/holder_outdoor_0".equals(tag)) {
          // holder_outdoor, internal id 57, is built as ProgressDetailBinding.
          return new ProgressDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_outdoor is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_58: {
        if("layout/holder_radar_map_0".equals(tag)) {
          return new HolderRadarMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_radar_map is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_59: {
        if("layout/holder_rec_item_0".equals(tag)) {
          return new HolderRecItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_rec_item is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_60: {
        if("layout/holder_weather_current_0".equals(tag)) {
          return new HolderWeatherCurrentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_current is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_61: {
        if("layout/holder_weather_daily_0".equals(tag)) {
          return new HolderWeatherDailyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_daily is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_62: {
        if("layout/holder_weather_detail_0".equals(tag)) {
          return new HolderWeatherDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_detail is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_63: {
        if("layout/holder_weather_hourly_0".equals(tag)) {
          return new HolderWeatherHourlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_hourly is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_64: {
        if("layout/holder_weather_sun_moon_0".equals(tag)) {
          // holder_weather_sun_moon is built as SunMoonBindingImpl.
          return new SunMoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_sun_moon is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_65: {
        if("layout/holder_weather_wind_0".equals(tag)) {
          return new HolderWeatherWindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_wind is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_66: {
        if("layout/item2_hourly_forest_0".equals(tag)) {
          // item2_hourly_forest (id 66) and item_hourly_forest (id 74) are separate layouts with
          // tags that differ only in the "2". Each is built as a different binding class:
          // HourlyForecastItemBinding here and ItemHourlyForestBinding under id 74.
          return new HourlyForecastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item2_hourly_forest is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_67: {
        if("layout/item_air_and_pollen_0".equals(tag)) {
          return new ItemAirAndPollenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_air_and_pollen is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_68: {
        if("layout/item_alert_0".equals(tag)) {
          return new ItemAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alert is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_69: {
        if("layout/item_aqi_level_0".equals(tag)) {
          return new ItemAqiLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aqi_level is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_70: {
        if("layout/item_city_0".equals(tag)) {
          // item_city is built as WeatherItemBindingImpl.
          return new WeatherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_71: {
        if("layout/item_city_select_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_select is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_72: {
        if("layout/item_daily_forecast_0".equals(tag)) {
          return new ItemDailyForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_forecast is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_73: {
        if("layout/item_daily_forecast2_0".equals(tag)) {
          return new ItemDailyForecast2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_forecast2 is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_74: {
        if("layout/item_hourly_forest_0".equals(tag)) {
          // The tag for item_hourly_forest must not carry the "2", or the check fails and
          // IllegalArgumentException is thrown.
          return new ItemHourlyForestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hourly_forest is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_75: {
        if("layout/item_menu_city_0".equals(tag)) {
          return new ItemMenuCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_76: {
        if("layout/item_neighbor_city_0".equals(tag)) {
          // item_neighbor_city is built as ItemLocationBindingImpl, and item_city_select is built
          // as LocationItemBinding; these are two distinct classes.
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_neighbor_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_77: {
        if("layout/item_notification_theme_0".equals(tag)) {
          return new NotificationThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_theme is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_78: {
        if("layout/item_select_locatioin_0".equals(tag)) {
          return new ItemSelectLocatioinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_locatioin is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_79: {
        if("layout/item_storm_view_0".equals(tag)) {
          // item_storm_view is built as TyphoonItemBinding.
          return new TyphoonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_storm_view is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_80: {
        if("layout/item_top_city_0".equals(tag)) {
          return new ItemTopCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_city is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_81: {
        if("layout/item_weather_locker_hours_0".equals(tag)) {
          return new ItemWeatherLockerHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_locker_hours is invalid. Received: " + tag);
      }
      case  INTERNAL_ID_82: {
        if("layout/item_widget_0".equals(tag)) {
          // item_widget, the highest id at 82, is built as ItemPreviewCardBinding.
          return new ItemPreviewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_widget is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id outside 51 to 82.
    return null;
  }

  /**
   * Variant that takes an array of root views. It returns null when the array is null or empty.
   * For a known layout it checks only that the first element carries a tag and throws if it does
   * not. For an unknown layout it returns null without looking at the views. No path in this
   * method constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The null and length checks come before view[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, with 0 meaning the layout is not
    // listed.
    int internalId = layoutIdToInternalId.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; later elements of the array are not read.
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the static block: maps a tag string such as "layout/fragment_home_0" to the
   * resource id of fragment_home. Unknown tags return 0, and so does a null tag, since
   * HashMap.get(null) finds no entry when no null key was put.
   */
  @Override
  public int getLayoutId(String tag) {
    // The first call here loads InnerLayoutIdLookup and runs its static block. The 82 entries are
    // therefore built only when a tag lookup is actually made, not when DataBinderMapperImpl
    // itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case is turned into
    // 0 before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-layout table in its own nested class so that Java's class initialisation
   * builds it on first use and only once. The JVM also makes the filled map visible to any thread
   * that reads it afterwards. Keys must equal the tags tested in the createBindingGroup methods,
   * character for character.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 82 up to 128, which gives a resize threshold of 128 ×
     * 0.75 = 96 at the default load factor. All 82 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key is "layout/" + name + "_0", and each value is the same R.layout constant used in
      // layoutIdToInternalId. A tag found here therefore leads back, through getDataBinder, to the
      // case that expects that same tag.
      sKeys.put("layout/activity_alert_0", com.accurate.weather.forecast.radar.R.layout.activity_alert);
      sKeys.put("layout/activity_allergy_outlook_0", com.accurate.weather.forecast.radar.R.layout.activity_allergy_outlook);
      sKeys.put("layout/activity_appwidget_classic_config_0", com.accurate.weather.forecast.radar.R.layout.activity_appwidget_classic_config);
      sKeys.put("layout/activity_aqi_level_detail_0", com.accurate.weather.forecast.radar.R.layout.activity_aqi_level_detail);
      sKeys.put("layout/activity_daily_detail_0", com.accurate.weather.forecast.radar.R.layout.activity_daily_detail);
      sKeys.put("layout/activity_daily_forecast_0", com.accurate.weather.forecast.radar.R.layout.activity_daily_forecast);
      sKeys.put("layout/activity_edit_location_0", com.accurate.weather.forecast.radar.R.layout.activity_edit_location);
      sKeys.put("layout/activity_hourly_forecast_0", com.accurate.weather.forecast.radar.R.layout.activity_hourly_forecast);
      sKeys.put("layout/activity_indices_0", com.accurate.weather.forecast.radar.R.layout.activity_indices);
      sKeys.put("layout/activity_main_0", com.accurate.weather.forecast.radar.R.layout.activity_main);
      sKeys.put("layout/activity_map_city_0", com.accurate.weather.forecast.radar.R.layout.activity_map_city);
      sKeys.put("layout/activity_minute_cast_forecast_0", com.accurate.weather.forecast.radar.R.layout.activity_minute_cast_forecast);
      sKeys.put("layout/activity_open_permission_tip_0", com.accurate.weather.forecast.radar.R.layout.activity_open_permission_tip);
      sKeys.put("layout/activity_select_city_0", com.accurate.weather.forecast.radar.R.layout.activity_select_city);
      sKeys.put("layout/activity_setting_0", com.accurate.weather.forecast.radar.R.layout.activity_setting);
      sKeys.put("layout/activity_weather_briefing_0", com.accurate.weather.forecast.radar.R.layout.activity_weather_briefing);
      sKeys.put("layout/dialog_edit_name_0", com.accurate.weather.forecast.radar.R.layout.dialog_edit_name);
      sKeys.put("layout/dialog_location_confirm_0", com.accurate.weather.forecast.radar.R.layout.dialog_location_confirm);
      sKeys.put("layout/dialog_location_tips_0", com.accurate.weather.forecast.radar.R.layout.dialog_location_tips);
      sKeys.put("layout/dialog_notification_theme_apply_0", com.accurate.weather.forecast.radar.R.layout.dialog_notification_theme_apply);
      sKeys.put("layout/dialog_overlay_permission_0", com.accurate.weather.forecast.radar.R.layout.dialog_overlay_permission);
      sKeys.put("layout/dialog_set_up_location_0", com.accurate.weather.forecast.radar.R.layout.dialog_set_up_location);
      sKeys.put("layout/dialog_switch_city_0", com.accurate.weather.forecast.radar.R.layout.dialog_switch_city);
      sKeys.put("layout/dialog_upgrade_info_0", com.accurate.weather.forecast.radar.R.layout.dialog_upgrade_info);
      sKeys.put("layout/dialog_wallpaper_download_0", com.accurate.weather.forecast.radar.R.layout.dialog_wallpaper_download);
      sKeys.put("layout/dialog_widget_tips_0", com.accurate.weather.forecast.radar.R.layout.dialog_widget_tips);
      sKeys.put("layout/drawer_setting_footer_0", com.accurate.weather.forecast.radar.R.layout.drawer_setting_footer);
      sKeys.put("layout/fragment_alert_0", com.accurate.weather.forecast.radar.R.layout.fragment_alert);
      sKeys.put("layout/fragment_allergy_outlook_0", com.accurate.weather.forecast.radar.R.layout.fragment_allergy_outlook);
      sKeys.put("layout/fragment_city_search_0", com.accurate.weather.forecast.radar.R.layout.fragment_city_search);
      sKeys.put("layout/fragment_daily_detail_0", com.accurate.weather.forecast.radar.R.layout.fragment_daily_detail);
      sKeys.put("layout/fragment_daily_forecast_0", com.accurate.weather.forecast.radar.R.layout.fragment_daily_forecast);
      sKeys.put("layout/fragment_daily_pager_0", com.accurate.weather.forecast.radar.R.layout.fragment_daily_pager);
      sKeys.put("layout/fragment_drawer_setting_0", com.accurate.weather.forecast.radar.R.layout.fragment_drawer_setting);
      sKeys.put("layout/fragment_edit_location_0", com.accurate.weather.forecast.radar.R.layout.fragment_edit_location);
      sKeys.put("layout/fragment_home_0", com.accurate.weather.forecast.radar.R.layout.fragment_home);
      sKeys.put("layout/fragment_hourly_forecast_0", com.accurate.weather.forecast.radar.R.layout.fragment_hourly_forecast);
      sKeys.put("layout/fragment_indices_page_0", com.accurate.weather.forecast.radar.R.layout.fragment_indices_page);
      sKeys.put("layout/fragment_minute_cast_forecast_0", com.accurate.weather.forecast.radar.R.layout.fragment_minute_cast_forecast);
      sKeys.put("layout/fragment_radar_maps_0", com.accurate.weather.forecast.radar.R.layout.fragment_radar_maps);
      sKeys.put("layout/fragment_setting_0", com.accurate.weather.forecast.radar.R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", com.accurate.weather.forecast.radar.R.layout.fragment_splash);
      sKeys.put("layout/fragment_storm_maps_0", com.accurate.weather.forecast.radar.R.layout.fragment_storm_maps);
      sKeys.put("layout/fragment_style_0", com.accurate.weather.forecast.radar.R.layout.fragment_style);
      sKeys.put("layout/fragment_style_notification_0", com.accurate.weather.forecast.radar.R.layout.fragment_style_notification);
      sKeys.put("layout/fragment_style_widget_0", com.accurate.weather.forecast.radar.R.layout.fragment_style_widget);
      sKeys.put("layout/fragment_weather_0", com.accurate.weather.forecast.radar.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_radar_0", com.accurate.weather.forecast.radar.R.layout.fragment_weather_radar);
      sKeys.put("layout/fragment_weather_radar_darysky_0", com.accurate.weather.forecast.radar.R.layout.fragment_weather_radar_darysky);
      sKeys.put("layout/holder_ad_main_wall_0", com.accurate.weather.forecast.radar.R.layout.holder_ad_main_wall);
      sKeys.put("layout/holder_ad_wall2_0", com.accurate.weather.forecast.radar.R.layout.holder_ad_wall2);
      sKeys.put("layout/holder_air_and_pollen_0", com.accurate.weather.forecast.radar.R.layout.holder_air_and_pollen);
      sKeys.put("layout/holder_allergy_0", com.accurate.weather.forecast.radar.R.layout.holder_allergy);
      sKeys.put("layout/holder_aqiv2_0", com.accurate.weather.forecast.radar.R.layout.holder_aqiv2);
      sKeys.put("layout/holder_hurricane_0", com.accurate.weather.forecast.radar.R.layout.holder_hurricane);
      sKeys.put("layout/holder_indices_0", com.accurate.weather.forecast.radar.R.layout.holder_indices);
      sKeys.put("layout/holder_outdoor_0", com.accurate.weather.forecast.radar.R.layout.holder_outdoor);
      sKeys.put("layout/holder_radar_map_0", com.accurate.weather.forecast.radar.R.layout.holder_radar_map);
      sKeys.put("layout/holder_rec_item_0", com.accurate.weather.forecast.radar.R.layout.holder_rec_item);
      sKeys.put("layout/holder_weather_current_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_current);
      sKeys.put("layout/holder_weather_daily_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_daily);
      sKeys.put("layout/holder_weather_detail_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_detail);
      sKeys.put("layout/holder_weather_hourly_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_hourly);
      sKeys.put("layout/holder_weather_sun_moon_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_sun_moon);
      sKeys.put("layout/holder_weather_wind_0", com.accurate.weather.forecast.radar.R.layout.holder_weather_wind);
      // item2_hourly_forest and item_hourly_forest are separate keys that map to separate layout
      // ids.
      sKeys.put("layout/item2_hourly_forest_0", com.accurate.weather.forecast.radar.R.layout.item2_hourly_forest);
      sKeys.put("layout/item_air_and_pollen_0", com.accurate.weather.forecast.radar.R.layout.item_air_and_pollen);
      sKeys.put("layout/item_alert_0", com.accurate.weather.forecast.radar.R.layout.item_alert);
      sKeys.put("layout/item_aqi_level_0", com.accurate.weather.forecast.radar.R.layout.item_aqi_level);
      sKeys.put("layout/item_city_0", com.accurate.weather.forecast.radar.R.layout.item_city);
      sKeys.put("layout/item_city_select_0", com.accurate.weather.forecast.radar.R.layout.item_city_select);
      sKeys.put("layout/item_daily_forecast_0", com.accurate.weather.forecast.radar.R.layout.item_daily_forecast);
      sKeys.put("layout/item_daily_forecast2_0", com.accurate.weather.forecast.radar.R.layout.item_daily_forecast2);
      sKeys.put("layout/item_hourly_forest_0", com.accurate.weather.forecast.radar.R.layout.item_hourly_forest);
      sKeys.put("layout/item_menu_city_0", com.accurate.weather.forecast.radar.R.layout.item_menu_city);
      sKeys.put("layout/item_neighbor_city_0", com.accurate.weather.forecast.radar.R.layout.item_neighbor_city);
      sKeys.put("layout/item_notification_theme_0", com.accurate.weather.forecast.radar.R.layout.item_notification_theme);
      sKeys.put("layout/item_select_locatioin_0", com.accurate.weather.forecast.radar.R.layout.item_select_locatioin);
      sKeys.put("layout/item_storm_view_0", com.accurate.weather.forecast.radar.R.layout.item_storm_view);
      sKeys.put("layout/item_top_city_0", com.accurate.weather.forecast.radar.R.layout.item_top_city);
      sKeys.put("layout/item_weather_locker_hours_0", com.accurate.weather.forecast.radar.R.layout.item_weather_locker_hours);
      // This is the 82nd entry, so the table matches layoutIdToInternalId one for one.
      sKeys.put("layout/item_widget_0", com.accurate.weather.forecast.radar.R.layout.item_widget);
    }
  }

  /**
   * Names of the binding variable ids, indexed by their numeric id. It is read only by
   * convertBrIdToString and, like InnerLayoutIdLookup, is filled on first access through class
   * initialisation.
   */
  private static class LocalIdNames {
    /**
     * The capacity of 6 matches the six ids from 0 to 5.
     */
    static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      // Id 0 is named "_all", and ids 1 to 5 follow in the sort order of their names. For example,
      // convertBrIdToString(4) returns "item".
      names.put(0, "_all");
      names.put(1, "callback");
      names.put(2, "data");
      names.put(3, "isRefreshing");
      names.put(4, "item");
      // timeZone has the highest id, 5, so any id above 5 has no name in this table.
      names.put(5, "timeZone");
    }
  }
}
