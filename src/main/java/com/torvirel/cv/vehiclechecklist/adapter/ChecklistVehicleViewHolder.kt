/*
 * Caches the four views of a vehicle row: its parent layout, vehicle name, description and
 * acknowledgement text. The init block looks each one up by id and casts it once, so an absent id
 * or a wrong widget type fails when the holder is created rather than during binding.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.bluesensepluscv.R

class ChecklistVehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemLayout: ConstraintLayout
    val vehicleName: TextView
    val description: TextView
    val ackDescription: TextView

    init {
        itemLayout =
            itemView.findViewById<View>(R.id.owner_checklist_history_item_parent) as ConstraintLayout
        vehicleName = itemView.findViewById<View>(R.id.checklist_vehicle_name) as TextView
        description = itemView.findViewById<View>(R.id.checklist_description) as TextView
        ackDescription = itemView.findViewById<View>(R.id.checklist_ack_description) as TextView
    }
}
