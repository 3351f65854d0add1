/*
 * Hosts the main screen. onCreate inflates the layout, adds MainFragment and optionally a splash
 * fragment after it, builds the HomeViewModel, and subscribes to app-status and ad-click events on
 * the event bus. When the splash reports it is finished, it is removed and startup bookkeeping
 * runs: launch counters are recorded, at most one delayed prompt is chosen, and background
 * services, alarms and analytics are set up. networkReady, set by the app-status event, gates the
 * rating prompts, and cityCount, fed by the view model, is reported when the services start. Back
 * presses go to the splash first, then MainFragment, then a rating prompt or a two-press exit.
 */
package com.quaronia.accurate.weather.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.accurate.weather.forecast.radar.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.analytics.AnalyticsManager;
import com.quaronia.accurate.weather.databinding.ActivityMainBinding;
import com.quaronia.accurate.weather.rx.util.Live;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AdClickEvent;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherAlarms;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.quaronia.accurate.weather.util.PermissionUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Intent action strings passed to start, createIntent or createPendingIntent. trackEntryAction
     * logs a separate label for most of them. SPLASH_ACTION and WEATHER_BRIEFING_SETTING_ACTION
     * have no case there, so entries with those actions log nothing.
     */
    public static final String LOCKER_ACTION = "ACTION_FROM_LOCKER";

    public static final String ALERT_NOTIFICATION_ACTION = "ACTION_FROM_ALERT_NOTIFCATION";

    public static final String PRECIPITATION_NOTIFICATION_ACTION = "ACTION_FROM_PRECIPITATION_NOTIFCATION";

    public static final String WEATHER_BRIEFING_ACTION = "ACTION_FROM_WEATHER_BRIEFING";
    public static final String WEATHER_BRIEFING_SETTING_ACTION = "ACTION_FROM_WEATHER_BRIEFING_SETTING";

    /**
     * Boolean extra read by initSplash. When it is absent the default is true, so the splash shows
     * unless a caller explicitly passes false.
     */
    public static final String SHOW_SPLASH_KEY = "KEY_SHOW_SPLASH";

    public static final String NOTIFICATION_ACTION = "ACTION_FROM_NOTIFICATION";

    public static final String SPLASH_ACTION = "ACTION_FROM_SPLASH";
    public static final String WIDGET_ACTION = "ACTION_FROM_WIDGET";
    public static final String PUSH_NOTIFICATION_ACTION = "ACTION_FROM_PUSH_NOTIFICATION";
    /**
     * Static, so the pending-exit flag is shared by every HomeActivity instance. The 2000 ms timer
     * in onBackPressed clears it again.
     */
    private static Boolean backPressedOnce = false;
    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @javax.inject.Inject
    ViewModelProvider.Factory viewModelFactory;

    private ActivityMainBinding binding;

    private SplashFragment splashFragment;

    private HomeViewModel viewModel;
    /**
     * Stays false until an AppStatusEvent with state 2 arrives. It gates showGuideDialog,
     * showPromoGuide and the rating prompt in onBackPressed.
     */
    private boolean networkReady = false;
    /**
     * Keeps the last non-empty list size. A null or empty list leaves the previous value, so once
     * set it never drops back to 0 through updateCityCount.
     */
    private int cityCount = 0;
    private AlertDialog networkErrorDialog;

    /**
     * Only dismissal does anything; the load, failure and show callbacks are empty.
     */
    private BidInterstitialManager.InterstitialListener adListener = new BidInterstitialManager.InterstitialListener() {
        @Override
        public void onInterstitialAdLoaded() {

        }

        @Override
        public void onInterstitialAdFailedToLoad() {

        }

        @Override
        public void onAdShowed() {

        }

        @Override
        public void onAdDismissed() {
            // After 200 ms this acts on whatever activity is on top, not necessarily this one. If
            // that activity is a BaseActivity and the rate-me flag is set, it may show the upgrade
            // dialog. In that case it always increments the close count, even when
            // shouldShowUpgradeByAd stops the dialog.
            DelayedTask.postDelayed(() -> {
                try {
                    Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    if (activity instanceof BaseActivity) {
                        if (AppSettings.isRateMe(App.getContext())) {
                            if (AppSettings.getInstance().shouldShowUpgradeByAd()) {
                                UpgradeDialogFragment.show(((BaseActivity) activity).getSupportFragmentManager(), () ->
                                        AnalyticsManager.getInstance().track(activity, "InterstitialAdClosed"));
                            }
                            AppSettings.getInstance().incrementUpgradeByAdCloseCount();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, 200);
        }
    };

    /**
     * Builds a lite-mode MapView and steps it through onCreate, onPause and onStop on the calling
     * thread. onDestroy is posted to the UI thread. Any exception is printed and swallowed, so a
     * map failure cannot break startup.
     */
    private void preloadMap() {
        try {

            GoogleMapOptions mapOptions = new GoogleMapOptions();
            mapOptions.liteMode(true);
            MapView mapView = new MapView(HomeActivity.this, mapOptions);
            mapView.onCreate(null);
            mapView.onPause();
            mapView.onStop();
            runOnUiThread(() -> mapView.onDestroy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAppStatusEvent(AppStatusEvent appStatusEvent) throws Exception {
        if (appStatusEvent.state == 2) {
            networkReady = true;
        }
    }

    /**
     * Only the positive button acts. It opens network settings before dismissing the dialog, and
     * since the dialog is non-cancelable, OK is the only way to close it.
     */
    private void onNetworkErrorDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NetworkUtils.openSettings(this);
            dialog.dismiss();
        }
    }

    /**
     * Reacts only to AdClickEvent type 1. The dialog is built once and reused, and the isShowing
     * check keeps repeated events from showing it twice.
     */
    private void showNetworkErrorDialog(AdClickEvent adClickEvent) throws Exception {
        if (adClickEvent.type == 1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (networkErrorDialog == null) {
                DialogInterface.OnClickListener pL = (dialog, which) -> onNetworkErrorDialogClick(dialog, which);
                AlertDialog.Builder alertDialogBuilder =
                        new AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder.setMessage(getResources().getString(R.string.wearing_network_connect_error));
                alertDialogBuilder.setPositiveButton(getResources().getString(android.R.string.ok), pL);
                alertDialogBuilder.setCancelable(false);
                networkErrorDialog = alertDialogBuilder.create();
            }
            if (!networkErrorDialog.isShowing()) {
                networkErrorDialog.show();
            }
        }
    }

    private void initSplash() {
        registerAdCallbacks();
        boolean showSplash = getIntent().getBooleanExtra(SHOW_SPLASH_KEY, true);
        // With SHOW_SPLASH_KEY false no splash is added. onSplashFinished, and the startup checks
        // and setupServices it triggers, then never run from this code.
        if (!showSplash) {
            return;
        }
        splashFragment = SplashFragment.newInstance(this::onSplashFinished);
        // Added after MainFragment, which showMainFragment commits synchronously first, into the
        // same container. The window background is cleared right after.
        getSupportFragmentManager().beginTransaction().add(com.google.android.material.R.id.container, splashFragment).commitAllowingStateLoss();
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * withAnim only selects an exit animation. Nulling splashFragment makes repeated calls no-ops
     * and tells onResume and onBackPressed that the splash is gone.
     */
    private void removeSplash(boolean withAnim) {
        if (splashFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (withAnim) {
                ft.setCustomAnimations(0, R.anim.trans_splash_out);
            }
            ft.remove(splashFragment).commitAllowingStateLoss();
            splashFragment = null;
        }
    }

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * Setup all services required for the app.
     */
    private void setupServices() {
        // setup notification service.
        NotificationService.start(this);

        // setup remote update.
        RemoteUpdateManager.init(this);
        RemoteUpdateManager.getInstance().scheduleUpdates();
        RemoteUpdateManager.getInstance().schedulePeriodicTasks();
        RemoteUpdateManager.getInstance().scheduleLocationPush();
        RemoteUpdateManager.getInstance().scheduleUpdates();

        // setup daily weather briefing.
        if (AppSettings.isDailyWeatherEnabled(this)) {
            // On Android 10 (Q) and later without background location permission, an enabled
            // briefing is toggled off and its alarm cancelled instead of being scheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.hasBackgroundLocationPermission(this)) {
                AppSettings.getInstance().toggleDailyWeather();
                DailyWeatherAlarms.cancelBriefing(this);
                AnalyticsHelper.logEvent("\u7b80\u62a5\u72b6\u6001_OFF");
            } else {
                AnalyticsHelper.logEvent("\u7b80\u62a5\u72b6\u6001_ON");
                DailyWeatherAlarms.scheduleBriefing(this);
            }
        } else {
            AnalyticsHelper.logEvent("\u7b80\u62a5\u72b6\u6001_OFF");
        }
        // Counts below 10 are sent as numbers, and anything from 10 up is sent as the bucket
        // "10_". For example, 4 cities sends 4 and 12 cities sends "10_". If the view model has
        // not emitted yet, 0 is sent.
        AnalyticsHelper.logEventWithParam("\u57ce\u5e02\u6570", "count_new", cityCount < 10 ? cityCount : "10_");
    }

    private void observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so they stop with it.
        viewModel.getHomeReady().observe(this, this::onHomeReady);
        viewModel.getCities().observe(this, this::updateCityCount);
    }

    private void clearImageCache() {
        try {
            Glide.get(getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * NEW_TASK together with CLEAR_TASK replaces any existing task with this activity.
     * PendingIntent identity compares the intent's action, so each action gets its own
     * PendingIntent, and reusing an action updates it through FLAG_UPDATE_CURRENT. From Android 12
     * (S) on a mutability flag is required, so FLAG_IMMUTABLE is added there.
     */
    public static PendingIntent createPendingIntent(Context context, String action) {
        Intent intent = createIntent(context, action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Check and show proper start alerts dialog.
     */
    private void checkStartupDialogs() {
        try {
            AppSettings.LauncherStats.recordMainLauncherTime(this);
            AppSettings.LauncherStats.incrementMainLauncherCount(this);
            int launchCount = AppSettings.LauncherStats.getMainLauncherCount(this);

            // The counter is incremented before it is read, so the first launch sees 1. The
            // branches are exclusive and the first match wins. On launch 3 with a saved location,
            // network available and no rate-me flag, the guide dialog shows instead of the widget
            // tip. The promo branch needs launchCount % 10 == 0, so it can fire only on launches
            // 10, 20, 30 and so on. Each prompt is posted 500 ms later. setupServices sits inside
            // the try, so an exception from the launcher stats skips it.
            if (hasLocationPermission() && launchCount >= 2 && !AppSettings.RateState.isRateMe(this)) {
                binding.getRoot().postDelayed(() -> showGuideDialog(), 500);
            } else if (launchCount == 3 && !WidgetTipDialogFragment.isWidgetTipShown()) {
                binding.getRoot().postDelayed(() -> showTipDialog(), 500);
            } else if ((launchCount != 4 || AppSettings.isVip(this) || AppSettings.UpgradeState.hadShowUpgrade(this))
                    && hasLocationPermission() && launchCount % 10 == 0 && !AppSettings.RateState.isRateFiveStar(this)
                    && !AppSettings.RateState.hadRateMeFeedback(this)) {
                binding.getRoot().postDelayed(() -> showPromoGuide(), 500);
            }
            setupServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks no runtime permission. It returns true only when a saved location key exists (pager
     * position first, else the last local key) and the network is available.
     */
    private Boolean hasLocationPermission() {
        String selectedLocation = AppSettings.getWeatherPagerPosition(this);
        if (StringUtils.isEmpty(selectedLocation)) {
            selectedLocation = AppSettings.getLastLocalKey(this);
        }
        return !StringUtils.isEmpty(selectedLocation) && NetworkUtils.isNetworkAvailable(this);
    }

    private void registerAdCallbacks() {
        // Registration happens only when isSupported is true. initSplash calls this before
        // checking SHOW_SPLASH_KEY, so it runs with or without a splash.
        if (AppSettings.getInstance().isSupported()) {
            BidInterstitialManager.getInstance().removeListener(adListener);
            BidInterstitialManager.getInstance().addListener(adListener);
        }
    }

    private void showMainFragment() {
        // The tag must match the lookup in onBackPressed.
        getSupportFragmentManager().beginTransaction().add(com.google.android.material.R.id.container, MainFragment.newInstance(), MainFragment.TAG).commitNowAllowingStateLoss();
        // MainFragment is committed now rather than queued, so it is already attached when
        // initSplash adds the splash.
        initSplash();
    }

    private void onHomeReady(Boolean ready) {
        if (ready) {
            logEvent("home");
        }
    }

    /**
     * Raw List, because only its size is used.
     */
    private void updateCityCount(List list) {
        if (list != null && list.size() != 0) {
            cityCount = list.size();
        }
    }

    private void showGuideDialog() {
        // networkReady is checked when the delayed task runs, 500 ms after scheduling, not when
        // checkStartupDialogs queued it.
        if (!networkReady) {
            return;
        }
        FiveRateTipDialogFragment.showTip(getSupportFragmentManager());
    }

    private void showTipDialog() {
        WidgetTipDialogFragment.displayTip(getSupportFragmentManager());
    }

    private void showPromoGuide() {
        // Shows the same FiveRateTipDialogFragment as showGuideDialog under the same networkReady
        // guard. The promo branch therefore differs only in the launch conditions that lead here.
        if (!networkReady) {
            return;
        }
        FiveRateTipDialogFragment.showTip(getSupportFragmentManager());
    }

    /**
     * Passed to SplashFragment in initSplash. The splash is removed before the startup prompts are
     * scheduled.
     */
    private void onSplashFinished(boolean withAnim) {
        removeSplash(withAnim);
        checkStartupDialogs();
    }

    public void logEvent(String position) {
        AnalyticsManager.getInstance().track(this, position);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    public void trackEntryAction() {
        // A null action returns early. Actions without a case fall through the switch without
        // logging.
        String action = getIntent().getAction();
        if (action == null) {
            return;
        }
        switch (action) {

            case Intent.ACTION_MAIN:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "\u5f00\u5c4f\u9875\u8fdb\u5165app");
                break;
            case ALERT_NOTIFICATION_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "alert\u901a\u77e5\u680f\u8fdb\u5165app");
                break;
            case PRECIPITATION_NOTIFICATION_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "precipitation\u901a\u77e5\u680f\u8fdb\u5165app");
                break;
            case WEATHER_BRIEFING_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "\u5929\u6c14\u7b80\u62a5\u8fdb\u5165app");
                break;
            case LOCKER_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app", "\u9501\u5c4f\u8fdb\u5165app");
                break;
            case PUSH_NOTIFICATION_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "\u63a8\u9001\u901a\u77e5\u680f\u8fdb\u5165app");
                break;
            case WIDGET_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app", "widget\u8fdb\u5165app");
                break;
            case NOTIFICATION_ACTION:
                AnalyticsHelper.logEventWithParam("\u5e94\u7528", "\u8fdb\u5165app",
                        "\u901a\u77e5\u680f\u8fdb\u5165app");
                break;
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Order matters: the splash, then MainFragment, each gets the chance to consume the
            // press before any prompt or exit logic runs.
            if (splashFragment != null && splashFragment.onBackPressed()) {
                return;
            }
            MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null && mainFragment.onBackPressed()) {
                return;
            }

            // While the rate-me flag is unset, a location is saved and the network is ready, every
            // back press shows the rating tip and the activity never exits this way.
            if (!AppSettings.RateState.isRateMe(this)
                    && hasLocationPermission()
                    && networkReady) {
                try {
                    FiveRateTipDialogFragment.showTip(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Two-press exit. The first press sets the flag, shows a toast and starts a 2000
                // ms main-thread timer that clears it. A second press within those 2 seconds
                // finishes. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and
                // 2.5 s show the toast twice.
                if (!backPressedOnce) {
                    backPressedOnce = true;
                    Toast.makeText(this, getText(R.string.press_again_exit_application), Toast.LENGTH_SHORT).show();
                    Observable.timer(2000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(l -> backPressedOnce = false);
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Schedulers.io runs preloadMap off the main thread, so layout inflation and fragment
        // setup are not blocked by it.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(this::preloadMap);

        showMainFragment();

        AnalyticsManager.getInstance().init(this);

        // viewModelFactory must already be injected once super.onCreate returns, because it is
        // read here.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        observeViewModel();
        trackEntryAction();

        // Both bus subscriptions are composed with Live.bindToLifecycle(this) and
        // IoSchedulerTransformer. showNetworkErrorDialog checks isFinishing and isDestroyed itself
        // before touching the dialog.
        EventBus.getInstance()
                .toObservable(AppStatusEvent.class)
                .compose(Live.bindToLifecycle(this))
                .compose(IoSchedulerTransformer.create())
                .subscribe(this::onAppStatusEvent);

        EventBus.getInstance()
                .toObservable(AdClickEvent.class)
                .compose(Live.bindToLifecycle(this))
                .compose(IoSchedulerTransformer.create())
                .subscribe(this::showNetworkErrorDialog);

        AnalyticsHelper.logEvent("AppOpen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's memory cache is cleared on every destroy. adListener is an anonymous inner class
        // that refers to this activity, and removing it drops that reference from the ad manager's
        // listener set.
        clearImageCache();
        try {
            BidInterstitialManager.getInstance().removeListener(adListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after launch finds the splash still present when one was added, so the
        // interstitial is requested and shown only on later resumes, and only while the rate-me
        // flag is set.
        if (splashFragment == null && AppSettings.isRateMe(this)) {
            BidInterstitialManager.getInstance().requestAd();
            BidInterstitialManager.getInstance().show(this, "home_resume");

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
