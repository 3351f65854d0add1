/*
 * Shows a Google map centred on a given location with a weather tile overlay for one forecast
 * layer, and a seekbar timeline that steps or animates through that layer's frame times. Picking a
 * layer tab removes the cached overlays and fetches the layer's series info through Retrofit.
 * onRadarModelLoaded then gives the sorted frame timestamps to the seekbar, and each seekbar
 * position shows one TileOverlay, created on first visit and kept in overlayCache by frame index.
 * Playback first walks the seekbar over uncached frames every 200 ms, then loops every 850 ms.
 * While inSupportedRegion is true, going past the first frames opens the upgrade dialog.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quaronia.accurate.weather.analytics.AnalyticsManager;
import com.quaronia.accurate.weather.api.ApiHosts;
import com.quaronia.accurate.weather.databinding.BaseRadarMapBinding;
import com.quaronia.accurate.weather.api.adapter.ApiCallAdapterFactory;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.UiUtils;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RadarMapFragment extends BaseFragment implements OnMapReadyCallback, SeekBar.OnSeekBarChangeListener {

    /**
     * Format arguments, in order: product key, tile x, tile y, zoom, series timestamp and frame
     * timestamp. createTileProvider fills them with Locale.ENGLISH so the digits always come out
     * as ASCII.
     */
    private final String tileUrlFormat = ApiHosts.url("https://api.weather.com/") + "v3/TileServer/tile?product=%s&xyz=%d:%d:%d&ts=%d&fts=%d&apiKey=YOUR_WEATHER_API_KEY";

    private final String[] layerNames = {"Radar", "Temperature", "Wind", "Clouds", "Dew Point", "Uv Index"};

    /**
     * Indexed by the tags 0 to 5 that setupViews puts on the layer tabs. The chosen key is sent
     * both as the series filter and as the tile product.
     */
    private final String[] layerKeys = {"radarFcst", "tempFcst", "windSpeedFcst", "cloudsFcst", "dewpointFcst", "uvFcst"};

    /**
     * Wraps the view binding so that every view access goes through getValue().
     */
    private FragmentScopedHolder<BaseRadarMapBinding> bindingHolder;


    private GoogleMap map;

    private double latitude;
    private double longitude;
    /**
     * Frames 0 to 2 can play freely while inSupportedRegion is true. onPlayTick and
     * onPlayButtonClick compare seekbar progress against this value.
     */
    private final int loopStartFrame = 3;

    private Disposable playbackSubscription;
    private Disposable loadSubscription;
    private Disposable filterSubscription;

    private RadarTileModel radarModel;

    /**
     * Compared against the upper-cased country of the default locale in isSupportedRegion.
     */
    private final List supportedCountries = Arrays.asList("US", "GB", "DE", "AU", "CA", "ES", "FR", "IT");

    private BottomSheetBehavior bottomSheet;

    /**
     * Maps a frame index to the overlay already added to the map for that frame. startLoading
     * compares its size with frameCount to decide whether a load pass is still needed.
     * clearOverlays empties it whenever the layer changes.
     */
    private HashMap<Integer, TileOverlay> overlayCache = new HashMap<>();

    /**
     * Compares the clicked view by identity with each layout in the layer sheet and picks the tab
     * that layout maps to. Any view that matches none of them falls back to radarTab.
     */
    public void onLayerTabClicked(View view) {

        ImageView selectedView = bindingHolder.getValue().radarTab;

        if (view == bindingHolder.getValue().styleTempLayout) {
            selectedView = bindingHolder.getValue().temperatureTab;
        } else if (view == bindingHolder.getValue().styleRainLayout) {
            selectedView = bindingHolder.getValue().windTab;
        } else if (view == bindingHolder.getValue().layerSnowLayout) {
            selectedView = bindingHolder.getValue().cloudsTab;
        } else if (view == bindingHolder.getValue().layerUvLayout) {
            selectedView = bindingHolder.getValue().uvTab;
        } else if (view == bindingHolder.getValue().styleDewLayout) {
            selectedView = bindingHolder.getValue().dewPointTab;
        }

        selectLayerTab(selectedView);
    }

    /**
     * Same identity match for the style sheet. An unmatched view selects systemStyleTab.
     */
    public void onStyleTabClicked(View view) {

        ImageView selectedView = bindingHolder.getValue().systemStyleTab;

        if (view == bindingHolder.getValue().layerDarkLayout) {
            selectedView = bindingHolder.getValue().darkStyleTab;
        } else if (view == bindingHolder.getValue().layerLightLayout) {
            selectedView = bindingHolder.getValue().lightStyleTab;
        } else if (view == bindingHolder.getValue().layerSatelliteLayout) {
            selectedView = bindingHolder.getValue().satelliteStyleTab;
        }

        selectStyleTab(selectedView);
    }


    /**
     * setupViews sets an instance of this as the binding callback and forwards both calls to
     * onLayerTabClicked and onStyleTabClicked.
     */
    public interface RadarTabListener {

        void onLayerTab(View v);

        void onStyleTab(View v);

    }

    /**
     * Camera zoom that moveToLocation applies.
     */
    private int zoom = 6;
    private String currentLayer = layerKeys[0];

    /**
     * Map style saved
     */
    private int mapStyle = 1;

    private TileOverlay radarOverlay;

    /**
     * Used as the modulus in onPlayTick, so it must stay at 1 or more. Every assignment in the
     * shown code gives it a list size of at least 1.
     */
    private int frameCount = 1;

    private boolean playing = false;

    /**
     * True means playback is limited to the first frames. isSupportedRegion returns false for VIP
     * users, so they are never limited.
     */
    private boolean inSupportedRegion = true;

    /**
     * True during the load pass, and during looping while the position read is below
     * loopStartFrame. onProgressChanged only draws frames for limited users while this is set.
     */
    private boolean frameLoading = false;

    /**
     * Flipped on each legend button click to switch between the full legend with scales and the
     * compact legend.
     */
    private boolean layerToggled = false;

    /**
     * Frame timestamps of the selected layer, in seconds.
     */
    private List<Integer> timeList;

    /**
     * Returns false for VIP users. Otherwise it returns true only when the default locale has a
     * non-empty country that is in supportedCountries, so a device with no country set is never
     * limited.
     */
    private boolean isSupportedRegion() {
        if (AppSettings.isVip(getContext())) {
            // premium users are not restricted
            return false;
        }
        String locale = Locale.getDefault().getCountry();
        return !TextUtils.isEmpty(locale) && supportedCountries.contains(locale.toUpperCase());
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseRadarMapBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radar_maps, container, false);
        // The holder must be set before setupControls, because every control is reached through
        // bindingHolder.getValue().
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        // A new map fragment is created each time the view is created. onMapReady runs once it is
        // ready, so map stays null until then.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);
        // commitAllowingStateLoss lets the transaction commit even if the host state has already
        // been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitAllowingStateLoss();
        // Wires the listeners and starts the first layer fetch through setupViews.
        setupControls();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (map != null) {
            // Removes the markers and tile overlays from the map that was received.
            map.clear();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // latitude and longitude stay 0,0 when newInstance got a null location and no state was
        // restored.
        LatLng myLocation = new LatLng(latitude, longitude);
        map.addMarker(
                new MarkerOptions()
                        .position(myLocation)
                        .title("Marker in Location")
        );
        map.moveCamera(CameraUpdateFactory.newLatLng(myLocation));
        // 36 px of bottom padding shifts the map's controls and centre up above the timeline.
        map.setPadding(0, 0, 0, 36);
        // Applies the stored style, turns off the toolbar and moves the camera to the same point
        // with the zoom set.
        moveToLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume, so a VIP change made elsewhere, such as in the upgrade dialog,
        // takes effect on return.
        inSupportedRegion = isSupportedRegion();
    }

    @Override
    public void onStop() {
        super.onStop();
        // disposeSubscription also nulls each field, so showFrame later sees loadSubscription as
        // null and treats loading as finished.
        disposeSubscription(loadSubscription);
        disposeSubscription(playbackSubscription);
        disposeSubscription(filterSubscription);
    }

    /**
     * Resets the play state, the seekbar and the icon, then cancels both the load pass and the
     * loop timer. It leaves the series fetch running, so a pending layer load still completes.
     */
    private void stopPlayback() {

        playing = false;

        bindingHolder.getValue().timeSeekBar.stopPlaying();
        bindingHolder.getValue().timeSeekBar.hideLoading();

        bindingHolder.getValue().playIcon.setImageResource(R.drawable.radar_ic_play);

        disposeSubscription(loadSubscription);
        disposeSubscription(playbackSubscription);
    }

    /**
     * Needs map to be non-null. In the shown code it is only called from onMapReady, after map is
     * assigned.
     */
    private void moveToLocation() {

        applyMapStyle();

        map.getUiSettings().setMapToolbarEnabled(false);

        LatLng latlng = new LatLng(latitude, longitude);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latlng, zoom);
        map.moveCamera(update);
    }

    private void showTimeline() {

        // Animates only on the first show. Later fetches leave the visible timeline as it is.
        if (bindingHolder.getValue().timelineContainer.getVisibility() != View.VISIBLE) {

            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_trans_in);
            bindingHolder.getValue().timelineContainer.startAnimation(anim);
            bindingHolder.getValue().timelineContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showPremiumDialog() {
        // The callback given to the dialog logs the RadarMaps analytics event.
        UpgradeDialogFragment.show(getFragmentManager(), () -> logRadarView());
    }

    private void logRadarView() {
        AnalyticsManager.getInstance().track(getActivity(), "RadarMaps");
    }

    /**
     * The coordinates go into fields rather than arguments. onSaveInstanceState and onCreate carry
     * them across recreation. A null location leaves them at 0,0.
     */
    public static RadarMapFragment newInstance(LocationModel location) {
        RadarMapFragment fragment = new RadarMapFragment();
        if (location != null) {
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the coordinates saved in onSaveInstanceState when the fragment is recreated.
        if (savedInstanceState != null) {
            latitude = savedInstanceState.getDouble("latitude");
            longitude = savedInstanceState.getDouble("longitude");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("latitude", latitude);
        outState.putDouble("longitude", longitude);
    }

    /**
     * Tweens the legend container from start to end pixels by rewriting its layout width on each
     * animation frame, using the animator's default duration.
     */
    private void animateWidth(int start, int end) {

        final View view = bindingHolder.getValue().legendContainer;

        ValueAnimator anim = ValueAnimator.ofInt(start, end);

        anim.addUpdateListener(valueAnimator -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        });

        anim.start();

    }

    /**
     * onNext of the load pass. Each emitted index moves the seekbar there, and the change listener
     * draws and caches that frame's overlay while frameLoading is true.
     */
    private void setFrameProgress(Long frame) throws Exception {
        bindingHolder.getValue().timeSeekBar.setProgress(frame.intValue());
    }

    /**
     * Logs the error and drops the load pass. playing stays as it was.
     */
    private void onLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        disposeSubscription(loadSubscription);
    }

    /**
     * Runs once every uncached frame has been visited. If the user has not paused meanwhile, it
     * hides the spinner, rewinds to frame 0 and starts the loop.
     */
    private void onRequestFinished() throws Exception {

        disposeSubscription(loadSubscription);

        if (playing) {

            bindingHolder.getValue().timeSeekBar.hideLoading();
            bindingHolder.getValue().timeSeekBar.setProgress(0);

            startPlaybackTimer();
        }
    }

    private void startPlaybackTimer() {

        // Cleared here so the loop no longer counts as loading. From then on onPlayTick sets it
        // again for each tick.
        frameLoading = false;

        disposeSubscription(playbackSubscription);

        // The first tick fires at once, then every 850 ms. The ticks are timed on the io scheduler
        // and handled on the main thread, because they touch views.
        playbackSubscription = Observable.interval(0, 850, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlayTick);
    }

    private void onPlayTick(Long tick) throws Exception {

        int progress = bindingHolder.getValue().timeSeekBar.getProgress();

        // Computed from the position before advancing. For example, reading 2 sets it true and
        // frame 3 is drawn; reading 3 sets it false, so frame 4 is not drawn and a limited user
        // gets the dialog.
        frameLoading = progress < loopStartFrame;

        // Wraps to the start. With 10 frames, position 9 becomes (9+1)%10 = 0.
        int newProgress = (progress + 1) % frameCount;

        bindingHolder.getValue().timeSeekBar.setProgress(newProgress);
        bindingHolder.getValue().timeSeekBar.refresh();

        if (inSupportedRegion && !frameLoading) {
            showPremiumDialog();
            stopPlayback();
        }
    }

    private void startLoading() {

        // Frame times for the current layer. When no series is loaded this is the one-element
        // fallback list.
        List<Integer> fts = getFrameTimes();

        // A single frame has nothing to animate, so no timer is started.
        if (fts.size() <= 1) {
            return;
        }

        frameCount = fts.size();

        int cachedFrames = overlayCache.size();

        // Every frame already has an overlay, so it skips loading and goes straight to looping.
        if (cachedFrames == frameCount) {
            startPlaybackTimer();
            return;
        } else if (frameCount - cachedFrames <= 0) {
            return;
        } else {
            bindingHolder.getValue().timeSeekBar.showLoading();
        }

        frameLoading = true;

        disposeSubscription(loadSubscription);

        // Emits indices cachedFrames to frameCount-1, 200 ms apart, starting at once, so it relies
        // on the cached frames being the lowest indices. For example, with 12 frames and 2 cached
        // it emits 2 through 11, ten values in all, then completes into onRequestFinished.
        loadSubscription = Observable.intervalRange(cachedFrames, frameCount - cachedFrames, 0, 200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFrameProgress,
                        this::onLoadError,
                        this::onRequestFinished);
    }

    private void onBottomSheetToggle(View view) {

        // Toggles the layer sheet between hidden and fully expanded.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void hideBottomSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Disposes a live subscription, then nulls whichever field holds the same reference, so
     * callers can test the fields for null afterwards.
     */
    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        if (subscription == playbackSubscription) {
            playbackSubscription = null;
        } else if (subscription == loadSubscription) {
            loadSubscription = null;
        } else if (subscription == filterSubscription) {
            filterSubscription = null;
        }
    }

    /**
     * Draws one timeline frame: it sets the seekbar's time label, hides the overlay shown before
     * and shows, or first creates, the overlay for this frame.
     */
    private void showFrame(int frame) {

        if (timeList != null && timeList.size() > frame) {

            long ts = timeList.get(frame);

            // Frame times are in seconds, so they are scaled to milliseconds for formatting.
            String displayDate = TimeUtils.formatDate(ts * 1000, null);
            String displayTime = TimeUtils.formatTime(ts * 1000, null);

            bindingHolder.getValue().timeSeekBar.setTimeLabel(frame, displayDate, displayTime);
        }

        // In the Maps API a transparency of 1 is invisible, so the overlay shown before is hidden
        // rather than removed and stays cached.
        if (radarOverlay != null) radarOverlay.setTransparency(1f);

        // The overlay is created only once the map exists. Before that the cache lookup returns
        // null and nothing is drawn.
        if (map != null && !overlayCache.containsKey(frame)) {
            TileProvider tileProvider = createTileProvider(frame);
            radarOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
            overlayCache.put(frame, radarOverlay);
        } else {
            radarOverlay = overlayCache.get(frame);
        }

        if (radarOverlay != null) {
            // Shown at half transparency unless a load pass is running during playback. In that
            // case the overlay stays invisible, so the map still fetches its tiles without
            // flashing each frame.
            if (loadSubscription == null || loadSubscription.isDisposed() || !playing) {
                radarOverlay.setTransparency(0.5f);
            } else {
                radarOverlay.setTransparency(1f);
            }
        }
    }

    private void fetchRadarData(String series) {

        // A new client and Retrofit instance are built on every fetch.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

        Retrofit retrofit = new Retrofit
                .Builder()
                .client(mOkHttpClient)
                .baseUrl(ApiHosts.url("https://api.weather.com/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RadarApi api = retrofit.create(RadarApi.class);

        // Cancels any earlier series fetch, so after quick tab switches only the latest layer's
        // result reaches onRadarModelLoaded.
        disposeSubscription(filterSubscription);

        filterSubscription = api.fetchSeries(series)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onFetchFinished)
                .subscribe(this::onRadarModelLoaded, Throwable::printStackTrace);
    }

    private void onFetchFinished() throws Exception {
        // Returns without touching views when the holder or its binding is null.
        if (bindingHolder == null || bindingHolder.getValue() == null) {
            return;
        }
        bindingHolder.getValue().timeSeekBar.hideLoading();
        showTimeline();
    }

    /**
     * Stores the new model. getFrameTimes then reads the new series, because selectLayerTab
     * cleared timeList beforehand.
     */
    private void onRadarModelLoaded(RadarTileModel model) throws Exception {
        radarModel = model;
        try {
            List<Integer> frameTimes = getFrameTimes();
            if (frameTimes.size() > 0) {
                frameCount = frameTimes.size();
                // Positions run from 0 to frameCount-1, one per frame time.
                bindingHolder.getValue().timeSeekBar.setMax(frameCount - 1);
                bindingHolder.getValue().timeSeekBar.setTimeList(frameTimes);
                bindingHolder.getValue().timeSeekBar.setProgress(0);
                // Called directly because the change listener does not draw frames for limited
                // users when frameLoading is false.
                showFrame(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectLayerTab(ImageView tab) {
        bindingHolder.getValue().radarTab.setSelected(false);
        bindingHolder.getValue().temperatureTab.setSelected(false);
        bindingHolder.getValue().cloudsTab.setSelected(false);
        bindingHolder.getValue().windTab.setSelected(false);
        bindingHolder.getValue().uvTab.setSelected(false);
        bindingHolder.getValue().dewPointTab.setSelected(false);

        // Only the clicked tab stays selected after the six tabs are reset.
        tab.setSelected(true);

        // Playback, overlays and position are reset before currentLayer changes, so no old frame
        // index points into the new layer's frames.
        stopPlayback();
        clearOverlays();
        bindingHolder.getValue().timeSeekBar.setProgress(0);

        // Relies on the integer tags set in setupViews. An untagged tab would fail when the null
        // tag is unboxed.
        currentLayer = layerKeys[(int) tab.getTag()];

        // Empties the frame list so getFrameTimes reads the new layer's series once it arrives.
        if (timeList != null) {
            timeList.clear();
        }

        fetchRadarData(currentLayer);

        showLayer(currentLayer);
    }

    private void selectStyleTab(ImageView tab) {
        bindingHolder.getValue().systemStyleTab.setSelected(false);
        bindingHolder.getValue().lightStyleTab.setSelected(false);
        bindingHolder.getValue().darkStyleTab.setSelected(false);
        bindingHolder.getValue().satelliteStyleTab.setSelected(false);

        tab.setSelected(true);

        // Codes: 0 system, 1 light, 2 dark. Any other tab means 3, satellite.
        if (tab == bindingHolder.getValue().systemStyleTab) {
            mapStyle = 0;
        } else if (tab == bindingHolder.getValue().lightStyleTab) {
            mapStyle = 1;
        } else if (tab == bindingHolder.getValue().darkStyleTab) {
            mapStyle = 2;
        } else {
            mapStyle = 3;
        }

        // Also saves the code through AppSettings, but only once the map exists.
        applyMapStyle();
    }

    /**
     * Hides every legend and scale so that the callers can show just those for one layer.
     */
    private void hideAllLayers() {
        bindingHolder.getValue().radarLegend.setVisibility(View.GONE);
        bindingHolder.getValue().radarScale.setVisibility(View.GONE);
        bindingHolder.getValue().radarExtraLegend.setVisibility(View.GONE);
        bindingHolder.getValue().radarExtraScale.setVisibility(View.GONE);
        bindingHolder.getValue().cloudsLegend.setVisibility(View.GONE);
        bindingHolder.getValue().cloudsScale.setVisibility(View.GONE);
        bindingHolder.getValue().temperatureLegend.setVisibility(View.GONE);
        bindingHolder.getValue().temperatureScale.setVisibility(View.GONE);
        bindingHolder.getValue().dewPointLegend.setVisibility(View.GONE);
        bindingHolder.getValue().dewPointScale.setVisibility(View.GONE);
        bindingHolder.getValue().uvScale.setVisibility(View.GONE);
        bindingHolder.getValue().uvLegend.setVisibility(View.GONE);
        bindingHolder.getValue().windLegend.setVisibility(View.GONE);
        bindingHolder.getValue().windScale.setVisibility(View.GONE);
    }

    private void setupViews() {

        bindingHolder.getValue().legendButton.setOnClickListener(view -> onLayerButtonClick(view));

        bindingHolder.getValue().layersButton.setOnClickListener(this::onBottomSheetToggle);
        bindingHolder.getValue().closeLayersButton.setOnClickListener(v -> {
            hideBottomSheet(v);
        });

        // The sheet starts hidden and is opened by the layers button.
        bottomSheet = BottomSheetBehavior.from(bindingHolder.getValue().layersSheet);

        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        bindingHolder.getValue().setCallback(new RadarTabListener() {
            @Override
            public void onLayerTab(View v) {
                onLayerTabClicked(v);
            }

            @Override
            public void onStyleTab(View v) {
                onStyleTabClicked(v);
            }
        });

        // These tags are indices into layerKeys, so their order must match that array.
        bindingHolder.getValue().radarTab.setTag(0);
        bindingHolder.getValue().temperatureTab.setTag(1);
        bindingHolder.getValue().windTab.setTag(2);
        bindingHolder.getValue().cloudsTab.setTag(3);
        bindingHolder.getValue().dewPointTab.setTag(4);
        bindingHolder.getValue().uvTab.setTag(5);

        // Restores the style tab from mapStyle, which setupControls has already loaded from
        // settings.
        bindingHolder.getValue().systemStyleTab.setSelected(false);
        bindingHolder.getValue().lightStyleTab.setSelected(false);
        bindingHolder.getValue().darkStyleTab.setSelected(false);
        bindingHolder.getValue().satelliteStyleTab.setSelected(false);

        if (mapStyle == 0) {
            bindingHolder.getValue().systemStyleTab.setSelected(true);
        } else if (mapStyle == 1) {
            bindingHolder.getValue().lightStyleTab.setSelected(true);
        } else if (mapStyle == 2) {
            bindingHolder.getValue().darkStyleTab.setSelected(true);
        } else {
            bindingHolder.getValue().satelliteStyleTab.setSelected(true);
        }

        // Selects the radar layer, which also starts the first series fetch.
        selectLayerTab(bindingHolder.getValue().radarTab);

        showLayer(currentLayer);
    }

    private void onLayerButtonClick(View view) {

        // XOR with true flips the flag on each click.
        layerToggled ^= true;

        if (layerToggled) {
            showLayerControls(currentLayer);
        } else {
            showLayer(currentLayer);
        }
    }

    /**
     * Shows the active layer's legend and scale and widens the container to fit. For example,
     * radar needs 2*12 + 4*10 + 80 = 144 dp and temperature needs 12 + 2*10 + 40 = 72 dp, each
     * part converted to pixels on its own.
     */
    private void showLayerControls(String layer) {
        int start = UiUtils.getWidth(bindingHolder.getValue().legendContainer);
        int gap = DisplayUtils.dpToPx(getContext(), 12.0F);
        int innerGap = DisplayUtils.dpToPx(getContext(), 10.0F);

        hideAllLayers();

        int end;

        if (layer.equalsIgnoreCase(layerKeys[1])) {
            bindingHolder.getValue().temperatureLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().temperatureScale.setVisibility(View.VISIBLE);
            end = gap + innerGap * 2 + DisplayUtils.dpToPx(getContext(), 40.0F);
        } else if (layer.equalsIgnoreCase(layerKeys[2])) {
            bindingHolder.getValue().windLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().windScale.setVisibility(View.VISIBLE);
            end = gap + innerGap * 2 + DisplayUtils.dpToPx(getContext(), 60.0F);
        } else if (layer.equalsIgnoreCase(layerKeys[3])) {
            bindingHolder.getValue().cloudsLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().cloudsScale.setVisibility(View.VISIBLE);
            end = gap + innerGap * 2 + DisplayUtils.dpToPx(getContext(), 40.0F);
        } else if (layer.equalsIgnoreCase(layerKeys[4])) {
            bindingHolder.getValue().dewPointLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().dewPointScale.setVisibility(View.VISIBLE);
            end = gap + innerGap * 2 + DisplayUtils.dpToPx(getContext(), 44.0F);
        } else if (layer.equalsIgnoreCase(layerKeys[5])) {
            bindingHolder.getValue().uvLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().uvScale.setVisibility(View.VISIBLE);
            end = gap + innerGap * 2 + DisplayUtils.dpToPx(getContext(), 18.0F);
        } else {
            bindingHolder.getValue().radarLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().radarScale.setVisibility(View.VISIBLE);
            bindingHolder.getValue().radarExtraLegend.setVisibility(View.VISIBLE);
            bindingHolder.getValue().radarExtraScale.setVisibility(View.VISIBLE);
            end = gap * 2 + innerGap * 4 + DisplayUtils.dpToPx(getContext(), 80.0F);
        }

        animateWidth(start, end);
    }

    /**
     * Compact mode: only the layer's legend, at a fixed width of 12 + 20 = 32 dp for every layer.
     * An unknown key leaves everything hidden.
     */
    private void showLayer(String layer) {

        int start = UiUtils.getWidth(bindingHolder.getValue().legendContainer);
        int gap = DisplayUtils.dpToPx(getContext(), 12.0F);
        int innerGap = DisplayUtils.dpToPx(getContext(), 20.0F);

        hideAllLayers();

        if (layer.equalsIgnoreCase(layerKeys[0])) {
            bindingHolder.getValue().radarLegend.setVisibility(View.VISIBLE);
        } else if (layer.equalsIgnoreCase(layerKeys[1])) {
            bindingHolder.getValue().temperatureLegend.setVisibility(View.VISIBLE);
        } else if (layer.equalsIgnoreCase(layerKeys[2])) {
            bindingHolder.getValue().windLegend.setVisibility(View.VISIBLE);
        } else if (layer.equalsIgnoreCase(layerKeys[3])) {
            bindingHolder.getValue().cloudsLegend.setVisibility(View.VISIBLE);
        } else if (layer.equalsIgnoreCase(layerKeys[4])) {
            bindingHolder.getValue().dewPointLegend.setVisibility(View.VISIBLE);
        } else if (layer.equalsIgnoreCase(layerKeys[5])) {
            bindingHolder.getValue().uvLegend.setVisibility(View.VISIBLE);
        }

        int end = gap + innerGap;
        animateWidth(start, end);
    }

    private void setupControls() {

        // Loaded before setupViews, which uses mapStyle to mark the style tab.
        mapStyle = AppSettings.getMapModeStyle(getContext());

        inSupportedRegion = isSupportedRegion();

        bindingHolder.getValue().playButton.setOnClickListener(this::onPlayButtonClick);

        bindingHolder.getValue().timeSeekBar.setOnSeekBarChangeListener(this);

        bindingHolder.getValue().menuButton.setOnClickListener(v -> {
            showMenu(v);
        });

        setupViews();

    }

    private void onPlayButtonClick(View view) {

        // A limited user who presses play at frame 3 or later gets the dialog, and the play state
        // does not change.
        if (!playing && inSupportedRegion && bindingHolder.getValue().timeSeekBar.getProgress() >= loopStartFrame) {
            showPremiumDialog();
            return;
        }

        playing = !playing;

        if (playing) {
            bindingHolder.getValue().playIcon.setImageResource(R.drawable.radar_ic_pause);
            // Loads any uncached frames first and starts looping when that finishes.
            startLoading();
        } else {
            stopPlayback();
            // Redraws the current frame so its overlay is shown at half transparency again once
            // playback has stopped.
            showFrame(bindingHolder.getValue().timeSeekBar.getProgress());
        }
    }

    private void showMenu(View v) {

        // Needs the activity for its menu inflater and returns without a host.
        if (getActivity() == null) return;

        PopupMenu popup = new PopupMenu(getContext(), v);

        getActivity().getMenuInflater().inflate(R.menu.radar_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.radar_style: {
                        // Reapplies the style already in mapStyle.
                        applyMapStyle();
                        break;
                    }
                    case R.id.radar_tips: {
                        showTipsDialog();
                        break;
                    }
                    default:
                        // Returning false leaves other menu items unconsumed.
                        return false;
                }
                return true;
            }
        });

        popup.show();
    }

    private void showTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Tips");
        builder.setView(R.layout.dialog_radar_tips);
        builder.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!inSupportedRegion || frameLoading) {
            showFrame(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the seekbar during playback stops it, so the user's drag is not overwritten by
        // the timer.
        if (playing) {
            stopPlayback();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When a limited user releases the seekbar on any frame after 0, it snaps back to 0 and
        // shows the dialog.
        if (inSupportedRegion && seekBar.getProgress() > 0) {
            seekBar.setProgress(0);
            showPremiumDialog();
        }
    }

    private void applyMapStyle() {

        // Does nothing until onMapReady has set map, including the save to settings.
        if (map == null) {
            return;
        }

        AppSettings.setMapModeStyle(getContext(), mapStyle);

        // Code 3 uses the hybrid satellite map with no custom style.
        if (mapStyle == 3) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            map.setMapStyle(null);
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Since && binds tighter than ||, the dark style is used for code 2, or for code 0
            // when the system is in dark mode. A null style means the default map look.
            map.setMapStyle(UiUtils.isDarkMode(getContext()) && mapStyle == 0
                    || (mapStyle == 2)
                    ? MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_dark) : null);
        }
    }

    private void clearOverlays() {
        // Removes each overlay from the map, then empties the cache so the next showFrame creates
        // new overlays.
        if (overlayCache != null && overlayCache.size() > 0) {
            for (TileOverlay overlay : overlayCache.values()) {
                overlay.remove();
            }
        }

        if (overlayCache != null) {
            overlayCache.clear();
        }
    }

    /**
     * Uses the selected series' timestamp when one is loaded. Otherwise it uses the current time
     * in seconds rounded down to 15 minutes, for example 1,000,000 becomes 1,000,000 - 100 =
     * 999,900.
     */
    private long getCurrentTimestamp() {
        RadarTileModel.SeriesInfoBean.FcstBean.SeriesBean seriesBean = getSelectedSeries();
        if (seriesBean != null) {
            return seriesBean.getTs();
        }
        long ts = System.currentTimeMillis() / 1000;
        return ts - (ts % 900);
    }

    private TileProvider createTileProvider(int frameIndex) {

        // Taken once, when the provider is built, and reused for every tile of that frame.
        List<Integer> frameTimes = getFrameTimes();

        // 256 by 256 tiles. The frame index passes through the base class so the fields below can
        // read it.
        RadarTileProvider tileProvider = new RadarTileProvider(frameIndex, 256, 256) {

            // Instance initializers of the anonymous class run after the base constructor, so
            // getFrameIndex already returns frameIndex here.
            private int startIndex = getFrameIndex();

            int timestamp = (int) getCurrentTimestamp();

            @Override
            public URL getTileUrl(int x, int y, int zoom) {

                try {

                    // currentLayer is read when each tile is requested, not when the provider is
                    // built. The frame time falls back to timestamp + 900 when the list has no
                    // entry at startIndex.
                    String url = String.format(Locale.ENGLISH,
                            tileUrlFormat,
                            currentLayer,
                            x,
                            y,
                            zoom,
                            timestamp,
                            frameTimes != null && frameTimes.size() > startIndex ? (int) frameTimes.get(startIndex) : timestamp + 900);
                    try {
                        return new URL(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null URL means no tile is drawn for that position.
                return null;
            }
        };

        return tileProvider;
    }

    /**
     * A UrlTileProvider that remembers which timeline frame it draws. Subclasses supply
     * getTileUrl.
     */
    public abstract static class RadarTileProvider extends UrlTileProvider {

        private int frameIndex = 0;

        /**
         * Creates a tile provider based on a URL with the {x} {y} {z} coordinate and zoom factors.
         *
         * @param frameIndex The index of the series item
         * @param width      Tile width in specified units
         * @param height     Tile height in specified units
         */
        public RadarTileProvider(int frameIndex, int width, int height) {
            super(width, height);
            this.frameIndex = frameIndex;
        }

        public int getFrameIndex() {
            return frameIndex;
        }

    }

    /**
     * Returns the cached timeList when it is non-empty. Otherwise it sorts the selected series'
     * frame times ascending in place and caches them.
     */
    private List<Integer> getFrameTimes() {

        if (timeList != null && timeList.size() > 0) {
            return timeList;
        }

        RadarTileModel.SeriesInfoBean.FcstBean.SeriesBean seriesBean = getSelectedSeries();

        if (seriesBean != null) {

            List<Integer> fts = seriesBean.getFts();

            if (fts != null && fts.size() > 0) {

                Collections.sort(fts, Integer::compareTo);

                timeList = fts;

                return timeList;
            }
        }

        // Without series data it returns a one-element list, which is not cached, so startLoading
        // sees a size of 1 and does nothing.
        return Collections.singletonList((int) getCurrentTimestamp() + 900);
    }

    /**
     * Maps currentLayer to the first series entry of the matching forecast in radarModel. It
     * returns null when no model is loaded, the key is unknown or any part of the chain fails.
     */
    private RadarTileModel.SeriesInfoBean.FcstBean.SeriesBean getSelectedSeries() {

        try {

            if (radarModel != null) {

                int layerIndex = -1;

                // These index numbers are only used by the branches below, and each one calls the
                // getter of its own key. So clouds being 4 and dew point being 3 does not need to
                // match the layerKeys order.
                switch (currentLayer) {
                    case "tempFcst":
                        layerIndex = 1;
                        break;
                    case "windSpeedFcst":
                        layerIndex = 2;
                        break;
                    case "cloudsFcst":
                        layerIndex = 4;
                        break;
                    case "dewpointFcst":
                        layerIndex = 3;
                        break;
                    case "radarFcst":
                        layerIndex = 0;
                        break;
                    case "uvFcst":
                        layerIndex = 5;
                        break;
                }

                if (layerIndex == 0) {
                    return radarModel.getSeriesInfo().getRadarFcst().getSeries().get(0);
                } else if (layerIndex == 1) {
                    return radarModel.getSeriesInfo().getTempFcst().getSeries().get(0);
                } else if (layerIndex == 2) {
                    return radarModel.getSeriesInfo().getWindSpeedFcst().getSeries().get(0);
                } else if (layerIndex == 3) {
                    return radarModel.getSeriesInfo().getDewpointFcst().getSeries().get(0);
                } else if (layerIndex == 4) {
                    return radarModel.getSeriesInfo().getCloudsFcst().getSeries().get(0);
                } else if (layerIndex == 5) {
                    return radarModel.getSeriesInfo().getUvFcst().getSeries().get(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Retrofit appends the filter query to the fixed query string, so each layer key fetches its
     * own series info.
     */
    public interface RadarApi {
        @GET("v3/TileServer/series/productSet?productSet=twcAll&apiKey=YOUR_WEATHER_API_KEY")
        Observable<RadarTileModel> fetchSeries(@Query("filter") String filter);
    }

}
