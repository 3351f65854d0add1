package com.quaronia.accurate.weather.ui.setting;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.config.AdsUtils;
import com.quaronia.accurate.weather.databinding.LocationItemBinding;
import com.quaronia.accurate.weather.databinding.SwitchCityDialogBinding;
import com.quaronia.accurate.weather.model.LocationItem;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the located position first, then the saved cities. Tapping a row reports its key
 * and closes the dialog.
 */
public class LocationSelectDialog extends BaseDialogFragment {

  public interface LocationSelectListener {
    void onSelectedLocation(String key);
  }

  public interface CancelListener {
    void onCancelClicked();
  }

  private SwitchCityDialogBinding binding;
  private LocationSelectListener listener;
  private LocationItemAdapter adapter;
  private List<CityModel> cities;
  private LocationModel location;

  /**
   * dismissAllowingStateLoss does not throw when dismissing after the host's state has been saved.
   */
  private void dismissDialog() {
    dismissAllowingStateLoss();
  }

  /**
   * Cities, location and listener are set as plain fields. A dialog the system recreates has them
   * all null: only the location row appears and taps report nothing. Exceptions from show are
   * printed, not rethrown.
   */
  public static void showDialog(FragmentManager fm, List<CityModel> cities, LocationModel location,
                                LocationSelectListener listener) {
    try {
      LocationSelectDialog dialog = new LocationSelectDialog();
      dialog.cities = cities;
      dialog.listener = listener;
      dialog.location = location;
      dialog.show(fm, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The dialog closes whether or not anyone is listening.
   */
  private void onLocationSelected(LocationItem item) {
    if (listener != null) {
      listener.onSelectedLocation(item.key);
    }
    dismissDialog();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(inflater, R.layout.dialog_switch_city, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Drops the callback so the destroyed dialog holds no reference to the screen's
    // LocationActions.
    listener = null;
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.setCancelListener(this::dismissDialog);
    // The adapter is built from the values passed to showDialog.
    adapter = new LocationItemAdapter(location, cities);
    adapter.setItemClickListener(this::onLocationSelected);
    binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.parseColor("#4c333333"))
        .showLastDivider()
        .size(1)
        .build());
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * No title, full-screen flag, transparent background, no decor padding, 280 dp wide and centred.
   * Any failure here is printed and the dialog still shows with default styling.
   */
  @Override public void setupDialog(Dialog dialog, int style) {
    try {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      Window window = dialog.getWindow();
      if (window != null) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dpToPx(getContext(), 280.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Row 0 is always the located position; saved cities follow in list order.
   */
  static class LocationItemAdapter extends BaseBindingAdapter {

    private ItemClickListener<LocationItem> itemClickListener;

    LocationItemAdapter(LocationModel location, List<CityModel> cities) {
      items = new ArrayList<>();
      // Added even when location is null, so row 0 always exists for setCurrentLocation and
      // updateCities.
      items.add(new LocationItem(location));
      if (cities != null) {
        for (CityModel city : cities) {
          items.add(new LocationItem(city));
        }
      }
    }

    LocationItemAdapter() {
      items = new ArrayList<>();
      items.add(new LocationItem());
    }

    private void onItemClick(LocationItemBinding binding, View view) {
      itemClickListener.onItemClicked(binding.getItem());
    }

    /**
     * Replaces only row 0; the city rows stay as they are.
     */
    private void setCurrentLocation(LocationModel location) {
      items.set(0, new LocationItem(location));
      notifyDataSetChanged();
    }

    @NonNull
    protected LocationItemBinding createLocationBinding(ViewGroup viewGroup) {
      final LocationItemBinding binding = DataBindingUtil
          .inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_select_locatioin, viewGroup, false);
      binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
      return binding;
    }

    @Override
    protected void bind(ViewDataBinding binding, Object item) {
      bindLocation((LocationItemBinding) binding, (LocationItem) item);
    }

    @Override
    @NonNull
    protected ViewDataBinding createBinding(ViewGroup viewGroup) {
      return createLocationBinding(viewGroup);
    }

    // type 0 is the located position, type 1 a saved city
    protected void bindLocation(@NonNull LocationItemBinding binding, @NonNull LocationItem item) {
      binding.setItem(item);
      // A located row without a name falls back to the generic "my location" text.
      if (item.type == 0) {
        if (item.name == null) {
          binding.tvName.setText(R.string.my_location);
        } else {
          binding.tvName.setText(item.name);
        }
      } else {
        binding.tvName.setText(item.name);
      }
      // The selection is read from AdsUtils at bind time. The located row is ticked when the key
      // is null or empty. A city row is ticked when its key equals the selected key.
      if (StringUtils.isEmpty(AdsUtils.getInstance().getSelectedKey()) && item.type == 0) {
        binding.ivTick.setImageResource(R.drawable.setting_tick);
      } else if (item.type == 1 && item.key.equals(AdsUtils.getInstance().getSelectedKey())) {
        binding.ivTick.setImageResource(R.drawable.setting_tick);
      } else {
        binding.ivTick.setImageResource(R.drawable.setting_tick_uncheck);
      }
    }

    protected boolean sameItems(@NonNull LocationItem oldItem, @NonNull LocationItem newItem) {
      return false;
    }

    protected boolean sameContents(@NonNull LocationItem oldItem, @NonNull LocationItem newItem) {
      return false;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
      return sameItems((LocationItem) oldItem, (LocationItem) newItem);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
      return sameContents((LocationItem) oldItem, (LocationItem) newItem);
    }

    public void setItemClickListener(ItemClickListener<LocationItem> itemClickListener) {
      this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the current row 0 and rebuilds every city row from the new list.
     */
    public void updateCities(List<CityModel> cities) {
      LocationItem locationItem = items.get(0);
      items = new ArrayList<>();
      items.add(locationItem);
      if (cities != null) {
        for (CityModel city : cities) {
          items.add(new LocationItem(city));
        }
      }
      notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Drops the click callback once the adapter leaves its RecyclerView.
      itemClickListener = null;
    }
  }
}
