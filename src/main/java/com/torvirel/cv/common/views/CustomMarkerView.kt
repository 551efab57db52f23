package com.torvirel.cv.common.views

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.torvirel.cv.fleetutilization.model.Consignment

/**
 * The tooltip of the utilisation bar chart: the tapped bar's consignment type and running hours.
 * Bars are numbered 0, 1, 2 in the order of consignments.
 */
class CustomMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {

    var consignments: ArrayList<Consignment> = ArrayList()
    var valueText: TextView? = null

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val index = e?.x?.toInt() ?: -1
        val consignment = consignments.getOrNull(index)
        valueText?.text = if (consignment != null) "${consignment.type}: ${consignment.runningHours ?: 0}" else ""
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())
}
