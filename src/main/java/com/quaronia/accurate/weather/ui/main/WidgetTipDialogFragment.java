/*
 * Shows a dialog that plays a bundled raw video about widgets and closes on an OK button. Creating
 * the fragment stores a preference flag that isWidgetTipShown reads, so callers can decide whether
 * to show it again; displayTip shows it on a given FragmentManager. The binding is wrapped in a
 * FragmentScopedHolder in onCreateView, and onViewCreated, onStart and onStop, which run after it,
 * read it there to wire the button and start or stop playback.
 */
package com.quaronia.accurate.weather.ui.main;

import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.DialogWidgetTipsBindingImpl;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

import java.io.IOException;

public class WidgetTipDialogFragment extends BaseDialogFragment {

    private FragmentScopedHolder<DialogWidgetTipsBindingImpl> binding;

    /**
     * Set in onCreate, so the tip counts as shown once the fragment is created, even if it is
     * dismissed before the video plays.
     */
    private static final String PREF_WIDGET_TIP_SHOW = "WIDGET_TIP_DIALOG_SHOW";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getPreferences().edit().putBoolean(PREF_WIDGET_TIP_SHOW, true).apply();
    }

    /**
     * Any exception from show, such as the IllegalStateException raised once the manager has saved
     * its state, is printed and swallowed, so callers need no handling.
     */
    public static void displayTip(FragmentManager manager) {
        try {
            new WidgetTipDialogFragment().show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogWidgetTipsBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_tips, container, false);
        this.binding = new FragmentScopedHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // An IOException while loading the raw resource is printed and the dialog stays open
            // without playback.
            binding.getValue().widgetVideo.setRawData(R.raw.widgettips);
            binding.getValue().widgetVideo.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        binding.getValue().widgetVideo.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.getValue().btnOk.setOnClickListener(this::onCloseClick);
    }

    /**
     * dismissAllowingStateLoss lets the click close the dialog even after the host has saved its
     * state, where dismiss would throw.
     */
    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    public static boolean isWidgetTipShown() {
        return App.getPreferences().getBoolean(PREF_WIDGET_TIP_SHOW, false);
    }
}
