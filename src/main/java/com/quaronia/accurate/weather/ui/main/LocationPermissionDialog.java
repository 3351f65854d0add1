/*
 * Static entry point that shows PermissionDialogFragment, a dialog built on the
 * dialog_overlay_permission binding. The view is inflated in onCreateView and kept in a
 * FragmentScopedHolder. onViewCreated reads it back and fills in the app icon, title, text and the
 * two button handlers. The OK handler starts two screens in order and then closes the dialog.
 */
package com.quaronia.accurate.weather.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.PackageDialogBinding;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;

/**
 * Asks for location access all the time. OK opens the app's system settings, with a short tip over
 * them on which switch to turn on; Cancel closes the dialog.
 */
public final class LocationPermissionDialog {

    /**
     * Never instantiated; only the static show and the nested fragment are used.
     */
    private LocationPermissionDialog() {
    }

    /**
     * Shows the dialog under the given tag, which may be null.
     */
    public static void show(FragmentManager manager, String tag) {
        new PermissionDialogFragment().show(manager, tag);
    }

    /**
     * The dialog itself, on the dialog_overlay_permission layout.
     */
    public static class PermissionDialogFragment extends BaseDialogFragment {

        /**
         * Set in onCreateView; onViewCreated reads it and relies on that order.
         */
        private FragmentScopedHolder<PackageDialogBinding> binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            PackageDialogBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_overlay_permission, container, false);
            binding = new FragmentScopedHolder<>(this, dialogBinding);
            return dialogBinding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            PackageDialogBinding dialogBinding = binding.getValue();
            // Shows the installed app's own icon, loaded through its ApplicationInfo.
            dialogBinding.packageIcon.setImageDrawable(requireContext().getApplicationInfo().loadIcon(requireContext().getPackageManager()));
            dialogBinding.headerText.setText(R.string.location_permission_title);
            // The content string takes the app's name as its argument.
            dialogBinding.contentText.setText(getString(R.string.location_permission_content, getString(R.string.app_name)));
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, where dismiss would throw.
            dialogBinding.cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
            dialogBinding.okButton.setOnClickListener(this::onOkClick);
        }

        private void onOkClick(View view) {
            // A package URI built from this app's own package name points the details screen at
            // this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivity(intent);
            // Started second, so the tip screen is placed above the settings screen.
            PermissionOpenTipActivity.start(requireContext());
            // Closes the dialog once both screens have been started.
            dismissAllowingStateLoss();
        }
    }
}
