/*
 * Runs the splash screen's progress bar until two gates are both open: a wait gate (a 3-second
 * timer, or 1 second after a status event with state 2) and an ad gate (an interstitial has loaded
 * or failed, or ads are not allowed). App status events arrive on the main bus. State 0 or 1
 * starts the timer and a slow 10-second bar, and state 2 posts the delayed wait. Whichever of
 * onTimeUp and onAdReady runs second calls startProgressAnimation, which swaps in a fast bar
 * ending at 1000 and then shows the ad if one is loaded. Every exit path meets in finishSplash,
 * which runs once and tells the callback whether no ad was opened.
 */
package com.quaronia.accurate.weather.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.manager.AdManager;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;
import com.quaronia.accurate.weather.databinding.FragmentSplashBinding;
import com.quaronia.accurate.weather.rx.util.Live;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.callback.FragmentCallbacks;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment implements FragmentCallbacks, BidInterstitialManager.InterstitialListener {
    public interface SplashCallback {
        void onFinished(boolean adNotOpened);
    }

    /**
     * Set by the first status event with state 0 or 1, so later ones do not restart the timer and
     * the bar.
     */
    private boolean started = false;
    private boolean finished = false;
    private boolean adOpened = false;
    /**
     * Keeps repeated state-2 events from posting onTimeUp more than once.
     */
    private boolean delayedStartPosted = false;

    /**
     * The two gates; each is set once, and whichever is set second starts the fast bar.
     */
    private boolean timeUp = false;
    private boolean adReady = false;
    /**
     * The 3-second timer, held so onDestroy can dispose it.
     */
    private io.reactivex.disposables.Disposable loadTimeout;
    private ValueAnimator progressAnimator;
    private FragmentScopedHolder<FragmentSplashBinding> binding;
    /**
     * A plain field set only by newInstance, so it is null in an instance the framework recreates,
     * and finishSplash then skips the call.
     */
    private SplashCallback callback;


    public static SplashFragment newInstance(SplashCallback callback) {
        final SplashFragment fragment = new SplashFragment();
        fragment.callback = callback;
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subscribed at once, before the pages can report their status (a status posted while a
        // subscription is still on its way is lost), and disposed with this fragment's lifecycle.
        EventBus.getInstance().toObservable(AppStatusEvent.class)
                .compose(Live.bindToLifecycle(this))
                .subscribe(this::onStateEvent);

        // When the ad SDK is not yet initialized, every AdEvent posted on the shared bus requests
        // an ad on the main thread, so the request waits for that event.
        if (canShowAd()) {
            if (AdManager.isSdkInitialized()) {
                BidInterstitialManager.getInstance().requestAd();
            } else {
                lib.shared.common.bus.EventBus.getInstance()
                        .toObservable(lib.shared.ad.event.AdEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> BidInterstitialManager.getInstance().requestAd());
            }
        }
    }

    private void onStateEvent(AppStatusEvent event) throws Exception {
        switch (event.state) {
            case 0: // fall through;
            case 1: {
                // Status 0 and 1 are treated alike; only the first of either starts the timer and
                // the bar.
                if (!started) {
                    started = true;
                    scheduleTimeout();
                    startLoadingAnimation();
                }
                break;
            }
            case 2: {
                if (!delayedStartPosted) {
                    delayedStartPosted = true;
                    DelayedTask.postDelayed(this::onTimeUp, 1000);
                }
                break;
            }
        }
    }

    private void startLoadingAnimation() {
        binding.getValue().progressBar.setMax(1000);
        binding.getValue().progressBar.setEnabled(false);

        // At 1000 units over 10 seconds the bar gains 100 units per second, so it is about 300
        // when the 3-second timer fires.
        progressAnimator = ValueAnimator.ofInt(0, 1000);
        progressAnimator.setDuration(10*1000);
        progressAnimator.addUpdateListener(this::onLoadProgressUpdate);
        progressAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Registers for load callbacks only when ads are allowed; an ad that is already
                // loaded opens the ad gate at once, or else the gate waits for
                // onInterstitialAdLoaded or onInterstitialAdFailedToLoad.
                if (!canShowAd()) {
                    AnalyticsHelper.logEventWithParam("splash_ad", "load_result", "remove ad");
                    onAdReady();
                } else {
                    BidInterstitialManager.getInstance().addListener(SplashFragment.this);
                    if (BidInterstitialManager.getInstance().hasLoadedAd()) {
                        AnalyticsHelper.logEventWithParam("splash_ad", "load_result",  "5-");
                        onAdReady();
                    }
                }

            }

            // Reached only if the slow bar runs its full 10 seconds, because
            // startProgressAnimation and onDestroy remove this listener before cancelling.
            @Override
            public void onAnimationEnd(Animator animation) {
                AnalyticsHelper.logEventWithParam("splash_ad", "load_result", "10+");
                finishSplash();
            }
        });
        progressAnimator.start();
    }

    private void onLoadProgressUpdate(ValueAnimator valueAnimator) {
        int v = (int) progressAnimator.getAnimatedValue();
        binding.getValue().progressBar.setProgress(v);
    }

    private void scheduleTimeout() {
        if (loadTimeout != null) return;
        loadTimeout = Observable.timer(3*1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, error -> {});
    }

    private void onTimerTick(Long aLong) throws Exception {
        onTimeUp();
    }

    private void cancelTimeout() {
        if (loadTimeout != null && !loadTimeout.isDisposed()) {
            loadTimeout.dispose();
        }
    }

    /**
     * 等待界面的阶段已经结束
     */
    private void onTimeUp() {
        // Both the timer and the delayed state-2 task can call this; the flag lets only the first
        // one count.
        if (timeUp) return;
        timeUp = true;
        if (adReady) {
            startProgressAnimation();
        }
    }

    private void onAdReady() {
        if (adReady) return;
        adReady = true;
        if (timeUp) {
            startProgressAnimation();
        }
    }

    private void finishSplash() {
        // Returns without setting finished if the fragment is detached, so a later call can still
        // finish.
        if (isDetached()) return;
        if (finished) return;
        finished = true;
        // The listener is removed before the new request, so that load's callbacks do not reach
        // this fragment.
        if (canShowAd()) {
            //广告重新加载
            BidInterstitialManager.getInstance().removeListener(this);
            final BidInterstitialManager manager = BidInterstitialManager.getInstance();
            manager.requestAd();
        }
        if (this.callback != null) {
            this.callback.onFinished(!adOpened);
        }
    }

    private boolean canShowAd() {
        return !AppSettings.isVip(getContext()) && AppSettings.isRateMe(getContext()) && App.getAdRemoved();
    }

    private void startProgressAnimation() {
        final ValueAnimator tempAnimator = progressAnimator;
        // If no status event has started the slow bar, there is nothing to speed up and the splash
        // finishes directly.
        if (tempAnimator == null) {
            finishSplash();
            return;
        }
        int current = (int) tempAnimator.getAnimatedValue();

        // Listeners come off before cancel, because cancel fires onAnimationEnd and the slow bar's
        // listener would otherwise finish the splash early.
        progressAnimator.removeAllListeners();
        progressAnimator.cancel();
        progressAnimator = ValueAnimator.ofInt(current, 1000);
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
        // The rest of the bar takes about one second, shortened by the current value; at 300 it
        // runs 1000 - 30 = 970 ms, and at 0 it runs the full 1000 ms.
        progressAnimator.setDuration(1000 - current / 10);
        progressAnimator.addListener(new AnimatorListenerAdapter() {

            private void finishIfNotOpened() {
                if (!adOpened) {
                    finishSplash();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canShowAd() && BidInterstitialManager.getInstance().hasLoadedAd()) {
                    // After the ad is shown, the splash finishes one second later unless
                    // onAdShowed has set adOpened; an opened ad is left to finish the splash
                    // through onAdDismissed or onResume.
                    BidInterstitialManager.getInstance().showWithDelay(getActivity(), "splash", 0);

                    DelayedTask.postDelayed(this::finishIfNotOpened, 1000);
                } else {
                    finishSplash();
                }
            }
        });
        progressAnimator.start();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        int v = (int) progressAnimator.getAnimatedValue();
        binding.getValue().progressBar.setProgress(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final FragmentSplashBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        binding = new FragmentScopedHolder<>(this, fragmentBinding);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getPriority() {
        return 1000;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Everything that could still call finishSplash is cut off here: the callback, the timer,
        // the ad listener and the animator's listeners, which come off before cancel so its end
        // event does nothing.
        callback = null;
        cancelTimeout();
        BidInterstitialManager.getInstance().removeListener(this);
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialAdFailedToLoad() {
        AnalyticsHelper.logEventWithParam("splash_ad", "load_result", "load fail");
        onAdReady();
    }

    @Override
    public void onAdDismissed() {
        finishSplash();
    }

    @Override
    public void onAdShowed() {
        adOpened = true;
    }

    /**
     * The slow bar gains 100 units per second, so a value under 500 means the ad loaded within the
     * first 5 seconds.
     */
    @Override
    public void onInterstitialAdLoaded() {
        int v = (int) progressAnimator.getAnimatedValue();
        if (v < 500) {
            AnalyticsHelper.logEventWithParam("splash_ad", "load_result", "5-");
        } else {
            AnalyticsHelper.logEventWithParam("splash_ad", "load_result",  "5-10");
        }
        onAdReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment after an ad has opened ends the splash, and the callback
        // then gets false.
        if (adOpened) {
            finishSplash();
        }
    }
}
