/*
 * Binds the all-vehicle alerts screen to one select-all action. The constructor maps the layout's
 * views into numbered slots, init clears view tags and builds one click listener, and
 * executeBindings attaches that listener to containerLayout whenever bit 2 is dirty. The listener
 * gets this binding as its IndexCallback, and onIndexSelected works entirely on activity state. It
 * flips the activity's checkbox, rewrites each alert type's alertChecked and the selectedAlerts id
 * list, swaps the header text, and pushes the list back into the adapter.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

class AllVehiclesAlertsBindingImpl private constructor(view: android.view.View, os: Array<Any?>) : AllVehiclesAlertsBinding(null, view, os[9] as AppCompatCheckBox, os[1] as ConstraintLayout, os[8] as AppCompatTextView, os[2] as TitleBarView, os[10] as RecyclerView, os[13] as AppCompatButton), IndexCallback {

    /**
     * 14 is one more than the highest slot index in sViewsWithIds, which is 13, so mapBindings has
     * entries 0 through 13 and os[13] exists for the button passed to the superclass.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val selectAllListener: VehicleClickListener

    init {
        this.containerLayout.setTag(null)
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        setRootTag(view)
        // listeners
        this.selectAllListener = VehicleClickListener(this, 1, 2)
        // Marks bit 2 dirty and requests a rebind, so the first executeBindings attaches
        // selectAllListener.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and clearing the flags in one locked step means an invalidateAll that arrives
        // during binding leaves fresh flags for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if (dirtyFlags and 2L != 0L) {
            this.containerLayout.setOnClickListener(this.selectAllListener)
        }
    }

    override fun onIndexSelected(index: Int) {
        // Index Selected
        val activity = this.activity
        // Without an activity nothing happens; with an activity but no activity binding,
        // selections stay as they are but the adapter is still refreshed.
        if (activity != null) {
            val checkBox = this.checkBox
            val binding = activity.binding
            val alertTypes = activity.alertList
            if (binding != null) {
                // Toggles the "select all" state and applies it to every alert type
                val bindingCheckBox = binding.checkBox
                bindingCheckBox.isChecked = !bindingCheckBox.isChecked
                val checked = bindingCheckBox.isChecked
                val selectedAlertIds = activity.selectedAlerts
                val selectAllText = binding.headerText
                if (checked) {
                    selectAllText?.setText(activity.resources.getString(R.string.cv_timefence_deselect))
                    for (alertType in alertTypes) {
                        // Each alert type copies this binding's checkBox state, which is read
                        // separately from the activity's checkbox that was just toggled.
                        alertType.alertChecked = checkBox.isChecked
                        // The contains check prevents duplicate ids: if 4 and 7 are already
                        // selected, only the other alerts' ids are appended.
                        if (!selectedAlertIds.contains(alertType.alertId)) {
                            selectedAlertIds.add(alertType.alertId)
                        }
                    }
                } else {
                    selectAllText?.setText(activity.resources.getString(R.string.cv_select_all))
                    // Deselecting empties the whole id list at once rather than removing ids one
                    // by one.
                    selectedAlertIds.clear()
                    for (alertType in alertTypes) {
                        alertType.alertChecked = checkBox.isChecked
                    }
                }
            }
            val alertAdapter = activity.adapter
            if (alertAdapter != null) {
                // Reassigning the same list and calling notifyDataSetChanged redraws every row
                // with its updated alertChecked value.
                alertAdapter.items = alertTypes
                alertAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Only slots 2 to 13 get id entries; slots 0 and 1 are filled by mapBindings without one.
         */
        init {
            sViewsWithIds.put(R.id.alert_title_bar, 2)
            sViewsWithIds.put(R.id.guideline_title_bar, 3)
            sViewsWithIds.put(R.id.alert_guideline_05, 4)
            sViewsWithIds.put(R.id.alert_guideline_95, 5)
            sViewsWithIds.put(R.id.alert_guideline_90, 6)
            sViewsWithIds.put(R.id.alert_guideline_center, 7)
            sViewsWithIds.put(R.id.alert_select_all_txt, 8)
            sViewsWithIds.put(R.id.alert_select_all, 9)
            sViewsWithIds.put(R.id.alert_vehicle_list, 10)
            sViewsWithIds.put(R.id.txt_no_data, 11)
            sViewsWithIds.put(R.id.layout_button, 12)
            sViewsWithIds.put(R.id.select_add, 13)
        }
    }
}
