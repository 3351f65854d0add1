/*
 * Shows one location's weather as a scrolling card list over a background video, and keeps it
 * fresh through the inner WeatherRefresher. onViewCreated builds the view model, the refresher and
 * the adapter; onActivityCreated, which runs after it, starts the first refresh and subscribes to
 * the view model's LiveData. Those updates drive the background effect, the location header, the
 * retry view and the shared loading flag. The refresher reloads on a 15-minute timer, on start, on
 * becoming visible once that interval has passed, and on a manual refresh through the binding's
 * callback. It locates the device for the automatic location key, or looks the city up by key
 * otherwise. The visibleToUser flag, set through setUserVisibleHint, gates bus posts, adapter
 * pause and resume, and the animation.
 */
package com.quaronia.accurate.weather.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.binding.WeatherDataBindingComponent;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AdClickEvent;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;
import com.quaronia.accurate.weather.bus.event.CityPickEvent;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.databinding.FragmentWeatherBinding;
import com.quaronia.accurate.weather.location.LocationHelper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.model.WeatherEffect;
import com.quaronia.accurate.weather.rx.util.Live;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.LocationType;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.setting.CityPickerDialog;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import java.util.concurrent.TimeUnit;

public class WeatherFragment extends BaseFragment {
    private static final String LOG_FORMAT = "WeatherFragment--->call:  %s";
    private static final int MAX_CARD_COUNT = 18;
    /**
     * Assigned by WeatherFragmentMembersInjector; onViewCreated passes it to ViewModelProviders to
     * obtain the MainViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private MainViewModel viewModel;
    /**
     * Set only in newInstance, not through the arguments Bundle. getLocationType classifies it
     * with CityModel.isAutomaticLocationKey, and loadLocation does nothing when it is null.
     */
    private String locationKey;
    private int pagerIndex;

    /**
     * Effect picked by updateWeatherIcon. resumeAnimation replays its raw resource, and
     * onDestroyView clears it.
     */
    private WeatherEffect weatherIcon;
    /**
     * Null until the first SUCCESS or LOADING condition arrives; onLoadFinished uses that null to
     * decide whether to show the retry view.
     */
    private CurrentConditionModel currentCondition;
    /**
     * Its first interval's icon can override the background effect in updateWeatherIcon.
     */
    private MinuteCastPrem minuteCast;
    private FragmentScopedHolder<FragmentWeatherBinding> bindingHolder;

    /**
     * Created in onViewCreated. setUserVisibleHint null-checks it because the hint can arrive
     * before the view exists.
     */
    private FragmentScopedHolder<WeatherRefresher> refresherHolder;

    /**
     * Owns refresh timing. lastRefreshTime marks the last non-cache-only fetch, and disposable
     * holds the repeating timer; there is at most one timer because startTimer cancels the
     * previous one first.
     */
    private class WeatherRefresher {
        /**
         * 15 minutes, which is 900000 ms. It is both the timer period and the age after which a
         * refresh is due.
         */
        private final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(15);
        private long lastRefreshTime;
        private io.reactivex.disposables.Disposable disposable;

        private WeatherRefresher() {
            // Starting the clock at creation means refreshIfExpired stays idle for 15 minutes
            // after onViewCreated unless a fetch resets it.
            lastRefreshTime = System.currentTimeMillis();
        }

        private void pause() {
            cancelTimer();
        }

        private void fetchWeather(String locationKey, boolean useCache, boolean onlyCache) {

            // Being offline only posts the no-network event; the load below still runs.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                notifyNoNetwork();
            }

            // Cache-only fetches leave the clock alone. For example, loadFromCache passes
            // onlyCache true and does not reset lastRefreshTime.
            if (!onlyCache) {
                lastRefreshTime = System.currentTimeMillis();
            }
            // isSelectedLocation and isAutomaticLocation are recomputed on every call from
            // locationKey and AppSettings.
            viewModel.loadWeather(locationKey, useCache, onlyCache, isSelectedLocation(), isAutomaticLocation());
        }

        private void cancelTimer() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        private void startTimer() {
            cancelTimer();
            // Emits on the main thread every REFRESH_INTERVAL, with the first tick a full interval
            // after start; each tick calls refreshWeather(true). Errors go to the empty handler.
            disposable = io.reactivex.Observable.interval(REFRESH_INTERVAL, REFRESH_INTERVAL, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, throwable -> {
                    });
        }

