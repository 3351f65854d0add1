/*
 * Bottom sheet that previews one notification theme and reports back when the user taps Apply.
 * show() builds the dialog with the model in its argument Bundle and the listener in a plain
 * field. onCreate reads the model back, onViewCreated loads its preview with Glide and wires the
 * button, and onApplyClicked calls the listener and closes the sheet.
 */
package com.quaronia.accurate.weather.ui.style;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronia.accurate.weather.databinding.DialogNotificationThemeApplyBinding;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.ui.common.BaseBottomSheetDialogFragment;

public class NotificationThemeApplyDialog extends BaseBottomSheetDialogFragment {

    private static final String ARG_MODEL_KEY = "KEY_MODEL";

    private DialogNotificationThemeApplyBinding binding;
    private NotificationThemeModel model;
    private ApplyThemeListener listener;

    public static void show(FragmentManager fragmentManager, NotificationThemeModel model,
                            ApplyThemeListener listener) {
        // A null model shows nothing, and the listener is never called.
        if (model == null) {
            return;
        }
        try {
            NotificationThemeApplyDialog dialog = new NotificationThemeApplyDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_MODEL_KEY, model);
            dialog.setArguments(bundle);
            // The listener lives only in this field, not in the arguments, so a dialog recreated
            // from saved state has a null listener and Apply then just dismisses.
            dialog.listener = listener;
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onApplyClicked(View v) {
        if (listener != null && model != null) {
            listener.onApplyTheme(model);
        }
        // Dismisses whether or not the listener ran; the state-loss variant avoids an exception if
        // the host's state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on show() having set the argument Bundle. The analytics event is logged each time
        // the dialog is created.
        model = getArguments().getParcelable(ARG_MODEL_KEY);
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
        if (model != null) {
            // Glide shows the default widget drawable until the preview loads; with a null model
            // the Apply button gets no click listener.
            Glide.with(this).load(model.preview).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into(binding.imgPreview);
            binding.btnApply.setOnClickListener(this::onApplyClicked);
        }
    }

    public interface ApplyThemeListener {
        void onApplyTheme(NotificationThemeModel model);
    }
}
