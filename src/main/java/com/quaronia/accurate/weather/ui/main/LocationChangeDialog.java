/*
 * Dialog that names the location found automatically, or says that none was found, and passes a
 * tap on its search button to the SearchListener given to show. show sets location and listener on
 * the new instance before showing it, and onCreateDialog reads them when the dialog is built.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Shows the place the automatic location found and offers to search another city instead.
 */
public class LocationChangeDialog extends BaseDialogFragment {

    /**
     * Called when the user asks to search another city.
     */
    public interface SearchListener {
        void onSearch();
    }

    /**
     * Null selects the message without a place name.
     */
    private LocationModel location;
    private SearchListener listener;

    public static void show(FragmentManager fragmentManager, LocationModel location, SearchListener listener) {
        LocationChangeDialog dialog = new LocationChangeDialog();
        dialog.location = location;
        dialog.listener = listener;
        // The fixed tag lets the dialog be found in the fragment manager later.
        dialog.show(fragmentManager, "LocationChangeDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.location_change_title)
                .setMessage(location == null ? getString(R.string.location_change_message_none)
                        : getString(R.string.location_change_message, location.getLocationName()))
                .setPositiveButton(R.string.location_change_search, (dialog, which) -> {
                    // Both fields are plain members, so after a recreation there is no listener.
                    if (listener != null) {
                        listener.onSearch();
                    }
                })
                .setNegativeButton(android.R.string.ok, null)
                .create();
    }
}
