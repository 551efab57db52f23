/*
 * Lists vehicles for time-fence assignment in a RecyclerView. Each row binds a vehicle from
 * visibleVehicles and shows up to two of its fences as a time range plus days. Vehicles with more
 * than one fence cannot be picked. While rows bind, vehicles whose registration numbers are in
 * selectedRegistrationNumbers are enabled and counted once each, until allSelected latches.
 * updateVehicles replaces the data.
 */
package com.torvirel.cv.timefence.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher
import com.torvirel.adrenox.databinding.AbstractTimeFenceVehicleBinding
import com.torvirel.adrenox.databinding.TimeFenceVehicleItemBinding
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.timefence.fragments.AddTimeFenceVehicleFragment
import com.torvirel.cv.timefence.model.TimeFenceVehicle

/**
 * Rows show only visibleVehicles. allVehicles holds the full list.
 */
class VehicleTimeFenceAdapter(val presenter: AddTimeFenceVehicleFragment) : RecyclerView.Adapter<TimeFenceVehicleViewHolder>(),
    Filterable {
    /**
     * Registration numbers to preselect. Binding compares them with each vehicle's
     * vehicleRegistrationNumber after toString, and ignores them while the value is null.
     */
    var selectedRegistrationNumbers: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var allVehicles: List<TimeFenceVehicle> = ArrayList()
    var visibleVehicles: List<TimeFenceVehicle> = ArrayList()
    /**
     * Becomes true once selectedCount equals the selected list's size. Nothing here sets it back,
     * and updateVehicles leaves it, selectedCount and the counted set unchanged.
     */
    var allSelected = false
    /**
     * For a selected list ["A", "B"], binding A twice leaves 1 and binding B then gives 2, which
     * sets allSelected.
     */
    var selectedCount = 0
    /**
     * Keeps recycled rows that rebind the same vehicle from raising selectedCount twice.
     */
    private val countedRegistrationNumbers = HashSet<String>()

    override fun getItemCount(): Int {
        return visibleVehicles!!.size
    }

    override fun getFilter(): Filter {
        return AdapterFilter(this, 16)
    }

    override fun onBindViewHolder(holder: TimeFenceVehicleViewHolder, holderPosition: Int) {
        val vehicle: TimeFenceVehicle = visibleVehicles[holderPosition]

        // Bind the vehicle and schedule a rebind of the item
        val itemBinding = holder.binding as TimeFenceVehicleItemBinding
        // Setting the vehicle, marking bit 2 in dirtyFlags under a lock on the binding and calling
        // invalidateAll makes the binding re-evaluate its expressions.
        itemBinding.vehicle = vehicle
        synchronized(itemBinding) {
            itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
        }
        itemBinding.notifyChange()
        itemBinding.invalidateAll()
        // A null timeFenceCount throws here. With two or more fences, only entries 0 and 1 are
        // shown, and get(1) throws if the list is shorter. The checkbox is also dimmed and
        // disabled, and the vehicle is marked not enabled.
        if (vehicle.timeFenceCount!! > 1) {
            holder.binding.exceedInfoView.visibility = View.VISIBLE
            holder.binding.firstDetailsView.visibility = View.VISIBLE
            holder.binding.secondDetailsView.visibility = View.VISIBLE

            holder.binding.enabledCheckBox.alpha = 0.5f
            vehicle.enabled = false
            holder.binding.enabledCheckBox.setEnabled(false)

            // Exactly seven days shows the everyday string under the time range. Otherwise the
            // days are joined and lowercased, so ["MON", "WED"] becomes "mon, wed".
            if (vehicle.timeFenceList?.get(0)?.days?.size == 7) {
                holder.binding.firstDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(vehicle.timeFenceList?.get(0)?.endTime) + "\n" + holder.adapter.presenter.getString(
                        R.string.everydayText
                    )
                )
            } else {
                holder.binding.firstDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.endTime
                    ) + "\n" + vehicle.timeFenceList?.get(0)?.days!!.joinToString(", ").lowercase()
                )
            }

            if (vehicle.timeFenceList?.get(1)?.days?.size == 7) {
                holder.binding.secondDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(1)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(1)?.endTime
                    ) + "\n" + holder.adapter.presenter.getString(R.string.everydayText)
                )
            } else {
                holder.binding.secondDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(1)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(1)?.endTime
                    ) + "\n" + vehicle.timeFenceList?.get(1)?.days!!.joinToString(", ").lowercase()
                )
            }

        } else if (vehicle.timeFenceCount == 1) {
            // A single fence is formatted like the first of two, and only its detail line stays
            // visible.
            if (vehicle.timeFenceList?.get(0)?.days?.size == 7) {
                holder.binding.firstDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(vehicle.timeFenceList?.get(0)?.endTime) + "\n" + holder.adapter.presenter.getString(
                        R.string.everydayText
                    )
                )
            } else {
                holder.binding.firstDetailsView.setText(
                    CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.startTime
                    ) + "-" + CvUtils.formatTime12Hour(
                        vehicle.timeFenceList?.get(0)?.endTime
                    ) + "\n" + vehicle.timeFenceList?.get(0)?.days!!.joinToString(", ").lowercase()
                )
            }

            holder.binding.exceedInfoView.visibility = View.GONE
            holder.binding.firstDetailsView.visibility = View.VISIBLE
            holder.binding.secondDetailsView.visibility = View.GONE
        } else {
            // A count of zero or less hides all three detail views.
            holder.binding.exceedInfoView.visibility = View.GONE
            holder.binding.firstDetailsView.visibility = View.GONE
            holder.binding.secondDetailsView.visibility = View.GONE
        }
        // This is skipped once allSelected has latched. selectedCount goes up once per matching
        // vehicle.
        if (selectedRegistrationNumbers!!.getValue() != null && selectedRegistrationNumbers!!.getValue()!!.contains(
                visibleVehicles!!.get(holderPosition).vehicleRegistrationNumber.toString()
            ) && !allSelected
        ) {
            // This first assignment is overwritten at once. A preselected vehicle ends enabled
            // only when timeFenceCount is at most 1, so with two fences it stays disabled.
            visibleVehicles!!.get(holderPosition).enabled = true
            if (visibleVehicles!!.get(holderPosition).timeFenceCount!! <= 1) visibleVehicles!!.get(
                holderPosition
            ).enabled = true else visibleVehicles!!.get(holderPosition)
                .enabled = false
            // HashSet.add returns true only for a number not yet seen.
            if (countedRegistrationNumbers.add(visibleVehicles!!.get(holderPosition).vehicleRegistrationNumber.toString())) selectedCount++
        }
        // With an empty selected list, size 0 equals the initial count, so the flag latches on the
        // first bind.
        if (selectedRegistrationNumbers!!.getValue() != null && selectedCount == selectedRegistrationNumbers!!.getValue()!!.size) allSelected =
            true

        // Both listeners capture the position as it was when the row was bound.
        holder.itemView.setOnClickListener(RowClickDispatcher(holder, holderPosition, 16, this))
        holder.binding.exceedInfoView.setOnClickListener(ItemClickDispatcher(this, holderPosition, 17))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeFenceVehicleViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_time_fence_vehicle, parent, false)
        // The binding is cast here to AbstractTimeFenceVehicleBinding and in onBindViewHolder to
        // TimeFenceVehicleItemBinding. The layout's generated binding must be both, or a
        // ClassCastException follows.
        return TimeFenceVehicleViewHolder(this, binding as AbstractTimeFenceVehicleBinding)
    }

    fun updateVehicles(vehiclesList: MutableList<TimeFenceVehicle>) {
        // The clearing is overwritten by the next two lines. Both lists end as the vehiclesList
        // reference itself, not a copy, so the caller's later changes to it show after the next
        // notify.
        if (allVehicles!!.isNotEmpty()) {
            allVehicles = emptyList<TimeFenceVehicle>()
            visibleVehicles = allVehicles
        }
        allVehicles = vehiclesList
        visibleVehicles = vehiclesList
        // Rebinds the rows, rerunning the preselection counting while allSelected is false.
        notifyDataSetChanged()
    }
}
