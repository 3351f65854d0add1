/*
 * Turns OpenWeather data into the app's accuapi models. A one-call response becomes a single
 * wrapper holding current conditions, hourly and daily forecasts, alerts and a minute-cast.
 * Separate forecast wrappers and geocoding results have their own entry points. Public methods
 * walk the input lists and pass each item to a private per-item converter, which builds its values
 * through small helpers for temperature, speed, pressure, distance, rain, wind and compass
 * direction. Values are stored as strings, and where a metric and imperial pair is built, the
 * imperial side comes from UnitConverter rounded to a whole number.
 */
package com.wm.weather.openweather;

import android.text.TextUtils;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.DirectionBean;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.AdministrativeAreaBean;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.CountryBean;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Has only static methods and no fields, so each result depends on the arguments plus, in a few
 * places, the device clock and default time zone.
 */
public class OpenWeatherConverter {

    // Maps an OpenWeather icon code to the app's own icon number.
    private static int iconCodeToIcon(String code) {
        int toIcon;
        // Day ("d") and night ("n") forms of a code give the same number, and "09" and "10" both
        // give 12, so the result cannot tell them apart later. Any unlisted code gives 0. A null
        // code makes the String switch throw a NullPointerException, which convertCurrent catches
        // and the hourly converters do not.
        switch (code) {
            case "01d":
            case "01n":
                toIcon = 1;
                break;
            case "02d":
            case "02n":
                toIcon = 3;
                break;
            case "03d":
            case "03n":
                toIcon = 6;
                break;
            case "04d":
            case "04n":
                toIcon = 7;
                break;
            case "09d":
            case "09n":
                toIcon = 12;
                break;
            case "10d":
            case "10n":
                toIcon = 12;
                break;
            case "11d":
            case "11n":
                toIcon = 15;
                break;
            case "13d":
            case "13n":
                toIcon = 19;
                break;
            case "50d":
            case "50n":
                toIcon = 11;
                break;
            default:
                toIcon = 0;
                break;
        }
        return toIcon;
    }

    /**
     * Treats the phase as a fraction where values near 0 or 1 are New and the points 0.25, 0.5 and
     * 0.75 are matched within 0.005. Each range test runs before its point test, so a value just
     * below a point falls in the earlier phase. For example, 0.248 gives WaxingCrescent, anything
     * from 0.25 to below 0.255 gives First, and both 0.003 and 0.997 give New.
     */
    private static String moonPhaseName(double moon_phase) {
        if (moon_phase < 0.005 || Math.abs(1 - moon_phase) < 0.005) return "New";
        else if (moon_phase < 0.25) return "WaxingCrescent";
        else if (Math.abs(moon_phase - 0.25) < 0.005) return "First";
        else if (moon_phase < 0.5) return "WaxingGibbous";
        else if (Math.abs(moon_phase - 0.5) < 0.005) return "Full";
        else if (moon_phase < 0.75) return "WaningGibbous";
        else if (Math.abs(moon_phase - 0.75) < 0.005) return "Last";
        else return "WaningCrescent";
    }

    /**
     * Builds one AlertModel per input alert, in the same order. The event text fills both the
     * localized and English descriptions, and the detail text plus the epoch start and end go into
     * a single area. The list must not be null; convertOneCall checks this before calling.
     */
    public static List<AlertModel> convertAlerts(List<OneCallBean.AlertsBean> alertsBeans) {
        List<AlertModel> alertModels = new ArrayList<>();
        for (int i = 0; i < alertsBeans.size(); i++) {
            OneCallBean.AlertsBean alertsBean = alertsBeans.get(i);
            AlertModel alertModel = new AlertModel();
            AlertModel.DescriptionBean descriptionBean = new AlertModel.DescriptionBean();
            descriptionBean.setLocalized(alertsBean.getEvent());
            descriptionBean.setEnglish(alertsBean.getEvent());
            alertModel.setDescription(descriptionBean);
            AlertModel.AreaBean areaBean = new AlertModel.AreaBean();
            areaBean.setDetail(alertsBean.getDescription());
            areaBean.setEpochStartTime(alertsBean.getStart());
            areaBean.setEpochEndTime(alertsBean.getEnd());
            alertModel.setAreaBeans(Collections.singletonList(areaBean));
            alertModels.add(alertModel);
        }
        return alertModels;
    }

