/*
 * Hosts one CalendarView, laying it out to fill these bounds and taking its width from the parent
 * but its height from the child's own measurement; mDatesGridLayout and mContext must be assigned
 * before the first measure or layout pass.
 */
package com.obvara.calendar.views

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup

class DatesLayout(context: Context) : ViewGroup(context) {

    lateinit var mDatesGridLayout: CalendarView
    lateinit var mContext: Context

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mDatesGridLayout.layout(0, 0, right - left, bottom - top)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        val orientation = mContext.resources.configuration.orientation
        val size = MeasureSpec.getSize(heightSpec)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Int.MIN_VALUE is MeasureSpec.AT_MOST, so in portrait the calendar may size itself
            // below the offered height.
            heightSpec = MeasureSpec.makeMeasureSpec(size, Int.MIN_VALUE)
        }
        mDatesGridLayout.measure(widthMeasureSpec, heightSpec)
        val measuredHeight = mDatesGridLayout.measuredHeight
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }
}
