/*
 * Draws the chart tooltip for a highlighted pie slice. It shows the slice value, rounded and
 * formatted as rupees, above the slice label, and shifts the tooltip left when it would run past
 * the right edge of the screen.
 */
package com.torvirel.cv.expensemanagement.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils

class PieChartMarkerView(
    context: Context
) : MarkerView(context, R.layout.expense_pie_chart_tooltip) {

    private val contentView: TextView? = findViewById<View>(R.id.tv_content) as TextView
    private val labelView: TextView? = findViewById<View>(R.id.tv_label) as TextView

    override fun draw(
        canvas: Canvas,
        posX: Float,
        posY: Float
    ) {
        var offsetX = posX

        // Measure screen width
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        // If the tooltip goes off the right side, shift it left
        if (width - offsetX - getWidth() < getWidth()) {
            offsetX -= getWidth()
        }

        // Translate to the shifted posX
        canvas.translate(offsetX, posY)
        // This calls View.draw on the translated canvas, so the layout paints at the shifted
        // point. The canvas is then translated back for the chart's later drawing.
        draw(canvas)
        // Translate back
        canvas.translate(-offsetX, -posY)
    }

    fun getXOffset(): Int {
        // This centres the tooltip horizontally on the point; a view 200 wide gives -100.
        return -(this.width / 2)
    }

    /**
     * This places the tooltip wholly above the point by its own height.
     */
    fun getYOffset(): Int {
        return -this.height
    }

    override fun refreshContent(
        e: Entry?,
        highlight: Highlight?
    ) {
        // Display the value in rupees
        contentView?.let {
            // The y value is rounded to the nearest whole number before formatting, so 1234.6
            // shows as 1235. A null entry throws at the !! operator.
            it.text = String.format(
                context.getString(R.string.cv_rupees),
                CvUtils.formatAmount(Math.round(e?.y!!).toDouble()).toString()
            )
        }

        // The entry of a pie chart is a PieEntry; show its label
        val pieEntry = e as PieEntry
        labelView?.text = pieEntry.label.toString()
    }
}