    /**
     * Builds a CityModel from a geocoding result. The key keeps the whole name, commas included.
     * The localized name is only the text before the first comma, left untrimmed.
     */
    public static CityModel convertLocation(OpenLocationModel openLocationModel) {
        CityModel cityModel = new CityModel();
        // Lat 48.85661, lon 2.35222 and name "Paris, FR" give "48.8566,2.3522,Paris, FR".
        cityModel.setKey(String.format(Locale.US, "%.4f,%.4f,%s", openLocationModel.getLat(), openLocationModel.getLon(), openLocationModel.getName()));
        String name = openLocationModel.getName();
        if (name.contains(",")) {
            String[] split = name.split(",");
            String town = split[0];
            cityModel.setLocalizedName(town);
        } else {
            cityModel.setLocalizedName(name);
        }
        {
            AdministrativeAreaBean administrativeAreaBean = new AdministrativeAreaBean();
            // With a state, both the English and localized names come from it. Without one, only
            // the English name is set, from the area name, and the localized name stays unset. The
            // area bean is attached in both cases, whereas the country is optional.
            if (!TextUtils.isEmpty(openLocationModel.getState())) {
                administrativeAreaBean.setEnglishName(openLocationModel.getState());
                administrativeAreaBean.setLocalizedName(openLocationModel.getState());
            } else {
                administrativeAreaBean.setEnglishName(openLocationModel.getAreaName());
            }
            cityModel.setAdministrativeArea(administrativeAreaBean);
        }
        // The country is attached only when present. Its code is upper-cased with the default
        // locale, so "fr" gives "FR", and that one string serves as both id and name.
        if (!TextUtils.isEmpty(openLocationModel.getCountry())) {
            CountryBean countryBean = new CountryBean();
            String cc = openLocationModel.getCountry().toUpperCase();
            countryBean.setLocalizedName(cc);
            countryBean.setId(cc);
            cityModel.setCountry(countryBean);
        }
        return cityModel;
    }

    public static List<CityModel> convertLocationList(LocationWrapper locationWrapper) {
        // A null wrapper or a null list gives null rather than an empty list, while an empty list
        // gives an empty result. Items map one to one, in order.
        if (locationWrapper == null || locationWrapper.getList() == null) return null;
        List<CityModel> cityModels = new ArrayList<>();
        for (int i = 0; i < locationWrapper.getList().size(); i++) {
            cityModels.add(convertLocation(locationWrapper.getList().get(i)));
        }
        return cityModels;
    }

