package com.torvirel.cv.alerts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.torvirel.cv.alerts.activities.CVAlertConfigurationActivity;
import com.torvirel.cv.common.responses.models.CVAlertDetailData;
import com.torvirel.cv.common.responses.models.CVAlertDetailVehicleData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab of the fleet alert configuration: the registration numbers of the vehicles for which the
 * alert is on. The list is read from the host's alertDetails each time the tab is resumed.
 */
public class CVEnabledAlertsFragment extends Fragment {

    public ListView vehicleList;

    /** True for the vehicles this tab lists: alert on. */
    public boolean listsStatus(int alertStatus) {
        return alertStatus != 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vehicleList = new ListView(requireContext());
        return vehicleList;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> regNumbers = new ArrayList<>();
        for (CVAlertDetailData detail : ((CVAlertConfigurationActivity) requireActivity()).alertDetails) {
            if (detail.getAlertStatus() == null || !listsStatus(detail.getAlertStatus()) || detail.getVinObject() == null) {
                continue;
            }
            for (CVAlertDetailVehicleData vehicle : detail.getVinObject()) {
                regNumbers.add(vehicle.getRegNumber());
            }
        }
        vehicleList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, regNumbers));
    }
}
