/*
 * Shows a list of vehicles, one row per entry, with the vehicle's name and registration number. It
 * implements Filterable by handing out an AdapterFilter built around this adapter. Each bind
 * attaches a ClickActionListener that carries the row's Vehicle to the whole row container.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

import java.util.List;

public final class VehicleListAdapter extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Built once in the constructor from this adapter and the code 6, and returned unchanged by
     * every getFilter call.
     */
    public final AdapterFilter filter;
    public List filteredVehicles;
    public List vehicles;
    public final OnVehicleClickListener listener;

    public VehicleListAdapter(OnVehicleClickListener listener) {
        this.filter = new AdapterFilter(this, 6);
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null vehicles list counts as zero rows.
        if (this.vehicles == null) {
            return 0;
        } else {
            return this.vehicles.size();
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, as in TripSummaryAdapter, so holders are not shared between
        // positions.
        return position;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleListViewHolder vehicleViewHolder = (VehicleListViewHolder) holder;

        // Rows read from vehicles, the same list that sets the count. A blank name or registration
        // number clears that text.
        Vehicle data = (Vehicle) this.vehicles.get(position);
        if (!TextUtils.isEmpty(data.getVehicleName())) {
            vehicleViewHolder.vehicleName.setText(data.getVehicleName());
        } else {
            vehicleViewHolder.vehicleName.setText("");
        }

        if (!TextUtils.isEmpty(data.getRegistrationNumber())) {
            vehicleViewHolder.registrationNumber.setText(data.getRegistrationNumber());
        } else {
            vehicleViewHolder.registrationNumber.setText("");
        }

        // The listener gets this adapter and the bound Vehicle, with the same code 6 that the
        // filter uses.
        vehicleViewHolder.container.setOnClickListener(new ClickActionListener(6, this, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_driver_vehicle_activity, parent, false);
        VehicleListViewHolder viewHolder = new VehicleListViewHolder(v);

        // Holder fields are filled right after inflation, so onBindViewHolder can assume they are
        // set.
        viewHolder.registrationNumber = v.findViewById(R.id.vehicle_regist_no);
        viewHolder.vehicleName = v.findViewById(R.id.vehicle_name);
        ImageView userImage = v.findViewById(R.id.vehicle_profile);
        viewHolder.container = v.findViewById(R.id.cm_llayout);

        return viewHolder;
    }


    @Override
    public final Filter getFilter() {
        return this.filter;
    }

}
