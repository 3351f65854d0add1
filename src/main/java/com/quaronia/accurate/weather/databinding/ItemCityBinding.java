/*
 * Declares the typed view handles for the item_city layout and the CityModel shown in it, leaving
 * setCityModel for the concrete binding to implement. The constructor stores eighteen views as
 * final fields, from the action buttons and location flags to the weather icon, temperature text
 * and text clocks. The static inflate overloads and bind reach the concrete class through
 * ViewDataBinding with the item_city layout id. They substitute DataBindingUtil's default
 * component when none is given. Callers inflate or bind first and then pass a model through
 * setCityModel.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextClock;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.TopCityTextView;
import com.wm.weather.accuapi.location.CityModel;

/**
 * 城市信息
 */
public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDefaultLocation;
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView btnDrag;
    @NonNull
    public final ImageView flagAutoLocation;
    @NonNull
    public final ImageView flagDefaultLocation;
    @NonNull
    public final AnimatedImageView iconWeather;
    @NonNull
    public final RelativeLayout lyLocation;
    @NonNull
    public final LinearLayout lyLocationFlag;
    @NonNull
    public final RelativeLayout lyRoot;
    @NonNull
    public final LinearLayout lyTempIcon;
    @NonNull
    public final CardView lyWeather;
    @NonNull
    public final CustomTextClock tvA;
    @NonNull
    public final TopCityTextView tvAdmin;
    @NonNull
    public final TopCityTextView tvCity;
    @NonNull
    public final CustomTextClock tvDate;
    @NonNull
    public final CustomTextView tvTemp;
    @NonNull
    public final CustomTextClock tvTime;
    @NonNull
    public final CustomTextView tvWeatherDesc;
    @Bindable
    protected CityModel cityModel;

    /**
     * Parameters arrive in the fixed order the concrete subclass passes them. Each view is stored
     * exactly as given, with no checks.
     */
    protected ItemCityBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              ImageView btnDefaultLocation,
                              ImageView btnDelete,
                              ImageView btnDrag,
                              ImageView flagAutoLocation,
                              ImageView flagDefaultLocation,
                              AnimatedImageView iconWeather,
                              RelativeLayout lyLocation,
                              LinearLayout lyLocationFlag,
                              RelativeLayout lyRoot,
                              LinearLayout lyTempIcon,
                              CardView lyWeather,
                              CustomTextClock tvA,
                              TopCityTextView tvAdmin,
                              TopCityTextView tvCity,
                              CustomTextClock tvDate,
                              CustomTextView tvTemp,
                              CustomTextClock tvTime,
                              CustomTextView tvWeatherDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDefaultLocation = btnDefaultLocation;
        this.btnDelete = btnDelete;
        this.btnDrag = btnDrag;
        this.flagAutoLocation = flagAutoLocation;
        this.flagDefaultLocation = flagDefaultLocation;
        this.iconWeather = iconWeather;
        this.lyLocation = lyLocation;
        this.lyLocationFlag = lyLocationFlag;
        this.lyRoot = lyRoot;
        this.lyTempIcon = lyTempIcon;
        this.lyWeather = lyWeather;
        this.tvA = tvA;
        this.tvAdmin = tvAdmin;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvWeatherDesc = tvWeatherDesc;
    }

    /**
     * The concrete binding implements this method. It decides how the model reaches the views and
     * when a rebind is requested.
     */
    public abstract void setCityModel(@Nullable CityModel cityModel);

    @Nullable
    public CityModel getCityModel() {
        return cityModel;
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters. The caller must then add the
        // returned root view to a container itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object component) {
        // Passing R.layout.item_city lets ViewDataBinding pick the binding class registered for
        // that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the four-argument form with no parent and no attachment, so the root gets no
        // layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_city, null, false, component);
    }

    public static ItemCityBinding bind(@NonNull View view) {
        // Delegates with the default component, so the same layout rules apply as in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_city layout. If ViewDataBinding returns a binding for
        // another layout, the cast fails with ClassCastException.
        return (ItemCityBinding) ViewDataBinding.bind(component, view, R.layout.item_city);
    }
}
