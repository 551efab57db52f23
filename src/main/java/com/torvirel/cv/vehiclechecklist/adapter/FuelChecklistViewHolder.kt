/*
 * Caches the views of a row that shows a checklist label, a fuel type, an icon and its enclosing
 * layout. The init block finds each one by id and casts it once, so binding code reads these
 * fields directly; a wrong type throws at construction.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.bluesensepluscv.R

class FuelChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val oemChecklist: TextView
    val fuelType: TextView
    val oemIcon: ImageView
    val layout: ConstraintLayout

    init {
        oemChecklist = itemView.findViewById<View>(R.id.tv_oem_checklist) as TextView
        fuelType = itemView.findViewById<View>(R.id.tv_fuel_type) as TextView
        oemIcon = itemView.findViewById<View>(R.id.iv_oem_checklist) as ImageView
        layout = itemView.findViewById<View>(R.id.layout_oem_checklist) as ConstraintLayout
    }
}
