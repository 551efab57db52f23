/*
 * Shows checklist vehicles as data-bound rows, each with a checkbox, and offers filtering.
 * replaceVehicles sets both lists. The row count and each bind read only filteredVehicles, while
 * allVehicles keeps the full list. Every bind derives the vehicle's enabled flag, forces the
 * binding to refresh at once and picks a fuel badge. It also attaches two listeners that report
 * the checkbox state to the presenter.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.databinding.ChecklistVehicleItemBinding
import com.torvirel.adrenox.databinding.ChecklistVehicleItemBindingImpl
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.vehiclechecklist.activities.VCAddVehiclesActivity
import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle

/**
 * Adapter for the [RecyclerView] in [VCAddVehiclesActivity].
 */
class VehicleListAdapter(val presenter: VCAddVehiclesActivity, onClickVehicle: ChecklistItemMarker) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var allVehicles: List<ChecklistVehicle>
    /**
     * The rows on screen. Click listeners keep the index they were bound with. So if this list
     * changes without a notify call, a stale listener can read the wrong vehicle or go out of
     * range.
     */
    var filteredVehicles: List<ChecklistVehicle>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding: ChecklistVehicleItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.vc_add_vehicle_list_item, parent, false
        )
        // The binding is set right after construction; onBindViewHolder casts it to
        // ChecklistVehicleItemBindingImpl and throws if it is another class.
        val holder: ChecklistViewHolder = ChecklistViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ChecklistViewHolder = viewHolder as ChecklistViewHolder
        val vehicle: ChecklistVehicle = filteredVehicles[position]
        val checkListPreference: Int? = vehicle.checkListPreference
        // The flag is recomputed on every bind: preference 1 gives true, while 0 or null gives
        // false. Any earlier value is overwritten unless checkListPreference was changed as well.
        vehicle.enabled = checkListPreference == 1
        // bind the vehicle, mark it dirty and rebind it
        val binding = holder.binding as ChecklistVehicleItemBindingImpl
        binding.vehicle = vehicle
        // The change to pendingBits is made under a lock on the binding. executePendingBindings
        // then applies it synchronously within this bind rather than on a later frame.
        synchronized(binding) {
            binding.pendingBits = binding.pendingBits or 2L
        }
        binding.notifyChange()
        binding.executePendingBindings()
        // The match ignores case, so "cng" picks the CNG drawable. Diesel and Petrol share one
        // background.
        if (vehicle.fuelType.equals("Diesel", ignoreCase = true)
            || vehicle.fuelType.equals("Petrol", ignoreCase = true)
        ) {
            holder.binding.nameText.setBackgroundResource(R.drawable.vc_fuel_bg_diesel)
        } else if (vehicle.fuelType.equals("CNG", ignoreCase = true)) {
            holder.binding.nameText.setBackgroundResource(R.drawable.vc_fuel_bg_cng)
        } else if (vehicle.fuelType.equals("EV", ignoreCase = true)) {
            holder.binding.nameText.setBackgroundResource(R.drawable.vc_fuel_bg_ev)
        } else {
            // Resource 0 removes the background, so a recycled row never keeps an earlier
            // vehicle's badge.
            holder.binding.nameText.setBackgroundResource(0)
        }
        // New listeners are built on each bind with this position, replacing the previous
        // vehicle's. With mode 0, tapping anywhere on the row toggles the box.
        holder.itemView.setOnClickListener(
            VehicleClickListener(
                holder,
                this,
                position,
                0
            )
        )
        // Mode 1 is used because the box toggles itself before its listener runs.
        holder.binding.checkBox
            .setOnClickListener(VehicleClickListener(holder, this, position, 1))
    }

    /**
     * Sets the data.
     *
     * @param vehiclesList the vehicles.
     */
    fun replaceVehicles(vehiclesList: List<ChecklistVehicle>) {
        if (!allVehicles.isEmpty()) {
            allVehicles = emptyList()
            filteredVehicles = allVehicles
        }
        // Both fields now refer to the given list itself, not a copy, so the view starts
        // unfiltered. notifyDataSetChanged rebinds every row.
        allVehicles = vehiclesList
        filteredVehicles = vehiclesList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredVehicles.size
    }

    override fun getFilter(): Filter {
        // A new filter object is created on each call.
        return AdapterFilter(this, 17)
    }

    /**
     * Both lists start empty, so getItemCount returns 0 until replaceVehicles is called.
     */
    init {
        allVehicles = ArrayList()
        filteredVehicles = ArrayList()
    }
}
