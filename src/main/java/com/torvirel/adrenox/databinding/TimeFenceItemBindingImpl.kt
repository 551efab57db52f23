/*
 * Binds one time-fence row by copying the fence's name, days, enabled state and times into the
 * row's views. The secondary constructor fills the views from a 17-slot mapBindings array, then
 * calls invalidateAll, which sets bit 0x4 and requests a rebind. executeBindings takes and clears
 * the mask under the lock and writes the views only when bit 0x1 or 0x4 is set.
 */
package com.torvirel.adrenox.databinding

import android.support.v4.media.session.ScreenHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils

class TimeFenceItemBindingImpl(
    lifecycleOwner: Any?,
    view: View,
    titleText: AppCompatTextView,
    timeText: TextView,
    enabledSwitch: Switch,
    startTimeText: TextView,
    divider: View,
    endTimeText: TextView,
    rootLayout: ConstraintLayout,
    daysText: TextView,
    bottomView: View
) : TimeFenceListBinding(
    lifecycleOwner,
    view,
    titleText,
    timeText,
    enabledSwitch,
    startTimeText,
    divider,
    endTimeText,
    rootLayout,
    daysText,
    bottomView
) {

    companion object {
        /**
         * Slots 6 to 16 come from layout IDs; of these, the constructor uses slots 12, 15 and 16,
         * alongside tagged slots 0 to 5.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.v_guideline_5, 6)
            put(R.id.h_guideline_5, 7)
            put(R.id.v_guideline_85, 8)
            put(R.id.v_guideline_96, 9)
            put(R.id.constraint_layout, 10)
            put(R.id.ivClock, 11)
            put(R.id.place_holder, 12)
            put(R.id.cl1, 13)
            put(R.id.notification_icon, 14)
            put(R.id.view, 15)
            put(R.id.tv_add_vehicles, 16)
        }
    }

    constructor(view: View) : this(view, mapBindings(null, view, 17, null, sViewsWithIds))

    private constructor(view: View, bindings: Array<Any?>) : this(
        null, view, bindings[4] as AppCompatTextView, bindings[1] as TextView, bindings[5] as Switch,
        bindings[3] as TextView, bindings[12] as View, bindings[2] as TextView, bindings[0] as ConstraintLayout,
        bindings[16] as TextView, bindings[15] as View
    ) {
        // Clears the tags on the six views taken from tagged slots 0 to 5, before the root is
        // tagged and the first bind is queued.
        titleText.tag = null
        timeText.tag = null
        enabledSwitch.tag = null
        startTimeText.tag = null
        endTimeText.tag = null
        rootLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    var mDirtyFlags: Long = 0

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val timeFence = this.timeFenceList
        var endTime: String? = null
        var startTime: String? = null
        var name: String? = null
        var days: List<String>? = null
        var enabledSafe = false

        if ((dirtyFlags and 0x5L) != 0L) {
            if (timeFence != null) {
                startTime = timeFence.timeStart
                endTime = timeFence.timeEnd
                name = timeFence.name
                days = timeFence.days
                // A null enabledStatus counts as off.
                enabledSafe = timeFence.enabledStatus == true
            }
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            val daysView = titleText
            if (days != null) {
                // Exactly seven entries show "Everyday"; any other list is joined with a comma and
                // a space, so [Mon, Wed] becomes "Mon, Wed"; a null list leaves the text as it
                // was.
                if (days.size == 7) {
                    daysView?.text = "Everyday"
                } else {
                    val dayStr = days.joinToString(", ")
                    daysView?.text = dayStr
                }
            }
            ScreenHelpers.setTextIfChanged(timeText, name)
            _COROUTINE.CommonHelpers.setCheckedIfChanged(enabledSwitch, enabledSafe)
            val endDate: String = endTime!!
            startTimeText?.text = CvUtils.formatTime12Hour(endDate)
            val startDate: String = startTime!!
            endTimeText?.text = CvUtils.formatTime12Hour(startDate)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind bit here, and executeBindings tests it together with 0x1.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
