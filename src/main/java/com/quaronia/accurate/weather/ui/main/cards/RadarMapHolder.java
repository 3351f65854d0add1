/*
 * Shows a small map centred on a location and opens the radar screen from it. The constructor sets
 * up the click targets and creates the map view, then each new location moves the camera once the
 * map is ready. The map view needs its lifecycle calls forwarded by hand, so onResume, onStop and
 * onRecycle pass them on in step with the holder's own lifecycle.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.graphics.Paint;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.quaronia.accurate.weather.databinding.HolderRadarMapBinding;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Radar card: a small map centred on the page's location; a tap on the map or on "more" opens
 * the radar screen on that location.
 */
public class RadarMapHolder extends BindingHolder<HolderRadarMapBinding> {

    /**
     * Zoom of the preview map, about a region around the location.
     */
    private static final float MAP_ZOOM = 6f;

    public RadarMapHolder(HolderRadarMapBinding binding, LiveData<LocationModel> location) {
        super(binding);
        // setFlags replaces every paint flag with the underline, so anti-aliasing is switched back
        // on next.
        binding.btnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMore.getPaint().setAntiAlias(true);
        // The location is read at tap time, so the radar opens on the latest value; a null value
        // makes the radar screen fall back to the selected location.
        binding.btnMore.setOnClickListener(view -> WeatherRadarActivity.start(itemView.getContext(), location.getValue()));
        binding.mapMask.setOnClickListener(view -> WeatherRadarActivity.start(itemView.getContext(), location.getValue()));
        // The map view must get onCreate before it can show a map; no saved state is passed in.
        binding.googleMapView.onCreate(null);
        location.observe(this, this::onLocationChanged);
    }

    private void onLocationChanged(LocationModel location) {
        if (location == null) {
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        // getMapAsync calls back once the map is ready, and the camera jumps there without
        // animation.
        binding.googleMapView.getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MAP_ZOOM)));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the holder pauses the map; onResume resumes it.
        binding.googleMapView.onPause();
    }

    @Override
    protected void onRecycle() {
        // The map is destroyed before the holder's own recycle work runs.
        binding.googleMapView.onDestroy();
        super.onRecycle();
    }
}
