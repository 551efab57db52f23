/*
 * Handles clicks for the vehicle picker's two controls, chosen by mode: 0 saves the current
 * selection, and any other value toggles every vehicle. Both paths read and write
 * CVAllVehiclesActivity's public fields and its shared fleet list. The save path hands the
 * activity itself to the repository as callback.
 */
package com.torvirel.cv.alerttrends.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.models.MachineRequest;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;

public final class VehicleClickListener implements View.OnClickListener{

    public final int mode;
    public final CVAllVehiclesActivity activity;

    public VehicleClickListener(CVAllVehiclesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mode 0: done button saves the selection, otherwise the select-all box toggles every vehicle
        switch (mode) {
            case 0:
                // Reset first so each tap rebuilds the lists and strings from scratch instead of
                // appending to the previous tap's values.
                activity.selectedVinsCsv = null;
                activity.selectedIdsCsv = null;
                activity.selectedVinList.clear();
                activity.selectedIdList.clear();
                activity.selectionCache.clear();
                for (MyFleetVehicle fleetVehicle : activity.fleetData.getVehicleList()) {
                    if (fleetVehicle.getFavourite()) {
                        activity.selectedVinList.add(fleetVehicle.getVin());
                        activity.selectedIdList.add(String.valueOf(fleetVehicle.getId()));
                    }
                }
                if (activity.selectedVinList.size() > 0) {
                    // Joined with commas and stripped of all whitespace, e.g. VINs "V1" and "V 2"
                    // give "V1,V2".
                    activity.selectedVinsCsv = TextUtils.join(",", activity.selectedVinList).replaceAll("\\s", "");
                    activity.selectedIdsCsv = TextUtils.join(",", activity.selectedIdList).replaceAll("\\s", "");
                } else {
                    activity.selectedVinsCsv = null;
                    activity.selectedIdsCsv = null;
                }
                MachineRequest machineRequest = new MachineRequest(activity.selectedVinsCsv);
                // Only a non-empty VIN string is saved, after the progress dialog is shown. With
                // nothing flagged, a short validation toast appears and the picker stays open.
                if (!TextUtils.isEmpty(activity.selectedVinsCsv)) {
                    activity.showProgressDialog();
                    activity.fleetViewModel.repository.saveVehicleSelection(machineRequest, activity);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.cv_select_vehicle_validation), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                CVAllVehiclesActivity activity = this.activity;
                // The box is flipped first, and its new state then decides whether every vehicle's
                // flag becomes true or false.
                activity.selectAllCheckBox.setChecked(!activity.selectAllCheckBox.isChecked());
                if (activity.selectAllCheckBox.isChecked()) {
                    activity.selectAllCheckBox.setCheckMarkDrawable(R.drawable.ic_check);
                    for (MyFleetVehicle fleetVehicle2 : activity.fleetData.getVehicleList()) {
                        fleetVehicle2.setFavourite(Boolean.TRUE);
                    }
                } else {
                    activity.selectAllCheckBox.setCheckMarkDrawable(R.drawable.ic_uncheck);
                    for (MyFleetVehicle fleetVehicle3 : activity.fleetData.getVehicleList()) {
                        fleetVehicle3.setFavourite(Boolean.FALSE);
                    }
                }
                // The whole list is redrawn since every row's flag may have changed. The adapter
                // is null only when the fleet was empty, and then this box is disabled.
                RecyclerView.Adapter adapter = activity.vehicleAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
