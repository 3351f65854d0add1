/*
 * Stand-in for the five-star rating dialog library (com.fiverate.RateImeDialog), which is not
 * public. Written from the app's calls only.
 */
package com.fiverate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;

/**
 * Asks for a rating of one to five stars. Five stars then offers the store, fewer offer feedback;
 * each choice, and closing, is reported to the {@link Callback}.
 */
public class RateImeDialog extends Dialog {
    private static final int TEXT_COLOR = 0xFF212121;

    private final Callback callback;
    private int rating;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;

    private RateImeDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public static RateImeDialog create(Context context, Callback callback) {
        return new RateImeDialog(context, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(R.string.fiverate_title);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(20);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setText(R.string.fiverate_message);
        messageView.setTextColor(TEXT_COLOR);
        root.addView(messageView);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
        root.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button closeButton = new Button(context);
        closeButton.setText(R.string.fiverate_close);
        closeButton.setOnClickListener(v -> callback.onCloseClicked());
        buttons.addView(closeButton);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        negativeButton.setOnClickListener(v -> onNegativeClicked());
        buttons.addView(negativeButton);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(v -> onPositiveClicked());
        buttons.addView(positiveButton);
        root.addView(buttons);

        setContentView(root);
    }

    private void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
        rating = Math.round(value);
        if (rating < 1) {
            return;
        }
        boolean fiveStars = rating == 5;
        messageView.setText(fiveStars ? R.string.fiverate_store_message : R.string.fiverate_feedback_message);
        negativeButton.setText(fiveStars ? R.string.fiverate_not_now : R.string.fiverate_no_thanks);
        positiveButton.setText(fiveStars ? R.string.fiverate_rate_on_store : R.string.fiverate_send_feedback);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
    }

    private void onNegativeClicked() {
        if (rating == 5) {
            callback.onFiveStarNotToStore();
        } else {
            callback.onLowRatingNoFeedback();
        }
    }

    private void onPositiveClicked() {
        if (rating == 5) {
            callback.onFiveStarToStore();
        } else {
            callback.onLowRatingFeedback(rating);
        }
    }

    /**
     * What the user chose.
     */
    public interface Callback {
        void onLowRatingNoFeedback();

        void onLowRatingFeedback(int rating);

        void onFiveStarToStore();

        void onFiveStarNotToStore();

        void onCloseClicked();
    }
}
