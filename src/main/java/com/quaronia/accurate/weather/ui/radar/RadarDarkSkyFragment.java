/*
 * Shows a remote weather map for one location in a WebView that the fragment builds in code and
 * places in the layout's container, with a left menu that slides in to pick the map layer.
 * onActivityCreated and the binding's onReady callback both go through loadContent: the first call
 * builds the WebView, and later calls reload only when pendingLoad is set. The WebViewClient
 * switches between the loading view, the error view and the map as pages start, fail and finish,
 * and it passes main-frame failures along in loadError. Picking a layer rebuilds the map address
 * and reloads the page.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.databinding.FragmentWeatherRadarDarkskyBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.lang.reflect.Field;

/**
 * Weather Radar page
 */
public class RadarDarkSkyFragment extends BaseFragment {

    /**
     * Layer keys indexed by the checked radio button's child position, so the second button (index
     * 1) gives "apparent_temperature"; this order and the menu's button order must stay aligned.
     */
    private static final String[] layerNames = new String[]{"temperature", "apparent_temperature", "radar", "precipitation_rate", "wind_speed", "wind_gust", "dew_point", "uv_index", "sea_level_pressure", "ozone", "emoji"};

    private static final int defaultZoom = 7;


    /**
     * Created in onCreateView; views are reached through getValue(), which the animation and page
     * callbacks check for null before touching views.
     */
    FragmentScopedHolder<FragmentWeatherRadarDarkskyBinding> binding;

    WebView webView;

    private LocationModel location;

    /**
     * Starts true, so the first loadContent after the WebView is built reloads once and clears it;
     * onReady sets it again whenever a WebView exists.
     */
    private boolean pendingLoad = true;

    /**
     * Set only at the end of initWebView, after the view is attached and the first load is issued;
     * onReady clears it when no WebView exists so the next loadContent builds one.
     */
    private boolean webViewCreated = false;

    /**
     * Cleared in onPageStarted, set by a failing main-frame request and read in onPageFinished to
     * choose the error view or the map.
     */
    boolean loadError = false;

    private String layer = layerNames[0];

    /**
     * True while a slide runs; slideMenu drops calls until onAnimationEnd clears it, so a tap
     * mid-slide is ignored, not queued.
     */
    private boolean animating = false;

    private int zoom = defaultZoom;

