/*
 * Passes a vehicle row's checkbox state to the presenter after a click. Mode 0 is for a row tap,
 * where the box is flipped here first. Any other mode is for a tap on the box, which has already
 * toggled. Both send the box and the vehicle at the captured position in filteredVehicles.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View

class VehicleClickListener(
    private val viewHolder: ChecklistViewHolder,
    private val adapter: VehicleListAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener by when (mode) {
    0 -> {
        View.OnClickListener {
            viewHolder.binding.checkBox.let { //toggle this check box
                it.isChecked = !it.isChecked
                adapter.presenter.enableOrDisable(
                    it, adapter.filteredVehicles[position]
                )
            }
        }
    }
    else -> {
        View.OnClickListener {
            viewHolder.binding.checkBox.let { //this check box has already toggled itself
                adapter.presenter.enableOrDisable(it, adapter.filteredVehicles[position])
            }
        }
    }
}
