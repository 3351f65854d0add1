/*
 * Drives a native ad card that collapses for VIP users and expands with a height animation when
 * the native view reports its first show. Each resume either collapses it for a VIP or requests an
 * ad load after 300 ms. The remove-ad button posts an AdClickEvent only when App.enabled is set,
 * and is hidden otherwise.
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
import com.quaronia.accurate.weather.databinding.HolderAdWall2Binding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.DisplayUtils;

public class AdWallHolder extends BindingHolder<HolderAdWall2Binding> {
    private static final String TAG = "AdWall2Holder--->call:  %s";

    public AdWallHolder( LiveData<Integer> vipLiveData, HolderAdWall2Binding binding) {
        super(binding);
        vipLiveData.observe(this, this::onVipChanged);
        // The supplied predicate reports true only in the RESUMED state and is removed again in
        // onRecycle.
        binding.nativeView.setPredicate(this::isResumed);
        binding.nativeView.setCallback(new NativeView.NoOpCallback() {
            @Override
            public void onFirstShow() {
                // The VIP flag is rechecked at first show, so a user who became VIP after the load
                // request gets no expansion.
                if (!AppSettings.isVip(itemView.getContext())) {
                    expand();
                }
            }
        });
        if (App.enabled) {
            binding.btnRemoveAd.setOnClickListener(v -> EventBus.getInstance().post(new AdClickEvent(0)));
        } else {
            binding.btnRemoveAd.setVisibility(View.GONE);
        }
    }


    private void onVipChanged(Integer vip) {
        // Any emission re-reads AppSettings; a non-VIP result leaves the card as it is.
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
            // Starting lyRoot1 at zero makes the animation grow from fully closed even if a
            // previous expand left it open.
            binding.lyRoot1.getLayoutParams().height = 0;
            binding.lyRoot1.requestLayout();

            // The width part is the screen width less 40dp, divided by 1.91: with a 720px screen,
            // 40dp as 80px and 144dp as 288px, (720 - 80) / 1.91 ≈ 335, giving 623px.
            int targetHeight = DisplayUtils.dpToPx(itemView.getContext(), 144) + (int) ((DisplayUtils.getScreenWidth(itemView.getContext()) - DisplayUtils.dpToPx(itemView.getContext(), 40)) / 1.91f);
            binding.lyRoot2.getLayoutParams().height = targetHeight;
            binding.lyRoot2.requestLayout();

            ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
            // At a quarter of the height in ms, 623px animates over 155 ms.
            animator.setDuration(targetHeight / 4);
            animator.addUpdateListener(this::onHeightAnimated);
            animator.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onRecycle() {
        try {
            // Callback and predicate are dropped before the base recycle runs.
            binding.nativeView.setCallback(null);
            binding.nativeView.setPredicate(null);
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
