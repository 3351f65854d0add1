/*
 * Gives typed, final references to the AQI card's views, so code that fills the card can set the
 * arc and the texts directly. A concrete subclass looks the views up and passes them to the
 * protected constructor. The constructor hands the binding state to ViewDataBinding and then
 * stores each view once. Nothing here reads or changes the views.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of the AQI card (holder_aqiv2): the index with its level badge and text, the six
 * pollutant values, the progress arc and the two detail links.
 */
public abstract class AqiCardBinding extends ViewDataBinding {
    /**
     * The arc is an ArcProgress from the circleprogress library; every other field except the
     * ivAqiDetail image is a CustomTextView.
     */
    @androidx.annotation.NonNull
    public final ArcProgress aqiProgress;

    @androidx.annotation.NonNull
    public final ImageView ivAqiDetail;

    @androidx.annotation.NonNull
    public final CustomTextView tvAqiLevel;

    @androidx.annotation.NonNull
    public final CustomTextView tvAqiLevelDesc;

    @androidx.annotation.NonNull
    public final CustomTextView tvAqiValue;

    /**
     * The pollutant fields tvCo, tvNo2, tvO3, tvPm10, tvPm25 and tvSo2 sit in alphabetical order
     * among the other fields, and the constructor takes every view in this same order.
     */
    @androidx.annotation.NonNull
    public final CustomTextView tvCo;

    @androidx.annotation.NonNull
    public final CustomTextView tvDetail;

    @androidx.annotation.NonNull
    public final CustomTextView tvNo2;

    @androidx.annotation.NonNull
    public final CustomTextView tvO3;

    @androidx.annotation.NonNull
    public final CustomTextView tvPm10;

    @androidx.annotation.NonNull
    public final CustomTextView tvPm25;

    @androidx.annotation.NonNull
    public final CustomTextView tvSo2;

    protected AqiCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ArcProgress aqiProgress, ImageView ivAqiDetail, CustomTextView tvAqiLevel,
            CustomTextView tvAqiLevelDesc, CustomTextView tvAqiValue, CustomTextView tvCo,
            CustomTextView tvDetail, CustomTextView tvNo2, CustomTextView tvO3,
            CustomTextView tvPm10, CustomTextView tvPm25, CustomTextView tvSo2) {
        // super must run first; it receives the binding component, the root view and
        // _localFieldCount, which is the number of observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.aqiProgress = aqiProgress;
        this.ivAqiDetail = ivAqiDetail;
        this.tvAqiLevel = tvAqiLevel;
        this.tvAqiLevelDesc = tvAqiLevelDesc;
        this.tvAqiValue = tvAqiValue;
        this.tvCo = tvCo;
        this.tvDetail = tvDetail;
        this.tvNo2 = tvNo2;
        this.tvO3 = tvO3;
        this.tvPm10 = tvPm10;
        this.tvPm25 = tvPm25;
        this.tvSo2 = tvSo2;
    }
}
