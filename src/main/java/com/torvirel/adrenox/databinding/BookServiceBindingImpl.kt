/*
 * Binds the service-booking screen by collecting the layout's views into numbered slots and
 * keeping a bitmask of which inputs have changed. Each setter or refresh method stores its value,
 * ORs its bit into mDirtyFlags under the lock and requests a rebind. executeBindings then takes
 * and clears the mask and applies only the view groups whose bits are set. Four views get
 * listeners numbered 1 to 4, and onIndexSelected maps each number to an action on the fragment:
 * picking a vehicle, stepping the week back or forward, or submitting the booking.
 */
package com.torvirel.adrenox.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import kotlinx.coroutines.launch

/**
 * The superclass gets views picked by fixed slot from the array that mapBindings fills, so each
 * index must match the slot the layout gives that view, or construction fails on the cast.
 */
class BookServiceBindingImpl private constructor (
    view: View,
    os: Array<Any?>
) : BookServiceBinding(
    null,
    view,
    os[45] as AppCompatEditText,
    os[11] as AppCompatButton,
    os[46] as AppCompatImageView,
    os[43] as AppCompatTextView,
    os[6] as AppCompatTextView,
    os[12] as TitleBarView,
    os[7] as Spinner,
    os[8] as AppCompatImageView,
    os[2] as RecyclerView,
    os[4] as AppCompatImageView,
    os[3] as AppCompatImageView,
    os[14] as NestedScrollView,
    os[5] as RecyclerView,
    os[33] as RecyclerView,
    os[9] as AppCompatTextView,
    os[10] as AppCompatTextView,
    os[25] as AppCompatTextView,
    os[32] as AppCompatEditText,
    os[34] as AppCompatTextView,
    os[21] as AppCompatTextView,
    os[1] as AppCompatEditText,
    os[22] as AppCompatTextView,
    os[23] as AppCompatTextView
), IndexCallback {

    companion object {
        /**
         * Maps layout IDs to slots 12 to 46 so that mapBindings can place views found by ID; only
         * some of these slots are handed to the superclass.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.cv_wyh_service_book_title_bar, 12)
            put(R.id.cv_wyh_sb_guideline_title_bar, 13)
            put(R.id.nest_scroll_bns, 14)
            put(R.id.cv_left_start, 15)
            put(R.id.cv_right_end, 16)
            put(R.id.cv_guideline_top, 17)
            put(R.id.wyh_vs_service_booking, 18)
            put(R.id.cv_wyh_nsb_guideline_top, 19)
            put(R.id.cv_wyh_nsb_guideline_bottom, 20)
            put(R.id.wyh_nsb_select_vehicle_title, 21)
            put(R.id.wyh_nsb_service_kms_title_tv, 22)
            put(R.id.wyh_nsb_service_vehicle_model, 23)
            put(R.id.wyh_nsb_odo_reading, 24)
            put(R.id.wyh_nsb_odo_reading_txt, 25)
            put(R.id.wyh_nsb_service_type_title, 26)
            put(R.id.select_service_category, 27)
            put(R.id.guideline_v_1, 28)
            put(R.id.guideline_v_60, 29)
            put(R.id.guideline_v_99, 30)
            put(R.id.wyh_nsb_dealers_txt, 31)
            put(R.id.wyh_nsb_search_location, 32)
            put(R.id.dealers_recycler_view, 33)
            put(R.id.wyh_nsb_search_location_address, 34)
            put(R.id.cv_wyh_calender, 35)
            put(R.id.cv_guideline_h_calender_01, 36)
            put(R.id.cv_guideline_v_calender_05, 37)
            put(R.id.cv_guideline_v_calender_21, 38)
            put(R.id.cv_guideline_v_calender_78, 39)
            put(R.id.cv_guideline_v_calender_95, 40)
            put(R.id.cv_guideline_h_calender_99, 41)
            put(R.id.cv_wyh_select_date_time_title, 42)
            put(R.id.cv_wyh_select_date_time, 43)
            put(R.id.wyh_nsb_additional_jobs_txt, 44)
            put(R.id.cv_wyh_additional_text, 45)
            put(R.id.cv_wyh_mic_img, 46)
        }
    }

    /**
     * The slot array has 47 entries, one more than the highest index used (46).
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 47, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set until init replaces it with the full-rebind value 0x8000.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Each listener gets this binding and a number that matches a branch of onIndexSelected;
     * executeBindings attaches 4 to submitButton, 3 to addImage, 2 to removeImage and 1 to
     * notesEdit.
     */
    private val mCallback4: VehicleClickListener = VehicleClickListener(this, 4, 2)
    private val mCallback2: VehicleClickListener = VehicleClickListener(this, 2, 2)
    private val mCallback3: VehicleClickListener = VehicleClickListener(this, 3, 2)
    private val mCallback1: VehicleClickListener = VehicleClickListener(this, 1, 2)

    /**
     * Clears the tags that mapBindings used to find these views, tags the root, then lets
     * invalidateAll queue the first full bind.
     */
    init {
        this.submitButton.setTag(null)
        this.subtitleText.setTag(null)
        this.serviceSpinner.setTag(null)
        this.secondIcon.setTag(null)
        this.addImage.setTag(null)
        this.removeImage.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.servicesRecycler.setTag(null)
        this.addonsRecycler.setTag(null)
        this.footerText.setTag(null)
        this.priceText.setTag(null)
        this.notesEdit.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it, because 0x8000 alone is enough: every
            // test in executeBindings that writes to a view includes that bit.
            mDirtyFlags = 32768
        }
        requestRebind()
    }

    override fun setNoDataVisible(noDataVisible: Boolean?) {
        this.noDataVisible = noDataVisible
        synchronized(this) {
            // Bit 0x80 drives both the selector group (subtitle, spinner, second icon) and the
            // totals group in executeBindings.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun refreshAdapters() {
        // Forces isRecurring to true, so the next bind enables submitButton at full alpha.
        this.isRecurring = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyChange()
        super.requestRebind()
    }

    /**
     * The stored fragment is read at click time in onIndexSelected, not during binding.
     */
    override fun setFragment(fragment: WhyBookNewServiceFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun refreshTotals() {
        // Sets bit 0x1000, which falls inside the 0x9080 mask, so totals visibility is recomputed;
        // it only shows if noDataVisible is also true.
        this.isEmergency = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyChange()
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags: Long
        // Takes and clears the mask in one locked step, so a change that arrives during the bind
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val isRecurring = this.isRecurring
        val weekDayAdapter = this.weekDayAdapter
        val cancelReasonAdapter = this.cancelReasonAdapter
        val noDataVisible = this.noDataVisible
        val isEmergency = this.isEmergency
        var recurringSafe = false
        var submitAlpha = 0f
        var noDataSafe = false
        var selectorVisibility = View.VISIBLE
        var emergencySafe = false
        var totalsVisibility = View.VISIBLE

        // If isRecurring is true, the button gets alpha 1.0 and is enabled and clickable; if it is
        // false or null, the button gets alpha 0.5 and is disabled.
        if ((mDirtyFlags and 0x8010L) != 0L) {
            recurringSafe = isRecurring == true
            mDirtyFlags = if (recurringSafe) {
                mDirtyFlags or 0x2200000L
            } else {
                mDirtyFlags or 0x1100000L
            }
            submitAlpha = if (recurringSafe) 1.0f else 0.5f
        }

        // A null noDataVisible counts as false. Bit 0x80000 is set only when it is true, and only
        // then is isEmergency read below.
        if ((mDirtyFlags and 0x9080L) != 0L) {
            noDataSafe = noDataVisible == true
            mDirtyFlags = if (noDataSafe) {
                mDirtyFlags or 0x80000L
            } else {
                mDirtyFlags or 0x40000L
            }
            if ((mDirtyFlags and 0x8080L) != 0L) {
                mDirtyFlags = if (noDataSafe) {
                    mDirtyFlags or 0x800000L
                } else {
                    mDirtyFlags or 0x400000L
                }
            }
            if ((mDirtyFlags and 0x8080L) != 0L && !noDataSafe) {
                selectorVisibility = View.GONE
            }
        }

        if ((mDirtyFlags and 0x80000L) != 0L) {
            emergencySafe = isEmergency == true
        }

        // With noDataVisible and isEmergency both true, totals are VISIBLE; if noDataVisible is
        // false, emergencySafe is forced to false and footerText and priceText are hidden whatever
        // isEmergency holds.
        if ((mDirtyFlags and 0x9080L) != 0L) {
            if (!noDataSafe) {
                emergencySafe = false
            }
            mDirtyFlags = if (emergencySafe) {
                mDirtyFlags or 0x20000L
            } else {
                mDirtyFlags or 0x10000L
            }
            totalsVisibility = if (emergencySafe) View.VISIBLE else View.GONE
        }

        if ((mDirtyFlags and 0x8010L) != 0L) {
            // Alpha is set only from API 11 on, where View.setAlpha exists.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.submitButton.alpha = submitAlpha
            }
            this.submitButton.isEnabled = recurringSafe
            this.submitButton.setOnClickListener(mCallback4)
            this.submitButton.isClickable = recurringSafe
        }
        if ((mDirtyFlags and 0x8080L) != 0L) {
            this.subtitleText.visibility = selectorVisibility
            this.serviceSpinner.visibility = selectorVisibility
            this.secondIcon.visibility = selectorVisibility
        }
        // 0x8000 is the full-rebind bit set by invalidateAll()
        if ((mDirtyFlags and 0x8000L) != 0L) {
            this.addImage.setOnClickListener(mCallback3)
            this.removeImage.setOnClickListener(mCallback2)
            this.notesEdit.setOnClickListener(mCallback1)
        }
        // Bits 0x20 and 0x40 cover weekDayAdapter and cancelReasonAdapter, whose values are read
        // at the start of this pass.
        if ((mDirtyFlags and 0x8020L) != 0L) {
            this.servicesRecycler.adapter = weekDayAdapter
        }
        if ((mDirtyFlags and 0x8040L) != 0L) {
            this.addonsRecycler.adapter = cancelReasonAdapter
        }
        if ((mDirtyFlags and 0x9080L) != 0L) {
            this.footerText.visibility = totalsVisibility
            this.priceText.visibility = totalsVisibility
        }
    }

    override fun onIndexSelected(index: Int) {
        if (index == 1) {
            val fragment = fragment
            if (fragment != null) {
                // Opens the vehicle picker with select_type set to vehicle, through the fragment's
                // result launcher; nothing happens if the fragment or the launcher is null.
                val intent = Intent(fragment.requireContext(), SelectVehicleDriverActivity::class.java)
                intent.putExtra("select_type", "vehicle")
                (fragment.resultLauncher as androidx.activity.result.ActivityResultLauncher<Intent>?)?.launch(intent)
            }
        } else if (index == 2) {
            val fragment = fragment
            if (fragment != null) {
                // An alpha of exactly 0.5 on removeImage blocks stepping back a week; a null
                // binding does not, because null != 0.5f. A null selectedDate stays null.
                if (fragment.binding?.removeImage?.alpha != 0.5f) {
                    fragment.selectedDate = fragment.selectedDate?.minusWeeks(1L)
                    fragment.refreshWeekDays()
                }
            }
        } else if (index == 3) {
            fragment?.nextWeek()
        } else if (index == 4) {
            val fragment = fragment
            if (fragment != null) {
                // A null booking model means nothing is sent; otherwise the request starts and
                // statusObserver is registered on cancelResult.
                val raw = fragment.buildBookingModel()
                if (raw != null) {
                    raw.toString()
                    val viewModel = fragment.serviceBookingViewModel
                    // The request runs in viewModelScope, so it outlives the fragment view; its
                    // result reaches statusObserver, which is bound to viewLifecycleOwner
                    // and stops with the view.
                    viewModel.viewModelScope.launch {
                        com.torvirel.cv.m4u.viewmodel.ServiceBookingCoroutine(viewModel, raw).invoke()
                    }
                    fragment.serviceBookingViewModel.repository.cancelResult.observe(
                        fragment.viewLifecycleOwner,
                        fragment.statusObserver
                    )
                }
            }
        }
    }
}
