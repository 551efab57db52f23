/*
 * Caches the checkbox and name label of an alert row so binding code need not look them up again
 * on each reuse.
 */
package com.torvirel.cv.alertreport.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

class AlertViewHolder (view:View):RecyclerView.ViewHolder(view) {
    val checkBox: CheckBox = view.findViewById(R.id.cv_alert_enable_disable_chk)
    val nameView: TextView = view.findViewById(R.id.cv_alert_name)
}
