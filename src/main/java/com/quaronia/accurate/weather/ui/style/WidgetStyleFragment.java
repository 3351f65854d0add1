/*
 * Lists home-screen widget styles in a two-column grid and lets the user add one directly. A tap
 * asks AppWidgetManager to pin the chosen provider when the launcher supports it; otherwise it
 * logs the tap and shows a tip dialog. The pin request carries a broadcast PendingIntent that the
 * system fires after a successful pin. A receiver registered on the host activity in onCreate and
 * unregistered in onDestroy catches it, shows a toast and logs the event. The list comes from a
 * view model scoped to the parent fragment and is fed to the adapter after the view is built.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentStyleWidgetBinding;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.main.WidgetTipDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class WidgetStyleFragment extends BaseFragment {

    /**
     * Action of the pin-success broadcast; it has to match both the Intent built in
     * requestPinWidget and the receiver's IntentFilter.
     */
    private static final String ACTION_ADD_WIDGET = "ACTION_APP_ADD_WIDGET";
    /**
     * Extra key carrying the simple name of the pinned provider class.
     */
    private static final String EXTRA_WIDGET_CLASS = "KEY_WIDGET_CLAZZ";

    private FragmentStyleWidgetBinding binding;
    private NotificationThemeViewModel viewModel;
    private WidgetStyleAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;


    public static WidgetStyleFragment newInstance() {
        Bundle args = new Bundle();

        WidgetStyleFragment fragment = new WidgetStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requestPinAppWidget exists only from API 26 on, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestPinWidget(ForecastItem model) {

        AppWidgetManager appWidgetManager = getContext().getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(getContext(), model.widgetClass);

        // Rechecked here, so on a launcher without pin support this method does nothing.
        if (isPinWidgetSupported()) {
            // Broadcast back to addWidgetReceiver once the widget has been pinned
            Intent pinnedWidgetCallbackIntent = new Intent(ACTION_ADD_WIDGET);
            pinnedWidgetCallbackIntent.putExtra(EXTRA_WIDGET_CLASS, model.widgetClass.getSimpleName());
            // Request code 0 with FLAG_UPDATE_CURRENT makes every pin request reuse one
            // PendingIntent, with its extra replaced by the latest widget class. From API 31 a
            // mutability flag is required, so FLAG_IMMUTABLE is added there.
            PendingIntent successCallback = PendingIntent.getBroadcast(getContext(), 0,
                    pinnedWidgetCallbackIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            // The launcher shows its own confirmation, and successCallback is sent only if the
            // widget is placed, so cancelling produces no broadcast.
            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
        }
    }

    private void submitWidgets(List<ForecastItem> models) {
        adapter.submitList(models);
    }

    private void onWidgetClicked(ForecastItem model) {
        // The inner version check satisfies the RequiresApi annotation. isPinWidgetSupported
        // already returns false below API 26, so older devices take the tip branch.
        if (isPinWidgetSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestPinWidget(model);
            }
        }
        else {
            AnalyticsHelper.logEventWithParam("添加Widget", "点击widget预览", model.id);
            WidgetTipDialogFragment.displayTip(getFragmentManager());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to getParentFragment(), so the instance lives as long as StyleFragment.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(NotificationThemeViewModel.class);
        viewModel.getWidgetThemes().observe(this, this::submitWidgets);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the receiver active while the launcher's pin dialog covers
        // this screen, and it stays registered until onDestroy.
        registerAddWidgetReceiver();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_widget, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws if registration had failed, and
            // getActivity() can be null at this point.
            getActivity().unregisterReceiver(addWidgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance field initializers run during construction, so this receiver exists before onCreate
     * registers it, even though it is declared further down.
     */
    private BroadcastReceiver addWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case ACTION_ADD_WIDGET:
                        intent.getStringExtra(EXTRA_WIDGET_CLASS);
                        // Every broadcast with this action gets the same toast and analytics
                        // event, whichever widget was added.
                        Toast.makeText(getContext(), R.string.successfully_add_widget, Toast.LENGTH_SHORT).show();
                        AnalyticsHelper.logEvent("应用内添加widget");
                        break;
                }
            }
        }
    };

    private void registerAddWidgetReceiver() {
        try {
            IntentFilter filter = new IntentFilter(ACTION_ADD_WIDGET);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a runtime receiver must declare whether it is exported. NOT_EXPORTED
                // limits it to broadcasts sent as this app, which is how the PendingIntent above
                // is sent.
                getActivity().registerReceiver(addWidgetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(addWidgetReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false below API 26 or if the lookup throws; otherwise it returns the launcher's own
     * answer.
     */
    private boolean isPinWidgetSupported() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager appWidgetManager = getContext().getSystemService(AppWidgetManager.class);
                return appWidgetManager.isRequestPinAppWidgetSupported();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new WidgetStyleAdapter(this::onWidgetClicked);
        binding.recyclerView.setAdapter(adapter);
        // Two-column grid: outer edges get double spacing, inner edges single
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = DisplayUtils.dpToPx(getContext(), 4.0F);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Same spacing as the notification grid: with 8 px spacing, left items get 16 left
                // and 8 right, right items 8 left and 16 right. The middle gap therefore equals
                // the outer margins.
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
