/*
 * Binds the RSA status screen, mapping 35 view slots and driving visibility, alpha and enabled
 * state from three nullable Boolean flags. updateStatusView, updateActionView and setStatusFlag
 * each set one flag, mark its dirty bit, notify and request a rebind. executeBindings snapshots
 * and clears the bits and applies only the view groups whose bit, or the full-rebind bit 0x10, is
 * set. Two listeners share onIndexSelected: index 1 opens the certificate screen with a bundle
 * built from the selected vehicle, and index 2 starts a chassis lookup in the view model and
 * observes its result.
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import kotlinx.coroutines.launch

/**
 * Slots 12 and above come from sViewsWithIds, for example 12 is the title bar and 29 the
 * active-status text; slots 1 to 11 are not in that map, and the last argument is null.
 */
class WyhBuyRsaStatusBinding private constructor(root: View, bindings: Array<Any?>) :
    WyhRsaStatusBinding(
        root,
        bindings[11] as AppCompatButton, bindings[10] as AppCompatButton, bindings[4] as AppCompatEditText,
        bindings[2] as AppCompatTextView, bindings[1] as AppCompatTextView, bindings[29] as AppCompatTextView,
        bindings[33] as AppCompatTextView, bindings[32] as AppCompatTextView, bindings[6] as AppCompatTextView,
        bindings[31] as AppCompatTextView, bindings[30] as AppCompatTextView, bindings[8] as AppCompatTextView,
        bindings[7] as AppCompatTextView, bindings[9] as AppCompatTextView, bindings[5] as AppCompatTextView,
        bindings[3] as AppCompatTextView, bindings[12] as TitleBarView, null
    ), IndexCallback {

    /**
     * Slot 0 of the 35 is the root ConstraintLayout whose tag init clears.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 35, null, sViewsWithIds))

    /**
     * Bits: 0x02 flagOne, 0x04 flagThree, 0x08 flagTwo, 0x10 full rebind; -1 marks everything
     * pending until init's invalidateAll sets 0x10.
     */
    var mDirtyFlags: Long = -1
    /**
     * Index 2 is the chassis-lookup branch of onIndexSelected and this listener goes on
     * statusView; secondButtonListener carries index 1, the certificate branch, and goes on
     * actionView.
     */
    val firstButtonListener: VehicleClickListener = VehicleClickListener(this, 2, 2)
    val secondButtonListener: VehicleClickListener = VehicleClickListener(this, 1, 2)
    /**
     * A null fragment makes either branch a no-op, as does any index other than 1 or 2.
     */
    override fun onIndexSelected(index: Int) {
        when (index) {
            1 -> {
                fragment?.let { rsaStatusFragment ->

                    if (rsaStatusFragment.vehicle == null && rsaStatusFragment.fleetVehicle == null) {
                        com.bumptech.glide.AppHelpers.showToast(rsaStatusFragment.requireActivity(), rsaStatusFragment.resources.getString(
                            com.torvirel.bluesensepluscv.R.string.cv_select_vehicle_validation))
                        return
                    }

                    val navController = rsaStatusFragment.findNavController()
                    val currentDestination = navController.currentDestination
                    // Navigating only while the status screen is current means a tap after the
                    // certificate screen has opened, or while another screen shows, does nothing.
                    if (currentDestination != null && currentDestination.id == com.torvirel.bluesensepluscv.R.id.wyhRsaStatusFragment) {
                        val rsaDetail = rsaStatusFragment.currentRsaDetail
                        // Without a current RSA detail there is no registration number to pass, so
                        // a no-data toast is shown instead.
                        if (null != rsaDetail) {
                            val mBundle = Bundle()
                            mBundle.putString("cno", rsaDetail.rsaRegNo)
                            // Prefers the vehicle's number, then the fleet vehicle's, then an
                            // empty string; the VIN below uses the same order.
                            val mno: String = rsaStatusFragment.vehicle?.wyhNumber?:rsaStatusFragment.fleetVehicle?.wyhNumber?:""
                            mBundle.putString("mno", mno)

                            val vin = rsaStatusFragment.vehicle?.vinPlainText?:rsaStatusFragment.fleetVehicle?.vinPlainText?:""
                            // Keeps the last 8 characters: a 17-character VIN gives substring(9).
                            // A VIN shorter than 8 characters is passed whole.
                            mBundle.putString("chassis_no", vin.takeLast(8))
                            // Always false when navigating from this screen.
                            mBundle.putBoolean("rsa_buy_shield", false)

                            rsaStatusFragment.findNavController().navigate(com.torvirel.bluesensepluscv.R.id.wyhViewCertificateFragment,
                                mBundle, null)

                        } else {
                            Toast.makeText(rsaStatusFragment.requireActivity(),
                                rsaStatusFragment.resources.getString(com.torvirel.bluesensepluscv.R.string.cv_err_no_data_available),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            2 -> {
                fragment?.let { rsaStatusFragment ->

                    val navController = rsaStatusFragment.findNavController()
                    val currentDestination = navController.currentDestination
                    // Unlike branch 1, the screen check comes before the vehicle check, so on
                    // another destination no toast appears.
                    if (currentDestination != null && currentDestination.id == com.torvirel.bluesensepluscv.R.id.wyhRsaStatusFragment) {
                        if (rsaStatusFragment.vehicle == null && rsaStatusFragment.fleetVehicle == null) {
                            com.bumptech.glide.AppHelpers.showToast(rsaStatusFragment.requireActivity(), rsaStatusFragment.resources.getString(
                                com.torvirel.bluesensepluscv.R.string.cv_select_vehicle_validation))
                            return
                        }

                        val vin = rsaStatusFragment.vehicle?.vinPlainText?:rsaStatusFragment.fleetVehicle?.vinPlainText?:""
                        // Same last-8 rule as branch 1: a VIN under 8 characters is passed whole.
                        val lastDigitVin = vin.takeLast(8)

                        rsaStatusFragment.rsaViewModel.let { rsaVModel ->
                            val wyhNo: String = rsaStatusFragment.vehicle?.wyhNumber?:rsaStatusFragment.fleetVehicle?.wyhNumber?:""
                            val vName: String = rsaStatusFragment.vehicle?.dmsModelDesc?:rsaStatusFragment.fleetVehicle?.dmsModelDesc?:""
                            // The fetch runs asynchronously in viewModelScope, and its result
                            // arrives through trackingResult, not here.
                            rsaVModel.viewModelScope.launch {
                                com.torvirel.cv.m4u.viewmodel.ModelChassisCoroutine(rsaVModel, wyhNo, vName, lastDigitVin).invoke()
                            }

                            // The observer follows the fragment's view; registering the same
                            // observer again on a later tap adds nothing.
                            rsaStatusFragment.rsaViewModel.repository.trackingResult.observe(rsaStatusFragment.viewLifecycleOwner,
                                rsaStatusFragment.vehicleObserver)
                        }
                    }
                }
            }
        }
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
     * Sets only 0x10, which every apply mask in executeBindings includes, so a full pass rewrites
     * all bound state.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L

        // Copying and clearing the bits under the lock means a flag set during this pass marks the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The flags are read once into locals, so one pass uses a single set of values even if a
        // setter runs meanwhile.
        var flagOneValue = flagOne
        var flagThreeValue = flagThree
        val flagTwoValue = flagTwo
        // These defaults never reach a view on their own: each is written to views only under the
        // same mask that computes it.
        var flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE = View.VISIBLE
        var javaLangBooleanFlagThreeFlagThreeJavaLangInt0Float10f = 0.toFloat()
        var javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE = false
        var flagTwoViewVISIBLEViewGONEFlagTwo = View.VISIBLE
        var flagTwoViewGONEViewVISIBLEFlagTwo = View.VISIBLE
        // 0x12 is flagOne's bit or the full-rebind bit; safeUnbox turns a null flag into false, so
        // null hides the views. Example: after updateStatusView the bits are 0x02, 0x12 and 0x02
        // is nonzero, and the result is VISIBLE.
        if (0x12L and dirtyFlags != 0L) {
            val flagOneUnboxed = ViewDataBinding.safeUnbox(flagOneValue)
            dirtyFlags = dirtyFlags or (if (flagOneUnboxed) 1024L else 512L)
            flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE = if (flagOneUnboxed) View.VISIBLE else View.GONE
        }
        // flagThree true gives alpha 1.0 and enabled; false or null gives 0.5 and disabled,
        // dimming statusView and actionView.
        if (0x14L and dirtyFlags != 0L) {
            javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(flagThreeValue)
            dirtyFlags = dirtyFlags or (if (javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE) 16640L else 8320L)
            if (javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE) {
                javaLangBooleanFlagThreeFlagThreeJavaLangInt0Float10f = 1.0f
            } else {
                javaLangBooleanFlagThreeFlagThreeJavaLangInt0Float10f = 0.5f
            }
        }
        // flagTwo drives two opposite groups: true shows firstButton and secondButton and hides
        // the vehicle label and number, while false or null does the reverse.
        if (0x18L and dirtyFlags != 0L) {
            val flagTwoUnboxed = ViewDataBinding.safeUnbox(flagTwoValue)
            dirtyFlags = dirtyFlags or (if (flagTwoUnboxed) 4160L else 2080L)
            flagTwoViewVISIBLEViewGONEFlagTwo = if (flagTwoUnboxed) View.VISIBLE else View.GONE
            flagTwoViewGONEViewVISIBLEFlagTwo = if (flagTwoUnboxed) View.GONE else View.VISIBLE
        }

        if (0x14L and dirtyFlags != 0L) {

            // Alpha is set only on API 11 and above; the enabled state is set on every level.
            if (Build.VERSION.SDK_INT >= 11) {
                statusView.alpha = javaLangBooleanFlagThreeFlagThreeJavaLangInt0Float10f
                actionView.alpha = javaLangBooleanFlagThreeFlagThreeJavaLangInt0Float10f
            }
            statusView.isEnabled = javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE
            actionView.isEnabled = javaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagThreeViewVISIBLEViewGONE
        }
        // Listeners are attached only on a full rebind, which init triggers for the first bind.
        if (0x10L and dirtyFlags != 0L) {

            statusView.setOnClickListener(firstButtonListener)
            actionView.setOnClickListener(secondButtonListener)
        }
        if (0x12L and dirtyFlags != 0L) {

            rsaActiveStatus.visibility = flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE
            rsaExpiryTitle.visibility = flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE
            vehicleSelectionRow.visibility = flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE
            descriptionTitle.visibility = flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE
            buyRsaTitle.visibility = flagOneJavaLangBooleanFalseJavaLangObjectNullVisibleGoneFlagOneViewVISIBLEViewGONE
        }

        if (0x18L and dirtyFlags != 0L) {

            secondButton.visibility = flagTwoViewVISIBLEViewGONEFlagTwo
            firstButton.visibility = flagTwoViewVISIBLEViewGONEFlagTwo
            vehicleSelectionLabel.visibility = flagTwoViewGONEViewVISIBLEFlagTwo
            vehicleNumberText.visibility = flagTwoViewGONEViewVISIBLEFlagTwo
        }
    }




    companion object {
        /**
         * Maps view ids to slots 12 to 34; the guideline slots and the image slot 34 are mapped
         * but never passed to the superclass.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.cv_buy_rsa_status_title_bar, 12)
            put(R.id.cv_wyh_buy_rsa_status_guideline_title_bar, 13)
            put(R.id.cv_wyh_bdh_guideline_start, 14)
            put(R.id.cv_guideline_bottom, 15)
            put(R.id.cv_wyh_bdh_guideline_end, 16)
            put(R.id.wyh_vehicle_selection_rsa, 17)
            put(R.id.cv_wyh_bdh_guideline_top, 18)
            put(R.id.wyh_guideline_vehicle_start, 19)
            put(R.id.wyh_guideline_vehicle_end, 20)
            put(R.id.cv_wyh_bdh_guideline_bottom, 21)
            put(R.id.wyh_rsa_status_layout, 22)
            put(R.id.cv_wyh_bdh_guideline_65_shield, 23)
            put(R.id.wyh_guideline_start, 24)
            put(R.id.wyh_guideline_top, 25)
            put(R.id.wyh_guideline_end, 26)
            put(R.id.wyh_guideline_bottom, 27)
            put(R.id.wyh_guideline_65, 28)
            put(R.id.wyh_rsa_active_status, 29)
            put(R.id.wyh_rsa_expiry_date_title, 30)
            put(R.id.wyh_rsa_expiry_date, 31)
            put(R.id.wyh_rsa_description_title, 32)
            put(R.id.wyh_rsa_description, 33)
            put(R.id.wyh_rsa_img, 34)
        }
    }

    /**
     * Runs after the listener properties are built, so the bind requested by invalidateAll
     * attaches initialized listeners.
     */
    init {
        statusView.tag = null
        actionView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        secondButton.tag = null
        firstButton.tag = null
        rsaActiveStatus.tag = null
        rsaExpiryTitle.tag = null
        vehicleSelectionRow.tag = null
        descriptionTitle.tag = null
        buyRsaTitle.tag = null
        vehicleSelectionLabel.tag = null
        vehicleNumberText.tag = null

        setRootTag(root)
        invalidateAll()
    }


    /**
     * Sets flagOne to true only, so this call can show the five status views but never hide them.
     */
    override fun updateStatusView() {
        flagOne = true

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()

        requestRebind()
    }

    /**
     * Makes statusView and actionView fully opaque and enabled on the next bind.
     */
    override fun updateActionView() {
        flagThree = true

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()

        requestRebind()
    }

    /**
     * A null flag counts as false in executeBindings, showing the vehicle label and number and
     * hiding both buttons.
     */
    override fun setStatusFlag(flag: Boolean?) {
        flagTwo = flag

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()

        requestRebind()
    }
}
