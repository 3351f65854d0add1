/*
 * Reuses every view and all construction of the radar binding and adds a setListener overload that
 * takes a DarkSkyMenuListener. The parameter type differs, so this method overloads the parent's
 * setListener rather than overriding it, and the static type of the argument picks which one runs.
 * Both set the same four view listeners, so whichever is called last wins.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;

/**
 * Binding of fragment_weather_radar_darysky: the same views as fragment_weather_radar; the
 * listener is the dark-sky radar's.
 */
public class FragmentWeatherRadarDarkskyBinding extends FragmentWeatherRadarBinding {

    public FragmentWeatherRadarDarkskyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    /**
     * The error view retries (onReady), the menu button toggles the menu, the mask closes it and a
     * checked layer button reports its group and id.
     */
    public void setListener(@Nullable RadarDarkSkyFragment.DarkSkyMenuListener listener) {
        errorView.setOnClickListener(listener == null ? null : v -> listener.onReady());
        menuButton.setOnClickListener(listener == null ? null : v -> listener.onToggleMenu());
        menuMask.setOnClickListener(listener == null ? null : v -> listener.onCloseMenu());
        layerGroup.setOnCheckedChangeListener(listener == null ? null : listener::onLayerSelected);
    }
}
