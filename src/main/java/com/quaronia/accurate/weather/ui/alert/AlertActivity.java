/*
 * launch packs the location as a parcelable and the alerts as a serializable ArrayList. onCreate
 * unpacks both on first creation and adds one AlertFragment per alert to the alert_list container
 * in a single transaction.
 */
package com.quaronia.accurate.weather.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.BaseToolbarBinding;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the weather alerts of one location, one AlertFragment per alert, in the order given.
 */
public class AlertActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and onCreate.
     */
    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_ALERTS = "alerts";

    /**
     * alerts may be null, which shows an empty list.
     */
    public static void launch(Context context, LocationModel location, List<AlertModel> alerts) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        if (alerts != null) {
            // The alerts are copied into an ArrayList because putExtra takes a Serializable, which
            // the List interface is not.
            intent.putExtra(EXTRA_ALERTS, new ArrayList<>(alerts));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.detail_alerts_title);
        // Recreated fragments restore themselves, so they are added on the first creation only.
        if (savedInstanceState == null) {
            LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);
            // When launch received null alerts the extra is absent, the cast yields null and no
            // fragment is added.
            @SuppressWarnings("unchecked")
            ArrayList<AlertModel> alerts = (ArrayList<AlertModel>) getIntent().getSerializableExtra(EXTRA_ALERTS);
            if (alerts != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (AlertModel alert : alerts) {
                    // add rather than replace, so the fragments stack in the container in list
                    // order; every fragment gets the same location.
                    transaction.add(R.id.alert_list, AlertFragment.newInstance(location, alert));
                }
                transaction.commit();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes, returning to whichever screen started this one.
        finish();
        return true;
    }
}