    /**
     * The location is kept in a field and in the saved state. loadRadarUrl loads nothing while it
     * is null.
     */
    public static RadarDarkSkyFragment newInstance(LocationModel model) {
        RadarDarkSkyFragment fragment = new RadarDarkSkyFragment();
        fragment.location = model;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored bundle supplies the location, because an instance the system
        // recreates has not passed through newInstance.
        if (savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location", location);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWeatherRadarDarkskyBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_radar_darysky, container, false);
        binding = new FragmentScopedHolder<>(this, b);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getValue().setListener(new DarkSkyMenuListener() {
            @Override
            public void onReady() {
                binding.getValue().errorView.setVisibility(View.GONE);
                binding.getValue().loadingView.setVisibility(View.VISIBLE);
                // No WebView yet: clearing webViewCreated makes loadContent build one. Existing
                // WebView: setting pendingLoad makes loadContent reload the current layer instead.
                if (webView == null) {
                    webViewCreated = false;
                } else {
                    pendingLoad = true;
                }
                loadContent();
            }

            @Override
            public void onLayerSelected(RadioGroup group, @IdRes int checkedId) {
                // The checked id becomes the button's position in the group, which indexes
                // layerNames; an id that is not a direct child gives -1 and the array lookup
                // throws.
                layer = layerNames[group.indexOfChild(group.findViewById(checkedId))];
                slideMenu(false);
                loadRadarUrl();
            }

            @Override
            public void onToggleMenu() {
                // A translation of 0 or more means the menu is open, so it slides out; a negative
                // value, such as the starting -width, means it slides in.
                slideMenu(!(binding.getValue().leftMenu.getTranslationX() >= 0));
            }

            @Override
            public void onCloseMenu() {
                slideMenu(false);
            }
        });
        // Starts the menu hidden, shifted left by its full width, which is the closed end that
        // slideMenu animates to and from.
        binding.getValue().leftMenu.setTranslationX(-getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            slideMenu(true);
        }
    }

    public interface DarkSkyMenuListener {
        void onReady();

        void onLayerSelected(RadioGroup group, @IdRes int checkedId);

        void onToggleMenu();

        void onCloseMenu();
    }

    private void applyMenuTranslation(ValueAnimator animation) {
        if (binding.getValue() != null) {
            float translationValue = (float) animation.getAnimatedValue();
            if (binding.getValue().leftMenu != null) {
                binding.getValue().leftMenu.setTranslationX(translationValue);
            }
        }
    }

    /**
     * Animates the menu between -width (closed) and 0 (open): with a 240 px menu, slideIn true
     * runs -240 to 0 and false runs 0 to -240. Without a binding, or while a slide runs, the call
     * does nothing.
     */
    private void slideMenu(boolean slideIn) {
        if (binding.getValue() == null) {
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        final int allWidth = -getContext().getResources().getDimensionPixelSize(R.dimen.radar_left_menu_width);
        ValueAnimator animator = ValueAnimator.ofFloat(slideIn ? allWidth : 0, slideIn ? 0 : allWidth);
        animator.addUpdateListener(animation -> applyMenuTranslation(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the binding check so a slide ending after the view is gone cannot
                // block later slides.
                animating = false;
                if (binding.getValue() == null || binding.getValue().menuMask == null) {
                    return;
                }
                binding.getValue().menuMask.setVisibility(slideIn ? View.VISIBLE : View.GONE);
                binding.getValue().menuButton.setVisibility(slideIn ? View.GONE : View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Builds the WebView on the first call, which also issues the first load; afterwards a call
     * reloads only while pendingLoad is set and then clears it, so repeated calls load once until
     * onReady sets it again.
     */
    private void loadContent() {
        if (!webViewCreated) {
            initWebView();
        } else {
            if (pendingLoad) {
                pendingLoad = false;
                loadRadarUrl();
            }
        }
    }

    private void loadRadarUrl() {
        if (location == null) {
            return;
        }
        GeoPositionBean geoPositionBean = location.getGeoPosition();
        if (geoPositionBean == null) {
            return;
        }
        if (webView != null) {
            webView.loadUrl("https://maps.darksky.net/@" + layer + "," + geoPositionBean.getLatitude() + "," + geoPositionBean.getLongitude() + "," + zoom);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadContent();
    }

    /**
     * Runs its body only while webView is null; any exception is swallowed, and webViewCreated
     * stays false unless every step, including attaching and the first load, completes.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        try {
            if (webView == null) {
                // Built on the application context so it holds no reference to the hosting
                // activity; it stays invisible until a page finishes without error.
                webView = new WebView(getContext().getApplicationContext());
                webView.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                WebSettings setting = webView.getSettings();
                setting.setJavaScriptEnabled(true);
                setting.setJavaScriptCanOpenWindowsAutomatically(true);
                setting.setDomStorageEnabled(true);
                setting.setCacheMode(WebSettings.LOAD_DEFAULT);

                setting.setAllowFileAccess(true);
                setting.setRenderPriority(WebSettings.RenderPriority.HIGH);

                setting.setDatabaseEnabled(true);
                final String databasePath = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
                setting.setDatabasePath(databasePath);

                setting.setGeolocationEnabled(false);
                setting.setGeolocationDatabasePath(databasePath);

                setting.setBuiltInZoomControls(false);
                setting.setSupportZoom(false);

                setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                setting.setUseWideViewPort(true);
                setting.setLoadWithOverviewMode(true);

                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (Checks.isNull(binding.getValue())) {
                            return;
                        }
                        // Only main-frame failures since the last onPageStarted set this flag, so
                        // a failing image or script still lets the map show.
                        if (loadError) {
                            binding.getValue().loadingView.setVisibility(View.GONE);
                            if (webView != null) {
                                webView.setVisibility(View.INVISIBLE);
                            }
                            binding.getValue().errorView.setVisibility(View.VISIBLE);
                        } else {
                            if (webView != null) {
                                webView.setVisibility(View.VISIBLE);
                            }
                            binding.getValue().menuButton.setVisibility(View.VISIBLE);
                            binding.getValue().loadingView.setVisibility(View.GONE);
                            try {
                                // Runs on every successful page finish, so each map load requests
                                // an interstitial unless the user is VIP.
                                if (!AppSettings.isVip(getContext())) {
                                    BidInterstitialManager.getInstance().requestAd();
                                }
                                // cssScheduled is never reset, so only the first successful load
                                // slides the menu in, 200 ms later.
                                if (!cssScheduled) {
                                    cssScheduled = true;
                                    DelayedTask.postDelayed(RadarDarkSkyFragment.this::showMenu, 200L);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            binding.getValue().errorView.setVisibility(View.GONE);
                            // Hides the page's first "#controls" element and its first ".ol-zoom"
                            // element once the page has loaded.
                            view.loadUrl("javascript:function css(){  document.querySelectorAll('#controls')[0].style.display = 'none'; document.querySelectorAll('.ol-zoom')[0].style.display = 'none';} css();");
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (Checks.isNull(binding.getValue())) {
                            return;
                        }
                        // Each new page starts error-free, with the map hidden behind the loading
                        // view and the menu button removed until onPageFinished decides what to
                        // show.
                        loadError = false;
                        if (webView != null) {
                            webView.setVisibility(View.INVISIBLE);
                        }
                        binding.getValue().loadingView.setVisibility(View.VISIBLE);
                        binding.getValue().menuButton.setVisibility(View.GONE);
                        super.onPageStarted(view, url, favicon);
                    }


                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                        // Errors for sub-resources leave loadError unchanged.
                        if (req.isForMainFrame()) {
                            loadError = true;
                        }
                        super.onReceivedError(view, req, rerr);
                    }
                });

                binding.getValue().webContainer.removeAllViews();
                binding.getValue().webContainer.addView(webView);

                loadRadarUrl();
                webViewCreated = true;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Clears the reflected window manager, then hides, empties and destroys the WebView and
     * empties the container; any exception is swallowed so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            setWebViewWindowManager(null);
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                binding.getValue().webContainer.removeAllViews();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    Boolean cssScheduled = false;

    private void showMenu() {
        slideMenu(true);
    }

    /**
     * Follows WebView's declared field types by reflection, from mWebViewCore through
     * mBrowserFrame to the static sConfigCallback, and sets that object's mWindowManager to the
     * argument. A missing field or a null callback leaves everything as it was, and exceptions are
     * swallowed.
     */
    public void setWebViewWindowManager(android.view.WindowManager windowManager) {
        try {
            Field sWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = sWebViewCoreField.getType();

            Field sBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = sBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);

            Object sConfigCallback = sConfigCallbackField.get(null);
            if (sConfigCallback == null) {
                return;
            }

            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }
    }
}
