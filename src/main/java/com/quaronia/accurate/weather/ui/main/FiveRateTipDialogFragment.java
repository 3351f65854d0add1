package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fiverate.RateImeDialog;
import com.quaronia.accurate.weather.prefs.AdsUtils;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.AppUtils;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

/**
 * Rating prompt built on RateImeDialog. Every outcome ends in dismissAllowingStateLoss, so it can
 * close even after state is saved.
 */
public class FiveRateTipDialogFragment extends BaseDialogFragment
{
    /**
     * Cancel listener target. Dismissing here keeps the fragment from staying attached after its
     * dialog is cancelled.
     */
    private void onDismissed(DialogInterface dialog) {
        dismissAllowingStateLoss();
    }

    /**
     * Failures from show, such as when state is already saved, are only printed, so the tip is
     * silently skipped.
     */
    public static void showTip(FragmentManager manager) {
        try {
            FiveRateTipDialogFragment dialogFragment = new FiveRateTipDialogFragment();
            dialogFragment.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacts only on key-up so one back press is handled once. Returning true consumes the
        // key, which is why onCancel is called by hand.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAllowingStateLoss();
            onCancel(dialog);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any failure, including a null context, is only printed and the caller is not told.
     */
    public void sendFeedbackEmail() {
        try {
        /* Create the Intent */
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

            /* Fill it with Data */
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Weather Forecast");
            emailIntent.putExtra(Intent.EXTRA_TEXT,"");
            /* Send it off to the Activity-Chooser */
            emailIntent.setType("message/rfc822");
            getContext().startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted in onCreate, so a recreated fragment counts as another showing.
        AdsUtils.RatePrefs.recordShown(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RateImeDialog dialog = RateImeDialog.create(getContext(), new RateImeDialog.Callback() {
            @Override
            public void onLowRatingNoFeedback() {
                AnalyticsHelper.logEventWithParam("新版评价dialog", "1-4星", "不反馈");
                dismissAllowingStateLoss();
            }

            @Override
            public void onLowRatingFeedback(int rating) {
                AnalyticsHelper.logEventWithParam("新版评价dialog", "1-4星", "应用内反馈");
                sendFeedbackEmail();
                // Runs even if the email chooser failed, because sendFeedbackEmail swallows its
                // errors.
                AdsUtils.RatePrefs.recordFeedback(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onFiveStarToStore() {
                AnalyticsHelper.logEventWithParam("新版评价dialog", "5星", "去商店");
                AppUtils.openMarket(getContext(), "market://details?id=com.accurate.weather.forecast.radar");
                // Recorded after the store is opened, only on the five-star-to-store path.
                AdsUtils.RatePrefs.recordRated(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onFiveStarNotToStore() {
                AnalyticsHelper.logEventWithParam("新版评价dialog", "5星", "不去商店");
                dismissAllowingStateLoss();
            }

            @Override
            public void onCloseClicked() {
                AnalyticsHelper.logEventWithParam("新版评价dialog", "点击按钮", "直接关闭");
                dismissAllowingStateLoss();
            }
        });
        dialog.setOnKeyListener(this::onKey);
        // Cancelling the dialog must also dismiss the fragment, or it would outlive its window.
        dialog.setOnCancelListener(this::onDismissed);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any failure here is printed and the dialog keeps its default window.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
