/*
 * Binds each entry of filteredVehicles to a row showing its registration number and vehicle name.
 * One AdapterFilter, built with this adapter, is exposed through getFilter. A row tap is handed to
 * a ClickActionListener given this adapter and that row's vehicle. The VehicleClickListener passed
 * in is kept in a public field.
 */
package com.torvirel.cv.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;

import java.util.ArrayList;
import java.util.List;

public final class VehicleDocumentAdapter extends RecyclerView.Adapter implements Filterable {

    public List<MyFleetVehicle> vehicles = new ArrayList<>();
    public List<MyFleetVehicle> filteredVehicles = new ArrayList<>();
    public final VehicleClickListener listener;
    /**
     * Created once per adapter, so getFilter returns the same instance on every call.
     */
    public final AdapterFilter vehicleFilter = new AdapterFilter(this, 4);

    public VehicleDocumentAdapter(VehicleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every position its own view type, so RecyclerView only
        // reuses a holder for the same position; onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public int getItemCount() {
        return (filteredVehicles == null) ? 0 : filteredVehicles.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_adapter_vehicle_document_list, parent, false);
        VehicleViewHolder vh=new VehicleViewHolder(view);
        vh.registrationText= view.findViewById(R.id.tv_cv_veh_reg_no);
        vh.vehicleNameText = view.findViewById(R.id.tv_cv_veh_name);
        vh.itemLayout=view.findViewById(R.id.clVehicleList);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        // Rows index filteredVehicles, so after filtering a position refers to the filtered list.
        MyFleetVehicle vehicle = filteredVehicles.get(position);
        viewHolder.registrationText.setText(vehicle.getRegistrationNumber());
        viewHolder.vehicleNameText.setText(vehicle.getVehicleName());

        viewHolder.itemLayout.setOnClickListener(new ClickActionListener(3,this,vehicle));
    }


    @Override
    public Filter getFilter() {
        return vehicleFilter;
    }
}
