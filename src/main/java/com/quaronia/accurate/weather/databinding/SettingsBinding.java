/*
 * Routes clicks on the rows of a settings drawer footer to a
 * DrawerSettingFragment.DrawerSettingListener. mapBindings fills a 38-slot array: slots 0 to 13
 * hold views the layout marks for binding, and slots 14 to 37 hold views found by the ids in
 * sViewsWithIds. The constructor passes most views to the base class, keeps seven RelativeLayouts
 * itself, and creates thirteen ClickListener objects carrying source ids 1 to 13. Dirty bit 0x2
 * makes executeBindings attach those listeners, and onClick reads the current callback only when a
 * click arrives.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.generated.callback.ClickListener;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class SettingsBinding extends DrawerSettingFooterBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number must match the index the constructor casts. For example, icon_notification
        // is slot 14 and is passed as the base class's third view argument.
        sViewsWithIds.put(R.id.icon_notification, 14);
        sViewsWithIds.put(R.id.switch_notification, 15);
        sViewsWithIds.put(R.id.icon_daily_weather, 16);
        sViewsWithIds.put(R.id.switch_daily_weather, 17);
        sViewsWithIds.put(R.id.icon_unit_temp, 18);
        sViewsWithIds.put(R.id.tv_unit_temp, 19);
        sViewsWithIds.put(R.id.icon_unit_wind, 20);
        sViewsWithIds.put(R.id.tv_unit_wind, 21);
        sViewsWithIds.put(R.id.icon_unit_rain, 22);
        sViewsWithIds.put(R.id.tv_unit_rain, 23);
        sViewsWithIds.put(R.id.icon_unit_pressure, 24);
        sViewsWithIds.put(R.id.tv_unit_pressure, 25);
        sViewsWithIds.put(R.id.icon_unit_visibility, 26);
        sViewsWithIds.put(R.id.tv_unit_visibility, 27);
        sViewsWithIds.put(R.id.icon_time_format, 28);
        sViewsWithIds.put(R.id.tv_time_format, 29);
        sViewsWithIds.put(R.id.icon_date_format, 30);
        sViewsWithIds.put(R.id.tv_date_format, 31);
        sViewsWithIds.put(R.id.icon_remove_ad, 32);
        sViewsWithIds.put(R.id.icon_rate, 33);
        sViewsWithIds.put(R.id.icon_privacy_policy, 34);
        sViewsWithIds.put(R.id.icon_version, 35);
        sViewsWithIds.put(R.id.tv_version, 36);
        sViewsWithIds.put(R.id.icon_settings, 37);
    }

    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * Each field holds one ClickListener created in the constructor, and the number in its name is
     * the source id it reports to onClick. For example, mCallback8 reports 8, which runs
     * onTimeFormatClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size, one slot for each index from 0 to 37 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[16]
                , (ImageView) bindings[30]
                , (ImageView) bindings[14]
                , (ImageView) bindings[34]
                , (ImageView) bindings[33]
                , (ImageView) bindings[32]
                , (ImageView) bindings[37]
                , (ImageView) bindings[28]
                , (ImageView) bindings[24]
                , (ImageView) bindings[22]
                , (ImageView) bindings[18]
                , (ImageView) bindings[26]
                , (ImageView) bindings[20]
                , (ImageView) bindings[35]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[13]
                , (SwitchCompat) bindings[17]
                , (SwitchCompat) bindings[15]
                , (CustomTextView) bindings[31]
                , (CustomTextView) bindings[29]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[36]
        );
        // Each tag-marked view has its tag cleared once it has been read into a field of the base
        // class.
        this.layoutDailyWeather.setTag(null);
        this.layoutNotification.setTag(null);
        this.layoutPrivacyPolicy.setTag(null);
        this.layoutRate.setTag(null);
        this.layoutRemoveAd.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutSettings.setTag(null);
        // Slots 3 to 9 go to this class's own fields, and the field names do not match the slot
        // numbers. mboundView1 takes slot 3, mboundView10 slot 4, mboundView11 slot 5,
        // mboundView12 slot 6, mboundView13 slot 7, mboundView8 slot 8 and mboundView9 slot 9.
        this.mboundView1 = (RelativeLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[4];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[5];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[6];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[7];
        this.mboundView13.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback10 = new ClickListener(this, 10);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback12 = new ClickListener(this, 12);
        // This must come after the listener fields are assigned, because the pass it requests
        // reads them when attaching click handlers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and any other id returns false. A value that is
        // not a DrawerSettingListener makes the cast throw ClassCastException.
        if (1 == variableId) {
            setCallback((DrawerSettingFragment.DrawerSettingListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0x2 and clears 0x1 rather than adding to the flags, so the next pass
            // reattaches every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Dispatches a row click, identified by the listener's source id, to the callback.
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mCallback at click time, so a callback set after the listeners were
        // attached still gets the click. A null callback makes the click do nothing, and source
        // ids outside 1 to 13 match no case.
        switch (sourceId) {
            case 1: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onNotificationClick();
                }
                break;
            }
            case 2: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onDailyWeatherClick();
                }
                break;
            }
            // Source 3 comes from mboundView1, the RelativeLayout in slot 3, which receives
            // mCallback3 in executeBindings.
            case 3: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onUnitTempClick();
                }
                break;
            }
            case 4: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onUnitWindClick();
                }
                break;
            }
            case 5: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onUnitRainClick();
                }
                break;
            }
            case 6: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onUnitPressureClick();
                }
                break;
            }
            case 7: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onUnitVisibilityClick();
                }
                break;
            }
            // Source 8 comes from mboundView8, slot 8, which receives mCallback8.
            case 8: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onTimeFormatClick();
                }
                break;
            }
            case 9: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onDateFormatClick();
                }
                break;
            }
            // Sources 10 to 13 come from the base class's layoutRemoveAd, layoutRate,
            // layoutPrivacyPolicy and layoutSettings rows, in that order.
            case 10: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onRemoveAdClick();
                }
                break;
            }
            case 11: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onRateClick();
                }
                break;
            }
            case 12: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onPrivacyPolicyClick();
                }
                break;
            }
            case 13: {
                DrawerSettingFragment.DrawerSettingListener callback = this.mCallback;
                boolean callbackFlag = (callback) != (null);
                if (callbackFlag) {
                    callback.onSettingsClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallback(@Nullable DrawerSettingFragment.DrawerSettingListener Callback) {
        // Only the dirty flag update below is done under the lock; the field write is not.
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x1 marks the callback as changed, but executeBindings acts only on 0x2. A pass
            // caused only by this call therefore clears the flags and updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property observers that variable id 1 changed before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing the flags under the lock means bits set while this pass runs
            // stay for the next pass instead of being cleared by it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true after construction or invalidateAll. For example, flags 0x3 (invalidateAll
        // then setCallback) pass this check, while flags 0x1 (setCallback alone) skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutDailyWeather.setOnClickListener(mCallback2);
            this.layoutNotification.setOnClickListener(mCallback1);
            this.layoutPrivacyPolicy.setOnClickListener(mCallback12);
            this.layoutRate.setOnClickListener(mCallback11);
            this.layoutRemoveAd.setOnClickListener(mCallback10);
            this.layoutSettings.setOnClickListener(mCallback13);
            // Rows kept in this class get source ids 3 to 9 in slot order, from mboundView1 (slot
            // 3, unit temperature) to mboundView9 (slot 9, date format).
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
}
