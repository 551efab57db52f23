/*
 * Binds the invoice approval screen by casting the slots returned by mapBindings into the base
 * binding's views, attaching two click listeners and two RecyclerView adapters, and sending clicks
 * back through onIndexSelected. invalidateAll sets bit 8 in dirtyFlags, and executeBindings clears
 * the mask under the lock and applies only the work whose bits were set. Clicks act on the
 * fragment held by the base binding. Index 1 opens the dialer with saContactNumber, and index 2
 * launches an email update on serviceHistoryViewModel, then observes its upload result.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import kotlinx.coroutines.launch

/**
 * Binding for the invoice approval layout. Each index given to the base constructor is a slot in
 * the array filled by ViewDataBinding.mapBindings. It must match the index in sViewsWithIds, or one
 * of slots 0 to 4, which the map never assigns.
 */
class InvoiceApproveBinding private constructor(view: View, bindings: Array<Any?>) : ViewInvoiceBinding(
    null,
    view,
    bindings[5] as TitleBarView?,
    bindings[4] as AppCompatButton?,
    bindings[54] as AppCompatTextView?,
    bindings[59] as AppCompatTextView?,
    bindings[57] as AppCompatTextView?,
    bindings[1] as AppCompatImageView?,
    bindings[19] as AppCompatTextView?,
    bindings[28] as View?,
    bindings[47] as View?,
    bindings[51] as View?,
    bindings[55] as View?,
    bindings[23] as AppCompatTextView?,
    bindings[15] as AppCompatTextView?,
    bindings[25] as AppCompatTextView?,
    bindings[13] as AppCompatTextView?,
    bindings[35] as AppCompatTextView?,
    bindings[44] as AppCompatTextView?,
    bindings[37] as AppCompatTextView?,
    bindings[31] as AppCompatTextView?,
    bindings[40] as AppCompatTextView?,
    bindings[46] as AppCompatTextView?,
    bindings[33] as AppCompatTextView?,
    bindings[42] as AppCompatTextView?,
    bindings[3] as RecyclerView?,
    bindings[50] as AppCompatTextView?,
    bindings[27] as AppCompatTextView?,
    bindings[2] as RecyclerView?,
    bindings[17] as AppCompatTextView?,
    bindings[18] as View?,
    bindings[21] as View?
), IndexCallback {
    /**
     * Bit mask of pending work. It starts with every bit set (-1), and invalidateAll in the init
     * block then replaces it with 8. As executeBindings masks it, bit 8 covers the listeners and
     * both adapters, bit 1 covers only detailsList's adapter, and bit 4 covers only listView's
     * adapter.
     */
    var dirtyFlags: Long = -1L
    /**
     * Built with this binding as the callback and index 1, which matches the dialer branch of
     * onIndexSelected; executeBindings sets it on statusIcon.
     */
    val callContactListener: VehicleClickListener
    /**
     * Carries index 2, which matches the email update branch; executeBindings sets it on
     * backButton, so a backButton click runs that branch.
     */
    val serviceHistoryListener: VehicleClickListener

    /**
     * Public entry point: mapBindings walks the inflated view and returns a 63-slot array with
     * indexes 0 to 62, and the nullable casts allow slots that stay empty.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 63, null, sViewsWithIds))

    init {
        // Views that are only type-checked here; the base binding does not hold them
        bindings[60] as Guideline?
        bindings[61] as Guideline?
        bindings[62] as Guideline?
        bindings[7] as Guideline?
        bindings[11] as Guideline?
        bindings[12] as Guideline?
        bindings[8] as Guideline?
        bindings[9] as Guideline?
        bindings[10] as Guideline?
        bindings[6] as Guideline?
        bindings[58] as AppCompatTextView?
        bindings[56] as AppCompatTextView?
        bindings[20] as AppCompatTextView?
        bindings[22] as AppCompatTextView?
        bindings[14] as AppCompatTextView?
        bindings[29] as AppCompatTextView?
        bindings[24] as AppCompatTextView?
        bindings[16] as AppCompatTextView?
        bindings[34] as AppCompatTextView?
        bindings[43] as AppCompatTextView?
        bindings[38] as AppCompatTextView?
        bindings[36] as AppCompatTextView?
        bindings[30] as AppCompatTextView?
        bindings[39] as AppCompatTextView?
        bindings[45] as AppCompatTextView?
        bindings[32] as AppCompatTextView?
        bindings[41] as AppCompatTextView?
        bindings[53] as AppCompatTextView?
        bindings[48] as AppCompatTextView?
        bindings[49] as AppCompatTextView?
        bindings[26] as AppCompatTextView?
        bindings[52] as MaterialTextView?

        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slots 1 to 4 are located through layout tags rather than sViewsWithIds, so their tags
        // are reset to null once they are mapped.
        statusIcon.setTag(null)
        listView.setTag(null)
        detailsList.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view)
        // Both listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them.
        callContactListener = VehicleClickListener(this, 1, 2)
        serviceHistoryListener = VehicleClickListener(this, 2, 2)
        // Sets bit 8 and schedules the first executeBindings, which attaches both listeners and
        // both adapters.
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and clears the mask under the lock, so an invalidation that arrives during this
        // pass sets bits for the next pass instead of being wiped out.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        // Each adapter is read once, so the value that is checked is the same value handed to
        // setAdapter.
        val topAdapter = this.topAdapter
        val bottomAdapter = this.bottomAdapter
        // Bit 1 or 8 rebinds detailsList, and bit 4 or 8 rebinds listView. For example, flags 4
        // gives 4 AND 9 = 0 and 4 AND 12 = 4, so only listView gets its adapter, while flags 8
        // makes both results non-zero.
        val topAdapterFlags = flags and 9L
        val bottomAdapterFlags = flags and 0xcL
        // Only bit 8 attaches the click listeners; a pass with only bit 1 or 4 set leaves them as
        // they are.
        if ((flags and 8L) != 0L) {
            backButton.setOnClickListener(serviceHistoryListener)
            statusIcon.setOnClickListener(callContactListener)
        }
        if (bottomAdapterFlags != 0L) {
            listView.setAdapter(bottomAdapter)
        }
        if (topAdapterFlags != 0L) {
            detailsList.setAdapter(topAdapter)
        }
    }

    /**
     * Returns true while any bit is set, which includes the initial -1 before init runs
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the mask with 8 instead of OR-ing into it, which drops bits 1 and 4; bit 8 already
     * covers both in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind()
    }

    /**
     * Reached from the two listeners by index; any other index falls through the when and does
     * nothing.
     */
    override fun onIndexSelected(index: Int) {
        when (index) {
            1 -> {
                // Nothing happens when no fragment is set, or when applicableRoResponse or its
                // saContactNumber is null.
                val fragment = this.fragment
                if (fragment != null) {
                    val saContactNumber = fragment.applicableRoResponse?.saContactNumber
                    if (saContactNumber != null) {
                        val activity = fragment.requireActivity()
                        // Uses the fragment's activity; requireActivity throws if the fragment is
                        // not attached to one.
                        android.support.v4.media.session.ScreenHelpers.openDialer(activity, saContactNumber)
                    }
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.serviceHistoryViewModel
                    // A missing vehicle or wyhNumber falls back to an empty string and does not
                    // stop the click, unlike the four values checked below.
                    val vehicleWyhNumber = fragment.vehicle?.wyhNumber ?: ""
                    val chassis = fragment.applicableRoResponse?.chassis
                    // chassis, roBillNo, parentCode and locationCode must all be non-null; if any
                    // one is null, the click is ignored silently and nothing is launched or
                    // observed.
                    if (chassis != null) {
                        val roBillNo = fragment.applicableRoResponse?.roBillNo
                        if (roBillNo != null) {
                            val parentCode = fragment.serviceHistory?.parentCode
                            if (parentCode != null) {
                                val locationCode = fragment.serviceHistory?.locationCode
                                if (locationCode != null) {
                                    // The email is read from the application singleton at click
                                    // time, not from the fragment.
                                    val loggedInUserEmail: String = MahindraApplication.getInstance().getUserEmail()
                                    // Runs the update in viewModelScope, so it is cancelled when
                                    // the view model is cleared; all seven values go to the block.
                                    viewModel.viewModelScope.launch(block = com.torvirel.cv.m4u.viewmodel.EmailUpdateLambda(
                                        viewModel,
                                        vehicleWyhNumber,
                                        chassis,
                                        roBillNo,
                                        parentCode,
                                        locationCode,
                                        loggedInUserEmail
                                    ))
                                    // Registered after the launch call on every click that gets
                                    // this far, using the fragment's view lifecycle owner and
                                    // errorObserver.
                                    fragment.serviceHistoryViewModel.repository.uploadResult
                                        .observe(fragment.viewLifecycleOwner, fragment.errorObserver)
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
         * Maps each view id to its slot, from 5 to 62, for mapBindings. A slot here must agree
         * with the index cast in the constructor or init block, or that cast fails.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.cv_wyh_estimate_approve_title_bar, 5)
            put(R.id.cv_wyh_estimate_guideline_title_bar, 6)
            put(R.id.cv_guideline_h_01, 7)
            put(R.id.cv_guideline_v_05, 8)
            put(R.id.cv_guideline_v_45, 9)
            put(R.id.cv_guideline_v_95, 10)
            put(R.id.cv_guideline_h_95, 11)
            put(R.id.cv_guideline_h_99, 12)
            put(R.id.view_invoice_approve_rq_number, 13)
            put(R.id.view_invoice_approve_kms_title, 14)
            put(R.id.view_invoice_approve_kms, 15)
            put(R.id.view_invoice_approve_service_type, 16)
            put(R.id.view_invoice_service_type, 17)
            put(R.id.view_service_approve, 18)
            put(R.id.view_invoice_advisor_name_approve, 19)
            put(R.id.view_invoice_advisor_number_approve, 20)
            put(R.id.view_view_invoice_approve1, 21)
            put(R.id.view_invoice_approve_date_time, 22)
            put(R.id.view_invoice_approve_date_timer, 23)
            put(R.id.view_invoice_approve_ro_title, 24)
            put(R.id.view_invoice_approve_ro_bil_no, 25)
            put(R.id.view_invoice_ro_date_title, 26)
            put(R.id.view_invoice_ro_bil_no_date, 27)
            put(R.id.view_invoice_approve2, 28)
            put(R.id.view_invoice_approve_repair_type, 29)
            put(R.id.view_invoice_cust_id_title, 30)
            put(R.id.view_invoice_cust_id, 31)
            put(R.id.view_invoice_cust_name_title, 32)
            put(R.id.view_invoice_cust_name, 33)
            put(R.id.view_invoice_cust_address_title, 34)
            put(R.id.view_invoice_cust_address, 35)
            put(R.id.view_invoice_cust_email_title, 36)
            put(R.id.view_invoice_cust_email, 37)
            put(R.id.view_invoice_cust_email_info, 38)
            put(R.id.view_invoice_cust_mobile_no_title, 39)
            put(R.id.view_invoice_cust_mobile_num, 40)
            put(R.id.view_invoice_cust_registration_no_title, 41)
            put(R.id.view_invoice_cust_registration_num, 42)
            put(R.id.view_invoice_cust_chassis_no_title, 43)
            put(R.id.view_invoice_cust_chassis_num, 44)
            put(R.id.view_invoice_cust_model_title, 45)
            put(R.id.view_invoice_cust_model_num, 46)
            put(R.id.view_invoice_approve3, 47)
            put(R.id.view_invoice_parts, 48)
            put(R.id.view_invoice_parts_total, 49)
            put(R.id.view_invoice_parts_total_rs, 50)
            put(R.id.view_invoice_approve4, 51)
            put(R.id.view_labour, 52)
            put(R.id.view_invoice_labour_charge, 53)
            put(R.id.tv_labour_charge_amount, 54)
            put(R.id.view_invoice_approve5, 55)
            put(R.id.tv_round_off_amt, 56)
            put(R.id.tv_round_off_amt_rs, 57)
            put(R.id.tv_net_off_amt, 58)
            put(R.id.tv_net_off_amt_rs, 59)
            put(R.id.cv_gl_15, 60)
            put(R.id.cv_gl_85, 61)
            put(R.id.cv_gl_90, 62)
        }
    }
}
