package com.quaronia.accurate.weather.ui.setting;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.wm.weather.accuapi.location.CityModel;

/**
 * Asks whether to show the weather of a picked city; Show makes it the shown location. The city
 * travels in the arguments, so a recreated dialog still has it.
 */
public class CityPickerDialog extends AppCompatDialogFragment {

    private static final String ARG_CITY = "city";

    /**
     * Failures of show, such as showing after the state is saved, are printed and swallowed.
     */
    public static void show(FragmentManager fragmentManager, CityModel city) {
        try {
            CityPickerDialog dialog = new CityPickerDialog();
            Bundle arguments = new Bundle();
            arguments.putParcelable(ARG_CITY, city);
            dialog.setArguments(arguments);
            dialog.show(fragmentManager, "CityPickerDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CityModel city = requireArguments().getParcelable(ARG_CITY);
        return new AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                .setMessage(getString(R.string.city_picker_message, city.getLocalizedName()))
                .setPositiveButton(R.string.city_picker_show,
                        (dialog, which) -> AppSettings.getInstance().setLocationKey(city.getKey()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
