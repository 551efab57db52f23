package com.torvirel.adrenox.common.activities;

import android.view.View;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.activities.CVAllVehiclesActivity;
import com.torvirel.cv.alerttrends.adapters.VehicleSelectViewHolder;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;

import java.util.List;

/**
 * A vehicle row's check box: flips the vehicle's favourite flag, which the Done button reads as the
 * selection, shows the matching check drawable, and checks select-all only when every vehicle is
 * selected. The adapter holds the vehicles shown in source and the picker activity, whose
 * fleetData has them all, in items.
 */
public final class VehicleCheckClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final MultiViewTypeAdapter adapter;
    public final VehicleSelectViewHolder holder;

    public VehicleCheckClickListener(int position, int kind, MultiViewTypeAdapter adapter, VehicleSelectViewHolder holder) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        List<MyFleetVehicle> vehicles = (List<MyFleetVehicle>) adapter.source;
        MyFleetVehicle vehicle = vehicles.get(position);
        boolean selected = !Boolean.TRUE.equals(vehicle.getFavourite());
        vehicle.setFavourite(selected);
        holder.enableCheckBox.setButtonDrawable(selected ? R.drawable.ic_check : R.drawable.ic_uncheck);
        CVAllVehiclesActivity activity = (CVAllVehiclesActivity) adapter.items;
        boolean all = true;
        for (MyFleetVehicle each : activity.fleetData.getVehicleList()) {
            if (!Boolean.TRUE.equals(each.getFavourite())) {
                all = false;
                break;
            }
        }
        activity.selectAllCheckBox.setChecked(all);
        activity.selectAllCheckBox.setCheckMarkDrawable(all ? R.drawable.ic_check : R.drawable.ic_uncheck);
    }
}
