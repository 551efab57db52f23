/*
 * Looks up an alert name TextView and icon ImageView once from a row view; a null view throws
 * during construction.
 */
package com.torvirel.cv.vehiclehealthstatus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvirel.bluesensepluscv.R

class AlertNameIconViewHolder(vhsView: View?) {

    val alertName: TextView = vhsView!!.findViewById(R.id.tv_alert_name)
    val alertIcon: ImageView = vhsView!!.findViewById(R.id.iv_alert_icon)

}
