/*
 * Holds a list row whose only bound view is the text view under tv_alert_day, looked up once when
 * the holder is built.
 */
package com.torvirel.cv.alertandnotification.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

internal class AlertDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val alertDay: TextView = itemView.findViewById(R.id.tv_alert_day)
}
