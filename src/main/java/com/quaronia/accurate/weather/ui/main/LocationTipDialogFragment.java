/*
 * Shows a centred, non-cancelable location tip with an OK button and an underlined privacy-policy
 * link, and records in app preferences that it was shown. onCreate writes the shown flag that
 * wasShown reads, onViewCreated wires the two clicks, and setupDialog sizes the window to a fixed
 * width. OK calls the OkListener, if any, and then dismisses. The link opens in a custom tab when
 * supported, otherwise through DisplayUtils.openUrl.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.content.res.Resources;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.DialogLocationTipsBinding;
import com.quaronia.accurate.weather.util.AppUtils;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

public class LocationTipDialogFragment extends BaseDialogFragment
{
    /**
     * Preference key of the shown flag; written in onCreate, read by wasShown.
     */
    private static final String SHOWN_KEY = "LOCATION_TIP_DIALOG_SHOW";

    /**
     * Package-private and not saved with the instance state, so a recreated dialog has none and OK
     * then only dismisses.
     */
    OkListener listener;
    private FragmentScopedHolder<DialogLocationTipsBinding> binding;

    public static void showTip(FragmentManager manager, OkListener listener) {
        try {
            LocationTipDialogFragment dialogFragment = new LocationTipDialogFragment();
            // Not cancelable, so back and touches outside leave it open; the OK button is the only
            // path here that dismisses it.
            dialogFragment.setCancelable(false);
            dialogFragment.show(manager, "");
            // Set right after show; show only commits a transaction, so the listener is in place
            // before the view exists and OK can be tapped.
            dialogFragment.listener = listener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPrivacyPolicy(View view) {
        try {
            // Custom tabs use the app's gray colors for both toolbars; only a missing resource is
            // caught and printed.
            if (DisplayUtils.isCustomTabsSupported(getContext())) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(getResources().getColor(R.color.gray_content_bg))
                        .setSecondaryToolbarColor(getResources().getColor(R.color.gray_toolbar_bg))
                        .build();
                customTabsIntent.launchUrl(getContext(), Uri.parse("https://policy.example/privacy-policy"));
            } else {
                DisplayUtils.openUrl(getContext(), "https://policy.example/privacy-policy");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean wasShown() {
        // False until some instance has reached onCreate, since the default is false.
        return App.getPreferences().getBoolean(SHOWN_KEY, false);
    }

    private void onOkClicked(View view) {
        try {
            // The listener runs before dismissal; if it throws, the exception is printed and the
            // dialog stays open.
            if (listener != null) {
                listener.onClickOk();
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the tip as shown as soon as it is created, before the user taps anything; apply
        // writes the preference asynchronously.
        App.getPreferences().edit().putBoolean(SHOWN_KEY, true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogLocationTipsBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_location_tips, container, false);
        binding = new FragmentScopedHolder<>(this, b);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the paint flags to UNDERLINE_TEXT_FLAG alone clears any other flags, which is
        // why anti-aliasing is turned back on next.
        binding.getValue().txtPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.getValue().txtPrivacy.getPaint().setAntiAlias(true);
        binding.getValue().btnOk.setOnClickListener(this::onOkClicked);
        binding.getValue().txtPrivacy.setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Removes the title and sets fullscreen, a transparent background and no decor padding.
        // The window gets a width of 280 dp converted by DisplayUtils and a content-sized height,
        // and is centred. A null window skips all layout steps, and exceptions are printed.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = DisplayUtils.dpToPx(getContext(), 280f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OkListener
    {
        void onClickOk();
    }
}
