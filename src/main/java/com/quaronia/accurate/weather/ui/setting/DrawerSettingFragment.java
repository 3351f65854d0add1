/*
 * Builds the navigation drawer's settings panel. The panel is a RecyclerView whose adapter shows
 * an edit-locations row, the saved locations, an optional expand/collapse row, and a footer view
 * that holds the unit, format, notification and link controls. Footer clicks arrive through
 * DrawerSettingListener: some open single-choice dialogs whose picks are written to
 * SettingViewModel, and others toggle view-model state. LiveData observers registered in
 * onViewCreated then push the stored values back into the footer texts and switches. Location keys
 * come from the activity-scoped HomeViewModel, and models for keys not yet loaded are requested
 * from SettingViewModel. The host passes a Callback through newInstance so that actions can close
 * the drawer first.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.DrawerSettingFooterBinding;
import com.quaronia.accurate.weather.databinding.FragmentDrawerSettingBinding;
import com.quaronia.accurate.weather.databinding.ItemMenuCityBinding;
import com.quaronia.accurate.weather.location.LocationHelper;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.ui.main.FiveRateTipDialogFragment;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.LocationPermissionDialog;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.PermissionUtils;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DrawerSettingFragment extends BaseFragment {

    /**
     * Each unit or format dialog is built on first use and reused afterwards, so its preselected
     * item is read from AppSettings only once, when the builder runs.
     */
    private AlertDialog temperatureDialog;
    private AlertDialog windSpeedDialog;
    private AlertDialog rainDialog;
    private AlertDialog pressureDialog;
    private AlertDialog visibilityDialog;
    private AlertDialog timeFormatDialog;
    /**
     * Inflated in onCreateView and null before that, which is why setUserVisibleHint checks it.
     */
    FragmentDrawerSettingBinding mainBinding;
    /**
     * Inflated in onViewCreated; its root becomes the adapter's footer row, so it must exist
     * before the adapter is created.
     */
    DrawerSettingFooterBinding footerBinding;
    private LocationAdapter adapter;
    /**
     * Set only by newInstance and cleared in onDestroy; every use checks it for null first.
     */
    private Callback callback;
    private AlertDialog dateFormatDialog;
    /**
     * Holds the last value given to setUserVisibleHint; onResume restarts the upgrade animation
     * only when this is true.
     */
    private boolean visibleToUser = false;
    /**
     * Keys whose LocationModel has arrived non-null; entries are only ever added, never removed,
     * and onLocationKeysChanged uses the list to decide which models still need loading.
     */
    private List<String> locationKeys = new ArrayList<>();

    /**
     * Assigned by DrawerSettingFragmentMembersInjector; it must be set before onViewCreated, which
     * builds both view models with it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onViewCreated; onActivityCreated relies on it, which works because onViewCreated
     * runs first.
     */
    SettingViewModel viewModel;

    private void refreshData() {
        viewModel.refresh();
    }

    private void setDateFormatText(Integer dateFormat) {
        // The stored value is used as an index into the same array the date-format dialog lists,
        // so a dialog position maps straight back to its label; the value must be within the array
        // bounds.
        footerBinding.tvDateFormat.setText(getResources().getTextArray(R.array.array_date_format)[dateFormat]);
    }

    /**
     * Shows the remove-ad row and the upgrade button only when App.enabled is true and the VIP
     * type is 0; otherwise it hides both. Runs on each change of HomeViewModel's upgrade state.
     */
    private void updateAdVisibility(Integer count) {

        if (App.enabled && AppSettings.getVipType(getContext()) == 0) {
            footerBinding.layoutRemoveAd.setVisibility(View.VISIBLE);
            mainBinding.btnUpgrade.setVisibility(View.VISIBLE);
        } else {
            footerBinding.layoutRemoveAd.setVisibility(View.GONE);
            mainBinding.btnUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * A null map is ignored and the adapter keeps its previous models. Otherwise every key with a
     * non-null model is recorded once in locationKeys, and the whole map goes to the adapter,
     * which redraws every row. For example, {a: model, b: null} adds only "a".
     */
    private void onLocationModelsChanged(HashMap<String, LocationModel> locationModelHashMap) {
        if (locationModelHashMap == null) {
            return;
        }
        for (String locationKey : locationModelHashMap.keySet()) {
            if (locationModelHashMap.get(locationKey) != null && !locationKeys.contains(locationKey)) {
                locationKeys.add(locationKey);
            }
        }
        adapter.setLocationModels(locationModelHashMap);
    }

    /**
     * The parameter shadows the field, hence the this.locationKeys below. Because a key enters the
     * field only when its model arrives, a key whose model is still pending is requested again on
     * each new key list.
     */
    private void onLocationKeysChanged(List<String> locationKeys) {
        adapter.setLocationKeys(locationKeys);
        // Load the models of locations that have none yet
        for (String locationKey : locationKeys) {
            if (!this.locationKeys.contains(locationKey)) {
                viewModel.loadLocationModel(locationKey);
            }
        }
    }

    /**
     * Closes the drawer, then shows the upgrade dialog 200 ms later so that it appears after the
     * drawer has started closing. Any exception is printed and not rethrown.
     */
    private void onUpgradeClick(View view) {
        try {
            if (callback != null) {
                callback.closeDrawer();
            }
            DelayedTask.postDelayed(() -> {
                showUpgradeDialog();
            }, 200L);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setLocationSwitchChecked(Boolean locationChecked) {
        // The footer has no location switch; its second switch shows the daily-weather setting.
        footerBinding.switchDailyWeather.setChecked(locationChecked);
    }

    private void setNotificationSwitchChecked(Boolean notificationChecked) {
        footerBinding.switchNotification.setChecked(notificationChecked);
    }


    private void setTemperatureUnitText(Integer temperatureUnit) {
        // 0 gives Celsius; any other value gives Fahrenheit.
        footerBinding.tvUnitTemp.setText(temperatureUnit == 0 ? R.string.celsius : R.string.fahrenheit);
    }

    private void setWindUnitText(Integer windUnit) {
        // 0 maps to km/h, 1 to mph, and any other value to m/s.
        footerBinding.tvUnitWind.setText(windUnit == 0 ? R.string.kmh : windUnit == 1 ? R.string.mph : R.string.ms);
    }

    private void setRainUnitText(Integer rainUnit) {

        // Only 1 maps to inches; every other value, including 0, shows millimetres.
        footerBinding.tvUnitRain.setText(rainUnit == 1 ? R.string.in : R.string.mm);
    }

    private void setPressureUnitText(Integer pressureUnit) {
        // The index comes from the same array the pressure dialog lists, so the stored value and
        // the label stay aligned.
        footerBinding.tvUnitPressure.setText(getResources().getTextArray(R.array.array_pressure_unit)[pressureUnit]);
    }

    private void setVisibilityUnitText(Integer visibleUnit) {
        footerBinding.tvUnitVisibility.setText(getResources().getTextArray(R.array.array_visibility_unit)[visibleUnit]);
    }


    /**
     * The dialog handlers below only store the chosen position and dismiss. The footer text
     * changes afterwards through the matching LiveData observer registered in onViewCreated.
     */
    private void onDateFormatSelected(DialogInterface dialogInterface, int which) {
        viewModel.setDateFormat(which);
        dialogInterface.dismiss();
    }

    private void onPressureUnitSelected(DialogInterface dialogInterface, int unit) {
        viewModel.setPressureUnit(unit);
        dialogInterface.dismiss();
    }


    private void onRainUnitSelected(DialogInterface dialogInterface, int unit) {
        viewModel.setPrecipitationUnit(unit);
        dialogInterface.dismiss();
    }

    private void onTemperatureUnitSelected(DialogInterface dialogInterface, int unit) {
        // Any position other than 0 is stored as 1, so the temperature setting stays two-valued.
        viewModel.setTemperatureUnit(unit == 0 ? 0 : 1);
        dialogInterface.dismiss();
    }


    private void onTimeFormatSelected(DialogInterface dialogInterface, int which) {
        viewModel.setTimeFormat(which);
        dialogInterface.dismiss();
    }

    private void onVisibilityUnitSelected(DialogInterface dialogInterface, int unit) {
        viewModel.setVisibilityUnit(unit);
        dialogInterface.dismiss();
    }

    private void onWindUnitSelected(DialogInterface dialogInterface, int unit) {
        viewModel.setWindUnit(unit);
        dialogInterface.dismiss();
    }

    /**
     * The upgrade button's drawable must be an AnimationDrawable, or this cast throws
     * ClassCastException; the same holds for the other start and stop helpers.
     */
    private void startAnimation() {
        ((AnimationDrawable) mainBinding.btnUpgrade.getDrawable()).start();
    }

    private void stopAnimation() {
        ((AnimationDrawable) mainBinding.btnUpgrade.getDrawable()).stop();
    }

    private void stopAnimationOnPause() {
        ((AnimationDrawable) mainBinding.btnUpgrade.getDrawable()).stop();
    }

    /**
     * The callback is kept in a field, not in the arguments Bundle. A fragment recreated through
     * the no-argument constructor therefore has a null callback, and the null checks let
     * drawer-closing steps be skipped in that case.
     */
    public static DrawerSettingFragment newInstance(Callback callback) {
        DrawerSettingFragment drawerSettingFragment = new DrawerSettingFragment();
        drawerSettingFragment.callback = callback;
        return drawerSettingFragment;
    }

    private void showErrorToast() {
        Toast.makeText(getContext(), 0, Toast.LENGTH_SHORT).show();
    }

    private void startAnimationOnResume() {
        ((AnimationDrawable) mainBinding.btnUpgrade.getDrawable()).start();
    }

    /**
     * The dialog is created once with the current stored date format checked, then shown again on
     * later clicks.
     */
    private void showDateFormatDialog() {
        if (dateFormatDialog == null) {
            dateFormatDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.date_format)
                    .setSingleChoiceItems(R.array.array_date_format,
                            AppSettings.getDateFormat(getContext()), (dialogInterface, which) -> {
                                onDateFormatSelected(dialogInterface, which);
                            }).create();
        }
        dateFormatDialog.show();
    }

    private void showPressureUnitDialog() {
        if (pressureDialog == null) {
            pressureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.pressure_unit)
                    .setSingleChoiceItems(R.array.array_pressure_unit,
                            AppSettings.getPressureUnit(getContext()), (dialogInterface, which) -> onPressureUnitSelected(dialogInterface, which)).create();
        }
        pressureDialog.show();
    }


    /**
     * Only logs an event through the host; it requires the host activity to be a HomeActivity,
     * because of the cast.
     */
    private void showUpgradeInfoDialog() {
        ((HomeActivity) getActivity()).logEvent("UpgradeInfoDialog");
    }

    private void showRainUnitDialog() {
        if (rainDialog == null) {
            rainDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.rain_unit)
                    .setSingleChoiceItems(R.array.array_rain_unit,
                            AppSettings.getRainUnit(getContext()), (dialogInterface, which) -> onRainUnitSelected(dialogInterface, which)).create();
        }
        rainDialog.show();
    }

    private void showTemperatureUnitDialog() {
        if (temperatureDialog == null) {
            temperatureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit,
                            AppSettings.getTempUnit(getContext()), (dialogInterface, which) -> onTemperatureUnitSelected(dialogInterface, which)).create();
        }
        temperatureDialog.show();
    }

    private void showUpgradeDialog() {
        // The listener passed here logs the upgrade-info event when UpgradeDialogFragment invokes
        // it.
        UpgradeDialogFragment.show(getFragmentManager(), () -> showUpgradeInfoDialog());
    }

    private void showTimeFormatDialog() {
        if (timeFormatDialog == null) {
            timeFormatDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.time_format)
                    .setSingleChoiceItems(R.array.array_time_format,
                            AppSettings.getTimeFormat(getContext()), (dialogInterface, which) -> onTimeFormatSelected(dialogInterface, which)).create();
        }
        timeFormatDialog.show();
    }

    private void showVisibilityUnitDialog() {
        if (visibilityDialog == null) {
            visibilityDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.visibility_unit)
                    .setSingleChoiceItems(R.array.array_visibility_unit,
                            AppSettings.getVisibilityUnit(getContext()), (dialogInterface, which) -> onVisibilityUnitSelected(dialogInterface, which)).create();
        }
        visibilityDialog.show();
    }


    private void setTimeFormatText(Integer timeFormat) {
        footerBinding.tvTimeFormat.setText(getResources().getTextArray(R.array.array_time_format)[timeFormat]);
    }


    private void showWindSpeedUnitDialog() {
        if (windSpeedDialog == null) {
            windSpeedDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit,
                            AppSettings.getWindUnit(getContext()), (dialogInterface, which) -> onWindUnitSelected(dialogInterface, which)).create();
        }
        windSpeedDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests a location only when none is cached yet and the app already holds location
        // permission, so no permission prompt comes from here.
        if (viewModel.getLocationLiveData().getValue() == null && LocationHelper.hasLocationPermission(getContext())) {
            viewModel.loadLocation(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer_setting, container, false);
        return mainBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops the host reference so that no later callback reaches a destroyed host.
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The upgrade animation runs only for non-VIP users, so only they need it stopped; the
        // stop is posted through DelayedTask rather than run inline.
        if (!AppSettings.isVip(getContext())) {
            DelayedTask.post(() -> {
                stopAnimationOnPause();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animation only when the page was last reported visible, so a hidden page
        // does not animate after resuming.
        if (!AppSettings.isVip(getContext()) && visibleToUser) {
            DelayedTask.post(() -> {
                startAnimationOnResume();
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: the footer is inflated before the adapter that wraps it, and the
        // adapter exists before the observers whose handlers call it.
        mainBinding.btnUpgrade.setOnClickListener(this::onUpgradeClick);
        // The RecyclerView is passed only for layout parameters, with attachToParent false; the
        // view is attached later, when the adapter creates the footer row.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.drawer_setting_footer, mainBinding.recyclerView, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        // Scoped to the activity, so this model is shared with the host; the upgrade state and the
        // location keys come from it.
        HomeViewModel homeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);
        footerBinding.setCallback(new DrawerSettingListener() {

            @Override
            public void onUnitTempClick() {
                DrawerSettingFragment.this.showTemperatureUnitDialog();
            }

            @Override
            public void onUnitWindClick() {
                DrawerSettingFragment.this.showWindSpeedUnitDialog();
            }

            @Override
            public void onUnitPressureClick() {
                DrawerSettingFragment.this.showPressureUnitDialog();
            }

            @Override
            public void onPrivacyPolicyClick() {
                // Opens the policy page in a Custom Tab with the app's toolbar colours when Custom
                // Tabs are supported; otherwise it falls back to DisplayUtils.openUrl with the
                // same address.
                if (DisplayUtils.isCustomTabsSupported(getContext())) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setToolbarColor(getResources().getColor(R.color.gray_content_bg))
                            .setSecondaryToolbarColor(getResources().getColor(R.color.gray_toolbar_bg))
                            .build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse("https://policy.example/privacy-policy"));
                } else {
                    DisplayUtils.openUrl(getContext(), "https://policy.example/privacy-policy");
                }
            }

            @Override
            public void onReservedClick() {
            }

            @Override
            public void onSettingsClick() {
                if (callback != null) {
                    callback.closeDrawer();
                }
                // Closes the drawer first, then starts SettingActivity.
                SettingActivity.start(getContext());
            }

            @Override
            public void onTimeFormatClick() {
                DrawerSettingFragment.this.showTimeFormatDialog();
            }

            @Override
            public void onDrawerSettingClick() {
                if (callback != null) {
                    callback.closeDrawer();
                }
                // The event is logged 200 ms after the drawer starts closing; the log call
                // requires the host to be a HomeActivity.
                DelayedTask.postDelayed(() -> {
                    logDrawerSetting();
                }, 200L);
            }

            private void logDrawerSetting() {
                ((HomeActivity) getActivity()).logEvent("DrawerSetting");
            }

            @Override
            public void onLocationSwitchClick() {
                // The setting is read after the toggle, so the permission dialog appears only when
                // auto location has just been turned on. On Android 10 and above it appears only
                // if background location permission is missing. Exceptions from showing it are
                // printed.
                DrawerSettingFragment.this.viewModel.toggleAutoLocation();
                if (AppSettings.isUseLocation(getContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (!PermissionUtils.hasBackgroundLocationPermission(getContext())) {
                            try {
                                LocationPermissionDialog.show(getChildFragmentManager(), null);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onDateFormatClick() {
                DrawerSettingFragment.this.showDateFormatDialog();
            }

            @Override
            public void onUnitRainClick() {
                DrawerSettingFragment.this.showRainUnitDialog();
            }

            // Closes the drawer, then after 200 ms shows FiveRateTipDialogFragment's tip through
            // showCalendar.
            @Override
            public void onCalendarClick() {
                try {
                    if (callback != null) {
                        callback.closeDrawer();
                    }
                    DelayedTask.postDelayed(() -> {
                        showCalendar();
                    }, 200L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void showCalendar() {
                FiveRateTipDialogFragment.showTip(getFragmentManager());
            }

            @Override
            public void onRefreshDataClick() {
                DrawerSettingFragment.this.refreshData();
            }

            @Override
            public void onUnitVisibilityClick() {
                DrawerSettingFragment.this.showVisibilityUnitDialog();

            }

            @Override
            public void onNotificationClick() {
                DrawerSettingFragment.this.viewModel.toggleNotification();
            }

            @Override
            public void onDailyWeatherClick() {
                DrawerSettingFragment.this.viewModel.toggleBriefNotification();
            }

            // Remove-ad and rate open the upgrade dialog, as the upgrade button does.
            @Override
            public void onRemoveAdClick() {
                DrawerSettingFragment.this.onUpgradeClick(footerBinding.layoutRemoveAd);
            }

            @Override
            public void onRateClick() {
                DrawerSettingFragment.this.onUpgradeClick(footerBinding.layoutRate);
            }
        });
        // The adapter receives the footer root as its last row, and the listener routes row clicks
        // back to this fragment.
        adapter = new LocationAdapter(footerBinding.getRoot(), new LocationAdapter.LocationListener() {
            @Override
            public void onEditLocationsClick() {
                if (callback != null) {
                    callback.closeDrawer();
                }
                EditLocationActivity.start(getContext());
            }

            @Override
            public void onItemClick(String locationKey) {
                if (callback != null) {
                    callback.closeDrawer();
                }
                // Closes the drawer and makes the tapped location the selected one in
                // SettingViewModel.
                viewModel.setLocationKey(locationKey);
            }
        });
        mainBinding.recyclerView.setAdapter(adapter);
        // The brief-notification flag drives the daily-weather switch, through
        // setLocationSwitchChecked.
        viewModel.getBriefEnabledLiveData().observe(this, this::setLocationSwitchChecked);
        viewModel.getNotificationEnabledLiveData().observe(this, this::setNotificationSwitchChecked);
        // setFlags replaces the whole flag set, which drops anti-aliasing; each setAntiAlias(true)
        // call restores it while keeping the underline.
        footerBinding.tvUnitTemp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvUnitTemp.getPaint().setAntiAlias(true);
        footerBinding.tvUnitWind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvUnitWind.getPaint().setAntiAlias(true);
        footerBinding.tvUnitRain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvUnitRain.getPaint().setAntiAlias(true);
        footerBinding.tvUnitPressure.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvUnitPressure.getPaint().setAntiAlias(true);
        footerBinding.tvUnitVisibility.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvUnitVisibility.getPaint().setAntiAlias(true);
        footerBinding.tvTimeFormat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvTimeFormat.getPaint().setAntiAlias(true);
        footerBinding.tvDateFormat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerBinding.tvDateFormat.getPaint().setAntiAlias(true);
        // Each observer fires with the current value once the owner is started, so the footer
        // labels fill in without a separate initial read.
        viewModel.getTemperatureUnitLiveData().observe(this, this::setTemperatureUnitText);
        viewModel.getWindUnitLiveData().observe(this, this::setWindUnitText);
        viewModel.getPrecipitationUnitLiveData().observe(this, this::setRainUnitText);
        viewModel.getPressureUnitLiveData().observe(this, this::setPressureUnitText);
        viewModel.getVisibilityUnit().observe(this, this::setVisibilityUnitText);
        viewModel.getTimeFormatLiveData().observe(this, this::setTimeFormatText);
        viewModel.getDateFormat().observe(this, this::setDateFormatText);
        // Upgrade state and location keys are observed on the shared HomeViewModel; the location
        // models come from this fragment's own view model.
        homeViewModel.getUpgradeState().observe(this, this::updateAdVisibility);
        viewModel.getLocationModels().observe(this, this::onLocationModelsChanged);
        homeViewModel.getLocationKeys().observe(this, this::onLocationKeysChanged);
        // Shows the app's version name prefixed with "v".
        footerBinding.tvVersion.setText(String.format("v%s", DisplayUtils.getVersionName(getContext())));
    }

    /**
     * This can be called before onCreateView, so mainBinding may be null; in that case only the
     * flag is stored, and onResume later acts on it. Animation changes are posted through
     * DelayedTask and happen only for non-VIP users.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (!AppSettings.isVip(getContext())) {
            if (isVisibleToUser && mainBinding != null) {
                DelayedTask.post(() -> {
                    startAnimation();
                });
            } else if (mainBinding != null) {
                DelayedTask.post(() -> {
                    stopAnimation();
                });
            }
        }
    }

    /**
     * Click handlers bound to the footer layout through setCallback.
     */
    public interface DrawerSettingListener {
        void onUnitTempClick();

        void onUnitWindClick();

        void onUnitPressureClick();

        void onPrivacyPolicyClick();

        /**
         * The fragment's implementation of this handler does nothing.
         */
        void onReservedClick();

        void onSettingsClick();

        void onTimeFormatClick();

        void onDrawerSettingClick();

        void onLocationSwitchClick();

        void onDateFormatClick();

        void onUnitRainClick();

        void onCalendarClick();

        void onRefreshDataClick();

        void onUnitVisibilityClick();

        void onNotificationClick();

        void onDailyWeatherClick();

        void onRemoveAdClick();

        void onRateClick();
    }

    /**
     * Implemented by the host; each drawer action that leads away from the panel calls closeDrawer
     * before acting.
     */
    public interface Callback {
        void closeDrawer();
    }

    /**
     * Rows are laid out as: position 0 is the edit-locations row, then one row per location, then
     * an expand row only when there are more than 4 keys, and the footer view last. For example, 6
     * keys collapsed give 7 rows: the header, 4 locations, the expand row and the footer.
     */
    private static class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_EXPAND = 2;
        private static final int TYPE_FOOTER = 3;

        /**
         * Null means no keys; every use treats null as zero.
         */
        private List<String> locationKeys;
        /**
         * Toggled by the expand row; when false, only the first 4 locations are shown.
         */
        private boolean expanded = false;
        /**
         * Replaced by the view model's map on each update; bindLocationItem tolerates both a null
         * map and missing entries.
         */
        private HashMap<String, LocationModel> locationModels = new HashMap<>();
        private View footerView;
        private LocationListener listener;

        LocationAdapter(View footerView, LocationListener listener) {
            this.footerView = footerView;
            this.listener = listener;
            // Starts with no keys, so the list shows only the header and the footer until
            // HomeViewModel delivers keys.
            setLocationKeys(null);
        }

        /**
         * A missing model shows an empty name, which also clears text left over from a recycled
         * holder.
         */
        private void bindLocationItem(MenuHolder holder, String locationKey) {
            holder.binding.ivIcon.setImageResource(R.drawable.icon_setting_location);
            if (locationModels != null && locationModels.get(locationKey) != null) {
                holder.binding.tvName.setText(locationModels.get(locationKey).getLocationName());
            } else {
                holder.binding.tvName.setText("");
            }
            holder.binding.ivArrow.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener((view) -> onLocationItemClick(locationKey, view));
        }

        private void bindEditItem(MenuHolder holder) {
            holder.binding.ivIcon.setImageResource(R.drawable.icon_setting_editlocation);
            holder.binding.tvName.setText(R.string.edit_locations);
            holder.binding.ivArrow.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener((view) -> onEditItemClick(view));
        }

        private void bindExpandItem(MenuHolder holder) {
            holder.binding.ivIcon.setImageResource(R.drawable.icon_more);
            holder.binding.ivArrow.setImageResource(R.drawable.icon_zhankai);
            if (expanded) {
                holder.binding.tvName.setText(R.string.collapse);
                holder.binding.ivArrow.setRotation(180);
            } else {
                // The collapsed label counts the hidden locations: with 6 keys it is formatted
                // with 2. The arrow turns 180 degrees when expanded.
                holder.binding.tvName.setText(holder.itemView.getContext().getString(R.string.show_more_format, locationKeys.size() - 4));
                holder.binding.ivArrow.setRotation(0);
            }
            holder.itemView.setOnClickListener(this::onExpandClick);
        }

        private boolean hasMoreItems() {
            // More than 4 keys switches the list to collapsible mode with an expand row.
            return locationKeys != null && locationKeys.size() > 4;
        }

        private void onLocationItemClick(String key, View view) {
            if(listener !=null) {
                listener.onItemClick(key);
            }
        }

        private void onEditItemClick(View view) {
            if(listener !=null) {
                listener.onEditLocationsClick();
            }
        }

        private void onExpandClick(View view) {
            expanded = !expanded;
            // The item count changes with the expanded state, so the whole list is rebound.
            notifyDataSetChanged();
        }

        public String getLocationKey(int position) {
            // Subtracts 1 for the header row; position 1 maps to the first key.
            return locationKeys.get(position - 1);
        }

        @Override
        public int getItemCount() {

            // Expanded with 6 keys gives 6 + 3 = 9 rows (the header, 6 locations, the expand row
            // and the footer). Without more than 4 keys, 3 keys give 3 + 2 = 5 rows, and no keys
            // give 2.
            if (hasMoreItems()) {
                if (expanded) {
                    return (locationKeys != null ? locationKeys.size() : 0) + 3;
                } else {
                    // 2 holder items + 4 items + 1 expand item;
                    return 2 + 4 + 1;
                }
            } else {
                return (locationKeys != null ? locationKeys.size() : 0) + 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The checks run in order, so with no keys position 1 is already the footer. The
            // expand row is taken only when hasMoreItems is true; with 6 collapsed keys it is
            // position 5 and the footer is position 6.
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            if (hasMoreItems() && position == getItemCount() - 2) {
                return TYPE_EXPAND;
            }
            return TYPE_ITEM;
        }

        /**
         * The list is copied, so later changes to the caller's list do not change the rows until
         * the next call.
         */
        public void setLocationKeys(List<String> locationKeys) {
            if (locationKeys != null) {
                this.locationKeys = new ArrayList<>(locationKeys);
            } else {
                this.locationKeys = null;
            }
            notifyDataSetChanged();
        }

        /**
         * Stores the caller's map itself rather than a copy.
         */
        public void setLocationModels(HashMap<String, LocationModel> locationModels) {
            this.locationModels = locationModels;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_HEADER:
                    bindEditItem((MenuHolder) holder);
                    break;
                case TYPE_ITEM:
                    bindLocationItem((MenuHolder) holder, getLocationKey(position));
                    break;
                case TYPE_EXPAND:
                    bindExpandItem((MenuHolder) holder);
                    break;
                // The footer needs no binding here because its views are driven directly through
                // footerBinding.
                case TYPE_FOOTER:
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TYPE_FOOTER:
                    // ViewHolder is abstract, hence the empty subclass; every footer holder wraps
                    // the one shared footerView instance.
                    holder = new RecyclerView.ViewHolder(footerView) {

                    };
                    break;
                default:
                    // Header, location and expand rows all share the item_menu_city layout and
                    // differ only in how they are bound.
                    ItemMenuCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_menu_city, parent, false);
                    holder = new MenuHolder(binding);
                    break;
            }
            return holder;
        }

        /**
         * Adds an edit-locations click to the single-key item click inherited from
         * ItemClickListener.
         */
        interface LocationListener extends ItemClickListener<String> {
            void onEditLocationsClick();
        }

        static class MenuHolder extends RecyclerView.ViewHolder {

            private ItemMenuCityBinding binding;

            private MenuHolder(ItemMenuCityBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

}
