/*
 * Binds the loan information form by mapping 22 slots onto the base binding's inputs, title bar
 * and button, then attaching three click listeners on the first rebind. Their clicks go through
 * onIndexSelected to the activity held by the base binding. Two branches open a date picker chosen
 * by the id of a view. The third checks the form fields in order, shows an alert when lenderInput
 * is empty, and otherwise builds a LoanInfoRequest and enqueues the save call. dirtyFlags uses
 * only bit 2, which invalidateAll sets.
 */
package com.torvirel.adrenox.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.requests.LoanInfoRequest
import retrofit2.Call

/**
 * Slots 1 to 3 come from layout tags and are absent from sViewsWithIds; every other index passed
 * here must match its entry there.
 */
class VehicleLoanInfoBindingImpl private constructor(view: View, bindings: Array<Any?>) : VehicleLoanInfoBinding(
    null,
    view,
    bindings[21] as AppCompatEditText?,
    bindings[15] as AppCompatEditText?,
    bindings[2] as AppCompatEditText?,
    bindings[1] as AppCompatEditText?,
    bindings[13] as TitleBarView?,
    bindings[19] as AppCompatEditText?,
    bindings[3] as AppCompatButton?
), IndexCallback {
    /**
     * Starts fully set (-1) and is replaced with 2 by invalidateAll in init; bit 2 is the only bit
     * executeBindings reads.
     */
    var dirtyFlags: Long = -1L
    /**
     * startDateListener carries index 2, endDateListener index 3 and submitListener index 1, each
     * with this binding as the callback.
     */
    val startDateListener: VehicleClickListener
    val endDateListener: VehicleClickListener
    val submitListener: VehicleClickListener

    /**
     * mapBindings returns a 22-slot array, with indexes 0 to 21, built from the inflated view.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds))

    init {
        // Views that are only type-checked here; the base binding does not hold them
        bindings[20] as AppCompatTextView?
        bindings[14] as AppCompatTextView?
        bindings[18] as AppCompatTextView?
        bindings[7] as Guideline?
        bindings[8] as Guideline?
        bindings[9] as Guideline?
        bindings[10] as Guideline?
        bindings[11] as Guideline?
        bindings[12] as Guideline?
        bindings[6] as Guideline?
        bindings[5] as Guideline?
        bindings[4] as Guideline?
        bindings[16] as LinearLayout?
        bindings[17] as LinearLayout?

        tenureInput.setTag(null)
        emiInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Tags are cleared after mapping, as for tenureInput, emiInput and the root.
        saveButton.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view)
        startDateListener = VehicleClickListener(this, 2, 2)
        endDateListener = VehicleClickListener(this, 3, 2)
        submitListener = VehicleClickListener(this, 1, 2)
        // Runs after all three listeners are assigned, because the rebind it schedules attaches
        // them.
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and clears the mask under the lock, so an invalidation during this pass is kept
        // for the next one.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        // tenureInput runs branch 2, emiInput branch 1 and saveButton branch 3. Saving
        // therefore goes through the field named endDateListener.
        if ((flags and 2L) != 0L) {
            tenureInput.setOnClickListener(startDateListener)
            emiInput.setOnClickListener(submitListener)
            saveButton.setOnClickListener(endDateListener)
        }
    }

    /**
     * Returns true while any bit is set, which includes the initial -1 before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 2, the only bit that executeBindings checks.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Any index other than 1, 2 or 3 does nothing.
     */
    override fun onIndexSelected(index: Int) {
        when (index) {
            1 -> {
                val vehicleLoanInformationActivity = this.activity
                if (vehicleLoanInformationActivity != null) {
                    val id = emiInput.id
                    // emiInput's id is read at click time: em_Emi_end_on gives picker 2,
                    // em_emi_start_on gives picker 1, and any other id opens nothing.
                    if (id != R.id.em_Emi_end_on) {
                        if (id == R.id.em_emi_start_on) {
                            vehicleLoanInformationActivity.showDatePicker(1)
                        }
                    } else {
                        vehicleLoanInformationActivity.showDatePicker(2)
                    }
                }
            }
            2 -> {
                val vehicleLoanInformationActivity = this.activity
                if (vehicleLoanInformationActivity != null) {
                    // Same id check as branch 1, applied to tenureInput.
                    val id = tenureInput.id
                    if (id != R.id.em_Emi_end_on) {
                        if (id == R.id.em_emi_start_on) {
                            vehicleLoanInformationActivity.showDatePicker(1)
                        }
                    } else {
                        // As in branch 1, the end-on id gives picker 2.
                        vehicleLoanInformationActivity.showDatePicker(2)
                    }
                }
            }
            3 -> {
                val vehicleLoanInformationActivity = this.activity
                if (vehicleLoanInformationActivity != null) {
                    // The checks run in order: interestInput, then loanAmountInput, then
                    // lenderInput. TextUtils.isEmpty treats null as empty, so a missing binding
                    // counts as an empty field.
                    val emiAmountText = vehicleLoanInformationActivity.binding?.interestInput?.text
                    if (!TextUtils.isEmpty(emiAmountText)) {
                        val bankText = vehicleLoanInformationActivity.binding?.loanAmountInput?.text
                        if (!TextUtils.isEmpty(bankText)) {
                            val tenureText = vehicleLoanInformationActivity.binding?.lenderInput?.text
                            // Only an empty lenderInput produces an alert; an empty interestInput
                            // or loanAmountInput ends the click with no message.
                            if (TextUtils.isEmpty(tenureText)) {
                                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                    vehicleLoanInformationActivity,
                                    "",
                                    vehicleLoanInformationActivity.resources.getString(R.string.cv_tenure_validation),
                                    "",
                                    false,
                                    true,
                                    vehicleLoanInformationActivity.resources.getString(R.string.ok),
                                    true
                                )
                            } else {
                                val vehicleId = vehicleLoanInformationActivity.vehicleId
                                // A null vehicleId stops the save here with no message.
                                if (vehicleId != null) {
                                    val loanId = vehicleLoanInformationActivity.loanId
                                    // Text that does not parse as a Double, such as "12,5" or
                                    // "12a", returns before the loader is shown; "1500" gives
                                    // 1500.0.
                                    val emiAmount = vehicleLoanInformationActivity.binding?.interestInput?.text.toString().toDoubleOrNull() ?: return
                                    val startDate = vehicleLoanInformationActivity.startDate
                                    val endDate = vehicleLoanInformationActivity.endDate
                                    val duration = vehicleLoanInformationActivity.duration
                                    // bankName is the raw text of loanAmountInput, which passed
                                    // the non-empty check above.
                                    val bankName = vehicleLoanInformationActivity.binding?.loanAmountInput?.text.toString()
                                    // loanId is passed exactly as read, with no null check here,
                                    // unlike vehicleId.
                                    val loanInfoRequest = LoanInfoRequest(
                                        loanId,
                                        vehicleId,
                                        emiAmount,
                                        startDate,
                                        endDate,
                                        duration,
                                        bankName
                                    )
                                    // The loader is shown before the view model and requestTracker
                                    // are checked, and before the call is enqueued.
                                    vehicleLoanInformationActivity.showLoader()
                                    val viewModel = vehicleLoanInformationActivity.viewModel
                                    if (viewModel != null) {
                                        val requestTracker = viewModel.requestTracker
                                        // The save call sends the JWT token from the application
                                        // singleton with the request, and Retrofit's enqueue runs
                                        // it asynchronously; ServiceCallback receives 20,
                                        // requestTracker and the activity.
                                        if (requestTracker != null) {
                                            (ApiClient.getInstance().apiService
                                                .saveLoanInfo(MahindraApplication.getInstance().getJWTToken(), loanInfoRequest) as Call<Any>)
                                                .enqueue(ServiceCallback(20, requestTracker, vehicleLoanInformationActivity))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots 4 to 21; slot 0 is the root, and slots 1 to 3 are found by tag.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.guideline_v_8, 4)
            put(R.id.guideline_v_2, 5)
            put(R.id.guideline95, 6)
            put(R.id.guideline05, 7)
            put(R.id.guideline_12, 8)
            put(R.id.guideline_25, 9)
            put(R.id.guideline_36, 10)
            put(R.id.guideline_47, 11)
            put(R.id.guideline_5, 12)
            put(R.id.em_loan_title_bar, 13)
            put(R.id.em_emi_amount_title, 14)
            put(R.id.em_emi_amount, 15)
            put(R.id.lyt_from, 16)
            put(R.id.lyt_to, 17)
            put(R.id.em_tenure_title, 18)
            put(R.id.em_tenure, 19)
            put(R.id.em_bank, 20)
            put(R.id.em_bank_edit_txt, 21)
        }
    }
}
