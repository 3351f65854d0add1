/*
 * Copies the two temperatures and the description out of a current-conditions model at
 * construction, so the values stay as they were even if the model changes later. A null condition
 * throws at once.
 */
package com.quaronia.accurate.weather.model;

import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * The temperatures and weather text of one city's current condition, as a city row shows them.
 */
public class CityWeather {

    private final double tempCelsius;
    private final double tempFahrenheit;
    private final String weatherText;

    public CityWeather(CurrentConditionModel condition) {
        tempCelsius = condition.getTempC();
        tempFahrenheit = condition.getTempF();
        weatherText = condition.getWeatherDesc();
    }

    public double getTempCelsius() {
        return tempCelsius;
    }

    public double getTempFahrenheit() {
        return tempFahrenheit;
    }

    public String getWeatherText() {
        return weatherText;
    }
}
