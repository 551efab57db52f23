/*
 * Holds the views of one checklist item row: the status icon, name, description, serial number,
 * reject remarks text and remarks layout. An adapter can then fill them on each bind without
 * searching the row again. The init block finds each view by id once and casts it to its widget
 * type, so an absent id or a view of another type throws when the holder is built.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.bluesensepluscv.R

/**
 * ViewHolder that shows the status icon for this particular checklist item.
 */
class ChecklistItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val statusIcon: ImageView
    val name: TextView
    val description: TextView
    val serialNumber: TextView
    val rejectRemarks: TextView
    val remarksLayout: ConstraintLayout

    init {
        statusIcon = itemView.findViewById<View>(R.id.vc_status) as ImageView
        name = itemView.findViewById<View>(R.id.tv_checklist_item_name) as TextView
        description = itemView.findViewById<View>(R.id.tv_checklist_item_description) as TextView
        serialNumber = itemView.findViewById<View>(R.id.tv_serial_number) as TextView
        rejectRemarks = itemView.findViewById<View>(R.id.tv_reject_remarks) as TextView
        remarksLayout = itemView.findViewById<View>(R.id.cl_remarks) as ConstraintLayout
    }
}
