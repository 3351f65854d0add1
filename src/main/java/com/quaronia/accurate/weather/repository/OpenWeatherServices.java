package com.quaronia.accurate.weather.repository;

import com.wm.weather.openweather.OpenWeatherApi;

import g.a.a_2;
import g.a.b_2;
import g.a.f_2;

@f_2
public class OpenWeatherServices {
    OpenWeatherApi openWeatherService;

    OpenWeatherApi proWeatherService;

    OpenWeatherApi advWeatherService;

    @a_2
    public OpenWeatherServices(@b_2("open_weather") OpenWeatherApi openWeatherService,
                               @b_2("pro_open_weather") OpenWeatherApi proWeatherService,
                               @b_2("adv_open_weather") OpenWeatherApi advWeatherService) {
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
