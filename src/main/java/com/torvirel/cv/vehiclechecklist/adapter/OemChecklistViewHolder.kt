/*
 * Caches a row's name, number and description text views, each found by id once in init. The order
 * of the lookups does not matter, and a missing id or non-text view fails as the holder is
 * created.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvirel.bluesensepluscv.R

class OemChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView
    val number: TextView
    val description: TextView

    init {
        number = itemView.findViewById<View>(R.id.oem_checklist_number) as TextView
        name = itemView.findViewById<View>(R.id.oem_checklist_name) as TextView
        description = itemView.findViewById<View>(R.id.oem_checklist_description) as TextView
    }
}
