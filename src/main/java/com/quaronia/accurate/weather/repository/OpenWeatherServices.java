/*
 * Holds the three OpenWeather API clients that the injector binds under the names open_weather,
 * pro_open_weather and adv_open_weather, and hands each one out unchanged through its getter.
 */
package com.quaronia.accurate.weather.repository;

import com.wm.weather.openweather.OpenWeatherApi;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class OpenWeatherServices {
    OpenWeatherApi openWeatherService;

    OpenWeatherApi proWeatherService;

    OpenWeatherApi advWeatherService;

    /**
     * The generated factory passes arguments in open, pro, adv order, so swapping parameters would
     * route calls to the wrong client without any error.
     */
    @Inject
    public OpenWeatherServices(@Named("open_weather") OpenWeatherApi openWeatherService,
                               @Named("pro_open_weather") OpenWeatherApi proWeatherService,
                               @Named("adv_open_weather") OpenWeatherApi advWeatherService) {
        this.openWeatherService = openWeatherService;
        this.proWeatherService = proWeatherService;
        this.advWeatherService = advWeatherService;
    }

    public OpenWeatherApi getAdvWeatherService() {
        return advWeatherService;
    }

    public OpenWeatherApi getOpenWeatherService() {
        return openWeatherService;
    }

    public OpenWeatherApi getProWeatherService() {
        return proWeatherService;
    }
}