        private void refreshWeather(boolean readOnly) {
            setRefreshing(true);
            // readOnly has two meanings. For the automatic location it also loads the cached
            // location's weather; for a chosen city it becomes useCache in fetchWeather. With
            // location services off, the automatic branch requests nothing, but the timer still
            // restarts below.
            if (isAutomaticLocation()) {
                if (LocationHelper.isLocationEnabled(getContext())) {
                    requestWeather(readOnly, false);
                }
            } else {
                if (visibleToUser) {
                    EventBus.getInstance().post(new AppStatusEvent(1));
                }
                loadLocation(locationKey, readOnly);
            }
            // Restarting here means any refresh through this method pushes the next tick back by a
            // full interval.
            startTimer();
        }

        /**
         * AQI loads for every location. Alerts, the AQI forecast and indices need a non-empty AccKey and a source
         * other than OpenWeather.
         */
        private void loadLocationExtras(LocationModel locationModel) throws Exception {
            viewModel.loadAqi(locationModel.getLatitude(), locationModel.getLongitude());
            final String locationCode = locationModel.getAccKey();
            if (!TextUtils.isEmpty(locationCode) && !AppSettings.isOpenWeatherSource(getContext())) {
                viewModel.loadAlerts(locationCode);
                viewModel.loadForecastAqi(locationCode);
                viewModel.loadIndices(locationCode);
                viewModel.loadHistoricalIndices(locationCode);
            }
        }

        /**
         * Handles the cached current location from requestWeather with a cache-only fetch, leaving
         * lastRefreshTime unchanged.
         */
        private void loadFromCache(LocationModel locationModel) throws Exception {
            fetchWeather(locationModel.getKey(), true, true);
        }

        /**
         * A network fetch (useCache false), so this resets lastRefreshTime. It also loads the same
         * extras as loadLocationExtras, plus hurricanes.
         */
        private void onLocationRefreshed(LocationModel locationModel) throws Exception {
            fetchWeather(locationModel.getKey(), false, false);
            viewModel.loadAqi(locationModel.getLatitude(), locationModel.getLongitude());
            final String locationCode = locationModel.getAccKey();
            if (!TextUtils.isEmpty(locationCode) && !AppSettings.isOpenWeatherSource(getContext())) {
                viewModel.loadAlerts(locationCode);
                viewModel.loadForecastAqi(locationCode);
                viewModel.loadIndices(locationCode);
                viewModel.loadHistoricalIndices(locationCode);
            }
            viewModel.loadHurricanes();
        }

