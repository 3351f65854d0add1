/*
 * Base binding for the radar map screen. It holds final references to the map container, the
 * timeline seek bar, the legend panels and their scales, and the layers sheet with its rows, tabs
 * and icons, plus one bindable RadarTabListener. A concrete subclass passes all sixty-one views to
 * the protected constructor, which stores them unchanged, and it must implement setCallback. No
 * view is created or modified here.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.ui.common.TextSeekBar;
import com.quaronia.accurate.weather.ui.radar.RadarMapFragment;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of fragment_radar_maps (map, legend, timeline and the layers sheet) and the tab listener
 * the map-style rows (slots 1-4) and layer rows (slots 5-10) call.
 */
public abstract class BaseRadarMapBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order, which groups views by role only loosely;
     * for example, ivSystem comes long after the other iv images. Add a new view by matching both
     * lists rather than by grouping.
     */
    @NonNull
    public final RelativeLayout bottomLayerNav;
    /**
     * The four LinearLayout rows layerDarkLayout, layerSatelliteLayout, layerLightLayout and
     * layerSystemLayout share their suffixes with the four StyleTab images and with ivDark,
     * ivSatellite, ivLight and ivSystem.
     */
    @NonNull
    public final LinearLayout layerDarkLayout;
    @NonNull
    public final LinearLayout layerSatelliteLayout;
    @NonNull
    public final ImageView legendButton;
    @NonNull
    public final ImageView closeLayersButton;
    /**
     * The six RelativeLayout rows are layerSnowLayout, layerUvLayout and the four style rows.
     * There are also six data tabs (clouds, dew point, radar, temperature, UV, wind), each with a
     * same-suffixed ic icon.
     */
    @NonNull
    public final RelativeLayout layerSnowLayout;
    @NonNull
    public final RelativeLayout layerUvLayout;
    @NonNull
    public final RelativeLayout styleRadarLayout;
    @NonNull
    public final RelativeLayout styleTempLayout;
    @NonNull
    public final RelativeLayout styleDewLayout;
    @NonNull
    public final RelativeLayout styleRainLayout;
    /**
     * Of the three buttons, layersButton is a LinearLayout, while menuButton and playButton are
     * FrameLayouts; playIcon is a separate ImageView field from playButton.
     */
    @NonNull
    public final LinearLayout layersButton;
    @NonNull
    public final LinearLayout layerLightLayout;
    @NonNull
    public final FrameLayout menuButton;
    @NonNull
    public final FrameLayout playButton;
    @NonNull
    public final LinearLayout layerSystemLayout;
    @NonNull
    public final ImageView icCloud;
    @NonNull
    public final ImageView icDew;
    @NonNull
    public final ImageView icRadar;
    @NonNull
    public final ImageView icTemp;
    @NonNull
    public final ImageView icUv;
    @NonNull
    public final ImageView icWind;
    @NonNull
    public final ImageView ivDark;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView ivSatellite;
    /**
     * There are ten tab images in all: four style tabs (dark, satellite, light, system) and six
     * data tabs, and the two kinds alternate in field order.
     */
    @NonNull
    public final ImageView cloudsTab;
    @NonNull
    public final ImageView darkStyleTab;
    @NonNull
    public final ImageView dewPointTab;
    @NonNull
    public final ImageView satelliteStyleTab;
    @NonNull
    public final ImageView lightStyleTab;
    @NonNull
    public final ImageView radarTab;
    @NonNull
    public final ImageView systemStyleTab;
    @NonNull
    public final ImageView temperatureTab;
    @NonNull
    public final ImageView uvTab;
    @NonNull
    public final ImageView windTab;
    @NonNull
    public final ImageView ivSystem;
    @NonNull
    public final RelativeLayout timelineContainer;
    @NonNull
    public final RelativeLayout layersSheet;
    /**
     * Seven legend panels (clouds, dew point, radar, radarExtra, temperature, UV, wind) each have
     * a same-named Scale panel further down. legendContainer is a separate LinearLayout, and only
     * the radar kind has an Extra pair.
     */
    @NonNull
    public final LinearLayout cloudsLegend;
    @NonNull
    public final LinearLayout dewPointLegend;
    @NonNull
    public final LinearLayout radarLegend;
    @NonNull
    public final LinearLayout radarExtraLegend;
    @NonNull
    public final LinearLayout temperatureLegend;
    @NonNull
    public final LinearLayout uvLegend;
    @NonNull
    public final LinearLayout windLegend;
    @NonNull
    public final LinearLayout legendContainer;
    /**
     * lySeekbarContainer and timelineContainer are both RelativeLayouts, distinct from each other
     * and from the TextSeekBar field timeSeekBar.
     */
    @NonNull
    public final RelativeLayout lySeekbarContainer;
    @NonNull
    public final LinearLayout cloudsScale;
    @NonNull
    public final LinearLayout dewPointScale;
    @NonNull
    public final LinearLayout radarScale;
    @NonNull
    public final LinearLayout radarExtraScale;
    @NonNull
    public final LinearLayout temperatureScale;
    @NonNull
    public final LinearLayout uvScale;
    @NonNull
    public final LinearLayout windScale;
    @NonNull
    public final FrameLayout mapContainer;
    /**
     * TextSeekBar is the app's own class from ui.common, and no listener is attached to it here.
     */
    @NonNull
    public final TextSeekBar timeSeekBar;
    /**
     * tvMapLayer and tvRadarLayer are the only text views; the last two fields, viewFoot and
     * viewLine, are plain Views.
     */
    @NonNull
    public final CustomTextView tvMapLayer;
    @NonNull
    public final CustomTextView tvRadarLayer;
    @NonNull
    public final View viewFoot;
    @NonNull
    public final View viewLine;

    @Bindable
    protected RadarMapFragment.RadarTabListener mCallback;

    /**
     * Views are passed in the order RadarMapBinding hands them over.
     */
    protected BaseRadarMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottomLayerNav,
            LinearLayout layerDarkLayout,
            LinearLayout layerSatelliteLayout,
            ImageView legendButton,
            ImageView closeLayersButton,
            RelativeLayout layerSnowLayout,
            RelativeLayout layerUvLayout,
            RelativeLayout styleRadarLayout,
            RelativeLayout styleTempLayout,
            RelativeLayout styleDewLayout,
            RelativeLayout styleRainLayout,
            LinearLayout layersButton,
            LinearLayout layerLightLayout,
            FrameLayout menuButton,
            FrameLayout playButton,
            LinearLayout layerSystemLayout,
            ImageView icCloud,
            ImageView icDew,
            ImageView icRadar,
            ImageView icTemp,
            ImageView icUv,
            ImageView icWind,
            ImageView ivDark,
            ImageView ivLight,
            ImageView playIcon,
            ImageView ivSatellite,
            ImageView cloudsTab,
            ImageView darkStyleTab,
            ImageView dewPointTab,
            ImageView satelliteStyleTab,
            ImageView lightStyleTab,
            ImageView radarTab,
            ImageView systemStyleTab,
            ImageView temperatureTab,
            ImageView uvTab,
            ImageView windTab,
            ImageView ivSystem,
            RelativeLayout timelineContainer,
            RelativeLayout layersSheet,
            LinearLayout cloudsLegend,
            LinearLayout dewPointLegend,
            LinearLayout radarLegend,
            LinearLayout radarExtraLegend,
            LinearLayout temperatureLegend,
            LinearLayout uvLegend,
            LinearLayout windLegend,
            LinearLayout legendContainer,
            RelativeLayout lySeekbarContainer,
            LinearLayout cloudsScale,
            LinearLayout dewPointScale,
            LinearLayout radarScale,
            LinearLayout radarExtraScale,
            LinearLayout temperatureScale,
            LinearLayout uvScale,
            LinearLayout windScale,
            FrameLayout mapContainer,
            TextSeekBar timeSeekBar,
            CustomTextView tvMapLayer,
            CustomTextView tvRadarLayer,
            View viewFoot,
            View viewLine) {
        // super comes first and passes _localFieldCount to ViewDataBinding unchanged. The
        // assignments after it are plain stores, so their order does not matter. The parameter
        // order must match what the subclass passes, though, or views of the same type end up
        // swapped with no compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayerNav = bottomLayerNav;
        this.layerDarkLayout = layerDarkLayout;
        this.layerSatelliteLayout = layerSatelliteLayout;
        this.legendButton = legendButton;
        this.closeLayersButton = closeLayersButton;
        this.layerSnowLayout = layerSnowLayout;
        this.layerUvLayout = layerUvLayout;
        this.styleRadarLayout = styleRadarLayout;
        this.styleTempLayout = styleTempLayout;
        this.styleDewLayout = styleDewLayout;
        this.styleRainLayout = styleRainLayout;
        this.layersButton = layersButton;
        this.layerLightLayout = layerLightLayout;
        this.menuButton = menuButton;
        this.playButton = playButton;
        this.layerSystemLayout = layerSystemLayout;
        this.icCloud = icCloud;
        this.icDew = icDew;
        this.icRadar = icRadar;
        this.icTemp = icTemp;
        this.icUv = icUv;
        this.icWind = icWind;
        this.ivDark = ivDark;
        this.ivLight = ivLight;
        this.playIcon = playIcon;
        this.ivSatellite = ivSatellite;
        this.cloudsTab = cloudsTab;
        this.darkStyleTab = darkStyleTab;
        this.dewPointTab = dewPointTab;
        this.satelliteStyleTab = satelliteStyleTab;
        this.lightStyleTab = lightStyleTab;
        this.radarTab = radarTab;
        this.systemStyleTab = systemStyleTab;
        this.temperatureTab = temperatureTab;
        this.uvTab = uvTab;
        this.windTab = windTab;
        this.ivSystem = ivSystem;
        this.timelineContainer = timelineContainer;
        this.layersSheet = layersSheet;
        this.cloudsLegend = cloudsLegend;
        this.dewPointLegend = dewPointLegend;
        this.radarLegend = radarLegend;
        this.radarExtraLegend = radarExtraLegend;
        this.temperatureLegend = temperatureLegend;
        this.uvLegend = uvLegend;
        this.windLegend = windLegend;
        this.legendContainer = legendContainer;
        this.lySeekbarContainer = lySeekbarContainer;
        this.cloudsScale = cloudsScale;
        this.dewPointScale = dewPointScale;
        this.radarScale = radarScale;
        this.radarExtraScale = radarExtraScale;
        this.temperatureScale = temperatureScale;
        this.uvScale = uvScale;
        this.windScale = windScale;
        this.mapContainer = mapContainer;
        this.timeSeekBar = timeSeekBar;
        this.tvMapLayer = tvMapLayer;
        this.tvRadarLayer = tvRadarLayer;
        this.viewFoot = viewFoot;
        this.viewLine = viewLine;
    }

    /**
     * Abstract and accepts null; it is the only setter this base declares for mCallback.
     */
    public abstract void setCallback(@Nullable RadarMapFragment.RadarTabListener callback);
}
