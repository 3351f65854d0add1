/*
 * Shows upgrade information as a full-screen, transparent dialog anchored to the bottom, with its
 * layout inflated through data binding. It logs analytics when shown and when either button is
 * pressed, and forwards an upgrade press to a caller-supplied listener. The static show method
 * creates the dialog and stores the listener. onCreateView keeps the binding in a holder, which
 * onViewCreated reads back to attach the click handler. A listener is only set through show, so
 * any other instance has none; the null check on the upgrade press covers that.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.DialogUpgradeInfoBinding;
import com.quaronia.accurate.weather.analytics.AnalyticsManager;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;

public class UpgradeInfoDialog extends DialogFragment {

    private FragmentScopedHolder<DialogUpgradeInfoBinding> bindingHolder;
    private UpgradeListener upgradeListener;

    /**
     * Any exception from creating or showing the dialog is printed and swallowed, so callers never
     * see a failure. The empty tag leaves the dialog unfindable by a meaningful tag.
     */
    public static void show(FragmentManager fm, UpgradeListener listener) {
        try {
            UpgradeInfoDialog dialog = new UpgradeInfoDialog();
            dialog.upgradeListener = listener;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // onCreate runs before onViewCreated, so analytics is initialised before the first
            // event is logged.
            AnalyticsManager.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // Requesting the no-title feature must happen before the dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // This writes into the same attributes object that is read below and applied by
                // setAttributes, so the animation is applied together with the size.
                dialog.getWindow().getAttributes().windowAnimations = R.style.upgradeDialogAnim;
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUpgradeInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_info, container, false);
        // The holder is assigned here so it is non-null when onViewCreated reads the binding.
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        upgradeListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.logEvent("显示");
        bindingHolder.getValue().setListener(new UpgradeDialogListener() {
            @Override
            public void onUpgradeClicked() {
                AnalyticsHelper.logEventWithParam("内购相关","内购信息Dialog","购买");
                // The dialog is dismissed before the caller's listener runs. Allowing state loss
                // keeps the dismissal from throwing if the fragment's state has already been
                // saved.
                UpgradeInfoDialog.this.dismissAllowingStateLoss();
                if (upgradeListener != null) {
                    upgradeListener.onUpgradeBtnClicked();
                }
            }

            @Override
            public void onCloseClicked() {
                AnalyticsHelper.logEventWithParam("内购相关","内购信息Dialog","关闭");
                UpgradeInfoDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Implemented by callers of show, which pass it in to receive the upgrade press.
     */
    public interface UpgradeListener {
        public void onUpgradeBtnClicked();
    }

    /**
     * Set on the binding in onViewCreated, so the layout's buttons call these methods.
     */
    public interface UpgradeDialogListener {
        public void onUpgradeClicked();
        public void onCloseClicked();
    }
}
