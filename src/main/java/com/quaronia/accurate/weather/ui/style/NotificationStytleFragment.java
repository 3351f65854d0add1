package com.quaronia.accurate.weather.ui.style;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.manager.AdManager;
import com.quaronia.accurate.weather.databinding.FragmentStyleNotificationBinding;
import com.quaronia.accurate.weather.settings.AdsUtils;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.utils.Analytics;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Notification theme tab. It shares one StyleViewModel with the widget tab, because both look it
 * up on the parent fragment.
 */
public class NotificationStytleFragment extends BaseFragment {

    private FragmentStyleNotificationBinding binding;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private StyleViewModel viewModel;
    private NotificationStyleAdapter adapter;

    public static NotificationStytleFragment newInstance() {
        return new NotificationStytleFragment();
    }

    /**
     * The theme is applied only after the user confirms in the bottom sheet. Dismissing the sheet
     * leaves the current theme unchanged.
     */
    private void showApplyDialog(NotificationThemeModel model) {
        NotificationThemeApplyDialog.show(getFragmentManager(), model, selectedModel -> applyTheme(model, selectedModel));
    }

    /**
     * Does nothing until onActivityCreated has set viewModel. After saving, every item is redrawn
     * so the selected state shown in the list is refreshed.
     */
    private void applyTheme(NotificationThemeModel model, NotificationThemeModel appliedModel) {
        if (viewModel != null) {
            viewModel.selectTheme(model.id);
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
            Analytics.logEvent("主题", "选择主题", model.id);
            if (AdsUtils.shouldShowAd(getContext())) {
                AdManager.getInstance().showAd();
            }
        }
    }

    private void submitThemes(List<NotificationThemeModel> models) {
        adapter.setItems(models);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the parent fragment, so this fragment must be hosted as a child fragment.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        // The list is set before it is returned, so the observer receives it as soon as this
        // fragment starts.
        viewModel.getNotificationThemes().observe(this, this::submitThemes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the adapter exists before submitThemes
        // is first called.
        adapter = new NotificationStyleAdapter(this::showApplyDialog);
        binding.recyclerView.setAdapter(adapter);

        // Two-column grid: outer edges get double spacing, inner edges single
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = DisplayUtils.dpToPx(getContext(), 4.0F);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With spacing as 4dp in pixels, the left column gets 8 left and 4 right, and the
                // right column gets 4 left and 8 right. That gives 8 at each outer edge and 4 + 4
                // = 8 between columns. A position of -1 gives -1 % 2 == -1 and takes the
                // right-column branch.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set(spacing * 2, spacing * 2, spacing, 0);
                }
                else {
                    outRect.set(spacing, spacing * 2, spacing * 2, 0);
                }
            }
        });
    }
}
