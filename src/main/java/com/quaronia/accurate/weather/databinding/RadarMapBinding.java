/*
 * Binds the radar map screen. The constructor maps 62 views into BaseRadarMapBinding, wraps ten
 * clickable layouts in ClickListener objects and forces a first rebind, which attaches those
 * listeners. The only variable is the RadarTabListener supplied through setCallback or
 * setVariable. onClick reads it at click time, so replacing it needs no new rebind. Listener ids 1
 * to 4 lead to onStyleTab and ids 5 to 10 to onLayerTab. Dirty bit 0x1 marks a new callback and
 * bit 0x2 a full invalidation, and only bit 0x2 makes executeBindings attach the listeners.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.accurate.weather.forecast.radar.R;

/**
 * Binds the radar map layout. Ten style and layer rows get ClickListener instances whose source
 * ids 1-10 are routed by onClick to the RadarTabListener held in mCallback.
 */
public class RadarMapBinding extends BaseRadarMapBinding implements com.quaronia.accurate.weather.generated.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 61 are assigned by id here. Slot 0, the root, and slots 1 to 10, the ten
        // clickable layouts, have no entry. Each number must match the index cast in the private
        // constructor; for example, slot 12 is cast to FrameLayout, so a layout that gives
        // R.id.btn_menu another view type fails at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 11);
        sViewsWithIds.put(R.id.btn_menu, 12);
        sViewsWithIds.put(R.id.ly_info_tip, 13);
        sViewsWithIds.put(R.id.ly_color_rain, 14);
        sViewsWithIds.put(R.id.ly_tv_rain, 15);
        sViewsWithIds.put(R.id.ly_color_snow, 16);
        sViewsWithIds.put(R.id.ly_tv_snow, 17);
        sViewsWithIds.put(R.id.ly_color_temp, 18);
        sViewsWithIds.put(R.id.ly_tv_temp, 19);
        sViewsWithIds.put(R.id.ly_color_uv, 20);
        sViewsWithIds.put(R.id.ly_tv_uv, 21);
        sViewsWithIds.put(R.id.ly_color_dew, 22);
        sViewsWithIds.put(R.id.ly_tv_dew, 23);
        sViewsWithIds.put(R.id.ly_color_wind, 24);
        sViewsWithIds.put(R.id.ly_tv_wind, 25);
        sViewsWithIds.put(R.id.ly_color_cloud, 26);
        sViewsWithIds.put(R.id.ly_tv_cloud, 27);
        sViewsWithIds.put(R.id.btn_info, 28);
        sViewsWithIds.put(R.id.btn_layers, 29);
        sViewsWithIds.put(R.id.ly_bottom, 30);
        sViewsWithIds.put(R.id.btn_play, 31);
        sViewsWithIds.put(R.id.iv_play, 32);
        sViewsWithIds.put(R.id.ly_seekbar_container, 33);
        sViewsWithIds.put(R.id.text_seek, 34);
        sViewsWithIds.put(R.id.ly_bottom_sheet, 35);
        sViewsWithIds.put(R.id.bottom_layer_nav, 36);
        sViewsWithIds.put(R.id.btn_layer_close, 37);
        sViewsWithIds.put(R.id.view_line, 38);
        sViewsWithIds.put(R.id.tv_map_layer, 39);
        sViewsWithIds.put(R.id.iv_system, 40);
        sViewsWithIds.put(R.id.iv_select_system, 41);
        sViewsWithIds.put(R.id.iv_light, 42);
        sViewsWithIds.put(R.id.iv_select_light, 43);
        sViewsWithIds.put(R.id.iv_dark, 44);
        sViewsWithIds.put(R.id.iv_select_dark, 45);
        sViewsWithIds.put(R.id.iv_satellite, 46);
        sViewsWithIds.put(R.id.iv_select_hybrid, 47);
        sViewsWithIds.put(R.id.tv_radar_layer, 48);
        sViewsWithIds.put(R.id.ic_radar, 49);
        sViewsWithIds.put(R.id.iv_select_radar, 50);
        sViewsWithIds.put(R.id.ic_temp, 51);
        sViewsWithIds.put(R.id.iv_select_temp, 52);
        sViewsWithIds.put(R.id.ic_wind, 53);
        sViewsWithIds.put(R.id.iv_select_wind, 54);
        sViewsWithIds.put(R.id.ic_cloud, 55);
        sViewsWithIds.put(R.id.iv_select_cloud, 56);
        sViewsWithIds.put(R.id.ic_dew, 57);
        sViewsWithIds.put(R.id.iv_select_dew, 58);
        sViewsWithIds.put(R.id.ic_uv, 59);
        sViewsWithIds.put(R.id.iv_select_uv, 60);
        sViewsWithIds.put(R.id.view_foot, 61);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    /**
     * Each listener field holds one ClickListener whose number equals its source id. The fields
     * are final, so the same ten objects are reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener10;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;

    public RadarMapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 slots cover index 0 through 61, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private RadarMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[11]
            , (com.quaronia.accurate.weather.ui.common.TextSeekBar) bindings[34]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[39]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[48]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[38]
            );
        // The ten layouts whose tags are cleared here are exactly those that receive click
        // listeners in executeBindings. The root's tag is cleared next, and setRootTag links this
        // binding to root.
        this.layerDarkLayout.setTag(null);
        this.layerSatelliteLayout.setTag(null);
        this.layerSnowLayout.setTag(null);
        this.layerUvLayout.setTag(null);
        this.styleRadarLayout.setTag(null);
        this.styleTempLayout.setTag(null);
        this.styleDewLayout.setTag(null);
        this.styleRainLayout.setTag(null);
        this.layerLightLayout.setTag(null);
        this.layerSystemLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener7 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 7);
        // Each ClickListener is built with this binding as its ClickListener.Callback and a fixed
        // source id, and onClick uses that id to choose the route. All ten are created after the
        // views are stored and before invalidateAll, so the first executeBindings never attaches a
        // null field.
        mClickListener3 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 3);
        mClickListener10 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 10);
        mClickListener4 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 4);
        mClickListener5 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 5);
        mClickListener1 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 1);
        mClickListener8 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 8);
        mClickListener6 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 6);
        mClickListener2 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 2);
        mClickListener9 = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 9);
        // Sets bit 0x2 so the first pass attaches all ten listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change. The read shares
            // the lock used by setCallback and invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2, dropping a pending 0x1. This changes no outcome,
                // because executeBindings acts only on bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. It is cast to RadarTabListener, so an object of
        // another type throws ClassCastException. Other ids return false.
        if (1 == variableId) {
            setCallback((com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so changes inside the
        // listener object never trigger a rebind.
        return false;
    }




    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackNotNull = false;

        // The wiring in executeBindings gives: 1 layerSystemLayout, 2 layerLightLayout, 3
        // layerDarkLayout and 4 layerSatelliteLayout, which call onStyleTab; and 5
        // styleRadarLayout, 6 styleTempLayout, 7 styleRainLayout, 8 layerSnowLayout, 9
        // layerUvLayout and 10 styleDewLayout, which call onLayerTab. Each call passes the clicked
        // view. An id outside 1 to 10 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                // With no callback set, for example before setCallback is called or after it is
                // given null, the click is ignored rather than failing.
                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onStyleTab(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onStyleTab(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onStyleTab(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onStyleTab(callbackArg_0);
                }
                break;
            }
            // From id 5 on, the route switches to onLayerTab. The view argument is still the
            // layout that was clicked.
            case 5: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener callback = mCallback;

                callbackNotNull = (callback != null);
                if (callbackNotNull) {
                    callback.onLayerTab(callbackArg_0);
                }
                break;
            }
        }
    }


    @Override
    public void setCallback(@Nullable com.quaronia.accurate.weather.ui.radar.RadarMapFragment.RadarTabListener Callback) {
        // Storing the field is all that clicks need, since onClick reads mCallback when each click
        // happens. Bit 0x1, notifyPropertyChanged(1) and requestRebind still run, but the pass
        // that follows changes no view.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setCallback during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set. After invalidateAll the flags are 0x2
        // and all ten setOnClickListener calls run. After setCallback alone they are 0x1, 0x1 &
        // 0x2 is 0, and the block is skipped; the attached listeners already route to the new
        // callback.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layerDarkLayout.setOnClickListener(mClickListener3);
            this.layerSatelliteLayout.setOnClickListener(mClickListener4);
            this.layerSnowLayout.setOnClickListener(mClickListener8);
            this.layerUvLayout.setOnClickListener(mClickListener9);
            this.styleRadarLayout.setOnClickListener(mClickListener5);
            this.styleTempLayout.setOnClickListener(mClickListener6);
            this.styleDewLayout.setOnClickListener(mClickListener10);
            this.styleRainLayout.setOnClickListener(mClickListener7);
            this.layerLightLayout.setOnClickListener(mClickListener2);
            this.layerSystemLayout.setOnClickListener(mClickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
