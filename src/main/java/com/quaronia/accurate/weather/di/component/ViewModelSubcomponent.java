/*
 * Declares a Dagger subcomponent whose provision methods each return a view model built from
 * bindings of the parent graph. A subcomponent sees every binding of its parent, so each view
 * model's constructor dependencies come from the app graph.
 */
package com.quaronia.accurate.weather.di.component;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModel;
import com.quaronia.accurate.weather.ui.hourly.HourlyViewModel;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.quaronia.accurate.weather.ui.setting.SettingViewModel;
import com.quaronia.accurate.weather.ui.style.NotificationThemeViewModel;
import com.quaronia.accurate.weather.ui.style.StyleViewModel;

import dagger.Subcomponent;

/**
 * Builds a new instance of each view model the screens ask the view-model factory for.
 */
@Subcomponent
public interface ViewModelSubcomponent {

    @Subcomponent.Builder
    interface Builder {
        /**
         * No seed values are bound, so calling build() alone gives a ready subcomponent. A caller
         * only needs this builder from the parent graph.
         */
        ViewModelSubcomponent build();
    }

    HomeViewModel homeViewModel();

    MainViewModel mainViewModel();

    SettingViewModel settingViewModel();

    EditLocationViewModel editLocationViewModel();

    CitySearchViewModel citySearchViewModel();

    DailyForecastViewModel dailyForecastViewModel();

    HourlyViewModel hourlyViewModel();

    NotificationThemeViewModel notificationThemeViewModel();

    StyleViewModel styleViewModel();
}
