package com.quaronia.accurate.weather.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quaronia.accurate.weather.di.component.ViewModelSubcomponent;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModel;
import com.quaronia.accurate.weather.ui.hourly.HourlyViewModel;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.quaronia.accurate.weather.ui.setting.SettingViewModel;
import com.quaronia.accurate.weather.ui.style.NotificationThemeViewModel;
import com.quaronia.accurate.weather.ui.style.StyleViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Gives the screens their view models, each built with its dependencies by the view-model
 * subcomponent.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<?>, Callable<? extends ViewModel>> creators = new HashMap<>();

    public ViewModelFactory(ViewModelSubcomponent viewModelSubcomponent) {
        creators.put(HomeViewModel.class, viewModelSubcomponent::homeViewModel);
        creators.put(MainViewModel.class, viewModelSubcomponent::mainViewModel);
        creators.put(SettingViewModel.class, viewModelSubcomponent::settingViewModel);
        creators.put(EditLocationViewModel.class, viewModelSubcomponent::editLocationViewModel);
        creators.put(CitySearchViewModel.class, viewModelSubcomponent::citySearchViewModel);
        creators.put(DailyForecastViewModel.class, viewModelSubcomponent::dailyForecastViewModel);
        creators.put(HourlyViewModel.class, viewModelSubcomponent::hourlyViewModel);
        creators.put(NotificationThemeViewModel.class, viewModelSubcomponent::notificationThemeViewModel);
        creators.put(StyleViewModel.class, viewModelSubcomponent::styleViewModel);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Callable<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<?>, Callable<? extends ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) creator.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
