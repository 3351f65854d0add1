/*
 * Bottom sheet that asks the user whether the detected location is right. showDialog hands it the
 * location and a listener, and the location survives recreation through the saved state.
 * onViewCreated fills the description and binds a ConfirmListener presenter whose three actions
 * each log or dismiss. Only a deny reaches the NoButtonListener.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.DialogLocationConfirmBinding;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.ui.common.BaseBottomSheetDialogFragment;
import com.wm.weather.accuapi.location.LocationModel;

public class LocationConfirmDialog extends BaseBottomSheetDialogFragment
{

    private FragmentScopedHolder<DialogLocationConfirmBinding> binding;
    private LocationModel location;
    /**
     * Not saved with the instance state, so after recreation it is null and a deny only dismisses;
     * onDestroy also clears it.
     */
    private NoButtonListener listener;

    /**
     * A null location returns without showing anything. The fields are set before show, so they
     * are in place when the fragment's lifecycle starts; any exception from show is printed.
     */
    public static void showDialog(FragmentManager fragmentManager, LocationModel currentLocation, NoButtonListener listener) {
        if (currentLocation == null) {
            return;
        }
        try {
            LocationConfirmDialog dialog = new LocationConfirmDialog();
            dialog.listener = listener;
            dialog.location = currentLocation;
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogLocationConfirmBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm, container, false);
        binding = new FragmentScopedHolder<>(this, b);
        return b.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putParcelable("location", location);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog with no location, for example one recreated without it in the bundle, closes at
        // once instead of binding an empty description.
        if (location == null) {
            dismissAllowingStateLoss();
            return;
        }
        AnalyticsHelper.logEvent("定位确认Dialog显示");
        // The location name fills the placeholder of the location_confirm_desc string, and
        // Html.fromHtml turns the resulting markup into styled text.
        binding.getValue().descText.setText(Html.fromHtml(getString(R.string.location_confirm_desc, location.getLocationName())));
        binding.getValue().setPresenter(new ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsHelper.logEventWithParam("定位相关", "定位确认Dialog", "定位准确");
                // Dismisses before the toast; the toast needs a context, and any exception from it
                // is printed and ignored.
                dismissAllowingStateLoss();
                try {
                    Toast.makeText(getContext(), getText(R.string.enjoy_it), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeny() {
                AnalyticsHelper.logEventWithParam("定位相关", "定位确认Dialog", "定位不准确");
                // Dismisses first, then tells the listener, if one is still set, that the location
                // is wrong.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onNoBtnClicked();
                }
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before onViewCreated, which dismisses the dialog when there is no location.
        // Keeps the current location when the bundle holds none.
        if (savedInstanceState != null) {
            LocationModel currentLocation = savedInstanceState.getParcelable("location");
            if (currentLocation != null) {
                this.location = currentLocation;
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Makes the sheet's window fullscreen, hiding the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Called only from the presenter's onDeny, after the dialog has been dismissed.
     */
    public interface NoButtonListener
    {
        void onNoBtnClicked();
    }

    /**
     * Set as the binding's presenter in onViewCreated: confirm shows a toast, deny notifies the
     * NoButtonListener, close only dismisses, and all three dismiss.
     */
    public interface ConfirmListener
    {
        void onConfirm();
        void onDeny();
        void onClose();
    }

}
