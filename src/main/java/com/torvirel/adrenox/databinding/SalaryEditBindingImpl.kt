/*
 * Binds the salary edit layout and routes taps on three of its views to driver or manager
 * selection, a month picker and a save request. The secondary constructor maps 21 view slots. The
 * init block builds listeners with indices 1, 2 and 3 and marks the binding dirty, and
 * executeBindings attaches them while bit 0x2 is set. onIndexSelected handles those indices
 * against the host activity, starting an activity, showing a dialog or calling the view model's
 * save, all from the activity's fields.
 */
package com.torvirel.adrenox.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.adrenox.myaccount.activity.DateSetListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.fragment.EmiDatePickerDialogFragment
import com.torvirel.cv.expensemanagement.requests.UpdateExpenseRequest
import com.torvirel.cv.fleetmanagerprofile.activity.CVSelectManagerActivity
import okhttp3.MultipartBody
import java.util.Calendar

/**
 * The superclass gets slots 1, 2, 3, 4 and 16. Slot 4 is salary_add_title_bar and slot 16 is
 * em_salary_amount from sViewsWithIds, while slots 1 to 3 are filled from view tags.
 */
class SalaryEditBindingImpl private constructor(view: View, os: Array<Any?>) : DriverSalaryEditBinding(null, view,
    os[1] as AppCompatEditText,
    os[16] as AppCompatEditText,
    os[4] as TitleBarView,
    os[2] as AppCompatEditText,
    os[3] as AppCompatButton
), IndexCallback {

    /**
     * Starts at -1, with all bits set, but the init block's invalidateAll sets it to 0x2, the only
     * bit executeBindings tests.
     */
    var mDirtyFlags: Long = -1;
    val monthClickListener: VehicleClickListener?
    val driverClickListener: VehicleClickListener?
    val saveClickListener: VehicleClickListener?

    init {
        // These four views fill slots 0 to 3, which have no id entry because sViewsWithIds starts
        // at 4; their tags are cleared once the views are held.
        amountInput.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        dateInput.setTag(null)
        saveButton.setTag(null)
        setRootTag(view)
        // The indices match onIndexSelected: executeBindings puts 1 on amountInput, 2 on dateInput
        // and 3 on saveButton.
        monthClickListener = VehicleClickListener(this, 2, 2)
        driverClickListener = VehicleClickListener(this, 1, 2)
        saveClickListener = VehicleClickListener(this, 3, 2)
        invalidateAll()
    }

    /**
     * 21 covers slots 0 to 20, the highest being guideline_v_2 at 20.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 21, null, sViewsWithIds))


    override fun executeBindings() {
        val dirtyFlags:Long
        // Taking and clearing the flags under the lock means an invalidateAll arriving during this
        // pass sets 0x2 again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The three listeners are reattached only after an invalidation; later passes with cleared
        // flags leave them as they are.
        if ((dirtyFlags and 0x2L) != 0L) {
            amountInput?.setOnClickListener(driverClickListener!!)
            dateInput?.setOnClickListener(monthClickListener!!)
            saveButton?.setOnClickListener(saveClickListener!!)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * @INDEX : Index used to send the call
     * @INDEX=1: Used to select the driver or the manager
     * @INDEX=2: Used to pick the salary month
     * @INDEX=3: Used to save the salary
     **/
    override fun onIndexSelected(index: Int) {
        when (index) {
            1 -> {
                val activity = activity
                activity?.let {
                    // A null salaryExpense or a null or empty profileName opens driver selection
                    // with select_type "driver" under REQUEST_DRIVER. Any other name opens manager
                    // selection under REQUEST_MANAGER, and the result returns to the activity's
                    // result callback.
                    if (activity.salaryExpense?.profileName.isNullOrEmpty()) {
                        val toDriver = Intent(activity, SelectVehicleDriverActivity::class.java)
                        toDriver.putExtra("select_type", "driver")
                        activity.startActivityForResult(toDriver, activity.REQUEST_DRIVER)
                    } else {
                        activity.startActivityForResult(Intent(activity, CVSelectManagerActivity::class.java), activity.REQUEST_MANAGER)
                    }
                }

            }
            2 -> {
                val activity = activity
                activity?.let {
                    // The picker opens only when dateInput carries the salary_month id; with any
                    // other id the tap does nothing.
                    when (dateInput.id) {
                        R.id.salary_month -> {
                            // Calendar.MONTH is zero-based, so in March it reads 2 and the picker
                            // is given 3, along with today's day of month and year.
                            val cal: Calendar = Calendar.getInstance()
                            val defaultValue: Int = EmiDatePickerDialogFragment.defaultValue
                            val datePickerFragment: EmiDatePickerDialogFragment = okhttp3.internal.platform.SharedHelpers.newEmiDatePicker(
                                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), cal.get(Calendar.YEAR)
                            )
                            // The listener is set before show. The dialog goes to
                            // activity.fragmentManager under the tag STRING_DATE_PICKER.
                            datePickerFragment.dateSetListener = DateSetListener(activity, 3)
                            datePickerFragment.show(activity.fragmentManager, "STRING_DATE_PICKER")
                        }
                    }
                }
            }
            3->{
                val activity = activity
                activity?.let {
                    // Saving runs only when saveButton has the save_salary_submit id.
                    when (saveButton.id) {
                        R.id.save_salary_submit -> {
                            // No files are added; the empty list is still passed to saveExpense
                            // along with the request.
                            val files: java.util.ArrayList<MultipartBody.Part> = java.util.ArrayList<MultipartBody.Part>()
                            // The amount is parsed from nameInput, so "12500" becomes 12500.0.
                            // Empty or non-numeric text ends the save without a request, and a null
                            // expenseId throws at !!. Both happen before the loader is shown.
                            val updateRequest = UpdateExpenseRequest(
                                activity.expenseId!!, 6,
                                0, activity.createdDate, activity.binding?.nameInput?.text.toString().toDoubleOrNull() ?: return@let,
                                null, null, null, null,
                                activity.selectedId
                            )
                            // saveExpense receives the parts list, the request and the activity;
                            // the ?. skips the call when viewModel is null.
                            activity.showLoader()
                            activity.viewModel?.saveExpense(files, updateRequest, activity)

                        }
                    }
                }
            }
        }
    }

    /**
     * Maps layout ids to slots 4 to 20 of the array mapBindings returns; slots 0 to 3 come from
     * view tags instead.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.salary_add_title_bar, 4)
            sViewsWithIds.put(R.id.guideline95, 5)
            sViewsWithIds.put(R.id.guideline05, 6)
            sViewsWithIds.put(R.id.guideline_03, 7)
            sViewsWithIds.put(R.id.guideline_13, 8)
            sViewsWithIds.put(R.id.guideline_23, 9)
            sViewsWithIds.put(R.id.guideline_33, 10)
            sViewsWithIds.put(R.id.guideline_42, 11)
            sViewsWithIds.put(R.id.guideline_53, 12)
            sViewsWithIds.put(R.id.guideline_64, 13)
            sViewsWithIds.put(R.id.driver_name_text_layout, 14)
            sViewsWithIds.put(R.id.salary_text_layout, 15)
            sViewsWithIds.put(R.id.em_salary_amount, 16)
            sViewsWithIds.put(R.id.month_inputLayout, 17)
            sViewsWithIds.put(R.id.guideline_v_95, 18)
            sViewsWithIds.put(R.id.guideline_v_8, 19)
            sViewsWithIds.put(R.id.guideline_v_2, 20)
        }
    }
}
