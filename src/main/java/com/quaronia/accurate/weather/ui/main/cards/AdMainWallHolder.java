/*
 * Shows a native ad card that stays hidden for VIP users and grows open with a height animation
 * once an ad first appears. On each resume the card collapses for a VIP or schedules an ad load
 * 300 ms later, and the native view's first-show callback then calls expand. VIP changes and the
 * resumed-state predicate tie ad behaviour to this holder's lifecycle until onRecycle detaches
 * them.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.vellaria.ad.view.NativeView;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.AdClickEvent;
import com.quaronia.accurate.weather.databinding.AdMainWallBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.DisplayUtils;

public class AdMainWallHolder extends BindingHolder<AdMainWallBinding> {
    private static final String TAG = "AdMainWallHolder--->call:  %s";

    public AdMainWallHolder( LiveData<Integer> vipLiveData, AdMainWallBinding binding) {
        super(binding);
        vipLiveData.observe(this, this::onVipChanged);
        // The predicate is true only while this holder's lifecycle state is RESUMED.
        binding.nativeView.setPredicate(this::isResumed);
        if (App.enabled) {
            binding.btnRemoveAd.setOnClickListener(v -> EventBus.getInstance().post(new AdClickEvent(0)));
        } else {
            binding.btnRemoveAd.setVisibility(View.GONE);
        }
        binding.nativeView.setCallback(new NativeView.NoOpCallback() {
            @Override
            public void onFirstShow() {
                if (!AppSettings.isVip(itemView.getContext())) {
                    expand();
                }
            }
        });
    }

    /**
     * Checks AppSettings rather than the emitted value, and only ever collapses; it never
     * re-expands the card.
     */
    private void onVipChanged(Integer vip) {
        if (AppSettings.isVip(itemView.getContext())) {
            collapse();
        }
    }

    private boolean isResumed() {
        return getLifecycleState() == Lifecycle.State.RESUMED;
    }

    private void onHeightAnimated(ValueAnimator animation) {
        binding.lyRoot1.getLayoutParams().height = (int) animation.getAnimatedValue();
        binding.lyRoot1.requestLayout();
    }

    @Override
    protected void expand() {
        super.expand();
        try {

            binding.lyRoot1.getLayoutParams().height = 0;
            binding.lyRoot1.requestLayout();

            // Example: if 144dp is 432px and 40dp is 120px on a 1080px-wide screen, (1080 - 120) /
            // 1.91 ≈ 502.6 truncates to 502, so targetHeight is 934px.
            int targetHeight = DisplayUtils.dpToPx(itemView.getContext(), 144) + (int) ((DisplayUtils.getScreenWidth(itemView.getContext()) - DisplayUtils.dpToPx(itemView.getContext(), 40)) / 1.91f);
            // lyRoot2 takes the final height at once while lyRoot1, reset to zero above, grows to
            // it in onHeightAnimated.
            binding.lyRoot2.getLayoutParams().height = targetHeight;
            binding.lyRoot2.requestLayout();

            ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
            // Duration in milliseconds scales with height: 934px runs for 233 ms.
            animator.setDuration(targetHeight / 4);
            animator.addUpdateListener(this::onHeightAnimated);
            animator.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRecycle() {
        try {
            // Cleared before super.onRecycle so the native view keeps no path back into this
            // holder.
            binding.nativeView.setPredicate(null);
            binding.nativeView.setCallback(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRecycle();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppSettings.isVip(itemView.getContext())) {
            collapse();
        } else {
            DelayedTask.postDelayed(binding.nativeView::loadAd, 300);
        }
    }
}
