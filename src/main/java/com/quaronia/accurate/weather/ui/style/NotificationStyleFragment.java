/*
 * Shows the notification themes in a two-column grid and applies the one the user confirms.
 * Android calls onCreateView, then onViewCreated, then onActivityCreated, so the adapter exists
 * before onActivityCreated starts observing the theme list and pushing it into the adapter. The
 * list comes from a NotificationThemeViewModel held by the parent fragment. Tapping a theme opens
 * ThemeApplyDialog. Its callback saves the theme, redraws the rows so the in-use tag moves, shows
 * a toast, logs an analytics event and may show an interstitial.
 */
package com.quaronia.accurate.weather.ui.style;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.databinding.FragmentStyleNotificationBinding;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DisplayUtils;

import javax.inject.Inject;

import java.util.List;

public class NotificationStyleFragment extends BaseFragment {

    /**
     * The members injector sets this before onActivityCreated, which hands it to
     * ViewModelProviders to build the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentStyleNotificationBinding binding;
    private NotificationThemeAdapter adapter;
    private NotificationThemeViewModel viewModel;

    public NotificationStyleFragment() {
    }

    /**
     * Runs from the LiveData observer; the adapter is already set by then because onViewCreated
     * runs before onActivityCreated.
     */
    private void submitThemes(List<NotificationThemeModel> list) {
        adapter.submitList(list);
    }

    /**
     * Runs from the dialog callback. It saves the theme by id, then calls notifyDataSetChanged so
     * every row runs bindItem again and compares against the newly saved id.
     */
    private void onThemeApplied(NotificationThemeModel model, NotificationThemeModel selectedModel) {
        // The view model is assigned only in onActivityCreated, so a callback that arrives before
        // then does nothing.
        if (viewModel == null) {
            return;
        }
        viewModel.applyNotificationTheme(model.id);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
        AnalyticsHelper.logEventWithParam("主题", "选择主题", model.id);
        // The interstitial is shown only when AppSettings.isRateMe returns true, with
        // "notification_style" as its placement key.
        if (AppSettings.isRateMe(getContext())) {
            BidInterstitialManager.getInstance().show(getActivity(), "notification_style");
        }
    }

    private void showApplyDialog(NotificationThemeModel model) {
        // The lambda captures the tapped model and passes it first; the model the dialog returns
        // goes second.
        ThemeApplyDialog.show(getFragmentManager(), model, selectedModel -> onThemeApplied(model, selectedModel));
    }
    public static NotificationStyleFragment newInstance() {
        return new NotificationStyleFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent fragment is used as the ViewModel store, so any other child asking for this
        // class with the same parent gets the same instance. This fragment must be nested inside
        // another fragment, as ThemeStyleFragment's pager does.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(NotificationThemeViewModel.class);
        // Each getNotificationThemes call returns a new LiveData with its value already set, so
        // the list reaches submitThemes once the lifecycle is started.
        viewModel.getNotificationThemes().observe(this, this::submitThemes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotificationThemeAdapter(this::showApplyDialog);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converted from 4 dp to pixels once, when the decoration is created.
            int spacing = DisplayUtils.dpToPx(getContext(), 4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions are the left column and odd positions the right, assuming two
                // columns. With spacing at 12 px, a left item gets 24 left, 24 top and 12 right. A
                // right item gets 12 left and 24 right. The gap between columns is 24 px, the same
                // as the outer edges.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set(spacing * 2, spacing * 2, spacing, 0);
                } else {
                    outRect.set(spacing, spacing * 2, spacing * 2, 0);
                }
            }
        });
    }
}
