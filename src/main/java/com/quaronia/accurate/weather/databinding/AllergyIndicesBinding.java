/*
 * Abstract binding that carries the allergy card's seventeen views as final fields. They are a
 * title, the outlook link, five row containers, and a name text and a category text for each row.
 * A subclass finds the views and passes them to the constructor, which only stores them.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of the allergy card (holder_allergy): the outlook link and one row (name, category) each
 * for tree, grass, weed, mould and pollen. The rows sit on the layout ids ly_tree_pollen,
 * ly_grass_pollen, ly_ragweed_pollen, ly_mold and ly_dust_dander; the outlook link is btn_more.
 */
public abstract class AllergyIndicesBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CustomTextView tvOutlook;

    /**
     * Containers for whole rows, held apart from their name and category texts.
     */
    @androidx.annotation.NonNull
    public final LinearLayout lyPollen;

    @androidx.annotation.NonNull
    public final LinearLayout lyGrass;

    @androidx.annotation.NonNull
    public final LinearLayout lyMould;

    @androidx.annotation.NonNull
    public final LinearLayout lyWeed;

    @androidx.annotation.NonNull
    public final LinearLayout lyTree;

    /**
     * Category text of the pollen row, paired with tvPollenName.
     */
    @androidx.annotation.NonNull
    public final CustomTextView tvPollenCategory;

    @androidx.annotation.NonNull
    public final CustomTextView tvPollenName;

    @androidx.annotation.NonNull
    public final CustomTextView tvGrassCategory;

    @androidx.annotation.NonNull
    public final CustomTextView tvGrassName;

    @androidx.annotation.NonNull
    public final CustomTextView tvMouldCategory;

    @androidx.annotation.NonNull
    public final CustomTextView tvMouldName;

    @androidx.annotation.NonNull
    public final CustomTextView tvWeedCategory;

    @androidx.annotation.NonNull
    public final CustomTextView tvWeedName;

    /**
     * Card title, the only text not tied to a row.
     */
    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;

    @androidx.annotation.NonNull
    public final CustomTextView tvTreeCategory;

    @androidx.annotation.NonNull
    public final CustomTextView tvTreeName;

    /**
     * Takes seventeen views in this fixed order. The eleven CustomTextView parameters after the
     * row containers share one type, so the compiler cannot catch two of them swapped, and each
     * must line up with its field.
     */
    protected AllergyIndicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView tvOutlook,
            LinearLayout lyPollen,
            LinearLayout lyGrass,
            LinearLayout lyMould,
            LinearLayout lyWeed,
            LinearLayout lyTree,
            CustomTextView tvPollenCategory,
            CustomTextView tvPollenName,
            CustomTextView tvGrassCategory,
            CustomTextView tvGrassName,
            CustomTextView tvMouldCategory,
            CustomTextView tvMouldName,
            CustomTextView tvWeedCategory,
            CustomTextView tvWeedName,
            CustomTextView tvTitle,
            CustomTextView tvTreeCategory,
            CustomTextView tvTreeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOutlook = tvOutlook;
        this.lyPollen = lyPollen;
        this.lyGrass = lyGrass;
        this.lyMould = lyMould;
        this.lyWeed = lyWeed;
        this.lyTree = lyTree;
        this.tvPollenCategory = tvPollenCategory;
        this.tvPollenName = tvPollenName;
        this.tvGrassCategory = tvGrassCategory;
        this.tvGrassName = tvGrassName;
        this.tvMouldCategory = tvMouldCategory;
        this.tvMouldName = tvMouldName;
        this.tvWeedCategory = tvWeedCategory;
        this.tvWeedName = tvWeedName;
        this.tvTitle = tvTitle;
        this.tvTreeCategory = tvTreeCategory;
        this.tvTreeName = tvTreeName;
    }
}
