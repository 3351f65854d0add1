/*
 * Confirmation dialog that previews one notification theme and returns it through a callback when
 * apply is pressed. show puts the theme into the arguments bundle as a Parcelable and sets the
 * callback straight on the new instance. onCreate reads the theme back from the bundle, and
 * onViewCreated loads the preview and wires the button.
 */
package com.quaronia.accurate.weather.ui.style;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronia.accurate.weather.databinding.DialogNotificationThemeApplyBinding;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;
import com.quaronia.accurate.weather.util.AnalyticsHelper;

public class ThemeApplyDialog extends BaseDialogFragment {


    private static final String ARG_THEME_KEY = "KEY_MODEL";
    private DialogNotificationThemeApplyBinding binding;
    private NotificationThemeModel theme;
    /**
     * Set only by show and kept only in this field, not in the arguments bundle.
     */
    private ThemeApplyCallback callback;

    public ThemeApplyDialog() {
    }

    public interface ThemeApplyCallback {
        void onThemeSelected(NotificationThemeModel model);
    }

    /**
     * The callback runs before the dialog is dismissed. With no callback or no theme, pressing
     * apply only dismisses. dismissAllowingStateLoss does not throw if the host's state is already
     * saved.
     */
    private void onApplyClicked(View view) {
        if (callback != null && theme != null) {
            callback.onThemeSelected(theme);
        }
        dismissAllowingStateLoss();
    }

    /**
     * A null theme returns without showing anything. Any exception thrown while creating or
     * showing is caught and printed, so the caller never learns that the dialog failed to appear.
     */
    public static void show(FragmentManager fragmentManager, NotificationThemeModel theme, ThemeApplyCallback callback) {
        if (theme == null) {
            return;
        }
        try {
            ThemeApplyDialog themeApplyDialog = new ThemeApplyDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_THEME_KEY, theme);
            themeApplyDialog.setArguments(bundle);
            themeApplyDialog.callback = callback;
            // Shown with an empty tag.
            themeApplyDialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the theme from the arguments bundle set by show; arguments are restored when the
        // dialog is recreated.
        theme = getArguments().getParcelable(ARG_THEME_KEY);
        // Logs one analytics event each time the dialog is created.
        AnalyticsHelper.logEvent("打开主题设置dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a theme, no preview is loaded and the apply button gets no listener.
        if (theme != null) {
            Glide.with(this)
                    .load(theme.preview)
                    .apply(RequestOptions.placeholderOf(R.drawable.widget_default))
                    .into(binding.imgPreview);
            binding.btnApply.setOnClickListener(this::onApplyClicked);
        }
    }
}
