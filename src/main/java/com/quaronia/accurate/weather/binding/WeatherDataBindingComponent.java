/*
 * Empty DataBindingComponent for fragment bindings; its constructor accepts the fragment but
 * stores nothing.
 */
package com.quaronia.accurate.weather.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

/**
 * Data-binding component of the bindings a fragment inflates; the bindings use no adapter that
 * needs the fragment.
 */
public class WeatherDataBindingComponent implements DataBindingComponent {

    public WeatherDataBindingComponent(Fragment fragment) {
    }
}
