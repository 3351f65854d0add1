package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The weather cards as WeatherAdapter builds them, fed through the view model's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardsTest {

    private FakeMainViewModel viewModel;
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        viewModel = new FakeMainViewModel();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WeatherAdapter adapter = new WeatherAdapter(viewModel, null);
        adapter.setVisibleToUser(true);
        recyclerView.setAdapter(adapter);
        adapter.resume();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        recyclerView.scrollToPosition(position);
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void currentCardShowsTemperatureInChosenUnit() {
        CurrentConditionModel weather = FakeMainViewModel.oneCall(viewModel.place).getConditionModel();
        viewModel.currentCondition.setValue(Resource.success(weather));
        idle();
        View card = card(0);
        assertEquals("22°", text(card, R.id.tv_temp));
        assertEquals("C", text(card, R.id.tv_temp_unit));
        assertEquals("clear sky", text(card, R.id.tv_weather_desc));

        viewModel.tempUnit.setValue(1);
        idle();
        assertEquals("71°", text(card, R.id.tv_temp));
        assertEquals("F", text(card, R.id.tv_temp_unit));
    }

    @Test
    public void windCardShowsChosenUnits() {
        viewModel.currentCondition.setValue(Resource.success(FakeMainViewModel.oneCall(viewModel.place).getConditionModel()));
        idle();
        View card = card(6);
        String kmh = text(card, R.id.tv_wind);
        assertTrue(kmh, kmh.startsWith("36") && kmh.contains("km/h"));
        assertEquals("5 Beaufort", text(card, R.id.tv_wind_level));
        assertEquals("1013 mbar", text(card, R.id.tv_pressure));

        viewModel.windUnit.setValue(2);
        viewModel.pressureUnit.setValue(1);
        idle();
        String ms = text(card, R.id.tv_wind);
        assertTrue(ms, ms.startsWith("10") && ms.contains("m/s"));
        assertEquals("1.01 bar", text(card, R.id.tv_pressure));
    }

    @Test
    public void aqiCardShowsLevelOfItsRange() {
        View card = card(9);
        int[][] cases = {{42, R.string.aqi_0_50_level}, {51, R.string.aqi_51_100_level}, {150, R.string.aqi_101_150_level},
                {160, R.string.aqi_151_200_level}, {300, R.string.aqi_201_300_level}, {420, R.string.aqi_301_level}};
        for (int[] aqiCase : cases) {
            viewModel.aqi.setValue(Resource.success(FakeMainViewModel.aqi(aqiCase[0])));
            idle();
            assertEquals(String.valueOf(aqiCase[0]), text(card, R.id.tv_aqi_value));
            assertEquals(card.getContext().getString(aqiCase[1]), text(card, R.id.tv_aqi_level));
        }
        assertEquals("20", text(card, R.id.tv_pm10));
        assertEquals("32", text(card, R.id.tv_o3));
    }

    @Test
    public void allergyCardShowsSignificantRows() {
        View card = card(12);
        viewModel.treeIndices.setValue(Resource.success(FakeMainViewModel.indices("Tree Pollen", 3, "Moderate", 2)));
        viewModel.weedIndices.setValue(Resource.success(FakeMainViewModel.indices("Ragweed Pollen", 0, "Low", 1)));
        viewModel.pollenIndices.setValue(Resource.success(FakeMainViewModel.indices("Dust & Dander", 1, "Low", 1)));
        idle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.ly_tree_pollen).getVisibility());
        assertEquals("Tree Pollen", text(card, R.id.tv_tree_pollen_name));
        assertEquals("Moderate", text(card, R.id.tv_tree_pollen_category));
        assertEquals(View.GONE, card.findViewById(R.id.ly_ragweed_pollen).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ly_mold).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ly_dust_dander).getVisibility());
        assertEquals("Dust & Dander", text(card, R.id.tv_dust_dander_name));
    }
}