        private void onRefreshError(Throwable throwable) throws Exception {
            // Only failures of locateWithMode end here. setRefreshing(false) clears loading after
            // the 800 ms delay in updateRefreshState.
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error, Toast.LENGTH_SHORT).show();
            setRefreshing(false);
        }

        private void onTimerTick(Long aLong) throws Exception {
            // Ticks call refreshWeather(true) directly, skipping the network and loading checks
            // that refreshNow makes.
            refreshWeather(true);
        }

        private void release() {
            cancelTimer();
        }

        private void resume() {
            // Called from onStart. It only restarts the timer when the last fetch is under 15
            // minutes old and the view model reports loading true. In every other case it calls
            // refreshNow, including a null loading value; for example, 5 minutes after a fetch
            // with loading false still refreshes.
            LiveData<Boolean> loading = viewModel.getLoading();
            boolean isLoading = loading.getValue() != null && loading.getValue();
            if (System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL && isLoading) {
                startTimer();
            } else {
                refreshNow();
            }
        }

        private void manualRefresh() {

            // Offline, the loading flag is cleared (after the usual delay) and nothing is
            // requested.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                notifyNoNetwork();
                setRefreshing(false);
                return;
            }

            // When loading is already set, this does nothing, so repeated requests neither stack
            // nor restart the timer.
            if (!loading.get()) {
                setRefreshing(true);
                if (isAutomaticLocation()) {
                    if (LocationHelper.isLocationEnabled(getContext())) {
                        // loadCache false skips the cached read, and forceRefresh true is passed
                        // on to locateWithMode.
                        requestWeather(false, true);
                    }
                } else {
                    if (visibleToUser) {
                        EventBus.getInstance().post(new AppStatusEvent(1));
                    }
                    loadLocation(locationKey, false);
                }
                startTimer();
            }
        }

        private void refreshNow() {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                notifyNoNetwork();
                setRefreshing(false);
                return;
            }

            if (!loading.get()) {
                // readOnly false here: the automatic location skips the cache read, and a chosen
                // city fetches with useCache false.
                refreshWeather(false);
            }
        }

        private void refreshIfExpired() {
            // Requires strictly more than 15 minutes since the last fetch; for example, 14 minutes
            // after it, becoming visible triggers nothing.
            if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
                refreshNow();
            }
        }

        private void loadLocation(String locationKey, boolean isReadOnly) {
            if (locationKey == null) {
                return;
            }
            // The key lookup only feeds loadLocationExtras. The weather fetch below runs by key
            // without waiting for it.
            viewModel.locateByKey(locationKey)
                    .compose(Live.bindToLifecycle(WeatherFragment.this))
                    .subscribe(this::loadLocationExtras);

            // isReadOnly becomes useCache and onlyCache is false, so this call resets
            // lastRefreshTime, timer ticks included.
            refresherHolder.getValue().fetchWeather(locationKey, isReadOnly, false);
            viewModel.loadHurricanes();
        }

        @SuppressLint("CheckResult")
        private void requestWeather(boolean loadCache, boolean forceRefresh) {
            // With loadCache set, the cached current location is resolved and its weather loaded
            // from cache alongside the fresh fix; errors on this path are ignored.
            if (loadCache) {
                viewModel.locateCurrent(getContext())
                        .compose(Live.bindToLifecycle(WeatherFragment.this))
                        .subscribe(this::loadFromCache, error -> {

                        });
            }

            // On success, onLocationRefreshed does a network fetch plus extras; on failure,
            // onRefreshError shows the toast.
            viewModel.locateWithMode(getContext(), forceRefresh)
                    .compose(Live.bindToLifecycle(WeatherFragment.this))
                    .subscribe(this::onLocationRefreshed, this::onRefreshError);
        }

    }

    /**
     * Fields are assigned directly; pager is kept in pagerIndex.
     */
    public static WeatherFragment newInstance(String locationKey, int pager) {
        WeatherFragment fragment = new WeatherFragment();
        fragment.locationKey = locationKey;
        fragment.pagerIndex = pager;
        return fragment;
    }

    private WeatherAdapter adapter;

    /**
     * Stays true only until the first setRefreshing(true). While it is true, onLoadFinished clears
     * loading without delay.
     */
    private boolean initialLoad = true;

    private void setRefreshing(boolean refreshing) {
        updateRefreshState(refreshing, false);
    }

    /**
     * Mirrors the last setUserVisibleHint value. It starts false, so bus posts and adapter resume
     * stay off until a hint arrives.
     */
    private boolean visibleToUser = false;

    /**
     * Handed to the binding in onViewCreated. It is also the guard that makes manualRefresh and
     * refreshNow skip while a refresh is active.
     */
    private final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Setting takes effect at once. Clearing is posted on swipeRefreshLayout after 800 ms, or 0 ms
     * when noDelay is true.
     */
    private void updateRefreshState(boolean refreshing, boolean noDelay) {
        if (refreshing) {
            initialLoad = false;
            loading.set(true);
        } else {
            bindingHolder.getValue().swipeRefreshLayout.postDelayed(this::clearLoading, noDelay ? 0 : 800);
        }
    }

    private void clearLoading() {
        loading.set(false);
    }

    public interface WeatherActionListener {
        void onRefresh();

        void onAddLocation();

        void onChangeLocation();

        void onBackToMain();

        void onEditLocations();

        void onThemeStyle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so viewModel and refresherHolder already exist when
        // observeViewModel uses them.
        super.onActivityCreated(savedInstanceState);
        AnalyticsHelper.logEvent("加载天气页");
        observeViewModel();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWeatherBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false);
        // Assigned here, before onViewCreated reads it.
        bindingHolder = new FragmentScopedHolder<>(this, dataBinding);
        setHasOptionsMenu(true);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Null when no view was ever created, since onViewCreated builds the refresher.
        if (refresherHolder != null) {
            refresherHolder.getValue().release();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // weatherIcon is cleared first, so resumeAnimation has nothing to replay until
        // updateWeatherIcon sets it again. Exceptions are ignored.
        try {
            weatherIcon = null;
            pauseAnimation();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAnimation();

    }

    @Override
    public void onResume() {
        super.onResume();
        resumeAnimation();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresher decides whether to keep the timer or refresh now. The adapter resumes only
        // on the page shown to the user.
        refresherHolder.getValue().resume();
        if (adapter != null && visibleToUser) {
            adapter.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears loading and stops the timer so no ticks fire while stopped; onStart restarts it
        // through resume.
        setRefreshing(false);
        refresherHolder.getValue().pause();
        if (adapter != null && visibleToUser) {
            adapter.pause();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModel scoped to this fragment, so each page gets its own MainViewModel.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        // Each onViewCreated creates a new refresher whose lastRefreshTime starts now.
        refresherHolder = new FragmentScopedHolder<>(this, new WeatherRefresher());

        // The binding observes loading directly, so set and clear calls reach the layout without
        // further code.
        bindingHolder.getValue().setRefreshing(loading);
        bindingHolder.getValue().setCallback(new WeatherActionListener() {
            @Override
            public void onRefresh() {
                refresherHolder.getValue().manualRefresh();
            }

            @Override
            public void onAddLocation() {
                CitySearchActivity.start(getContext());
            }

            @Override
            public void onChangeLocation() {
                // Hides the confirm button and resets the confirmation before the dialog opens.
                // The dialog gets the location's current LiveData value, which is null until one
                // is posted.
                bindingHolder.getValue().btnLocationConfirm.setVisibility(View.GONE);
                AppSettings.resetAutoLocationConfirm(getContext());
                final LocationModel locationModel = viewModel.getLocation().getValue();
                LocationChangeDialog.show(getChildFragmentManager(), locationModel, this::openCitySearch);
            }

            private void openCitySearch() {
                CitySearchActivity.start(getContext());
            }

            /**
             * 返回首页
             */
            @Override
            public void onBackToMain() {
                // Looked up by tag in the activity's fragment manager; nothing happens when no
                // fragment has that tag.
                MainFragment mainFragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (mainFragment != null) {
                    mainFragment.resetToHome();
                }
            }


            /**
             * 修改城市列表
             */
            @Override
            public void onEditLocations() {
                //弹出新界面
                EditLocationActivity.start(getActivity());
            }

            /**
             * 动画样式切换
             */
            @Override
            public void onThemeStyle() {
                // Any exception from starting the theme screen is printed and otherwise ignored.
                try {
                    ThemeStyleActivity.start(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = bindingHolder.getValue().videoView.getLayoutParams();
        // The background video takes 7/9 of the screen height; for example, a 1800 px screen gives
        // 1400 px. The scroll listener reuses the same figure.
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(getContext()) * 7f / 9);
        bindingHolder.getValue().videoView.setLayoutParams(layoutParams);
        adapter = new WeatherAdapter(viewModel, new WeatherDataBindingComponent(this));
        adapter.setVisibleToUser(visibleToUser);
        bindingHolder.getValue().recyclerView.setAdapter(adapter);
        bindingHolder.getValue().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Alpha grows linearly with scroll: 0 at the top and 1 after 180 dp, and it keeps
                // growing past that.
                float refreshBarHeight = DisplayUtils.dpToPx(getContext(), 180);
                float offset = refreshBarHeight;
                float alpha = recyclerView.computeVerticalScrollOffset() / offset;
                bindingHolder.getValue().toolbarShadow.setAlpha(alpha);
                bindingHolder.getValue().lyBgBlur.setAlpha(alpha);
                float videoH = DisplayUtils.getScreenHeight(getContext()) * 7f / 9;
                // Fades as content scrolls over the video. With a 1400 px height and 700 px
                // scrolled, 700/1400 + 0.1 = 0.6. At the top the value is 1.1, and the floor keeps
                // it at 0.1 or above.
                videoH = Math.max(0.1f, (videoH - recyclerView.computeVerticalScrollOffset()) / videoH + .1f);
                bindingHolder.getValue().videoView.setAlpha(videoH);
            }
        });
        EventBus.getInstance()
                .toObservable(CityPickEvent.class)
                .compose(Live.bindToLifecycle(this))
                .compose(IoSchedulerTransformer.create())
                .subscribe(this::showCityPicker);
    }

    private void showCityPicker(CityPickEvent event) throws Exception {
        // Every page receives the same bus events. Only the visible page shows the picker, and
        // only for code 0 with a CityModel payload.
        if (event.code == 0 && visibleToUser) {
            if (event.data instanceof CityModel) {
                CityPickerDialog.show(getFragmentManager(), ((CityModel) event.data));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the flag is stored until the view is bound. Becoming visible refreshes if more than
        // 15 minutes have passed and then resumes the adapter; hiding stops the timer and pauses
        // the adapter. Adapter visibility is set before resume and cleared after pause.
        visibleToUser = isVisibleToUser;
        if (bindingHolder != null && bindingHolder.getValue() != null) {
            if (isVisibleToUser) {
                if (refresherHolder != null) {
                    refresherHolder.getValue().refreshIfExpired();
                }
                if (adapter != null) {
                    adapter.setVisibleToUser(true);
                    adapter.resume();
                }
            } else {
                if (refresherHolder != null) {
                    refresherHolder.getValue().pause();
                }
                if (adapter != null) {
                    adapter.pause();
                    adapter.setVisibleToUser(false);
                }
            }

            if (bindingHolder.getValue().videoView != null) {
                if (isVisibleToUser) {
                    resumeAnimation();
                } else {
                    pauseAnimation();
                }
            }
        }
    }

    private void resumeAnimation() {
        try {
            // Restarts from the current effect's raw resource only when nothing is playing and an
            // effect is known. Every exception is ignored.
            if (!bindingHolder.getValue().videoView.isPlaying() && weatherIcon != null) {
                bindingHolder.getValue().videoView.stop();
                bindingHolder.getValue().videoView.setRawData(weatherIcon.getRawRes());
                bindingHolder.getValue().videoView.play();
            }
        } catch (Exception ex) {

        }
    }

    private void pauseAnimation() {
        try {
            if (bindingHolder.getValue().videoView.isPlaying()) {
                // The media player callback is cleared before stopping; a video that is not
                // playing is left alone.
                bindingHolder.getValue().videoView.setMediaPlayerCallback(null);
                bindingHolder.getValue().videoView.stop();
            }
        } catch (Exception ex) {

        }
    }


    // 0 for the automatically located city, 1 for a city picked by the user
    @LocationType
    private int getLocationType() {
        if (CityModel.isAutomaticLocationKey(locationKey)) {
            return 0;
        } else {
            return 1;
        }
    }

    private boolean isAutomaticLocation() {
        return getLocationType() == 0;
    }

    private boolean isSelectedLocation() {
        // True when this page's key equals the location saved in AppSettings; ObjectsCompat.equals
        // treats two nulls as equal.
        return androidx.core.util.ObjectsCompat.equals(locationKey, AppSettings.getInstance().getSettingLocation());
    }

    private boolean isLocationFavorite(LocationModel locationModel) {
        return isAutomaticLocation() && locationModel != null && AppSettings.isAutoLocationConfirmed(getContext(), locationModel.getKey());
    }

    private void observeViewModel() {
        // The first refresh runs before the observers are registered. It uses readOnly true, so
        // the automatic location also reads its cache, and it sets initialLoad false.
        refresherHolder.getValue().refreshWeather(true);
        viewModel.getCurrentCondition().observe(this, this::handleCurrentCondition);
        viewModel.getMinuteCast().observe(this, this::handleMinuteCast);
        viewModel.getAlerts().observe(this, this::scrollToTop);
        viewModel.getLocation().observe(this, this::applyLocation);
        viewModel.getLoading().observe(this, this::onLoadFinished);
    }

    private void scrollToTop(Resource resource) {
        // Alert results only scroll the list back to the top on success; the alert data itself is
        // not read here.
        if (resource.status == ResultState.SUCCESS) {
            bindingHolder.getValue().recyclerView.scrollToPosition(0);
        }
    }

    private void handleMinuteCast(Resource resource) {
        // LOADING counts like SUCCESS, so data delivered while loading also updates the icon.
        // Other states keep the previous minuteCast.
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                minuteCast = (MinuteCastPrem) resource.data;
                updateWeatherIcon();
                break;
            default:
                break;
        }
    }

    private void handleCurrentCondition(Resource resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // The analytics event fires only for the first condition this fragment receives.
                if (currentCondition == null) {
                    AnalyticsHelper.logEventWithParam("加载天气页", "result", "final_suc");
                }

                currentCondition = ((CurrentConditionModel) resource.data);
                updateWeatherIcon();
                // Any delivered condition hides the retry view that onLoadFinished may have shown.
                bindingHolder.getValue().retryView.setVisibility(View.GONE);
                bindingHolder.getValue().recyclerView.setVisibility(View.VISIBLE);
                if (visibleToUser) {
                    // The visible page posts status 2 here, while a chosen-city refresh posts
                    // status 1 when it starts.
                    EventBus.getInstance().post(new AppStatusEvent(2));
                }
                break;
            default:
                break;
        }
    }

    private void applyLocation(LocationModel locationModel) {
        bindingHolder.getValue().tvLocation.setText(locationModel.getLocationName());
        bindingHolder.getValue().tvLocation.setSelected(true);
        bindingHolder.getValue().btnLocationConfirm.setVisibility(View.GONE);
        // The clock follows the location's time zone when one is given; otherwise it keeps its
        // previous zone.
        if (locationModel.getTimeZone() != null) {
            bindingHolder.getValue().tcTime.setTimeZone(locationModel.getTimeZone().toTimeZone().getID());
        }
        // Saved under this page's key, not the model's own key.
        viewModel.saveLocationModel(locationKey, locationModel);
    }

    private void onLoadFinished(Boolean loadFinished) {
        // Runs on every loading change whatever its value; the parameter is not read. The retry
        // view and its failure event appear once, because the visibility check stops repeats while
        // it is shown.
        updateRefreshState(false, initialLoad);
        if (currentCondition == null && bindingHolder.getValue().retryView.getVisibility() != View.VISIBLE) {
            bindingHolder.getValue().retryView.setVisibility(View.VISIBLE);
            AnalyticsHelper.logEventWithParam("加载天气页", "result", "init_fail");
        }
    }

    private void updateWeatherIcon() {
        try {
            if (currentCondition == null)
                return;
            // Starts from the current icon. If the first minute-cast interval shows precipitation
            // while the current icon does not, that next icon wins and a copy of the condition
            // carrying it is saved; otherwise the condition is saved unchanged. For example, a dry
            // current icon with a rainy first interval shows the rain effect.
            weatherIcon = WeatherIconHelper.getWeatherEffect(currentCondition.getIconId(), currentCondition.isDayTime());
            if (minuteCast != null) {
                // The numeric icon code becomes a string by concatenation so it can be compared
                // with the condition's string icon id.
                String nextIcon = "" + minuteCast.getIntervals().get(0).getIconCode();
                if (WeatherIconHelper.isPrecipitationIcon(nextIcon, currentCondition.isDayTime()) && !WeatherIconHelper.isPrecipitationIcon(currentCondition.getIconId(), currentCondition.isDayTime())) {
                    weatherIcon = WeatherIconHelper.getWeatherEffect(nextIcon, currentCondition.isDayTime());
                    CurrentConditionModel modifyCurrentConditionModel = new CurrentConditionModel(currentCondition);
                    modifyCurrentConditionModel.setIconId(nextIcon);
                    viewModel.saveCondition(locationKey, modifyCurrentConditionModel);
                } else {
                    viewModel.saveCondition(locationKey, currentCondition);
                }
            } else {
                viewModel.saveCondition(locationKey, currentCondition);
            }

            if (weatherIcon == null) {
                return;
            }
            // The tag holds the raw resource last applied. A match skips resetting the background
            // and restarting the video.
            Object tag = bindingHolder.getValue().lyBg.getTag();
            if (tag instanceof Integer && weatherIcon.getRawRes() == (int) tag) {
                return;
            }
            bindingHolder.getValue().lyBg.setBackgroundResource(weatherIcon.getBackgroundRes());
            bindingHolder.getValue().lyBg.setTag(weatherIcon.getRawRes());

            bindingHolder.getValue().videoView.setRawData(weatherIcon.getRawRes());
            bindingHolder.getValue().videoView.play();
        } catch (Exception ex) {
            // Any exception, such as an empty intervals list at get(0), is printed and the
            // remaining steps are skipped.
            ex.printStackTrace();
        }
    }

    private void notifyNoNetwork() {
        // No-network is reported on the bus as AdClickEvent(1), and the refresher calls this
        // before it checks the loading state.
        EventBus.getInstance().post(new AdClickEvent(1));
    }
}
