package com.quaronia.accurate.weather.ui.storm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.databinding.BaseTyphoonItemBinding;
import com.quaronia.accurate.weather.databinding.WeatherMapBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;

import java.util.List;

/**
 * The active tropical storms: a map above a panel naming each storm of the shared hurricane list.
 */
public class StormDetailActivity extends BaseActivity {

    private WeatherMapBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_storm_maps);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.map_container, SupportMapFragment.newInstance())
                    .commit();
        }
        WeatherCache.getInstance().getHurricanes().observe(this, this::showStorms);
    }

    /**
     * The first storm goes into the panel's own row, the others into rows added after it; without
     * storms the panel is hidden.
     */
    private void showStorms(Resource<List<HurricaneInfoBean>> resource) {
        List<HurricaneInfoBean> storms = resource == null ? null : resource.data;
        binding.lyStormContainer.removeAllViews();
        if (storms == null || storms.isEmpty()) {
            binding.stormPanel.setVisibility(View.GONE);
            return;
        }
        binding.stormPanel.setVisibility(View.VISIBLE);
        binding.stormView.tvTyphoonName.setText(storms.get(0).getBasicStormModel().getName());
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 1; i < storms.size(); i++) {
            BaseTyphoonItemBinding row = DataBindingUtil.inflate(inflater, R.layout.item_storm_view, binding.lyStormContainer, true);
            row.tvTyphoonName.setText(storms.get(i).getBasicStormModel().getName());
        }
    }
}
