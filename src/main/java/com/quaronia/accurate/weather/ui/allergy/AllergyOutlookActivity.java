/*
 * launch stores the location and the five outlook lists as intent extras, in the format
 * AllergyOutlookFragment.createArguments defines. onCreate passes those extras unchanged to a new
 * AllergyOutlookFragment. The activity reads none of the keys itself, so the argument format lives
 * only in the fragment.
 */
package com.quaronia.accurate.weather.ui.allergy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityAllergyOutlookBinding;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;

/**
 * Hosts AllergyOutlookFragment with the outlook lists the allergy card hands over.
 */
public class AllergyOutlookActivity extends BaseActivity {

    /**
     * Each list is one allergen's outlook, one entry per day from today; a null list is left out.
     */
    public static void launch(Context context, LocationModel location, ArrayList<IndicesModel> tree,
                              ArrayList<IndicesModel> grass, ArrayList<IndicesModel> weed,
                              ArrayList<IndicesModel> mould, ArrayList<IndicesModel> pollen) {
        Intent intent = new Intent(context, AllergyOutlookActivity.class);
        // Null lists are still stored under their keys; the fragment skips them when reading.
        intent.putExtras(AllergyOutlookFragment.createArguments(location, tree, grass, weed, mould, pollen));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllergyOutlookBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_allergy_outlook);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.detail_allergy_outlook_title);
        // Only on first creation: after recreation the fragment manager restores the fragment with
        // its arguments, and replacing it again would drop that state.
        if (savedInstanceState == null) {
            AllergyOutlookFragment fragment = new AllergyOutlookFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes instead of navigating to a declared parent.
        finish();
        return true;
    }
}
