package com.torvirel.cv.vehiclehealthstatus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvirel.bluesensepluscv.R

/**
 * Views of one vehicle health alert row, kept in the row's tag so a reused row skips the lookups.
 */
class ListRowHolder(row: View) {
    val alertIcon: ImageView = row.findViewById(R.id.health_alert_icon)
    val alertName: TextView = row.findViewById(R.id.health_alert_name)
}
