/*
 * Shows an allergy summary card with one row each for tree, grass, weed, mould and pollen indices,
 * and opens the allergy outlook screen when tapped. Five view-model LiveData streams feed five
 * list fields. Each handler stores a new list only when it passes its check, then requests a
 * rebind. The card is collapsed in the constructor and stays collapsed until at least one list is
 * stored, after which bindData expands it and fills each row from that list's first entry. Copies
 * of the same stored lists go to the outlook screen on click.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.graphics.Paint;
import android.view.View;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.AllergyIndicesBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.allergy.AllergyOutlookActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.wm.weather.accuapi.indices.IndicesModel;

import java.util.ArrayList;
import java.util.List;

public class IndicesHolder extends WeatherCardHolder<AllergyIndicesBinding> {

    /**
     * The tree, grass, weed and mould fields are only ever assigned lists containing a value above
     * 1, so when non-null they are never empty.
     */
    private List<IndicesModel> treeIndices;
    private List<IndicesModel> grassIndices;
    private List<IndicesModel> weedIndices;
    private List<IndicesModel> mouldIndices;
    private List<IndicesModel> pollenIndices;
    private boolean hasLoaded = false;
    /**
     * Read only in bindData, to choose between expanding and collapsing the card.
     */
    private boolean isExpanded = true;


    public IndicesHolder(MainViewModel viewModel, AllergyIndicesBinding binding) {
        super(viewModel, binding);

        // Hidden from the start; bindData expands it once any index list arrives.
        collapse();

        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing is
        // switched back on afterwards.
        binding.tvOutlook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvOutlook.getPaint().setAntiAlias(true);
        binding.getRoot().setOnClickListener(v -> {
            openAllergyOutlook(viewModel, v);
        });
        observeIndices();
    }

    private void observeIndices() {
        // Each stream maps to a fixed row: Minus14 to tree, Minus13 to grass, Minus12 to weed,
        // Minus11 to mould and FutureIndices18 to pollen.
        viewModel.getHistoryIndicesMinus14().observe(this, this::onTreeChanged);
        viewModel.getHistoryIndicesMinus13().observe(this, this::onGrassChanged);
        viewModel.getHistoryIndicesMinus12().observe(this, this::onWeedChanged);
        viewModel.getHistoryIndicesMinus11().observe(this, this::onMouldChanged);
        viewModel.getFutureIndices18().observe(this, this::onPollenChanged);
    }

    /**
     * Returns true at the first entry whose value exceeds 1; for values [0, 1, 2] it stops at 2,
     * while [1, 1] and an empty list give false.
     */
    private boolean hasSignificantIndex(List<IndicesModel> data) {
        for (IndicesModel m : data) {
            if (m.getValue() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Levels 1 to 5 map to the aqi color resources in rising order; any other level returns 0,
     * which as an ARGB color is fully transparent.
     */
    private int colorForLevel(int level) {
        switch (level) {
            case 1:
                return getContext().getResources().getColor(R.color.aqi_0_50);
            case 2:
                return getContext().getResources().getColor(R.color.aqi_50_100);
            case 3:
                return getContext().getResources().getColor(R.color.aqi_101_150);
            case 4:
                return getContext().getResources().getColor(R.color.aqi_151_200);
            case 5:
                return getContext().getResources().getColor(R.color.aqi_201_300);
        }
        return 0;
    }

    private void onTreeChanged(Resource<List<IndicesModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                hasLoaded = true;
                // An update whose values are all 1 or lower is dropped without clearing the stored
                // list, so the last significant data stays on screen.
                if (resource.data != null && hasSignificantIndex(resource.data)) {
                    treeIndices = resource.data;
                    requestBind();
                }
                break;
            case ERROR:
                hasLoaded = false;
                break;

        }
    }

    private void onGrassChanged(Resource<List<IndicesModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                hasLoaded = true;
                if (resource.data != null && hasSignificantIndex(resource.data)) {
                    grassIndices = resource.data;
                    requestBind();
                }
                break;
            case ERROR:
                hasLoaded = false;
                break;

        }
    }

    private void onWeedChanged(Resource<List<IndicesModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                hasLoaded = true;
                if (resource.data != null && hasSignificantIndex(resource.data)) {
                    weedIndices = resource.data;
                    requestBind();
                }
                break;
            case ERROR:
                hasLoaded = false;
                break;

        }
    }

    private void onMouldChanged(Resource<List<IndicesModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                hasLoaded = true;
                if (resource.data != null && hasSignificantIndex(resource.data)) {
                    mouldIndices = resource.data;
                    requestBind();
                }
                break;
            case ERROR:
                hasLoaded = false;
                break;

        }
    }

    private void onPollenChanged(Resource<List<IndicesModel>> resource) {
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                hasLoaded = true;
                // Unlike the other four, pollen data is stored whenever it is non-null, even if it
                // is empty or its values are low; bindData hides the row for an empty list.
                if (resource.data != null) {
                    pollenIndices = resource.data;
                    requestBind();
                }
                break;
            case ERROR:
                hasLoaded = false;
                break;

        }
    }

    private void openAllergyOutlook(MainViewModel viewModel, View view) {
        // Each non-null list is copied into a new ArrayList, and null lists pass through as null;
        // the location is whatever the view model holds at click time.
        AllergyOutlookActivity.launch(getContext(),
                viewModel.getLocation().getValue(),
                treeIndices == null ? null : new ArrayList<>(treeIndices),
                grassIndices == null ? null : new ArrayList<>(grassIndices),
                weedIndices == null ? null : new ArrayList<>(weedIndices),
                mouldIndices == null ? null : new ArrayList<>(mouldIndices),
                pollenIndices == null ? null : new ArrayList<>(pollenIndices)
        );
    }

    @Override
    protected void bindData() {
        // Nothing has been stored yet, so the card keeps the collapsed state set in the
        // constructor.
        if (treeIndices == null && grassIndices == null && weedIndices == null && mouldIndices == null && pollenIndices == null) {
            return;
        }
        if (isExpanded) {
            expand();
        } else {
            // With the card collapsed the rows are not updated at all.
            collapse();
            return;
        }
        if (treeIndices == null) {
            binding.lyTree.setVisibility(View.GONE);
        } else {
            binding.lyTree.setVisibility(View.VISIBLE);
            // Only the first entry of each list is shown; its category value picks the text color
            // through colorForLevel.
            binding.tvTreeName.setText(treeIndices.get(0).getName());
            binding.tvTreeCategory.setText(treeIndices.get(0).getCategory());
            binding.tvTreeCategory.setTextColor(colorForLevel(treeIndices.get(0).getCategoryValue()));
        }

        if (grassIndices == null) {
            binding.lyGrass.setVisibility(View.GONE);
        } else {
            binding.lyGrass.setVisibility(View.VISIBLE);
            binding.tvGrassName.setText(grassIndices.get(0).getName());
            binding.tvGrassCategory.setText(grassIndices.get(0).getCategory());
            binding.tvGrassCategory.setTextColor(colorForLevel(grassIndices.get(0).getCategoryValue()));
        }

        if (weedIndices == null) {
            binding.lyWeed.setVisibility(View.GONE);
        } else {
            binding.lyWeed.setVisibility(View.VISIBLE);
            binding.tvWeedName.setText(weedIndices.get(0).getName());
            binding.tvWeedCategory.setText(weedIndices.get(0).getCategory());
            binding.tvWeedCategory.setTextColor(colorForLevel(weedIndices.get(0).getCategoryValue()));
        }

        if (mouldIndices == null) {
            binding.lyMould.setVisibility(View.GONE);
        } else {
            binding.lyMould.setVisibility(View.VISIBLE);
            binding.tvMouldName.setText(mouldIndices.get(0).getName());
            binding.tvMouldCategory.setText(mouldIndices.get(0).getCategory());
            binding.tvMouldCategory.setTextColor(colorForLevel(mouldIndices.get(0).getCategoryValue()));
        }

        // Pollen also checks for empty because its handler accepts empty lists.
        if (pollenIndices == null || pollenIndices.isEmpty()) {
            binding.lyPollen.setVisibility(View.GONE);
        } else {
            binding.lyPollen.setVisibility(View.VISIBLE);
            binding.tvPollenName.setText(pollenIndices.get(0).getName());
            binding.tvPollenCategory.setText(pollenIndices.get(0).getCategory());
            binding.tvPollenCategory.setTextColor(colorForLevel(pollenIndices.get(0).getCategoryValue()));
        }


    }
}
