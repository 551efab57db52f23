/*
 * Shows filteredVehicles in a RecyclerView, keeps vehicles beside it as a second list, and hands
 * filtering to AdapterFilter. Each row is a data-bound vehicle item: its vehicle variable is set
 * and flushed immediately on bind. Row clicks go through RowClickDispatcher with the bound
 * position and this adapter.
 */
package com.torvirel.cv.fleetutilization.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher
import com.torvirel.adrenox.databinding.VehicleItemBinding
import com.torvirel.adrenox.databinding.VehicleItemBindingImpl
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetutilization.fragments.SelectVehiclesFragment
import com.torvirel.cv.fleetutilization.model.FleetVehicle

class VehicleSelectAdapter(val presenter: SelectVehiclesFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var vehicles: MutableList<FleetVehicle> = ArrayList()
    var filteredVehicles: MutableList<FleetVehicle> = ArrayList()
    /**
     * The row count comes from filteredVehicles alone, so items only appear once that list is
     * filled.
     */
    override fun getItemCount(): Int = filteredVehicles.size

    override fun getFilter(): Filter {
        return AdapterFilter(this, 14)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: UtilizationViewHolder = holder as UtilizationViewHolder
        val vehicle: FleetVehicle = filteredVehicles[position]
        val vehicleItemView = viewHolder.binding as VehicleItemBindingImpl
        vehicleItemView.vehicle = vehicle
        synchronized(vehicleItemView) {
            // Sets dirty bit 2 under a lock on the binding before notifyChange, so the following
            // executePendingBindings rebinds the vehicle now instead of on a later frame.
            vehicleItemView.mDirtyFlags = vehicleItemView.mDirtyFlags or 2L
        }
        vehicleItemView.notifyChange()
        vehicleItemView.executePendingBindings()
        // The click listener captures position at bind time, so it is replaced on every bind.
        viewHolder.itemView.setOnClickListener(
            RowClickDispatcher(viewHolder, position, 15, this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vehicleItemView = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.layout_select_vehicle_item,
            parent,
            false
        ) as VehicleItemBinding
        val vh = UtilizationViewHolder(vehicleItemView.root)
        vh.binding = vehicleItemView
        return vh
    }


}
