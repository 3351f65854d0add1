/*
 * Binds widget catalog entries to grid rows: each row shows a Glide-loaded preview with the source
 * tag hidden. A click reads the bound item back from the row's binding and passes it to the
 * listener supplied by the caller.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.bumptech.glide.Glide;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.ItemWidgetBinding;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

public class WidgetStyleAdapter extends BaseBindingAdapter<ForecastItem, ItemWidgetBinding> {

    private final ItemClickListener<ForecastItem> listener;

    public WidgetStyleAdapter(ItemClickListener<ForecastItem> listener) {
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame(ForecastItem oldItem, ForecastItem newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(ForecastItem oldItem, ForecastItem newItem) {
        return false;
    }

    // Scales the current wallpaper down to a width of 256 pixels.
    private Bitmap captureWallpaper() {
        // Returns null if there is no wallpaper drawable, if anything throws, or after an
        // OutOfMemoryError.
        try {
            WallpaperManager manager = WallpaperManager.getInstance(App.getInstance());
            Drawable wallpaperDrawable = manager.getDrawable();
            if (wallpaperDrawable != null) {
                // The cast assumes a BitmapDrawable; any other drawable type throws
                // ClassCastException, and the Exception catch turns that into null.
                Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                int targetSize = 256;
                // The height keeps the aspect ratio using integer math. For a 1080x1920 wallpaper:
                // 1920*256/1080 = 491520/1080 = 455. A width of 0 throws ArithmeticException,
                // which is caught and returns null.
                return Bitmap.createScaledBitmap(wallpaperBitmap, targetSize, wallpaperBitmap.getHeight() * targetSize / wallpaperBitmap.getWidth(), true);
            }
        } catch (OutOfMemoryError oe) {
            // Requests a garbage collection, then falls through to return null.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the item from the binding at click time, because bindings are reused for other rows;
     * nothing happens without a listener or a bound item.
     */
    private void onWidgetClicked(ItemWidgetBinding binding, View view) {
        ForecastItem item = binding.getItem();
        if (listener != null && item != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(ItemWidgetBinding binding, ForecastItem forecastItem) {
        binding.setItem(forecastItem);
        // preview is a drawable resource id from the view model; unlike the notification adapter,
        // no placeholder is set.
        Glide.with(binding.getRoot()).load(forecastItem.preview).into(binding.imgPreview);
        // The source tag is hidden on every bind, whatever the item.
        binding.imgSourceTag.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected ItemWidgetBinding createBinding(ViewGroup parent) {
        ItemWidgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_widget, parent, false);
        // The listener is attached once per created binding.
        binding.getRoot().setOnClickListener(v -> onWidgetClicked(binding, v));
        return binding;
    }
}
