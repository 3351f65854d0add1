/*
 * Shows a full-screen purchase offer with the localized price and reports a buy to the caller. The
 * static show method is the only way in, and it does nothing while App.enabled is false. Creating
 * the dialog records in AppSettings that the offer was shown. The window is then made untitled,
 * transparent, full-size and bottom-aligned. The close and buy handlers are set on the binding,
 * and both dismiss the dialog.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.DialogUpgradeInfoBinding;
import com.quaronia.accurate.weather.analytics.AnalyticsManager;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;

public class UpgradeDialogFragment extends DialogFragment {
    public interface PurchaseListener {
        void onPurchased();
    }

    private FragmentScopedHolder<DialogUpgradeInfoBinding> binding;
    private PurchaseListener       listener;

    /**
     * The dialog is added with an empty tag; any exception from show, such as one thrown after the
     * host has saved its state, is printed and swallowed, so the caller gets no signal that
     * nothing appeared.
     */
    public static void show(FragmentManager fragmentManager, PurchaseListener callback) {
        if (!App.enabled) {
            return;
        }
        try {
            UpgradeDialogFragment fragment = new UpgradeDialogFragment();
            // Kept only in this field, so a dialog the framework recreates has no listener, and
            // onBuy then notifies no one.
            fragment.listener = callback;
            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Recorded in onCreate, before any view exists, so the offer counts as shown even if
            // building the view fails; a failure to record does not stop the dialog.
            AppSettings.UpgradeState.markUpgradeShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // The no-title feature must be requested before the dialog gets its content, which is
            // why it comes first here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations =
                        R.style.upgradeDialogAnim;
                window.getDecorView().setPadding(0, 0, 0, 0);
                // Width and height are both set to fill the screen; the bottom gravity only
                // decides placement if the window ends up smaller.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final DialogUpgradeInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_info, container, false);
        this.binding = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.logEvent("显示");

        String localizedPrice = AnalyticsManager.getInstance().getLocalizedPrice();

        binding.getValue().tvPrice.setText(localizedPrice);

        // The handlers go into the binding's listener variable, and the layout calls them.
        binding.getValue().setListener(new UpgradeDialogListener() {

            @Override
            public void onClose() {
                AnalyticsHelper.logEventWithParam("内购相关", "内购信息Dialog", "关闭");
                dismissAllowingStateLoss();
            }

            @Override
            public void onBuy() {
                AnalyticsHelper.logEventWithParam("内购相关", "内购信息Dialog", "购买");
                // It uses dismissAllowingStateLoss so a tap after the host has saved its state
                // does not throw; the dialog is dismissed before the listener is told about the
                // purchase.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onPurchased();
                }
            }
        });
    }

    public interface UpgradeDialogListener {

        void onClose();

        void onBuy();

    }
}
