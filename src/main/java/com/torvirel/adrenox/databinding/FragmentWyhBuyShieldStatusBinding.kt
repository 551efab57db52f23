/*
 * Binds the buy shield status layout: three nullable Boolean states (shieldActive, shieldPending,
 * shieldExpired) decide which text views show and whether the two buttons are enabled. Button
 * clicks lead either to a save request or to navigation on the hosting statusFragment. The three
 * state-changing methods store a value, set its bit in mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears those bits and updates only the view groups
 * tied to them. Bit 0x10, set by invalidateAll, refreshes every group and is the only case in
 * which click listeners are attached.
 */
package com.torvirel.adrenox.databinding

import android.os.Build
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

/**
 * Binding for the buy shield status screen; button clicks are dispatched
 * back to this binding by index.
 */
class FragmentWyhBuyShieldStatusBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : BuyShieldStatusBinding(
    rootView,
    bindings[11] as AppCompatButton,
    bindings[10] as AppCompatButton,
    bindings[4] as AppCompatEditText,
    bindings[2] as AppCompatTextView,
    bindings[1] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[29] as AppCompatTextView,
    bindings[33] as AppCompatTextView,
    bindings[32] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[31] as AppCompatTextView,
    bindings[30] as AppCompatTextView,
    bindings[8] as AppCompatTextView,
    bindings[7] as AppCompatTextView,
    bindings[9] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[12] as TitleBarView,
    null
), IndexCallback {

    /**
     * mapBindings fills a 35-slot array with the layout's views, placing ID-mapped views at the
     * indices given in sViewsWithIds. The primary constructor then casts fixed slots to the
     * expected widget types, so a layout that does not match fails with a ClassCastException.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 35, null, sViewsWithIds))

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces this with just 0x10
     * before any binding runs.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Attached to submitButton.
     */
    private val mClickHandlerTwo: VehicleClickListener
    /**
     * Attached to cancelButton.
     */
    private val mClickHandlerOne: VehicleClickListener

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the same lock the setters use, so a change made
        // during binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val shieldActive = this.shieldActive
        val shieldPending = this.shieldPending
        val shieldExpired = this.shieldExpired
        var buyShieldShieldActiveVisibility = 0
        var cancelButtonAlpha = 0.0f
        var buyShieldShieldPendingGroupVisibility = 0
        var buyShieldShieldExpiredButtonsVisibility = 0
        var boolJavaLangObjectNullViewGONEViewVISIBLE = false
        // Mask 0x12 means shieldActive changed (0x2) or a full refresh was requested (0x10). The
        // 0x14 and 0x18 masks below pair 0x10 with the pending and expired bits in the same way.
        if (dirtyFlags and 0x12L != 0L) {

            // safeUnbox turns a null state into false, so an unset state takes the else branch of
            // each choice below.
            boolJavaLangObjectNullViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(shieldActive)
            if (dirtyFlags and 0x12L != 0L) {
                if (boolJavaLangObjectNullViewGONEViewVISIBLE) {
                    dirtyFlags = dirtyFlags or 1024L
                } else {
                    dirtyFlags = dirtyFlags or 512L
                }
            }
            // For example, shieldActive null or false gives GONE for the five detail texts.
            buyShieldShieldActiveVisibility = if (!boolJavaLangObjectNullViewGONEViewVISIBLE) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x14L != 0L) {

            boolJavaLangObjectNullViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(shieldPending)
            if (dirtyFlags and 0x14L != 0L) {
                if (boolJavaLangObjectNullViewGONEViewVISIBLE) {
                    dirtyFlags = dirtyFlags or 4160L
                } else {
                    dirtyFlags = dirtyFlags or 2080L
                }
            }
            // The pending flag works in opposite directions: true shows policyText and dateText
            // and hides amountText and searchEditText, and false does the reverse.
            buyShieldShieldPendingGroupVisibility = if (boolJavaLangObjectNullViewGONEViewVISIBLE) View.VISIBLE else View.GONE
            buyShieldShieldExpiredButtonsVisibility = if (boolJavaLangObjectNullViewGONEViewVISIBLE) View.GONE else View.VISIBLE
        }

        if (dirtyFlags and 0x18L != 0L) {

            boolJavaLangObjectNullViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(shieldExpired)
            if (dirtyFlags and 0x18L != 0L) {
                if (boolJavaLangObjectNullViewGONEViewVISIBLE) {
                    dirtyFlags = dirtyFlags or 16640L
                } else {
                    dirtyFlags = dirtyFlags or 8320L
                }
            }
            // Buttons are fully opaque only when shieldExpired is true; otherwise they are dimmed
            // to half opacity.
            cancelButtonAlpha = if (boolJavaLangObjectNullViewGONEViewVISIBLE) 1.0f else 0.5f
        }

        if (dirtyFlags and 0x18L != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cancelButton.alpha = cancelButtonAlpha
                submitButton.alpha = cancelButtonAlpha
            }
            // The shared Boolean still holds the unboxed shieldExpired value here, because this
            // block runs under the same 0x18 mask as the one that assigned it.
            cancelButton.isEnabled = boolJavaLangObjectNullViewGONEViewVISIBLE
            submitButton.isEnabled = boolJavaLangObjectNullViewGONEViewVISIBLE

        }
        // Listeners are set only on a full refresh, which the init block triggers once; later
        // state changes do not reattach them.
        if (dirtyFlags and 0x10L != 0L) {

            cancelButton.setOnClickListener(mClickHandlerOne)
            submitButton.setOnClickListener(mClickHandlerTwo)
        }
        if (dirtyFlags and 0x14L != 0L) {

            policyText.visibility = buyShieldShieldPendingGroupVisibility
            dateText.visibility = buyShieldShieldPendingGroupVisibility
            amountText.visibility = buyShieldShieldExpiredButtonsVisibility
            searchEditText.visibility = buyShieldShieldExpiredButtonsVisibility
        }
        if (dirtyFlags and 0x12L != 0L) {

            durationText.visibility = buyShieldShieldActiveVisibility
            vinText.visibility = buyShieldShieldActiveVisibility
            expiryText.visibility = buyShieldShieldActiveVisibility
            dealerText.visibility = buyShieldShieldActiveVisibility
            noteText.visibility = buyShieldShieldActiveVisibility
        }
    }

    /**
     * Replaces rather than ORs the flags, because 0x10 alone already satisfies every mask checked
     * in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Any nonzero bit, including 0x10 alone, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Writes to shieldPending and marks bit 0x4, so this drives the pending visibility group, not
     * the button state.
     */
    override fun setShieldEnabled(shieldEnabled: Boolean?) {
        this.shieldPending = shieldEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        super.requestRebind()
    }

    /**
     * Always sets shieldActive to true, so the five detail texts become visible on the next
     * binding.
     */
    override fun onSubmitClick() {
        this.shieldActive = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        super.requestRebind()
    }

    /**
     * Sets shieldExpired to true, which on the next binding enables both buttons at full opacity.
     */
    override fun onCancelClick() {
        this.shieldExpired = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()
        super.requestRebind()
    }


    /**
     * Index 2 matches the value mClickHandlerOne is built with, and index 1 matches
     * mClickHandlerTwo. Each branch does nothing while statusFragment is null.
     */
    override fun onIndexSelected(index: Int) {
        when (index) {

            2 -> if(statusFragment != null) {
                val navController = statusFragment!!.findNavController()
                val currentDest = navController.currentDestination
                if (currentDest != null) {
                    // Acts only while the status fragment is still the current destination, so a
                    // click that arrives after navigating away is ignored.
                    if (currentDest.id == R.id.wyhBuyShieldStatusFragment) {
                        if (statusFragment!!.vehicle == null && statusFragment!!.myFleetVehicle == null) {
                            com.bumptech.glide.AppHelpers.showToast(statusFragment!!.requireActivity(),statusFragment!!.resources.getString(R.string.cv_select_vehicle_validation))
                        } else {
                            // The direct vehicle takes priority over myFleetVehicle for each
                            // field, and missing values become empty strings. Only the last 8 VIN
                            // characters are sent: "ABCDEFGH12345678" gives "12345678", and a
                            // shorter string is passed whole. The fleet odometer is turned into a
                            // string, and the app email is force-unwrapped, so a null instance or
                            // email throws.
                            statusFragment!!.buyShieldViewModel.saveVehicleDetails(
                                statusFragment!!.vehicle?.wyhNumber ?: statusFragment!!.myFleetVehicle?.wyhNumber ?: "",
                                (statusFragment!!.vehicle?.vinPlainText
                                    ?: statusFragment!!.myFleetVehicle?.vinPlainText
                                    ?: "").let { it.takeLast(8) },
                                statusFragment!!.vehicle?.odometer ?: statusFragment!!.myFleetVehicle?.odometer?.let { "$it" } ?: "",
                                statusFragment!!.vehicle?.dmsModelDesc
                                    ?: statusFragment!!.myFleetVehicle?.dmsModelDesc ?: "",
                                MahindraApplication.getInstance()!!.email!!
                            )

                            // The result is delivered through warrantyStatusObserver, tied to the
                            // fragment's view lifecycle so it stops when the view is destroyed.
                            statusFragment!!.buyShieldViewModel.apiClient.servicesResult.observe(statusFragment!!.viewLifecycleOwner, statusFragment!!.warrantyStatusObserver)
                        }
                    }
                }

            }
            1 ->  if(statusFragment != null) {
                // Unlike index 2, the vehicle check comes before the destination check, so the
                // toast can appear even when the fragment is not the current destination.
                if (statusFragment!!.vehicle == null && statusFragment!!.myFleetVehicle == null) {
                    com.bumptech.glide.AppHelpers.showToast(statusFragment!!.requireActivity(),statusFragment!!.resources.getString(R.string.cv_select_vehicle_validation))
                } else {
                    val navController = statusFragment!!.findNavController()
                    val currentDest = navController.currentDestination
                    if (currentDest != null) {
                        if (currentDest.id == R.id.wyhBuyShieldStatusFragment) {

                            // A certificate can be opened only once a shield detail has been
                            // selected; otherwise a no-data toast is shown.
                            if (statusFragment!!.selectedShieldDetail != null) {
                                val args = Bundle()
                                args.putString("cno", statusFragment!!.selectedShieldDetail?.shemeRegNo)
                                args.putString("mno", statusFragment!!.vehicle?.wyhNumber ?: statusFragment!!.myFleetVehicle?.wyhNumber ?: "")
                                // Uses the same last-8-character VIN rule as the save request in
                                // the index-2 branch.
                                args.putString("chassis_no", (statusFragment!!.vehicle?.vinPlainText
                                    ?: statusFragment!!.myFleetVehicle?.vinPlainText ?: "").let { it.takeLast(8) })
                                args.putBoolean("rsa_buy_shield", true)

                                statusFragment!!.findNavController().navigate(R.id.wyhViewCertificateFragment, args)
                            } else {
                                Toast.makeText(statusFragment!!.requireActivity(),statusFragment!!.resources.getString(R.string.cv_err_no_data_available),Toast.LENGTH_SHORT).show()                            }
                        }
                    }
                }

            }
        }
    }


    init {
        // Data binding uses view tags while mapping, so they are cleared afterwards to leave the
        // views untagged for other code.
        this.cancelButton.tag = null
        this.submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.policyText.tag = null
        this.dateText.tag = null
        this.amountText.tag = null
        this.searchEditText.tag = null
        this.durationText.tag = null
        this.vinText.tag = null
        this.expiryText.tag = null
        this.dealerText.tag = null
        this.noteText.tag = null
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(rootView)
        // listeners
        mClickHandlerOne = VehicleClickListener(this, 2, 2)
        mClickHandlerTwo = VehicleClickListener(this, 1, 2)
        // Runs the first full binding, which is also what attaches the click listeners.
        invalidateAll()
    }

    companion object {

        /**
         * Maps layout view IDs to slots 12 to 34 of the bindings array. Slot 12 is the title bar,
         * and slots 29 to 33 supply shield texts to the superclass constructor.
         */
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.cv_buy_shield_status_title_bar, 12)
            sViewsWithIds.put(R.id.cv_wyh_buy_shield_status_guideline_title_bar, 13)
            sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_start, 14)
            sViewsWithIds.put(R.id.cv_guideline_bottom, 15)
            sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_end, 16)
            sViewsWithIds.put(R.id.wyh_vehicle_selection_buy_shield, 17)
            sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_top, 18)
            sViewsWithIds.put(R.id.wyh_guideline_vehicle_start, 19)
            sViewsWithIds.put(R.id.wyh_guideline_vehicle_end, 20)
            sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_bottom, 21)
            sViewsWithIds.put(R.id.wyh_buy_shield__status_layout, 22)
            sViewsWithIds.put(R.id.cv_wyh_bdh_guideline_65_shield, 23)
            sViewsWithIds.put(R.id.wyh_guideline_start, 24)
            sViewsWithIds.put(R.id.wyh_guideline_top, 25)
            sViewsWithIds.put(R.id.wyh_guideline_end, 26)
            sViewsWithIds.put(R.id.wyh_guideline_bottom, 27)
            sViewsWithIds.put(R.id.wyh_guideline_65, 28)
            sViewsWithIds.put(R.id.wyh_shield_active_status, 29)
            sViewsWithIds.put(R.id.wyh_shield_expiry_date_title, 30)
            sViewsWithIds.put(R.id.wyh_shield_expiry_date, 31)
            sViewsWithIds.put(R.id.wyh_shield_description_title, 32)
            sViewsWithIds.put(R.id.wyh_shield_description, 33)
            sViewsWithIds.put(R.id.wyh_shield_img, 34)
        }
    }

}