    /**
     * Returns null for null input. All mapping sits in one try block, so if a step throws, the
     * model is still returned with only the fields set before that step. For example, a null icon
     * code stops the mapping before the description, visibility, wind and humidity are set.
     */
    public static CurrentConditionModel convertCurrent(OneCallBean.CurrentBean current) {
        if (current == null) return null;
        CurrentConditionModel conditionModel = new CurrentConditionModel();
        try {
            conditionModel.setEpochTime(current.getDt());
            conditionModel.setTemperature(temperatureUnits(current.getTemp()));
            conditionModel.setRealFeelTemperature(temperatureUnits(current.getFeels_like()));
            conditionModel.setPressure(pressureUnits(current.getPressure()));
            // The device clock is cut to seconds and compared with the sunrise and sunset values,
            // so those are read as epoch seconds. The bounds are strict, so the exact sunrise or
            // sunset second does not count as daytime.
            long time = System.currentTimeMillis() / 1000;
            conditionModel.setDayTime(time > current.getSunrise() && time < current.getSunset());
            conditionModel.setDewPoint(temperatureUnits(current.getDew_point()));
            conditionModel.setCloudCover(current.getClouds());
            // The cast drops the fraction, so a UV index of 7.9 becomes 7.
            conditionModel.setUvIndex((int) current.getUvi());
            conditionModel.setIconId(iconCodeToIcon(current.getWeatherIcon()) + "");
            conditionModel.setWeatherDesc(current.getWeatherDes());
            // visibilityUnits takes an int, so this division is integer: 9500 becomes 9, and
            // anything under 1000 becomes 0.
            conditionModel.setVisibility(visibilityUnits(current.getVisibility() / 1000));
            conditionModel.setWind(windUnits(current.getWind_speed(), current.getWind_deg()));
            conditionModel.setRelativeHumidity(current.getHumidity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conditionModel;
    }

    /**
     * Maps one entry of the climate forecast list. Compared with convertDaily, it leaves the moon
     * bean empty, gives the UV entry a name but no value, reads wind from getSpeed and getDeg, and
     * sets no wind gust.
     */
    private static DailyForecastBean convertDailyItem(DailyItemBean dailyBean) {
        DailyForecastBean forecastBean = new DailyForecastBean();
        {
            DailyForecastBean.RiseSetBean sunBean = new DailyForecastBean.RiseSetBean();
            sunBean.setEpochRise(dailyBean.getSunrise());
            sunBean.setEpochSet(dailyBean.getSunset());
            forecastBean.setSun(sunBean);
        }

        {
            DailyForecastBean.RiseSetBean moonBean = new DailyForecastBean.RiseSetBean();
            forecastBean.setMoon(moonBean);
        }
        forecastBean.setEpochDate(dailyBean.getDt());
        {
            DailyForecastBean.TemperatureBean temperatureBean = new DailyForecastBean.TemperatureBean();
            temperatureBean.setMaximum(temperatureValue(dailyBean.getTemp().getMax()));
            temperatureBean.setMinimum(temperatureValue(dailyBean.getTemp().getMin()));
            forecastBean.setTemperature(temperatureBean);
        }

        {
            DailyForecastBean.TemperatureBean temperatureBean = new DailyForecastBean.TemperatureBean();
            temperatureBean.setMaximum(temperatureValue(dailyBean.getFeels_like().getDay()));
            temperatureBean.setMinimum(temperatureValue(dailyBean.getFeels_like().getNight()));
            forecastBean.setRealFeelTemperature(temperatureBean);
        }

        {
            ArrayList<DailyForecastBean.AirAndPollenBean> airAndPollenBeans = new ArrayList<>();
            DailyForecastBean.AirAndPollenBean airAndPollenBean = new DailyForecastBean.AirAndPollenBean();
            // The air-and-pollen list here always holds exactly one "UVIndex" entry, whose value
            // is never set in this method.
            airAndPollenBean.setName("UVIndex");
            airAndPollenBeans.add(airAndPollenBean);
            forecastBean.setAirAndPollen(airAndPollenBeans);
        }

        {
            DailyForecastBean.DayBean dayBean = new DailyForecastBean.DayBean();
            dayBean.setCloudCover(dailyBean.getClouds());
            dayBean.setIcon(iconCodeToIcon(dailyBean.getWeatherIcon()));
            dayBean.setIconPhrase(dailyBean.getWeatherDes());
            // Multiplying and casting truncates, so 0.5 gives 50 and 0.999 gives 99. Precipitation
            // and rain probability get the same number.
            dayBean.setPrecipitationProbability((int) (100.0 * dailyBean.getPop()));
            dayBean.setRainProbability((int) (100.0 * dailyBean.getPop()));
            dayBean.setRain(rainValue(dailyBean.getRain()));
            // Snow goes through rainValue, so it is also labeled mm.
            dayBean.setSnow(rainValue(dailyBean.getSnow()));
            dayBean.setWind(windValue(dailyBean.getSpeed(), dailyBean.getDeg()));
            forecastBean.setDayWeather(dayBean);
            // One DayBean instance serves as both day and night weather, so any later change to
            // one shows in the other.
            forecastBean.setNightWeather(dayBean);
        }
        return forecastBean;
    }

    /**
     * Maps one daily entry of the one-call response. Unlike convertDailyItem, it also fills
     * moonrise, moonset and moon phase, the UV value and the wind gust.
     */
    private static DailyForecastBean convertDaily(OneCallBean.DailyBean dailyBean) {
        DailyForecastBean forecastBean = new DailyForecastBean();
        {
            DailyForecastBean.RiseSetBean sunBean = new DailyForecastBean.RiseSetBean();
            sunBean.setEpochRise(dailyBean.getSunrise());
            sunBean.setEpochSet(dailyBean.getSunset());
            forecastBean.setSun(sunBean);
        }
        {
            DailyForecastBean.RiseSetBean moonBean = new DailyForecastBean.RiseSetBean();
            moonBean.setEpochRise(dailyBean.getMoonrise());
            moonBean.setEpochSet(dailyBean.getMoonset());
            moonBean.setMoonPhase(moonPhaseName(dailyBean.getMoon_phase()));
            forecastBean.setMoon(moonBean);
        }
        forecastBean.setEpochDate(dailyBean.getDt());
        {
            DailyForecastBean.TemperatureBean temperatureBean = new DailyForecastBean.TemperatureBean();
            temperatureBean.setMaximum(temperatureValue(dailyBean.getTemp().getMax()));
            temperatureBean.setMinimum(temperatureValue(dailyBean.getTemp().getMin()));
            forecastBean.setTemperature(temperatureBean);
        }
        {
            DailyForecastBean.TemperatureBean temperatureBean = new DailyForecastBean.TemperatureBean();
            temperatureBean.setMaximum(temperatureValue(dailyBean.getFeels_like().getDay()));
            temperatureBean.setMinimum(temperatureValue(dailyBean.getFeels_like().getNight()));
            forecastBean.setRealFeelTemperature(temperatureBean);
        }
        {
            ArrayList<DailyForecastBean.AirAndPollenBean> airAndPollenBeans = new ArrayList<>();
            DailyForecastBean.AirAndPollenBean airAndPollenBean = new DailyForecastBean.AirAndPollenBean();
            airAndPollenBean.setName("UVIndex");
            // The UV index is truncated to an int, as in convertCurrent.
            airAndPollenBean.setValue((int) dailyBean.getUvi());
            airAndPollenBeans.add(airAndPollenBean);
            forecastBean.setAirAndPollen(airAndPollenBeans);
        }
        {
            DailyForecastBean.DayBean dayBean = new DailyForecastBean.DayBean();
            dayBean.setCloudCover(dailyBean.getClouds());
            dayBean.setIcon(iconCodeToIcon(dailyBean.getWeatherIcon()));
            dayBean.setIconPhrase(dailyBean.getWeatherDes());
            dayBean.setPrecipitationProbability((int) (dailyBean.getPop() * 100.0));
            dayBean.setRainProbability((int) (dailyBean.getPop() * 100.0));
            dayBean.setRain(rainValue(dailyBean.getRain()));
            dayBean.setSnow(rainValue(dailyBean.getSnow()));
            dayBean.setWind(windValue(dailyBean.getWind_speed(), dailyBean.getWind_deg()));
            // The gust takes the wind's direction in degrees, since no separate gust angle is
            // read.
            dayBean.setWindGust(windValue(dailyBean.getWind_gust(), dailyBean.getWind_deg()));
            forecastBean.setDayWeather(dayBean);
            forecastBean.setNightWeather(dayBean);
        }
        return forecastBean;
    }

    /**
     * Returns null when the wrapper or its list is null. Otherwise it pairs an empty-text headline
     * with one converted bean per item, in order.
     */
    public static DailyForecastModel convertDailyWrapper(ClimateForecastBean dailyBeanWrapper) {
        if (dailyBeanWrapper == null || dailyBeanWrapper.getList() == null) {
            return null;
        }
        List<DailyItemBean> dailyItemBeans = dailyBeanWrapper.getList();
        DailyForecastModel.Headline headline = new DailyForecastModel.Headline();
        headline.setText("");
        List<DailyForecastBean> forecastBeans = new ArrayList<>();
        for (DailyItemBean item : dailyItemBeans) {
            forecastBeans.add(convertDailyItem(item));
        }
        return new DailyForecastModel(headline, forecastBeans);
    }

    /**
     * Has no null check of its own; convertOneCall calls it only with a non-null list.
     */
    public static DailyForecastModel convertDailyList(List<OneCallBean.DailyBean> dailyBeans) {
        DailyForecastModel.Headline headline = new DailyForecastModel.Headline();
        headline.setText("");
        List<DailyForecastBean> forecastBeans = new ArrayList<>();
        for (OneCallBean.DailyBean item : dailyBeans) {
            forecastBeans.add(convertDaily(item));
        }
        return new DailyForecastModel(headline, forecastBeans);
    }

    /**
     * The value is labeled km as given, with no conversion applied; callers pass kilometres.
     */
    private static UnitValueBean distanceValue(double value) {
        // The number is written with String.valueOf, so 9.5 becomes "9.5" and a whole 10.0 keeps
        // its ".0".
        UnitValueBean unitValueBean = new UnitValueBean();
        unitValueBean.setUnit("km");
        unitValueBean.setUnitType(6);
        unitValueBean.setValue(String.valueOf(value));
        return unitValueBean;
    }

    /**
     * Pairs the whole-kilometre value with miles derived by UnitConverter, rounded to the nearest
     * whole number with Math.round.
     */
    private static UnitBeans visibilityUnits(int visibility) {
        UnitBeans unitBeans = new UnitBeans();
        {
            UnitValueBean unitValueBean = new UnitValueBean();
            unitValueBean.setUnit("km");
            unitValueBean.setUnitType(6);
            unitValueBean.setValue(String.valueOf(visibility));
            UnitValueBean unitValueBean2 = new UnitValueBean();
            unitValueBean2.setUnit("mi");
            unitValueBean2.setUnitType(2);
            unitValueBean2.setValue(String.valueOf(Math.round(UnitConverter.kmToMiles(visibility))));
            unitBeans.setMetric(unitValueBean);
            unitBeans.setImperial(unitValueBean2);
        }
        return unitBeans;
    }

    /**
     * Has no null check; convertOneCall guards it. Produces one model per entry, in input order.
     */
    public static List<HourlyForecastModel> convertHourlyList(List<OneCallBean.HourlyBean> hourlyBeans) {
        List<HourlyForecastModel> forecastModels = new ArrayList<>();
        for (OneCallBean.HourlyBean hourlyBean : hourlyBeans) {
            forecastModels.add(convertHourly(hourlyBean));
        }
        return forecastModels;
    }

    /**
     * A null wrapper or a null list gives null. Each item goes through convertHourlyItem, in
     * order.
     */
    public static List<HourlyForecastModel> convertHourlyWrapper(HourlyBeanWrapper hourlyBeanList) {
        if (hourlyBeanList == null || hourlyBeanList.getList() == null) return null;
        List<HourlyForecastModel> forecastModels = new ArrayList<>();
        for (HourlyItemBean hourlyBean : hourlyBeanList.getList()) {
            forecastModels.add(convertHourlyItem(hourlyBean));
        }
        return forecastModels;
    }

    /**
     * Fills the same fields as convertHourly except dew point and UV index. It also adds a wind
     * gust that reuses the wind direction.
     */
    private static HourlyForecastModel convertHourlyItem(HourlyItemBean hourlyBean) {
        HourlyForecastModel hourly = new HourlyForecastModel();
        hourly.setEpochDateTime(hourlyBean.getDt());
        hourly.setTemperature(temperatureValue(hourlyBean.getTemp()));
        hourly.setRealFeelTemperature(temperatureValue(hourlyBean.getTempFeelLike()));
        hourly.setCloudCover(hourlyBean.getCloudCover());
        hourly.setWeatherIcon(iconCodeToIcon(hourlyBean.getWeatherIcon()) + "");
        // Daylight comes from the last letter of the icon code, so "10d" gives true and "10n"
        // gives false. The icon conversion runs first, so a null code throws there before reaching
        // this test.
        hourly.setDaylight(hourlyBean.getWeatherIcon().endsWith("d"));
        hourly.setIconPhrase(hourlyBean.getWeatherDes());
        // Floating division keeps the fraction, so 9500 becomes 9.5, unlike the integer division
        // used for current visibility.
        hourly.setVisibility(distanceValue(hourlyBean.getVisibility() / 1000.0));
        hourly.setWind1(windValue(hourlyBean.getWindSpeed(), hourlyBean.getWindDeg()));
        hourly.setWindGust1(windValue(hourlyBean.getWindGust(), hourlyBean.getWindDeg()));
        // The percentage is truncated by the cast, as in the daily converters.
        hourly.setPrecipitationProbability((int) (hourlyBean.getPop() * 100.0));
        return hourly;
    }

    private static HourlyForecastModel convertHourly(OneCallBean.HourlyBean hourlyBean) {
        HourlyForecastModel hourly = new HourlyForecastModel();
        hourly.setEpochDateTime(hourlyBean.getDt());
        hourly.setTemperature(temperatureValue(hourlyBean.getTemp()));
        hourly.setRealFeelTemperature(temperatureValue(hourlyBean.getFeels_like()));
        hourly.setDewPoint(temperatureValue(hourlyBean.getDew_point()));
        hourly.setCloudCover(hourlyBean.getClouds());
        hourly.setUvIndex((int) hourlyBean.getUvi());
        hourly.setWeatherIcon(iconCodeToIcon(hourlyBean.getWeatherIcon()) + "");
        hourly.setDaylight(hourlyBean.getWeatherIcon().endsWith("d"));
        hourly.setIconPhrase(hourlyBean.getWeatherDes());
        hourly.setVisibility(distanceValue(hourlyBean.getVisibility() / 1000.0));
        hourly.setWind1(windValue(hourlyBean.getWind_speed(), hourlyBean.getWind_deg()));
        hourly.setPrecipitationProbability((int) (hourlyBean.getPop() * 100.0));
        return hourly;
    }

    /**
     * Builds a LocationModel from coordinates and a display name read as town, then optional
     * middle parts, then a country code, separated by commas.
     */
    public static LocationModel createLocation(String name, double lat, double lon) {
        LocationModel locationModel = new LocationModel();
        // For "Springfield, Illinois, US", the town is "Springfield", the trimmed last part gives
        // country "US", and the single middle part trims to state "Illinois". For "Paris, FR"
        // there is no middle part, so the state falls back to the town "Paris".
        if (name.contains(",")) {
            String[] split = name.split(",");
            String town = split[0];
            locationModel.setLocalizedName(town);
            if (split.length > 1) {
                String cc = split[split.length - 1].trim();
                CountryBean countryBean = new CountryBean();
                countryBean.setLocalizedName(cc);
                countryBean.setId(cc);
                locationModel.setCountry(countryBean);
            }
            StringBuilder stateName = new StringBuilder();
            if (split.length > 2) {
                for (int i = 1; i < split.length - 1; i++) {
                    // Middle parts are joined with a comma after all but the last, and only the
                    // joined text is trimmed. For example, "X, A, B, US" gives the state "A, B".
                    stateName.append(split[i]).append((i == split.length - 2) ? "" : ",");
                }
            } else stateName.append(town);
            String state = stateName.toString().trim();
            AdministrativeAreaBean administrativeAreaBean = new AdministrativeAreaBean();
            administrativeAreaBean.setId(state);
            administrativeAreaBean.setLocalizedName(state);
            locationModel.setAdministrativeArea(administrativeAreaBean);
        } else {
            // Without a comma, the whole name becomes the localized name, and no country or
            // administrative area is set.
            locationModel.setLocalizedName(name);
        }
        TimeZoneBean timeZoneBean = new TimeZoneBean();
        // The time zone is the device default, not one derived from the coordinates.
        // convertOneCall can later put the response's own zone on its wrapper.
        timeZoneBean.setName(TimeZone.getDefault().getID());
        locationModel.setTimeZone(timeZoneBean);
        GeoPositionBean geoPositionBean = new GeoPositionBean();
        geoPositionBean.setLatitude(lat);
        geoPositionBean.setLongitude(lon);
        locationModel.setGeoPosition(geoPositionBean);
        // The coordinates use Double's default string form here, not the four-decimal format of
        // convertLocation. The full name follows after a comma.
        locationModel.setKey(lat + "," + lon + "," + name);
        return locationModel;
    }

    /**
     * Keeps the full name as the English name and the text before the first comma as the localized
     * name. Everything runs in one try block, so a failure such as a null name still returns a
     * partly filled model.
     */
    public static LocationModel convertOpenLocation(OpenLocationModel openLocationModel) {
        LocationModel model = new LocationModel();
        try {
            String name = openLocationModel.getName();
            model.setEnglishName(name);
            if (name.contains(",")) {
                String[] split = name.split(",");
                String town = split[0];
                model.setLocalizedName(town);
            } else {
                model.setLocalizedName(name);
            }

            // Unlike convertLocation, no area bean is created when the state is empty, and the
            // area name is never read.
            if (!TextUtils.isEmpty(openLocationModel.getState())) {
                AdministrativeAreaBean administrativeAreaBean = new AdministrativeAreaBean();
                administrativeAreaBean.setEnglishName(openLocationModel.getState());
                administrativeAreaBean.setLocalizedName(openLocationModel.getState());

                model.setAdministrativeArea(administrativeAreaBean);
            }
            if (!TextUtils.isEmpty(openLocationModel.getCountry())) {
                CountryBean countryBean = new CountryBean();
                String cc = openLocationModel.getCountry().toUpperCase();
                countryBean.setLocalizedName(cc);
                countryBean.setId(cc);

                model.setCountry(countryBean);
            }
            TimeZoneBean timeZoneBean = new TimeZoneBean();
            timeZoneBean.setName(TimeZone.getDefault().getID());

            model.setTimeZone(timeZoneBean);
            // Position and key are set only when getCoord() is not null, though the values come
            // from getLat and getLon. The key has no separator before the name: lat 48.85661, lon
            // 2.35222 and name "Paris" give "48.8566,2.3522Paris". createOpenKey runs only after
            // the key and position are in place.
            if (openLocationModel.getCoord() != null) {
                GeoPositionBean geoPositionBean = new GeoPositionBean();
                geoPositionBean.setLatitude(openLocationModel.getLat());
                geoPositionBean.setLongitude(openLocationModel.getLon());
                model.setGeoPosition(geoPositionBean);
                model.setKey(String.format(Locale.US, "%.4f,%.4f", openLocationModel.getLat(), openLocationModel.getLon()) + openLocationModel.getName());
                model.createOpenKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Gives a Celsius-only value with no Fahrenheit companion. The hourly and daily converters use
     * it, while current conditions use temperatureUnits.
     */
    private static UnitValueBean temperatureValue(double temp) {
        UnitValueBean temperature = new UnitValueBean();
        temperature.setUnit("C");
        temperature.setUnitType(17);
        temperature.setValue(String.valueOf(temp));
        return temperature;
    }

    /**
     * Copies each minutely entry into an interval, storing its precipitation in the dbz field with
     * icon code 0. It also records the index of the first entry above 0.01.
     */
    private static MinuteCastPrem createMinuteCast(OneCallBean oneCallBean) {
        MinuteCastPrem minuteCastPrem = new MinuteCastPrem();
        List<MinuteCastPrem.IntervalsBean> intervalsBeans = new ArrayList<>();
        List<OneCallBean.MinutelyBean> minuteCastBean = oneCallBean.getMinutely();
        int firstRainMinute = -1;
        for (int i = 0; i < minuteCastBean.size(); i++) {
            OneCallBean.MinutelyBean minutelyBean = minuteCastBean.get(i);
            MinuteCastPrem.IntervalsBean intervalsBean = new MinuteCastPrem.IntervalsBean();
            // The source timestamp is in seconds, as the minute-cast API sends it.
            intervalsBean.setStartEpochDateTime(minutelyBean.getDt());
            intervalsBean.setDbz(minutelyBean.getPrecipitation());
            intervalsBean.setIconCode(0);
            intervalsBeans.add(intervalsBean);
            // The minute count in the summary is that list index. Precipitation values 0, 0, 0.2
            // give "Rain starting in 2 min", and rain in the first entry gives "0 min". An empty
            // list, or one with nothing above 0.01, gives the fixed no-precipitation text.
            if (firstRainMinute == -1 && minutelyBean.getPrecipitation() > 0.01) {
                firstRainMinute = i;
            }
        }
        minuteCastPrem.setIntervals(intervalsBeans);
        String summary = firstRainMinute > -1 ? "Rain starting in " + firstRainMinute + " min" :
                "No precipitation for at least 120 min";
        minuteCastPrem.setSummary(new MinuteCastPrem.SummaryBean(summary));
        return minuteCastPrem;
    }

    /**
     * Returns null for a null response. Otherwise the wrapper always carries the given model and
     * its key, and each section is converted only when present, leaving missing sections unset.
     * The model must not be null, because its key is read first.
     */
    public static OneCallTransferWrapper convertOneCall(OneCallBean oneCallBean, LocationModel model) {
        if (oneCallBean == null) return null;
        OneCallTransferWrapper wrapper = new OneCallTransferWrapper();
        wrapper.setLocationKey(model.getKey());
        wrapper.setLocationModel(model);
        if (!TextUtils.isEmpty(oneCallBean.getTimezone())) {
            TimeZoneBean timeZoneBean = new TimeZoneBean();
            timeZoneBean.setName(oneCallBean.getTimezone());
            // Offset seconds become hours as a float: 19800 gives 5.5 and -18000 gives -5.0. The
            // zone is attached only when its name is not empty, whatever the offset.
            timeZoneBean.setGmtOffset(oneCallBean.getTimezone_offset() / (60 * 60.0f));
            wrapper.setTimeZone(timeZoneBean);
        }
        if (oneCallBean.getCurrent() != null) {
            wrapper.setConditionModel(convertCurrent(oneCallBean.getCurrent()));
        }
        if (oneCallBean.getHourly() != null) {
            wrapper.setHourlyModelList(convertHourlyList(oneCallBean.getHourly()));
        }
        if (oneCallBean.getDaily() != null) {
            wrapper.setDailyForecastModel(convertDailyList(oneCallBean.getDaily()));
        }
        if (oneCallBean.getAlerts() != null) {
            wrapper.setAlertModelList(convertAlerts(oneCallBean.getAlerts()));
        }
        if (oneCallBean.getMinutely() != null) {
            wrapper.setMinuteCastPrem(createMinuteCast(oneCallBean));
        }
        return wrapper;
    }

    /**
     * Takes whole millibars, so the metric value is the number unchanged: 1013 gives "1013".
     */
    private static UnitBeans pressureUnits(long pressure) {
        UnitBeans unitBeans = new UnitBeans();
        {
            UnitValueBean unitValueBean = new UnitValueBean();
            unitValueBean.setUnit("mb");
            unitValueBean.setUnitType(14);
            unitValueBean.setValue(String.valueOf(pressure));
            UnitValueBean unitValueBean2 = new UnitValueBean();
            unitValueBean2.setUnit("inHg");
            unitValueBean2.setUnitType(12);
            // The imperial pressure keeps its fractional part, and the millibar value is kept
            // exact.
            unitValueBean2.setValue(String.valueOf(UnitConverter.mbToInHg(pressure)));
            unitBeans.setMetric(unitValueBean);
            unitBeans.setImperial(unitValueBean2);
        }
        return unitBeans;
    }

    /**
     * Labels the number km/h without converting it; windValue converts before calling.
     */
    private static UnitValueBean speedValue(double value) {
        UnitValueBean unitValueBean = new UnitValueBean();
        unitValueBean.setUnit("km/h");
        unitValueBean.setUnitType(7);
        unitValueBean.setValue(String.valueOf(value));
        return unitValueBean;
    }

    /**
     * The metric speed keeps its full fraction, while miles per hour are rounded, so a result of
     * 12.6 mph is stored as "13".
     */
    private static UnitBeans speedUnits(double speed) {
        UnitBeans unitBeans = new UnitBeans();
        {
            UnitValueBean unitValueBean = new UnitValueBean();
            unitValueBean.setUnit("km/h");
            unitValueBean.setUnitType(7);
            unitValueBean.setValue(String.valueOf(speed));
            UnitValueBean unitValueBean2 = new UnitValueBean();
            unitValueBean2.setUnit("mi/h");
            unitValueBean2.setUnitType(9);
            unitValueBean2.setValue(String.valueOf(Math.round(UnitConverter.kmhToMph((float) speed))));
            unitBeans.setMetric(unitValueBean);
            unitBeans.setImperial(unitValueBean2);
        }
        return unitBeans;
    }

    /**
     * Celsius is stored as given, so 21.5 gives "21.5". Fahrenheit is computed from a float copy
     * and rounded to a whole number.
     */
    private static UnitBeans temperatureUnits(double temp) {
        UnitBeans unitBeans = new UnitBeans();
        {
            UnitValueBean unitValueBean = new UnitValueBean();
            unitValueBean.setUnit("C");
            unitValueBean.setUnitType(17);
            unitValueBean.setValue(String.valueOf(temp));
            UnitValueBean unitValueBean2 = new UnitValueBean();
            unitValueBean2.setUnit("F");
            unitValueBean2.setUnitType(18);
            unitValueBean2.setValue(String.valueOf(Math.round(UnitConverter.celsiusToFahrenheit((float) temp))));
            unitBeans.setMetric(unitValueBean);
            unitBeans.setImperial(unitValueBean2);
        }
        return unitBeans;
    }

    /**
     * Serves both rain and snow amounts, labeling the number mm without conversion.
     */
    private static UnitValueBean rainValue(double value) {
        UnitValueBean unitValueBean = new UnitValueBean();
        unitValueBean.setUnit("mm");
        unitValueBean.setUnitType(3);
        unitValueBean.setValue(String.valueOf(value));
        return unitValueBean;
    }

    /**
     * Converts the speed with metersPerSecondToKmh after a float cast and labels it km/h. The
     * direction keeps the raw degrees plus one 16-point compass name, used for both the English
     * and localized text.
     */
    private static WindBean1 windValue(double speed, int deg) {
        WindBean1 windBean1 = new WindBean1();
        windBean1.setSpeed(speedValue(UnitConverter.metersPerSecondToKmh((float) speed)));
        DirectionBean direction = new DirectionBean();
        direction.setDegrees(deg);
        String name = degreesToCompass(deg);
        direction.setLocalized(name);
        direction.setEnglish(name);
        windBean1.setDirection(direction);
        return windBean1;
    }

    /**
     * Works like windValue but builds both metric and imperial speeds through speedUnits. Only
     * convertCurrent uses it.
     */
    private static WindBean windUnits(double speed, int deg) {
        WindBean windBean = new WindBean();
        windBean.setSpeed(speedUnits(UnitConverter.metersPerSecondToKmh((float) speed)));
        DirectionBean direction = new DirectionBean();
        direction.setDegrees(deg);
        String name = degreesToCompass(deg);
        direction.setEnglish(name);
        direction.setLocalized(name);
        windBean.setDirection(direction);
        return windBean;
    }

    /**
     * Splits the circle into 16 sectors of 22.5 degrees, each centred on a compass point, with
     * inclusive upper bounds. For example, 12 gives NNE, 200 gives SSW and 348 gives NNW. Because
     * deg is an int, the first test matches 349 and above, including values over 360, and it also
     * matches any negative value, all giving N.
     */
    private static String degreesToCompass(int deg) {
        String compass;
        if (deg >= 348.76 || deg <= 11.25) compass = "N";
        else if (deg <= 33.75) {
            compass = "NNE";
        } else if (deg <= 56.25) {
            compass = "NE";
        } else if (deg <= 78.75) {
            compass = "ENE";
        } else if (deg <= 101.25) {
            compass = "E";
        } else if (deg <= 123.75) {
            compass = "ESE";
        } else if (deg <= 146.25) {
            compass = "SE";
        } else if (deg <= 168.75) {
            compass = "SSE";
        } else if (deg <= 191.25) {
            compass = "S";
        } else if (deg <= 213.75) {
            compass = "SSW";
        } else if (deg <= 236.25) {
            compass = "SW";
        } else if (deg <= 258.75) {
            compass = "WSW";
        } else if (deg <= 281.25) {
            compass = "W";
        } else if (deg <= 303.75) {
            compass = "WNW";
        } else if (deg <= 326.25) {
            compass = "NW";
        } else if (deg <= 348.75) {
            compass = "NNW";
        } else {
            compass = "N";
        }
        return compass;
    }
}
