/*
 * Shows a native ad inside a FrameLayout, backed by a NativeAdSlot that is built from a slot id
 * and/or AdMob and Facebook ids. The constructor reads XML attributes, resolves ids from the slot
 * model and subscribes to EventBus; AdRequestEvent and AdOpenEvent carrying one of this view's ids
 * drive rendering and click callbacks. Rendering binds an AdmobNativeAdView and posts an
 * AdShownEvent. While attached and the owner is at least RESUMED, an interval timer asks the slot
 * to refresh. Subscriptions and timer are set up in onAttachedToWindow and disposed in
 * onDetachedFromWindow, and ON_START/ON_STOP restart or stop the timer.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.core.util.ObjectsCompat;

import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.manager.NativeAdSlot;

import lib.shared.ad.event.AdOpenEvent;
import lib.shared.ad.event.AdRequestEvent;
import lib.common.ad.event.AdShownEvent;
import lib.shared.ad.model.AdSlotModel;
import com.accurate.weather.forecast.radar.R;
import lib.common.ad.util.ContextUtils;
import lib.shared.ad.util.RateLimiter;
import lib.shared.common.bus.EventBus;
import lib.common.base.rx.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NativeView extends FrameLayout implements LifecycleObserver {

    /**
     * Stays -1 when the layout attribute is absent; loadAd then tells the slot no layout exists
     * and onAdLoaded ignores AdMob events.
     */
    @LayoutRes
    private int layoutResId;
    private String admobId;
    private String facebookId;
    private boolean preload;
    private boolean retainSameAd = true;
    private boolean loadImmediately = false;
    private NativeViewListener callback;
    private AdmobNativeAdView admobView;
    private Object currentAd;
    private boolean refreshEnabled = false;
    private boolean compactLayout = false;
    /**
     * Read in seconds from XML and kept in milliseconds; -1 means unset and is then replaced by
     * the slot's rate window in initSlot.
     */
    private long refreshIntervalMs;
    private boolean keepWhileShowing = false;
    private String slotId;
    private NativeAdSlot adSlot;
    /**
     * Id of the network whose ad is on screen; cleared on click and on each refresh tick so the
     * next loaded event is not skipped by the retainSameAd check.
     */
    private String pendingAdId = null;
    private boolean firstShowPending = true;
    private boolean fullWidth = false;
    private int containerViewId = -1;
    /**
     * Time of the last load or refresh request, used to shorten the first timer delay after
     * reattaching.
     */
    private long lastRequestTime;
    private int adType = 3;
    private Disposable loadedSubscription;
    private Disposable clickSubscription;
    private Disposable timerSubscription;

    /**
     * Default allows every loaded event; setPredicate can replace or null it, and null also allows
     * all.
     */
    private ShowPredicate visibilityPredicate = () -> true;

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initSlot(context);
    }

    private void setupViews() {
    }

    /**
     * Runs only when XML gave a slotId; the slot model's ids then override the XML AdMob and
     * Facebook ids. The slot is built and cached before they are replaced, and with
     * refreshIntervalMs still -1 it is built with no rate limiter.
     */
    private void initSlot(Context context) {
        if (this.slotId != null) {
            AdSlotModel adSlotModel = getSlotModel();
            if (adSlotModel != null) {
                admobId = adSlotModel.ids.admobId;
                facebookId = adSlotModel.ids.facebookId;
                if (refreshIntervalMs == -1) {
                    refreshIntervalMs = getAdSlot().getRateWindow();
                }
            }
        }
        subscribeEvents();
        // loadImmediately with no slot id and no ids reaches getAdSlot and throws
        // IllegalArgumentException.
        if (loadImmediately) {
            loadAd();
        }
    }

    private void subscribeEvents() {
        // Guarded so the calls from the constructor and from onAttachedToWindow do not subscribe
        // twice; detaching disposes and reattaching resubscribes.
        if (loadedSubscription == null || loadedSubscription.isDisposed()) {
            // The predicate runs before the hop to the main thread, and distinctUntilChanged drops
            // a loaded event equal to the one just before it; errors are swallowed by the empty
            // handler.
            loadedSubscription = EventBus.getInstance().toObservable(AdRequestEvent.class).filter(this::passesPredicate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(this::matchesLoadedSlot).subscribe(this::onAdLoaded, e -> {

                    });
        }

        if (clickSubscription == null || clickSubscription.isDisposed()) {
            clickSubscription = EventBus.getInstance().toObservable(AdOpenEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::matchesClickSlot).subscribe(this::onAdClicked, e -> {

                    });
        }
    }

    private boolean matchesClickSlot(AdOpenEvent adClickedEvent) throws Exception {
        return ObjectsCompat.equals(adClickedEvent.adUnitId, facebookId) || ObjectsCompat.equals(adClickedEvent.adUnitId, admobId);
    }

    private void onAdClicked(AdOpenEvent adClickedEvent) {
        pendingAdId = null;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    private boolean canRefreshTick(Long aLong) throws Exception {
        return isAdVisibleToUser();
    }

    /**
     * Clearing pendingAdId first lets the refreshed ad pass the checks in onAdLoaded.
     */
    private void onRefreshTick(Long aLong) throws Exception {
        pendingAdId = null;
        requestRefresh();
    }

    private boolean passesPredicate(AdRequestEvent adLoadedEvent) throws Exception {
        return visibilityPredicate == null || visibilityPredicate.isAllowed();
    }

    private boolean matchesLoadedSlot(AdRequestEvent adLoadedEvent) throws Exception {
        return ObjectsCompat.equals(adLoadedEvent.adUnitId, facebookId) || ObjectsCompat.equals(adLoadedEvent.adUnitId, admobId);
    }

    /**
     * Subclasses must call through so the first-show callback, placeholder removal and
     * AdShownEvent still happen.
     */
    @CallSuper
    protected void onAdRendered(View adView, Object ad) {

        if (firstShowPending) {
            if (callback != null) {
                callback.onFirstShow();
            }
            if (containerViewId != -1) {
                removeContainerView();
            }
        }
        // The event carries whether this is the first render, so the flag is cleared only after
        // posting.
        EventBus.getInstance().post(AdShownEvent.create(slotId, pendingAdId, firstShowPending));
        firstShowPending = false;
    }

    /**
     * Looks the placeholder up through the parent, so containerViewId must name a view inside that
     * parent, normally a sibling.
     */
    private void removeContainerView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                View containerView = parent.findViewById(containerViewId);
                if (containerView != null) {
                    parent.removeView(containerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns adType before the view null check, so a type is recorded even when no view can be
     * made.
     */
    private void showAdType(int type) {
        NativeAd admobAd = getAdmobAd();
        if (admobAd == null) {
            return;
        }
        AdmobNativeAdView adView = getAdmobView();
        adType = type;
        if (adView == null) {
            return;
        }
        // Reusing the same ad instance only rebinds, without replacing children or posting another
        // AdShownEvent.
        if (currentAd == admobAd) {
            // rebind same ad
            adView.bindNativeAd(admobAd, compactLayout);
        } else {
            removeAllViews();
            setupViews();
            if (fullWidth) {
                addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            adView.bindNativeAd(admobAd, compactLayout);
            currentAd = admobAd;
            pendingAdId = admobId;
            onAdRendered(adView, admobAd);
        }

    }

    private void onAdLoaded(AdRequestEvent adLoadedEvent) {
        // With keepWhileShowing and an ad already on screen under adType 2, new loaded events are
        // ignored.
        if (keepWhileShowing && pendingAdId != null && adType == 2) {
            return;
        }
        try {
            // Only events for the AdMob id are rendered; Facebook-id events pass the filter but
            // end here.
            if (ObjectsCompat.equals(adLoadedEvent.adUnitId, admobId)) {
                if (layoutResId == -1) {
                    return;
                }
                // With retainSameAd, a Facebook ad on screen is not replaced by an AdMob one.
                if (pendingAdId != null && ObjectsCompat.equals(pendingAdId, facebookId) && retainSameAd) {
                    return;
                }
                final int type = adLoadedEvent.adType;
                if (type == 4) {
                    // no ad to show
                    if (callback != null) {
                        callback.onNoAdAvailable();
                    }
                    return;
                }
                showAdType(type);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NativeView);

        layoutResId = typedArray.getResourceId(R.styleable.NativeView_layoutId, -1);
        admobId = typedArray.getString(R.styleable.NativeView_admobId);
        facebookId = typedArray.getString(R.styleable.NativeView_facebookId);
        preload = typedArray.getBoolean(R.styleable.NativeView_preload, false);
        retainSameAd = typedArray.getBoolean(R.styleable.NativeView_retainSameAd, true);
        // For example a value of 30 becomes 30000 ms; the -1 sentinel is kept unscaled.
        refreshIntervalMs = typedArray.getInt(R.styleable.NativeView_refreshInterval, -1);
        if (refreshIntervalMs != -1) {
            refreshIntervalMs = refreshIntervalMs * 1000;
        }
        loadImmediately = typedArray.getBoolean(R.styleable.NativeView_loadImmediately, false);
        // Refreshing is on by default and still needs a positive interval before startRefreshTimer
        // does anything.
        refreshEnabled = typedArray.getBoolean(R.styleable.NativeView_refreshEnabled, true);
        compactLayout = typedArray.getBoolean(R.styleable.NativeView_compactLayout, false);
        fullWidth = typedArray.getBoolean(R.styleable.NativeView_fullWidth, false);
        this.slotId = typedArray.getString(R.styleable.NativeView_slotId);
        containerViewId = typedArray.getResourceId(R.styleable.NativeView_containerViewId, -1);
        keepWhileShowing = typedArray.getBoolean(R.styleable.NativeView_keepWhileShowing, false);

        typedArray.recycle();
    }


    public void pause() {
        getAdSlot().reload();
    }


    /**
     * Recording the time lets startRefreshTimer count the next first delay from this request.
     */
    public void requestRefresh() {
        lastRequestTime = System.currentTimeMillis();
        getAdSlot().refresh();
    }

    /**
     * Takes effect on the slot only if getAdSlot has not built it yet, because adSlot is cached;
     * the event filters read these fields directly and use the new ids at once.
     */
    public void setAdIds(String slotId, String facebookId, String admobId) {
        this.slotId = slotId;
        this.facebookId = facebookId;
        this.admobId = admobId;
    }


    /**
     * Built once and cached; window stays null for a negative interval, so the slot gets no rate
     * limiter.
     */
    protected final NativeAdSlot getAdSlot() {
        if (adSlot != null) {
            return adSlot;
        }
        RateLimiter<String> window = null;
        if (refreshIntervalMs >= 0) {
            window = new RateLimiter<>(refreshIntervalMs, TimeUnit.MILLISECONDS);
        }
        // At least one of the three ids is needed to obtain a slot.
        if (slotId == null && admobId == null && facebookId == null) {
            throw new IllegalArgumentException("native init failed: reseon: slotId, admobId, facebookId all null");
        }
        adSlot = NativeAdSlot.getOrCreate(slotId, admobId, facebookId, preload, window);
        return adSlot;
    }


    protected final AdSlotModel getSlotModel() {
        NativeAdSlot adSlot = getAdSlot();
        return adSlot != null ? adSlot.getSlotModel() : null;
    }

    public NativeAd getAdmobAd() {
        if (getAdSlot() == null) {
            return null;
        }
        return getAdSlot().getNativeAd();
    }

    /**
     * Destroys the ad view and clears the slot's ads.
     */
    public void clearAds() {
        if (admobView != null) {
            admobView.destroyAd();
        }
        removeAllViews();

        getAdSlot().destroy();
    }

    /**
     * The second argument tells the slot whether a layout exists to render into.
     */
    public void loadAd() {
        lastRequestTime = System.currentTimeMillis();
        getAdSlot().requestAds(false, layoutResId != -1);
    }

    /**
     * @return true if the ad slot has an ad.
     */
    public final boolean hasAd() {
        final NativeAdSlot adSlot = getAdSlot();
        if (adSlot == null) {
            return false;
        }
        return adSlot.hasValidAd();
    }




    private void destroyCurrentAd() {
        if (currentAd instanceof NativeAdBase) {
            ((NativeAdBase) currentAd).destroy();
        } else if (currentAd instanceof NativeAd) {
            ((NativeAd) currentAd).destroy();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes because onDetachedFromWindow disposed the event subscriptions.
        subscribeEvents();
        startRefreshTimer();
        registerLifecycle();
    }

    private void startRefreshTimer() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }
        // For example, with a 30000 ms interval and the last request 10000 ms ago, the first tick
        // comes after 31000 - 10000 = 21000 ms, then every 30000 ms. With no earlier request
        // lastRequestTime is 0, the difference is huge, and the first tick fires at once.
        if (refreshEnabled && refreshIntervalMs > 0) {
            final long lastRequestInterval = System.currentTimeMillis() - lastRequestTime;
            long rateWindow = refreshIntervalMs + 1000; // one second longer than the interval
            rateWindow = Math.max(rateWindow - lastRequestInterval, 0);
            // Ticks are only dropped while the view is hidden, not queued, so no refreshes pile up
            // in the background.
            timerSubscription = Observable.interval(rateWindow, refreshIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(this::canRefreshTick)
                    .subscribe(this::onRefreshTick, e -> {
                    });
        }
    }

    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parent is tried before the context, so a LifecycleOwner parent takes precedence over the
     * hosting activity.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        }
        if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer and event subscriptions are disposed before the detach completes, so no tick
        // or event touches a detached view.
        disposeTimer();
        disposeSubscriptions();
        unregisterLifecycle();
        super.onDetachedFromWindow();
    }

    private void unregisterLifecycle() {
        try {
            final Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleStart() {
        startRefreshTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onLifecycleStop() {
        disposeTimer();
    }

    private void disposeSubscriptions() {
        if (loadedSubscription != null && !loadedSubscription.isDisposed()) {
            loadedSubscription.dispose();
        }
        if (clickSubscription != null && !clickSubscription.isDisposed()) {
            clickSubscription.dispose();
        }
    }

    private void disposeTimer() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    /**
     * With an owner, visible means at least RESUMED; without one it falls back to asking whether
     * the context is in the foreground, and any exception counts as not visible.
     */
    private boolean isAdVisibleToUser() {
        try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                return false;
            }
            if (getContext() == null) {
                return false;
            }
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            }
            // no lifecycle owner, ask the context
            return ContextUtils.isForeground(getContext());
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The view is created once and reused for every later ad, including rebinds.
     */
    private AdmobNativeAdView getAdmobView() {
        AdSlotModel slotModel = getSlotModel();
        if (admobView == null && layoutResId != 0) {
            admobView = new AdmobNativeAdView(getContext(), layoutResId, slotModel);
        }
        return admobView;
    }

    /**
     * Lets callers implement only the callbacks they need by extending it.
     */
    public static class NoOpCallback implements NativeViewListener {
        @Override
        public void onFirstShow() {
            //no-op
        }

        @Override
        public void onAdClicked() {
            //no-op
        }

        @Override
        public void onNoAdAvailable() {
            //no-op
        }
    }

    /**
     * Deprecated
     */
    @Deprecated
    public void setAdmobView(AdmobNativeAdView admobView) {
        // When the current view is on screen, the new one replaces it and is bound to the ad
        // straight away if there is one; otherwise it is just stored for the next render.
        try {

            admobView.setSlotModel(getSlotModel());
            if (this.admobView != null && this.admobView.getParent() != null) {
                removeAllViews();
                this.admobView = admobView;
                if (getAdmobAd() != null) {
                    addView(this.admobView);
                    this.admobView.bindNativeAd(getAdmobAd(), compactLayout);
                }
            } else {
                this.admobView = admobView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(NativeViewListener callback) {
        this.callback = callback;
    }

    // update native button color
    public void setNativeButtonColor(int resInt) {
        // resInt is applied as the background resource of the native_ad_button view; a layout
        // without that view throws, and the exception is caught and printed.
        try {
            AdmobNativeAdView admobView = getAdmobView();
            if (admobView != null) {
                admobView.findViewById(R.id.native_ad_button).setBackgroundResource(resInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPredicate(ShowPredicate predicate) {
        this.visibilityPredicate = predicate;
    }


    public static interface NativeViewListener {
        void onFirstShow();

        void onAdClicked();

        void onNoAdAvailable();
    }

    /**
     * Checked for every loaded event, so its result can change between ads.
     */
    public interface ShowPredicate {
        boolean isAllowed();
    }
}
