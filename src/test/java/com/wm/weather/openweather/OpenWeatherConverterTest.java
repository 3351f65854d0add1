/*
 * Feeds one OpenWeather One Call response, parsed with Gson, through
 * OpenWeatherConverter.convertOneCall. The converted current, hourly and daily models are checked
 * against numbers worked out by hand. A fourth test runs the location converters under a German
 * default locale, whose decimal comma must not reach coordinate keys, and restores the saved
 * locale in finally.
 */
package com.wm.weather.openweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * Unit and time rules of the OpenWeather conversion.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenWeatherConverterTest {
    /**
     * One current, one hourly and one daily entry, with values chosen so each rounding, unit and
     * time rule gives a known result. Times are epoch seconds, and alerts is an empty list.
     */
    private static final String ONE_CALL = "{\"lat\":28.61,\"lon\":77.2,\"timezone\":\"Asia/Kolkata\",\"timezone_offset\":19800,"
            + "\"current\":{\"dt\":1595243443,\"sunrise\":1595239131,\"sunset\":1595290520,\"temp\":21.5,\"feels_like\":20.0,"
            + "\"pressure\":1013,\"humidity\":45,\"dew_point\":9.1,\"uvi\":7.9,\"clouds\":1,\"visibility\":9999,"
            + "\"wind_speed\":10,\"wind_deg\":200,\"weather\":[{\"description\":\"clear sky\",\"icon\":\"01d\"}]},"
            + "\"hourly\":[{\"dt\":1595242800,\"temp\":21,\"feels_like\":20,\"visibility\":10000,\"wind_speed\":2,\"wind_deg\":10,"
            + "\"pop\":0.2,\"weather\":[{\"description\":\"rain\",\"icon\":\"10n\"}]}],"
            + "\"daily\":[{\"dt\":1595268000,\"sunrise\":1595239131,\"sunset\":1595290520,\"moon_phase\":0.5,"
            + "\"temp\":{\"min\":18.4,\"max\":30.6},\"feels_like\":{\"day\":29,\"night\":17},\"uvi\":7.9,\"pop\":0.57,"
            + "\"wind_speed\":2.48,\"wind_deg\":18,\"weather\":[{\"description\":\"scattered clouds\",\"icon\":\"03d\"}]}],"
            + "\"alerts\":[]}";

    private OneCallTransferWrapper convert() {
        LocationModel location = new LocationModel();
        location.setKey("28.61,77.2");
        return OpenWeatherConverter.convertOneCall(new Gson().fromJson(ONE_CALL, OneCallBean.class), location);
    }

    @Test
    public void currentConditionsAreMetricWithImperialRounded() {
        OneCallTransferWrapper wrapper = convert();
        assertEquals(21.5f, wrapper.getConditionModel().getTempC(), 0.001f);
        // 21.5 °C is 70.7 °F, so the expected 71 shows Fahrenheit is rounded to a whole degree
        // while Celsius keeps its decimal.
        assertEquals(71f, wrapper.getConditionModel().getTempF(), 0.001f);
        // 10 m/s is 36 km/h
        assertEquals(36f, wrapper.getConditionModel().getWind().getSpeedByKmh(), 0.01f);
        // 200° lies in the 22.5° sector centred on 202.5°, the ninth after north, which is SSW.
        assertEquals("SSW", wrapper.getConditionModel().getWind().getDirectionName());
        assertEquals(1013f, wrapper.getConditionModel().getPressureMbar(), 0.001f);
        // timezone_offset 19800 s divided by 3600 gives 5.5 hours.
        assertEquals(5.5f, wrapper.getTimeZone().getGmtOffset(), 0.001f);
    }

    @Test
    public void hourlyVisibilityIsInKilometresAndNightComesFromTheIcon() {
        HourlyForecastModel hour = convert().getHourlyModelList().get(0);
        // 10000 m becomes the string "10.0" with unit km, one decimal place.
        assertEquals("10.0", hour.getVisibility().getValue());
        assertEquals("km", hour.getVisibility().getUnit());
        // Daylight follows the icon's suffix: "10n" ends in n, so the hour is night.
        assertFalse(hour.isDaylight());
        // dt 1595242800 s times 1000 gives milliseconds.
        assertEquals(1595242800000L, hour.getEpochDateMillies());
        // pop 0.2 becomes the whole percentage 20.
        assertEquals(20, hour.getPrecipitationProbability());
    }

    @Test
    public void dailyRulesTruncateAndNameTheMoon() {
        DailyForecastBean day = convert().getDailyForecastModel().dailyForecasts.get(0);
        // A maximum of 30.6 °C gives 31, and its 87.08 °F gives 87, both rounded; the UV value 7.9
        // below gives 7, so the UV index is truncated.
        assertEquals(31, day.getTempMaxC());
        assertEquals(87, day.getTempMaxF());
        assertEquals(7, day.getUvIndex().getValue());
        // moon_phase 0.5, the middle of the cycle, is named Full.
        assertEquals("Full", day.getMoon().getMoonPhase());
        // Sunrise 1595239131 s times 1000 gives milliseconds.
        assertEquals(1595239131000L, day.getSun().getEpochRiseMillies());
    }

    @Test
    public void coordinateKeysIgnoreTheDeviceLocale() {
        Locale saved = Locale.getDefault();
        // Germany writes decimals with a comma, so a key formatted with the default locale would
        // read 48,8566 and the check would fail.
        Locale.setDefault(Locale.GERMANY);
        try {
            OpenLocationModel place = new Gson().fromJson("{\"name\":\"Paris, FR\",\"country\":\"fr\"}", OpenLocationModel.class);
            // Five decimals in, four out: 48.85661 becomes 48.8566 and 2.35222 becomes 2.3522.
            place.setCoord(48.85661, 2.35222);
            // convertLocation's key is the two coordinates followed by the name;
            // convertOpenLocation's key is only checked to begin with the coordinates.
            assertEquals("48.8566,2.3522,Paris, FR", OpenWeatherConverter.convertLocation(place).getKey());
            assertTrue(OpenWeatherConverter.convertOpenLocation(place).getKey().startsWith("48.8566,2.3522"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
