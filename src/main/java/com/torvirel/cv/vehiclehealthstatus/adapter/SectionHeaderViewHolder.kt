/*
 * RecyclerView holder for a section header row; init looks up the day TextView and the section
 * ConstraintLayout once, so binding code reuses them without repeated findViewById calls.
 */
package com.torvirel.cv.vehiclehealthstatus.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

class SectionHeaderViewHolder(vhsView: View) : RecyclerView.ViewHolder(vhsView) {
    val dayText: TextView
    val sectionLayout: ConstraintLayout

    init {
        dayText = vhsView.findViewById(R.id.tv_alert_day)
        sectionLayout = vhsView.findViewById(R.id.section_constraint_layout)
    }
}
