/*
 * Binds the vehicle expense screen's views from a mapped array of 26 view slots and wires three
 * buttons to click listeners. Construction clears the view tags, tags the root and calls
 * invalidateAll, which sets dirty bit 0x02 and requests a rebind. executeBindings then snapshots
 * and clears the bits and attaches the listeners. onIndexSelected maps indexes 1 to 3, the same
 * numbers given to the three listeners, to month navigation or to opening the add-expense screen.
 */
package com.torvirel.adrenox.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity

/**
 * Slot numbers passed to the superclass come from sViewsWithIds, for example slot 12 is
 * cv_expense_mgmt_month and slot 4 the title bar; slots 1 to 3 are not in that map.
 */
class VehicleExpenseBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    VehicleExpenseBinding(
        null, root,
        bindings[15] as TextView, bindings[13] as TextView, bindings[12] as TextView,
        bindings[18] as AppCompatTextView, bindings[16] as AppCompatTextView,
        bindings[1] as ImageButton, bindings[2] as ImageButton, bindings[4] as TitleBarView,
        bindings[17] as ImageView, bindings[3] as AppCompatButton, bindings[20] as GridView,
        bindings[25] as AppCompatTextView
    ), IndexCallback {

    /**
     * mapBindings fills an array of 26 slots; slot 0 is the root ConstraintLayout whose tag init
     * clears.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 26, null, sViewsWithIds))

    /**
     * Starts with every bit set; init's invalidateAll replaces it with 2, and any nonzero value
     * counts as a pending bind.
     */
    var mDirtyFlags: Long = -1
    /**
     * The second argument, 3, matches the onIndexSelected branch that opens the add-expense
     * screen; wClickListener uses 2 and vClickListener 1, the next-month and previous-month
     * branches.
     */
    val zClickListener: VehicleClickListener = VehicleClickListener(this, 3, 2)
    val wClickListener: VehicleClickListener = VehicleClickListener(this, 2, 2)
    val vClickListener: VehicleClickListener = VehicleClickListener(this, 1, 2)


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun executeBindings() {


        var dirtyFlags = 0L

        // Copying and clearing the bits under the lock means a change flagged during this pass
        // sets them again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Bit 0x02 is set only by invalidateAll here, so the listeners are attached on the first
        // bind and on any full rebind.
        if (dirtyFlags and 0x02 != 0L) {
            prevButton.setOnClickListener(vClickListener)
            nextButton.setOnClickListener(wClickListener)
            submitButton.setOnClickListener(zClickListener)
        }
    }


    /**
     * A null activity, or an index outside 1 to 3, does nothing.
     */
    override fun onIndexSelected(index: Int) {
        when (index) {
            1 -> activity?.onMonthNavClick(prevButton)
            2 -> activity?.onMonthNavClick(nextButton)
            3 -> activity?.let { it.startActivity(Intent(it, AddExpenseManagementActivity::class.java)) }
        }
    }


    companion object {
        /**
         * Maps each view id to its slot in the bindings array; the guideline slots are mapped but
         * never passed to the superclass.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.em_vehicle_expense_title_bar, 4)
            put(R.id.guideline95, 5)
            put(R.id.guideline_h_95, 6)
            put(R.id.guideline05, 7)
            put(R.id.guideline_20, 8)
            put(R.id.guideline_50, 9)
            put(R.id.guideline_30, 10)
            put(R.id.cv_calendar_guideline_middle, 11)
            put(R.id.cv_expense_mgmt_month, 12)
            put(R.id.cv_expense_mgmt_date_start, 13)
            put(R.id.textView5, 14)
            put(R.id.cv_expense_mgmt_date_end, 15)
            put(R.id.em_total_amount, 16)
            put(R.id.iv_expense_arrow, 17)
            put(R.id.em_percentage_month, 18)
            put(R.id.em_percentage_month_info, 19)
            put(R.id.vehicle_expense_recycler_view, 20)
            put(R.id.guideline_h_97, 21)
            put(R.id.guideline_h_91, 22)
            put(R.id.guideline_v_85, 23)
            put(R.id.guideline_v_15, 24)
            put(R.id.vehicle_txt_no_data, 25)
        }

    }



    /**
     * Runs after the property initializers above, so the three listeners already exist when
     * invalidateAll requests the first bind.
     */
    init {
        prevButton.tag = null
        nextButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        submitButton.tag = null

        setRootTag(root)
        invalidateAll()
    }

}
