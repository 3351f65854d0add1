/*
 * A static list screen. onCreate sets up the toolbar and a RecyclerView whose adapter reads six
 * parallel resource arrays once in its constructor, then binds row i from index i of each. The
 * holder keeps the item binding so onBindViewHolder can set the views directly.
 */
package com.quaronia.accurate.weather.ui.aqi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityAqiLevelDetailBinding;
import com.quaronia.accurate.weather.databinding.ItemAqiLevelBinding;
import com.quaronia.accurate.weather.ui.common.BaseActivity;

/**
 * Lists the six air quality levels: range, colour, name, health implications and cautionary
 * statement of each.
 */
public class AqiLevelDetailActivity extends BaseActivity {

    /**
     * Needs no extras; all content comes from resources.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AqiLevelDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAqiLevelDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_aqi_level_detail);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.detail_aqi_levels_title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter copies what it needs out of Resources up front and keeps no reference to the
        // activity.
        binding.recyclerView.setAdapter(new AqiLevelAdapter(getResources()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * One row per level, read from the aqi_level_* arrays, which list the levels in the same
     * order.
     */
    private static class AqiLevelAdapter extends RecyclerView.Adapter<AqiLevelHolder> {
        /**
         * Parallel arrays: index i of each describes the same level. The row count comes from
         * ranges, so every other array must have at least that many entries.
         */
        private final String[] ranges;
        private final String[] names;
        private final String[] implications;
        private final String[] cautionary;
        /**
         * Resolved colour ints, not resource ids.
         */
        private final int[] colors;
        /**
         * Drawable resource ids, with 0 where an entry is not a resource.
         */
        private final int[] emojis;

        AqiLevelAdapter(Resources resources) {
            ranges = resources.getStringArray(R.array.aqi_level_ranges);
            names = resources.getStringArray(R.array.aqi_level_names);
            implications = resources.getStringArray(R.array.aqi_level_implications);
            cautionary = resources.getStringArray(R.array.aqi_level_cautionary);
            // Colour and drawable references are read through a TypedArray. The values are copied
            // into plain int arrays so the TypedArray can be recycled at once.
            TypedArray colorArray = resources.obtainTypedArray(R.array.aqi_level_colors);
            colors = new int[colorArray.length()];
            for (int i = 0; i < colors.length; i++) {
                // An entry that is not a colour yields 0, which is fully transparent.
                colors[i] = colorArray.getColor(i, 0);
            }
            colorArray.recycle();
            TypedArray emojiArray = resources.obtainTypedArray(R.array.aqi_level_emojis);
            emojis = new int[emojiArray.length()];
            for (int i = 0; i < emojis.length; i++) {
                emojis[i] = emojiArray.getResourceId(i, 0);
            }
            emojiArray.recycle();
        }

        @NonNull
        @Override
        public AqiLevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the row itself.
            ItemAqiLevelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_aqi_level, parent, false);
            return new AqiLevelHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull AqiLevelHolder holder, int position) {
            // All six views are set on every bind, so a recycled row keeps nothing from the level
            // it showed before.
            holder.binding.imgAqiColor.setBackgroundColor(colors[position]);
            holder.binding.tvAqiRange.setText(ranges[position]);
            holder.binding.imgAqiEmoji.setImageResource(emojis[position]);
            holder.binding.tvAqiLevel.setText(names[position]);
            holder.binding.tvAqiImplications.setText(implications[position]);
            holder.binding.tvAqiCautionary.setText(cautionary[position]);
        }

        @Override
        public int getItemCount() {
            return ranges.length;
        }
    }

    private static class AqiLevelHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding needs no further view lookups.
         */
        final ItemAqiLevelBinding binding;

        AqiLevelHolder(ItemAqiLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
