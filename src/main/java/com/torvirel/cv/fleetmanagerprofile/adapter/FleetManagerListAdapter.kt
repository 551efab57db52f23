/*
 * Feeds a RecyclerView with fleet manager rows, binding each entry of managers into an inflated
 * data-binding row and attaching click listeners to its two icons. onCreateViewHolder copies the
 * constructor callback into callIconListener, and FleetManagerRowClickListener reads that field at
 * click time. Because of this, the call icon does nothing until at least one holder has been
 * created. Filtering is handed to AdapterFilter.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.adrenox.databinding.FleetManagerListItemBinding
import com.torvirel.adrenox.databinding.FleetManagerListItemBindingImpl
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel

class FleetManagerListAdapter(
    val activity: CVFleetManagerListActivity, val callIconClick : ProfileItemCallback
) : RecyclerView.Adapter<FleetManagerViewHolder>(), Filterable {
    var managerCopy: List<Any?> = ArrayList()
    /**
     * This list drives the item count and binding. Every element must be a
     * FleetManagerListDataModel, or the cast in onBindViewHolder throws ClassCastException.
     */
    var managers: List<Any> = ArrayList()

    var callIconListener: ProfileItemCallback ?= null

    override fun getItemCount(): Int {
        return managers.size
    }
    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position it was created for.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun getFilter(): Filter {
        return AdapterFilter(this, 12)
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): FleetManagerViewHolder {
        val itemRowBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.adapter_fleet_manager_list, viewGroup, false
        ) as FleetManagerListItemBinding
        // The callback is assigned here rather than in the constructor. The row listener skips the
        // call action while this field is still null.
        callIconListener = callIconClick
        return FleetManagerViewHolder(itemRowBinding.root).apply {
            binding = itemRowBinding
        }

    }

    override fun onBindViewHolder(fleetManagerViewHolder: FleetManagerViewHolder, i: Int) {
        val itemBinding = fleetManagerViewHolder.binding as FleetManagerListItemBindingImpl
        itemBinding.mFleetManager = managers[i] as FleetManagerListDataModel
        // Mark the manager variable dirty before requesting a rebind
        synchronized(itemBinding) {
            itemBinding.mDirtyFlags = itemBinding.mDirtyFlags or 1L
        }
        itemBinding.notifyChange()
        itemBinding.invalidateAll()
        // Mode 0 on the right icon opens CVAddFleetManagerActivity with this manager. Mode 1 on
        // the left icon starts the dial flow. Both listeners keep the index i as it was at bind
        // time.
        fleetManagerViewHolder.binding.iconRight.setOnClickListener(
            FleetManagerRowClickListener(this as FleetManagerListAdapter,i,0))
        fleetManagerViewHolder.binding.iconLeft.setOnClickListener(
            FleetManagerRowClickListener(this as FleetManagerListAdapter,i,1))

    }
}
