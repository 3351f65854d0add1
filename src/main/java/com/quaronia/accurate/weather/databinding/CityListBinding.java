/*
 * Keeps final references to the city search screen's views: the FloatingSearchView from the
 * floatingsearchview library, the map button, two RecyclerViews for top and neighbouring cities,
 * and the permission prompt and titles around them. A concrete subclass passes all thirteen views
 * once through the protected constructor. No adapters, listeners or visibility are set here.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of fragment_city_search: the floating search box, the popular cities and the nearby-cities
 * block.
 */
public abstract class CityListBinding extends ViewDataBinding {
    /**
     * btnMap and lyRoot are FrameLayouts; lyRoot is a field distinct from the binding root passed
     * as _root.
     */
    @NonNull
    public final FrameLayout btnMap;
    @NonNull
    public final FloatingSearchView floatingSearchView;
    @NonNull
    public final ImageView imgLocationIcon;
    @NonNull
    public final LinearLayout lyAllowPermission;
    /**
     * lyNeighbor is a CardView, while lyTopCities is a plain LinearLayout, so the two city blocks
     * have separate containers.
     */
    @NonNull
    public final CardView lyNeighbor;
    @NonNull
    public final RelativeLayout lyNeighborTitle;
    @NonNull
    public final FrameLayout lyRoot;
    @NonNull
    public final LinearLayout lyTopCities;
    /**
     * Neither list gets an adapter or layout manager here, and a RecyclerView without them draws
     * no items.
     */
    @NonNull
    public final RecyclerView neighborCityRecyclerView;
    @NonNull
    public final RecyclerView topCityRecyclerView;
    @NonNull
    public final CustomTextView tvAllowPermission;
    @NonNull
    public final CustomTextView tvHotTitle;
    @NonNull
    public final CustomTextView tvNeighborTitle;

    protected CityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout btnMap, FloatingSearchView floatingSearchView, ImageView imgLocationIcon,
            LinearLayout lyAllowPermission, CardView lyNeighbor, RelativeLayout lyNeighborTitle,
            FrameLayout lyRoot, LinearLayout lyTopCities, RecyclerView neighborCityRecyclerView,
            RecyclerView topCityRecyclerView, CustomTextView tvAllowPermission, CustomTextView tvHotTitle,
            CustomTextView tvNeighborTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.floatingSearchView = floatingSearchView;
        this.imgLocationIcon = imgLocationIcon;
        this.lyAllowPermission = lyAllowPermission;
        this.lyNeighbor = lyNeighbor;
        this.lyNeighborTitle = lyNeighborTitle;
        this.lyRoot = lyRoot;
        this.lyTopCities = lyTopCities;
        this.neighborCityRecyclerView = neighborCityRecyclerView;
        this.topCityRecyclerView = topCityRecyclerView;
        this.tvAllowPermission = tvAllowPermission;
        this.tvHotTitle = tvHotTitle;
        this.tvNeighborTitle = tvNeighborTitle;
    }
}
