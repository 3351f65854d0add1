/*
 * Abstract base exposing the storm-map screen's views as public final fields: the frame that the
 * map goes into, the storm panel with its scrolling row, and stormView. stormView is a nested
 * binding for the included item, not a plain view, and a subclass supplies all five at
 * construction.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_storm_maps: the map container and the storm panel below it, which includes
 * one item_storm_view.
 */
public abstract class WeatherMapBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyStormContainer;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final LinearLayout stormPanel;
    @NonNull
    public final HorizontalScrollView scrollView;
    /**
     * Because it is typed as a binding rather than a View, callers reach the included layout's
     * views through its fields.
     */
    @NonNull
    public final BaseTyphoonItemBinding stormView;

    /**
     * The subclass passes all five objects, and they are stored as given with no checks.
     */
    protected WeatherMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout lyStormContainer, FrameLayout mapContainer, LinearLayout stormPanel,
                                HorizontalScrollView scrollView, BaseTyphoonItemBinding stormView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyStormContainer = lyStormContainer;
        this.mapContainer = mapContainer;
        this.stormPanel = stormPanel;
        this.scrollView = scrollView;
        this.stormView = stormView;
    }
}
