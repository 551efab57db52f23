/*
 * Binds the expense-management home screen layout: the public constructor walks the view tree once
 * into a 50-slot array using viewIndexMap, and the private constructor casts chosen slots into the
 * superclass's view fields. A single dirty bit, 2, guarded by synchronizing on the binding,
 * records that the submit button's listener must be attached. invalidateAll sets that bit and
 * requests a rebind, and executeBindings consumes it. The binding is also the IndexCallback passed
 * to that listener, and onIndexSelected opens the add-expense screen.
 */
package com.torvirel.adrenox.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity

class ExpenseManagementBinding : ExpenseManagementHomescreenBinding, IndexCallback {

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val clickListener: VehicleClickListener

    constructor(root: View) : this(
        root,
        androidx.databinding.ViewDataBinding.mapBindings(null, root, 50, null, viewIndexMap)
    )

    private constructor(view: View, os: Array<out Any?>) : super(
        null,
        view,
        os[16] as ImageButton,
        os[21] as ImageButton,
        os[38] as ConstraintLayout,
        os[29] as ConstraintLayout,
        os[24] as TextView,
        os[20] as TextView,
        os[18] as TextView,
        os[17] as TextView,
        os[47] as RecyclerView,
        os[37] as RecyclerView,
        os[34] as View,
        os[43] as View,
        os[1] as Button,
        os[26] as PieChart,
        os[4] as ConstraintLayout,
        os[42] as ImageView,
        os[33] as ImageView,
        os[5] as RecyclerView,
        os[27] as TextView
    ) {
        // Slots 1 and 0 are the submit button and the root; their tags are cleared once mapping is
        // done, then setRootTag marks the root with this binding.
        this.submitButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)

        clickListener = VehicleClickListener(this, 1, 2);
        // Runs after clickListener is assigned, so the first pass never sees it uninitialized.
        invalidateAll()
    }

    // This method executes the bindings to show the data
    override fun executeBindings() {

        val dirtyFlags: Long

        // Copying and clearing under the lock that invalidateAll uses means a concurrent
        // invalidation either lands in this pass or leaves bit 2 set for the next.
        synchronized(this) {

            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L

        }

        // Only bit 2 is tested; once cleared, the listener is not attached again until
        // invalidateAll runs.
        if (dirtyFlags and 2L != 0L) {

            this.submitButton.setOnClickListener(this.clickListener)

        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this@ExpenseManagementBinding) {
            // Assigning rather than OR-ing leaves only bit 2, the one bit executeBindings reads.
            mDirtyFlags = 2L
        }
        this.requestRebind()

    }

    // Opens the add-expense screen when the submit button is clicked
    override fun onIndexSelected(index: Int) {

        // The index is ignored, so every callback opens the same screen; nothing happens while
        // activity is null.
        if (this@ExpenseManagementBinding.activity != null) {

            this@ExpenseManagementBinding.activity!!.startActivity(
                Intent(
                    this@ExpenseManagementBinding.activity,
                    AddExpenseManagementActivity::class.java
                )
            )

        }
    }

    companion object {

        // Maps view ids to their index in the array of bound views
        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray()

        /**
         * Indices 2 to 49 run without gaps; reusing an id here would overwrite its earlier slot.
         */
        init {

            viewIndexMap.put(R.id.cv_expense_mgmt_titlebar, 2)
            viewIndexMap.put(R.id.cv_em_guideline_title_bar, 3)
            viewIndexMap.put(R.id.fleet_wise_view, 4)
            viewIndexMap.put(R.id.manager_recyclerview_em, 5)
            viewIndexMap.put(R.id.expense_mgmt_parent_scroll_view, 6)

            viewIndexMap.put(R.id.cv_calendar_guideline_title_bar, 7)
            viewIndexMap.put(R.id.guideline05, 8)
            viewIndexMap.put(R.id.guideline95, 9)
            viewIndexMap.put(R.id.guideline55, 10)
            viewIndexMap.put(R.id.guideline_h_95, 11)
            viewIndexMap.put(R.id.cv_amount_guideline_title_bar, 12)
            viewIndexMap.put(R.id.cv_guideline_left, 13)
            viewIndexMap.put(R.id.cv_em_calendar_view, 14)
            viewIndexMap.put(R.id.cv_calendar_guideline_middle, 15)
            viewIndexMap.put(R.id.calendar_view_left_button, 16)
            viewIndexMap.put(R.id.cv_expense_mgmt_month, 17)
            viewIndexMap.put(R.id.cv_expense_mgmt_date_start, 18)
            viewIndexMap.put(R.id.textView5, 19)
            viewIndexMap.put(R.id.cv_expense_mgmt_date_end, 20)
            viewIndexMap.put(R.id.calendar_view_right_button, 21)

            viewIndexMap.put(R.id.pie_chart_view, 22)
            viewIndexMap.put(R.id.cv_guideline_left_30, 23)
            viewIndexMap.put(R.id.cv_em_total_amount, 24)
            viewIndexMap.put(R.id.cv_em_total_amount_description, 25)
            viewIndexMap.put(R.id.expense_mgmt_pie_chart, 26)
            viewIndexMap.put(R.id.tv_last_updated, 27)
            viewIndexMap.put(R.id.tab_view, 28)

            viewIndexMap.put(R.id.cl_vehicle_wise_expense, 29)
            viewIndexMap.put(R.id.guide_85_vehicle_wise, 30)
            viewIndexMap.put(R.id.guide_8_vehicle_wise, 31)
            viewIndexMap.put(R.id.tv_vehicle_wise_expense, 32)
            viewIndexMap.put(R.id.iv_vehicle_wise_expense, 33)
            viewIndexMap.put(R.id.divider_expense_wise, 34)
            viewIndexMap.put(R.id.guideline_v_05_1, 35)
            viewIndexMap.put(R.id.guideline_v_95_1, 36)
            viewIndexMap.put(R.id.cv_vehicle_expense_list, 37)

            viewIndexMap.put(R.id.cl_fleet_wise_expense, 38)
            viewIndexMap.put(R.id.guide_85_fleet_wise, 39)
            viewIndexMap.put(R.id.guide_8_fleet_wise, 40)
            viewIndexMap.put(R.id.tv_fleet_expense, 41)
            viewIndexMap.put(R.id.iv_fleet_expense, 42)
            viewIndexMap.put(R.id.divider_fleet_expense, 43)
            viewIndexMap.put(R.id.guideline_v_05, 44)
            viewIndexMap.put(R.id.guideline_v_95, 45)
            viewIndexMap.put(R.id.cv_guideline_bottom_end, 46)
            viewIndexMap.put(R.id.cv_fleet_expense_list, 47)

            viewIndexMap.put(R.id.cv_em_guideline_button_start, 48)
            viewIndexMap.put(R.id.cv_em_guideline_button_end, 49)

        }

    }

}
