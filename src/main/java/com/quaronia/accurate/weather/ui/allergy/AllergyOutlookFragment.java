/*
 * Builds the outlook views in code. onViewCreated reads the location and the serialized lists from
 * the arguments. For each non-empty list, addOutlook appends a bold title row and one row per day
 * to the lyOutlook container through addRow. Day labels are computed in the location's time zone,
 * and colorForLevel picks each row's colour from its category value.
 */
package com.quaronia.accurate.weather.ui.allergy;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentAllergyOutlookBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Shows each allergen's outlook: its name, then one row per day with the day and the category,
 * coloured by level.
 */
public class AllergyOutlookFragment extends BaseFragment {

    private static final String ARG_LOCATION = "location";
    /**
     * Argument keys of the lists, in the order they are shown.
     */
    private static final String[] ARG_LISTS = {"tree", "grass", "weed", "mould", "pollen"};

    /**
     * A fixed 24-hour step, used to move from now to each later day.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Set in onCreateView; addRow uses it to reach the container, so rows can only be added after
     * that.
     */
    private FragmentAllergyOutlookBinding binding;

    static Bundle createArguments(LocationModel location, ArrayList<IndicesModel> tree, ArrayList<IndicesModel> grass,
                                  ArrayList<IndicesModel> weed, ArrayList<IndicesModel> mould,
                                  ArrayList<IndicesModel> pollen) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);
        // Each list goes under the key at its ARG_LISTS position. onViewCreated walks the same
        // array, so lists are shown in the order tree, grass, weed, mould, pollen.
        args.putSerializable(ARG_LISTS[0], tree);
        args.putSerializable(ARG_LISTS[1], grass);
        args.putSerializable(ARG_LISTS[2], weed);
        args.putSerializable(ARG_LISTS[3], mould);
        args.putSerializable(ARG_LISTS[4], pollen);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_allergy_outlook, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        LocationModel location = args.getParcelable(ARG_LOCATION);
        // Without a location, the device's default zone is used for the day labels.
        TimeZone timeZone = location == null ? TimeZone.getDefault() : location.getTimeZone().toTimeZone();
        for (String key : ARG_LISTS) {
            @SuppressWarnings("unchecked")
            List<IndicesModel> outlook = (List<IndicesModel>) args.getSerializable(key);
            // Empty lists are skipped as well as null ones, because addOutlook reads entry 0 for
            // the title.
            if (outlook != null && !outlook.isEmpty()) {
                addOutlook(outlook, timeZone);
            }
        }
    }

    /**
     * Entry i is the outlook for i days after today.
     */
    private void addOutlook(List<IndicesModel> outlook, TimeZone timeZone) {
        // The title is the first entry's name, so all entries of one list are shown under one
        // heading.
        TextView title = addRow(outlook.get(0).getName(), 17, ContextCompat.getColor(requireContext(), R.color.detail_card_text));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(0, DisplayUtils.dpToPx(requireContext(), 16f), 0, DisplayUtils.dpToPx(requireContext(), 4f));
        long now = System.currentTimeMillis();
        for (int i = 0; i < outlook.size(); i++) {
            // Example: with i = 2 the time passed is now + 2 × 86,400,000 ms = now + 172,800,000
            // ms. Entry 0 is always labelled with the today string instead.
            String day = i == 0 ? getString(R.string.detail_today) : TimeUtils.formatWeekDay(now + i * DAY_MILLIS, timeZone);
            IndicesModel index = outlook.get(i);
            // Each row reads "label: category" and is coloured by the entry's numeric category
            // value.
            addRow(day + ": " + index.getCategory(), 15, colorForLevel(index.getCategoryValue()));
        }
    }

    private TextView addRow(String text, int textSizeSp, int color) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setTextSize(textSizeSp);
        row.setTextColor(color);
        int padding = DisplayUtils.dpToPx(requireContext(), 4f);
        row.setPadding(0, padding, 0, padding);
        binding.lyOutlook.addView(row);
        return row;
    }

    /**
     * Levels 1 to 5 take the first five AQI level colours; any other level uses the plain text
     * colour.
     */
    private int colorForLevel(int level) {
        if (level >= 1 && level <= 5) {
            // Example: level 3 reads index 2 of aqi_level_colors. The TypedArray is recycled
            // straight after, because it must not be kept.
            TypedArray colors = getResources().obtainTypedArray(R.array.aqi_level_colors);
            int color = colors.getColor(level - 1, 0);
            colors.recycle();
            return color;
        }
        return ContextCompat.getColor(requireContext(), R.color.detail_card_text);
    }
}
