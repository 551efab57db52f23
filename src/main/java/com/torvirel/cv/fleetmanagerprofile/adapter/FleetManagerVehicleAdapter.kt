/*
 * Lists vehicles in a RecyclerView, binding each FleetManagerVehicleList into an inflated row and
 * setting its fuel label's background by fuel type. updateVehicles replaces both allVehicles and
 * displayedVehicles, but only displayedVehicles drives the item count and binding. The
 * showCallAction flag is fixed at construction. It decides whether the selection checkbox is
 * visible and whether the inner item area gets its own click dispatcher. Filtering is delegated to
 * AdapterFilter.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher
import com.torvirel.adrenox.databinding.FleetManagerItemBinding
import com.torvirel.adrenox.databinding.FleetManagerVehicleItemBinding
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetMangerVehicleAddActivity
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList

class FleetManagerVehicleAdapter(val activity: CVFleetMangerVehicleAddActivity, val showCallAction : Boolean, val vehicleClickListener : ProfileDiffMarker) : RecyclerView.Adapter<FleetManagerHeaderViewHolder>(), Filterable {
    var allVehicles: List<Any?> = ArrayList()
    /**
     * Every element must be a FleetManagerVehicleList, since onBindViewHolder casts each one.
     */
    var displayedVehicles: List<Any?> = ArrayList()

    override fun getItemCount(): Int {
        return displayedVehicles.size
    }

    override fun getFilter(): Filter {
        return AdapterFilter(this, 13)
    }

    override fun onBindViewHolder(holder: FleetManagerHeaderViewHolder, position: Int) {
        val vehicle: FleetManagerVehicleList = displayedVehicles[position] as FleetManagerVehicleList
        val itemBinding = holder.binding as FleetManagerItemBinding
        itemBinding.vehicle = vehicle
        // Mark the vehicle variable dirty before requesting a rebind
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
        }
        itemBinding.notifyChange()
        itemBinding.invalidateAll()

        // Handle fuel type background setting
        if (vehicle.fuelType.equals("Diesel", ignoreCase = true) || vehicle.fuelType.equals("Petrol", ignoreCase = true)) {
            holder.binding.tvDriver.setBackgroundResource(R.drawable.fuel_type_diesel_bg)
        } else if (vehicle.fuelType.equals("CNG", ignoreCase = true)) {
            holder.binding.tvDriver.setBackgroundResource(R.drawable.fuel_type_cng_bg)
        } else if (vehicle.fuelType.equals("EV", ignoreCase = true)) {
            holder.binding.tvDriver.setBackgroundResource(R.drawable.fuel_type_ev_bg)
        } else {
            holder.binding.tvDriver.setBackgroundResource(0)
        }
           // Both branches set the visibility so a recycled holder reflects the current flag.
           // holder.adapter is this adapter, because onCreateViewHolder passes this.
           if (!holder.adapter.showCallAction){
               holder.binding.cbSelect.visibility = View.GONE
           }else{
               holder.binding.cbSelect.visibility = View.VISIBLE

           }
        // Every row click goes to RowClickDispatcher with the bound position. The inner item
        // listener is added only when showCallAction is false.
        holder.itemView.setOnClickListener(RowClickDispatcher(holder,position,14,this));
        if (!showCallAction) {
            holder.binding.clItem.setOnClickListener(ItemClickDispatcher(this,position,15))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FleetManagerHeaderViewHolder {
        val itemRowBinding : FleetManagerVehicleItemBinding  = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_fleet_manager_vehicle, viewGroup, false) as FleetManagerVehicleItemBinding
        return FleetManagerHeaderViewHolder(this as FleetManagerVehicleAdapter, itemRowBinding)
    }

    /**
     * After the call, both lists reference vehiclesList itself, and notifyDataSetChanged rebinds
     * every visible row. For example, a 5-row displayed list becomes the new 3-item list, and
     * getItemCount then returns 3.
     */
    fun updateVehicles(vehiclesList: List<Any?>) {
        if (!allVehicles.isEmpty()) {
            allVehicles = emptyList()
            displayedVehicles = allVehicles
        }
        allVehicles = vehiclesList
        displayedVehicles = vehiclesList
        notifyDataSetChanged()
    }
}
