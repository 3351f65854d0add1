/*
 * Connects the weather screen layout to a WeatherActionListener and an ObservableBoolean
 * refreshing flag. The constructor maps 19 view slots, passes most views to the parent class,
 * keeps the bound views it needs and creates one ClickListener or RefreshListener per source id.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock, attaches listeners on a full rebind and pushes refreshing to the
 * SwipeRefreshLayout. Events come back through onClick and onRefresh, and refreshingCallback
 * carries the view's refreshing state back into the observable.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binds the weather screen layout. View clicks and swipe-to-refresh go to the
 * WeatherActionListener callback. The SwipeRefreshLayout's refreshing state is kept in step with
 * the refreshing observable in both directions.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements com.quaronia.accurate.weather.generated.callback.ClickListener.Callback, com.quaronia.accurate.weather.generated.callback.RefreshListener.RefreshHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each listener below is built once in the constructor with a fixed source id. onClick and
     * onRefresh switch on that id, not on the field, to choose which callback method runs.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener onRefreshClick;

    @androidx.annotation.Nullable
    private final View.OnClickListener onEditLocationsClick;

    @androidx.annotation.Nullable
    private final View.OnClickListener onAddLocationClick;

    @androidx.annotation.Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    @androidx.annotation.Nullable
    private final View.OnClickListener onChangeLocationClick;

    @androidx.annotation.Nullable
    private final View.OnClickListener onThemeStyleClick;

    @androidx.annotation.Nullable
    private final View.OnClickListener onBackToMainClick;

    /**
     * Views this class keeps for itself. All of them except rootLayout get a click listener in the
     * pass.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    private final ImageView btnBackToMain;
    @androidx.annotation.NonNull
    private final ImageView btnAddLocation;
    @androidx.annotation.NonNull
    private final ImageView btnThemeStyle;
    @androidx.annotation.NonNull
    private final CustomTextView tvRefresh;

    static {
        // These views have ids but no expressions. Each number is the view's slot in the bindings
        // array, so slots 8 to 18 come from here and 0 to 7 from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_bg, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.ly_bg_blur, 10);
        sViewsWithIds.put(R.id.ly_top_bar, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_shadow, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.tc_time, 16);
        sViewsWithIds.put(R.id.retry_view, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
    }

    // Writes the view's refreshing state back into the bound observable
    private androidx.databinding.InverseBindingListener refreshingCallback = new androidx.databinding.InverseBindingListener() {
        // ObservableBoolean.set notifies only when the value differs, so writing back a state the
        // observable already holds schedules no extra pass.
        @Override
        public void onChange() {
            // The view state is read first but written back only when an observable is bound, so a
            // swipe with refreshing unset changes nothing here.
            boolean refreshingJavaBoolean = com.quaronia.accurate.weather.binding.BindingAdapters.isRefreshing(swipeRefreshLayout);
            ObservableBoolean refreshingCallbackValue = refreshing;
            boolean refreshingCallbackValueJavaBoolean2 = false;
            refreshingCallbackValueJavaBoolean2 = (refreshingCallbackValue != null) ? true : false;
            if (refreshingCallbackValueJavaBoolean2) {
                refreshingCallbackValue.set(refreshingJavaBoolean);
            }
        }
    };

    /**
     * All bits start set, but the constructor's X() call replaces this with 0x4 before any pass
     * runs. Bits: 0x1 refreshing, 0x2 callback, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks the inflated tree once and fills the slots from layout tags and from
     * sViewsWithIds. The private constructor then reads that array.
     */
    public FragmentWeatherBindingImpl(@androidx.annotation.Nullable
                                               androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                       View root) {
        // 19 is the slot count, indexes 0 to 18, matching the highest id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // The 1 is the number of observed local fields. Slot 0 is the refreshing observable
        // registered in setRefreshing.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (com.quaronia.accurate.weather.widget.CustomTextClock) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (android.view.View) bindings[14]
                , (com.quaronia.accurate.weather.widget.TopCityTextView) bindings[15]
                , (com.quaronia.accurate.weather.widget.TextureVideoView) bindings[9]
        );
        // Clears the layout tags mapBindings used to locate these views.
        this.btnLocationConfirm.setTag(null);
        this.lyLocationTime.setTag(null);
        // Slot 0 is the root. Slots 1, 2, 3 and 7 hold the bound views kept privately, while slots
        // 4, 5 and 6 went to the parent above as lyLocationTime, btnLocationConfirm and
        // swipeRefreshLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnBackToMain = (ImageView) bindings[1];
        this.btnBackToMain.setTag(null);
        this.btnAddLocation = (ImageView) bindings[2];
        this.btnAddLocation.setTag(null);
        this.btnThemeStyle = (ImageView) bindings[3];
        this.btnThemeStyle.setTag(null);
        this.tvRefresh = (CustomTextView) bindings[7];
        this.tvRefresh.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        onRefreshClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 7);
        onEditLocationsClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 4);
        onAddLocationClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 2);
        refreshListener = new com.quaronia.accurate.weather.generated.callback.RefreshListener(this, 6);
        onChangeLocationClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 5);
        onThemeStyleClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 3);
        onBackToMainClick = new com.quaronia.accurate.weather.generated.callback.ClickListener(this, 1);
        // Runs last so the first pass finds every view and listener already assigned.
        invalidateAll();
    }

    /**
     * Field id 0 means the observable itself changed. Any other property id is ignored and returns
     * false.
     */
    private boolean onRefreshingChanged(ObservableBoolean IsRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The pass reads refreshing under mask 0x5, so this bit alone makes the next
                    // pass read the value again and push it to the view. Returning true tells the
                    // base class to schedule that pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
            Object variable) {
        {
            // Ids 3 and 1 match the ids passed to notifyPropertyChanged in the setters. An unknown
            // id returns false, and a value of the wrong type throws ClassCastException.
            if (3 == variableId) {
                // Casting null to ObservableBoolean succeeds, so passing null unbinds refreshing,
                // and the next pass sets the view to not refreshing.
                setRefreshing((ObservableBoolean) variable);
            } else if (1 == variableId) {
                setCallback((com.quaronia.accurate.weather.ui.main.WeatherFragment.WeatherActionListener) variable);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            // Only local field 0, the refreshing observable, is observed.
            if (localFieldId != 0) {
                return false;
            }
            return onRefreshingChanged((ObservableBoolean) object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during the pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass uses one reference.
        ObservableBoolean refresh_ing_ = this.refreshing;
        boolean Refreshing = false;
        // 0x1: refreshing changed, 0x4: full rebind
        long dirtyFlagsValue5 = dirtyFlags & 0x5L;
        // With a null observable, Refreshing stays false.
        if (dirtyFlagsValue5 != 0) {
            boolean refreshingNotNull = false;
            refreshingNotNull = (refresh_ing_ != null) ? true : false;
            if (refreshingNotNull) {
                Refreshing = refresh_ing_.get();
            }
        }
        // Listeners are attached only on a full rebind. setCallback sets only 0x2 and needs no
        // reattach, because each handler reads this.callback when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            // All six click views and the swipe listener are attached in the same pass, so none of
            // them responds to input until the first pass has run.
            this.btnLocationConfirm.setOnClickListener(this.onChangeLocationClick);
            this.lyLocationTime.setOnClickListener(this.onEditLocationsClick);
            this.btnBackToMain.setOnClickListener(this.onBackToMainClick);
            this.btnAddLocation.setOnClickListener(this.onAddLocationClick);
            this.btnThemeStyle.setOnClickListener(this.onThemeStyleClick);
            this.tvRefresh.setOnClickListener(this.onRefreshClick);
            // refreshingCallback lets the view's own state changes flow back into the refreshing
            // observable.
            com.quaronia.accurate.weather.binding.BindingAdapters.setOnRefreshListener(this.swipeRefreshLayout, refreshListener, refreshingCallback);
        }
        if (dirtyFlagsValue5 != 0) {
            // Example: after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the first
            // pass attaches listeners and also sets refreshing. A later setRefreshing gives 0x1,
            // and 0x1 & 0x5 = 0x1, so only this call runs. setCallback's 0x2 matches neither 0x5
            // nor 0x4, so that pass changes nothing.
            com.quaronia.accurate.weather.binding.BindingAdapters.setRefreshing(this.swipeRefreshLayout, Refreshing);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // A null callback makes the swipe a no-op. sourceId is not checked because only one
        // RefreshListener (id 6) exists.
        com.quaronia.accurate.weather.ui.main.WeatherFragment.WeatherActionListener callback = this.callback;
        boolean callbackJavaLangObjectNull = false;
        callbackJavaLangObjectNull = (callback != null) ? true : false;
        if (callbackJavaLangObjectNull) {
            callback.onRefresh();
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Id 6 has no case here because it belongs to the RefreshListener and reaches onRefresh
        // instead.
        com.quaronia.accurate.weather.ui.main.WeatherFragment.WeatherActionListener callback;
        boolean callbackJavaLangObjectNull = false;
        // Ids 1 to 5 and 7 come from the ClickListeners. Id 7 (tvRefresh) and a swipe both end in
        // onRefresh; any other id does nothing.
        switch (sourceId) {
            case 1: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onBackToMain();
                }
                break;
            }
            case 2: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onAddLocation();
                }
                break;
            }
            case 3: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onThemeStyle();
                }
                break;
            }
            case 4: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onEditLocations();
                }
                break;
            }
            case 5: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onChangeLocation();
                }
                break;
            }
            case 7: {
                callbackJavaLangObjectNull = false;
                callback = this.callback;
                callbackJavaLangObjectNull = (callback != null) ? true : false;
                if (callbackJavaLangObjectNull) {

                    callback.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable
                                    com.quaronia.accurate.weather.ui.main.WeatherFragment.WeatherActionListener Callback) {
        // Only 0x2 is set. The pass never reads callback, so nothing on screen is redone.
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(1) tells property-change listeners on this binding that variable 1
        // changed. requestRebind still schedules a pass, even though 0x2 matches neither mask.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@androidx.annotation.Nullable
                                      ObservableBoolean IsRefreshing) {
        // Moves the local field 0 registration onto the new observable so its changes reach c0 and
        // mark 0x1.
        updateRegistration(0, IsRefreshing);
        this.refreshing = IsRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is still pending.
        synchronized (this) {
            // After setCallback this stays true until a pass runs, even though that pass changes
            // nothing on screen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x4 alone falls under the 0x5 mask, so it covers every
            // update the pass makes.
            mDirtyFlags = 0x4L;
        }
        // Dropping 0x1 and 0x2 loses nothing. The full pass reads refreshing again, and the
        // handlers read callback when they fire.
        requestRebind();
    }
}
