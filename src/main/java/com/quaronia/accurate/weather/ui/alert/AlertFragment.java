/*
 * Shows one weather alert together with the location it belongs to. newInstance puts the alert and
 * location straight into fields, and onSaveInstanceState and onCreate carry them through the
 * Bundle when the fragment is recreated. onCreateView inflates the layout into a holder scoped to
 * this fragment. onViewCreated then fills the description, summary and detail texts, and
 * onActivityCreated fills the location line, both reading the view through that holder, so they
 * depend on onCreateView having run first.
 */
package com.quaronia.accurate.weather.ui.alert;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentAlertBinding;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.StringUtils;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

public class AlertFragment extends BaseFragment {

    /**
     * Filled by newInstance rather than by fragment arguments, so after recreation these hold
     * values only if restored from the saved state.
     */
    private AlertModel alert;
    private LocationModel location;
    /**
     * Read through getValue by every later lifecycle method that touches the views.
     */
    private FragmentScopedHolder<FragmentAlertBinding> binding;

    public static AlertFragment newInstance(LocationModel l, AlertModel alert) {
        AlertFragment fragment = new AlertFragment();
        fragment.alert = alert;
        fragment.location = l;
        return fragment;
    }

    /**
     * After the system recreates the fragment, the fields come back from the state saved below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            alert = (AlertModel) savedInstanceState.getSerializable("alert");
            location = savedInstanceState.getParcelable("location");
        }
    }

    /**
     * Keys and value kinds must match what onCreate reads back: the alert as Serializable, the
     * location as Parcelable.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("alert", alert);
        outState.putParcelable("location", location);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Joins name and country with a comma, e.g. "Paris" and "France" give "Paris, France".
        binding.getValue().locationText.setText(String.format("%s, %s", location.getLocationName(), location.getCountryName()));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false so the view is not attached to the container here, and the fragment returns
        // it instead.
        FragmentAlertBinding alertBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert, container, false);
        binding = new FragmentScopedHolder<>(this, alertBinding);
        return alertBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If any step throws, the stack trace is printed and the texts not yet set keep their
        // layout defaults.
        try {
            binding.getValue().descriptionText.setText(alert.descriptionString());

            AlertModel.AreaBean aeraBean = alert.getAeraBean();
            // A null area bean leaves both summary and detail as inflated.
            if (aeraBean != null) {
                // Summaries that mention the data provider are not shown
                if (!StringUtils.isEmpty(aeraBean.getSummary()) && !aeraBean.getSummary().contains("Accu"))
                    binding.getValue().summaryText.setText(aeraBean.getSummary());

                // The detail goes through StringUtils.formatText before display, while the summary
                // is shown as is.
                if (!StringUtils.isEmpty(aeraBean.getDetail()))
                    binding.getValue().detailText.setText(StringUtils.formatText(aeraBean.getDetail()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
