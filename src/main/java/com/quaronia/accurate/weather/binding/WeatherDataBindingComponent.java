package com.quaronia.accurate.weather.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

/**
 * Data-binding component of the bindings a fragment inflates, kept with that fragment.
 */
public class WeatherDataBindingComponent implements DataBindingComponent {

    private final Fragment fragment;

    public WeatherDataBindingComponent(Fragment fragment) {
        this.fragment = fragment;
    }
}
