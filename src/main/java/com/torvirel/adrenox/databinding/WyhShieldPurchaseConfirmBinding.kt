/*
 * Binds the shield and RSA purchase confirmation layout. The secondary constructor locates 45 view
 * slots through sViews and layout tags, and init clears those tags, creates two click callbacks
 * and schedules a full rebind. Pending changes are kept as bits in dirtyFlags: invalidateAll sets
 * bit 4 and setFlag ORs in bit 2, each followed by requestRebind. executeBindings later uses those
 * bits to attach click listeners and to switch two groups of text views between visible and gone.
 * Clicks return through onIndexSelected, which either pops the navigation back stack or sends a
 * payment-details request built from the fragment's RSA or shield metadata, with results going to
 * the fragment's actionHandler.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.m4u.rest.ResultCallback
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RsaPolicyBuilder
import com.fenlanix.apisdk.builder.mahindraforyou.ShieldPurchaseRequestBuilder
import com.fenlanix.apisdk.request.mahindraforyou.MFUPaymentMetaDetailsForRsaRequest
import com.fenlanix.apisdk.request.mahindraforyou.ShieldPaymentMetaDetailsRequest

/**
 * Hands the mapped views to the superclass by slot index. Slot 0 is the root, slots 1-23 are views
 * found by their layout tags, and slots 24 and 33-39 are id-only views placed through sViews.
 */
class WyhShieldPurchaseConfirmBinding private constructor(root: View, bindings: Array<Any?>) :
    FragmentWyhShieldPurchaseConfirmBinding(
        null,
        root,
        bindings[24] as TitleBarView,
        bindings[34] as AppCompatImageView,
        bindings[33] as View,
        bindings[39] as View,
        bindings[22] as AppCompatButton,
        bindings[8] as AppCompatTextView,
        bindings[9] as AppCompatTextView,
        bindings[1] as AppCompatTextView,
        bindings[23] as AppCompatButton,
        bindings[36] as AppCompatTextView,
        bindings[35] as AppCompatTextView,
        bindings[10] as AppCompatTextView,
        bindings[6] as AppCompatTextView,
        bindings[7] as AppCompatTextView,
        bindings[5] as AppCompatTextView,
        bindings[4] as AppCompatTextView,
        bindings[2] as AppCompatTextView,
        bindings[3] as AppCompatTextView,
        bindings[14] as AppCompatTextView,
        bindings[21] as AppCompatTextView,
        bindings[20] as AppCompatTextView,
        bindings[38] as AppCompatTextView,
        bindings[37] as AppCompatTextView,
        bindings[16] as AppCompatTextView,
        bindings[17] as AppCompatTextView,
        bindings[19] as AppCompatTextView,
        bindings[18] as AppCompatTextView,
        bindings[12] as AppCompatTextView,
        bindings[11] as AppCompatTextView,
        bindings[15] as AppCompatTextView,
        bindings[13] as AppCompatTextView
    ), IndexCallback {

    /**
     * mapBindings walks the view tree and fills a 45-slot array, using sViews for views that have
     * ids but no tags. The private constructor then casts each slot to its expected type, so a
     * layout whose ids or tags don't match fails with a cast exception during construction.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 45, null, sViews))

    /**
     * Pending-change bits: 4 means everything must be rebound, including listeners, and 2 means
     * flag changed. The value starts with all bits set, but invalidateAll in init replaces it with
     * 4 before any binding runs. Every read and write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /**
     * Click callback for the back button; the index 1 it is built with selects the first case in
     * onIndexSelected.
     */
    val mCallback164: VehicleClickListener

    /**
     * Click callback for the confirm button; index 2 selects the request-sending case in
     * onIndexSelected.
     */
    val mCallback165: VehicleClickListener

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        backButton.setTag(null)
        detailText8.setTag(null)
        detailText9.setTag(null)
        detailText1.setTag(null)
        confirmButton.setTag(null)
        detailText10.setTag(null)
        validToDateText.setTag(null)
        validToKmText.setTag(null)
        odometerText.setTag(null)
        shieldEmailText.setTag(null)
        shieldSchemeText.setTag(null)
        shieldAmountText.setTag(null)
        rsaEmailText.setTag(null)
        detailText21.setTag(null)
        detailText20.setTag(null)
        detailText16.setTag(null)
        detailText17.setTag(null)
        detailText19.setTag(null)
        detailText18.setTag(null)
        rsaAmountText.setTag(null)
        rsaSchemeText.setTag(null)
        detailText15.setTag(null)
        rsaGstText.setTag(null)
        setRootTag(root)
        // Created before invalidateAll, so the first executeBindings, which runs with bit 4 set,
        // finds both callbacks already assigned when it attaches them as click listeners.
        mCallback164 = VehicleClickListener(this, 1, 2)
        mCallback165 = VehicleClickListener(this, 2, 2)
        invalidateAll()
    }

    /**
     * Copies dirtyFlags and clears it in one locked step. A setFlag that runs during binding
     * therefore marks a fresh bit and triggers another pass instead of being lost. Listeners are
     * attached only on a full invalidate (bit 4), while visibilities are recomputed when bit 4 or
     * bit 2 is pending.
     */
    public override fun executeBindings() {
        var pendingFlags: Long = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val flagValue = flag
        val flagMask = pendingFlags and 6L
        var flagOnVisibility = 0
        val flagOffVisibility: Int
        if (flagMask != 0L) {
            // A null flag unboxes to false. Example: flag = true gives flagOnVisibility 0
            // (View.VISIBLE) and flagOffVisibility 8 (View.GONE); false or null gives the reverse,
            // 8 and 0.
            val isFlagSet = ViewDataBinding.safeUnbox(flagValue)
            if (flagMask != 0L) {
                pendingFlags = pendingFlags or (if (isFlagSet) 80L else 40L)
            }
            flagOffVisibility = if (isFlagSet) 8 else 0
            if (!isFlagSet) {
                flagOnVisibility = 8
            }
        } else {
            // Neither bit 4 nor bit 2 is pending, so both values stay 0. They are never applied,
            // because the visibility block below is skipped as well.
            flagOffVisibility = 0
        }
        // Only a full invalidate reattaches listeners; a setFlag on its own (bit 2) leaves the
        // existing ones in place.
        if ((pendingFlags and 4L) != 0L) {
            backButton.setOnClickListener(mCallback164)
            confirmButton.setOnClickListener(mCallback165)
        }
        // The shield*, validTo*, odometer and detailText8/9/10 views follow flagOnVisibility, and
        // detailText1, the rsa* views and detailText15-21 follow flagOffVisibility. Because the
        // two values are always opposite here, exactly one group is shown at a time.
        if ((pendingFlags and 6L) != 0L) {
            detailText8.setVisibility(flagOnVisibility)
            detailText9.setVisibility(flagOnVisibility)
            detailText1.setVisibility(flagOffVisibility)
            detailText10.setVisibility(flagOnVisibility)
            validToDateText.setVisibility(flagOnVisibility)
            validToKmText.setVisibility(flagOnVisibility)
            odometerText.setVisibility(flagOnVisibility)
            shieldEmailText.setVisibility(flagOnVisibility)
            shieldSchemeText.setVisibility(flagOnVisibility)
            shieldAmountText.setVisibility(flagOnVisibility)
            rsaEmailText.setVisibility(flagOffVisibility)
            detailText21.setVisibility(flagOffVisibility)
            detailText20.setVisibility(flagOffVisibility)
            detailText16.setVisibility(flagOffVisibility)
            detailText17.setVisibility(flagOffVisibility)
            detailText19.setVisibility(flagOffVisibility)
            detailText18.setVisibility(flagOffVisibility)
            rsaAmountText.setVisibility(flagOffVisibility)
            rsaSchemeText.setVisibility(flagOffVisibility)
            detailText15.setVisibility(flagOffVisibility)
            rsaGstText.setVisibility(flagOffVisibility)
        }
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 4 instead of ORing it in. Bit 4 on its own is enough for both listener attachment
     * and visibility recomputation, since executeBindings tests it in both the 4 and the 6 masks.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Receives clicks from the two callbacks by their index. Both cases do nothing when no
     * fragment is bound.
     */
    public override fun onIndexSelected(p0: Int) {
        when (p0) {
            1 -> {
                val confirmFragment = fragment
                if (confirmFragment != null) {
                    // Index 1: the back button returns to the previous navigation destination.
                    confirmFragment.findNavController().popBackStack()
                }
            }
            2 -> {
                val confirmFragment = fragment
                if (confirmFragment != null) {
                    val paymentType = confirmFragment.purchaseType
                    val resultObserver = confirmFragment.actionHandler
                    // Only the exact string "rsa" takes the RSA path; a null or any other
                    // purchaseType falls through to the shield request.
                    if (paymentType != null && paymentType == "rsa") {
                        // A missing rsaMetaData or a missing field becomes an empty string, so the
                        // builder always receives non-null strings. The email is the exception: it
                        // comes from the fragment's own emailId rather than from rsaMetaData.
                        val mobileNumber = confirmFragment.rsaMetaData?.mobileNumber ?: ""
                        val chassisNumber = confirmFragment.rsaMetaData?.chassisNumber ?: ""
                        val customerId = confirmFragment.rsaMetaData?.customerId ?: ""
                        val email = confirmFragment.emailId ?: ""
                        val name = confirmFragment.rsaMetaData?.name ?: ""
                        val rsaPlan = confirmFragment.rsaMetaData?.rsaPlan ?: ""
                        val rsaAmount = confirmFragment.rsaMetaData?.rsaAmount ?: ""
                        val rsaAmountWithTax = confirmFragment.rsaMetaData?.rsaAmountWithTax ?: ""
                        val rsaAmountWithoutTax = confirmFragment.rsaMetaData?.rsaAmountWithoutTax ?: ""
                        val rsaDiscount = confirmFragment.rsaMetaData?.rsaDiscount ?: ""
                        val rsaValidFromDate = confirmFragment.rsaMetaData?.rsaValidFromDate ?: ""
                        val rsaValidUpToDate = confirmFragment.rsaMetaData?.rsaValidUpToDate ?: ""
                        val registrationNumber = confirmFragment.rsaMetaData?.registrationNumber ?: ""
                        val saleDate = confirmFragment.rsaMetaData?.saleDate ?: ""
                        val schemeCode = confirmFragment.rsaMetaData?.schemeCode ?: ""
                        val schemeName = confirmFragment.rsaMetaData?.schemeName ?: ""
                        val serviceTax = confirmFragment.rsaMetaData?.serviceTax ?: ""
                        val vehicleName = confirmFragment.rsaMetaData?.vehicleName ?: ""
                        // Each click creates a new LiveData and posts a NoArgTaggedValue into it
                        // before the request is dispatched.
                        val resultLiveData = MutableLiveData<Any>()
                        resultLiveData.postValue(NoArgTaggedValue())
                        // The builder takes all these strings by position, so the compiler cannot
                        // catch two swapped fields; keep the order matched to the builder's
                        // parameters.
                        val rsaRequest: MFUPaymentMetaDetailsForRsaRequest = RsaPolicyBuilder(
                            mobileNumber, chassisNumber, customerId, email, name, rsaPlan, rsaAmount,
                            rsaAmountWithTax, rsaAmountWithoutTax, rsaDiscount, rsaValidFromDate,
                            rsaValidUpToDate, registrationNumber, saleDate, schemeCode, schemeName,
                            serviceTax, vehicleName
                        ).build()
                        EncryptedPreferences.getInstance()
                        // The token is read from encrypted preferences under M4U_AUTH_TOKEN each
                        // time confirm is clicked, so whatever is stored at that moment goes into
                        // the request.
                        rsaRequest.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
                        // ResultCallback receives the LiveData and an index: 1 on this RSA path, 0
                        // on the shield path.
                        RequestDispatcher().makeRequest(rsaRequest, ResultCallback(resultLiveData, 1))
                        // The observer is added after dispatch and tied to the fragment's view
                        // lifecycle. LiveData hands a newly active observer its latest value, so a
                        // value posted before this line still reaches actionHandler.
                        resultLiveData.observe(confirmFragment.viewLifecycleOwner, resultObserver)
                        // Stored after dispatch and without the empty-string fallback, so both
                        // fields can be null when rsaMetaData is missing.
                        confirmFragment.vinSuffix = confirmFragment.rsaMetaData?.chassisNumber
                        confirmFragment.registrationSuffix = confirmFragment.rsaMetaData?.registrationNumber
                    } else {
                        // The shield path mirrors the RSA one but reads everything, including the
                        // email, from shieldMetaData, with the same empty-string fallback.
                        val vehicleName = confirmFragment.shieldMetaData?.vehicleName ?: ""
                        val chassisNumber = confirmFragment.shieldMetaData?.chassisNumber ?: ""
                        val name = confirmFragment.shieldMetaData?.name ?: ""
                        val address = confirmFragment.shieldMetaData?.address ?: ""
                        val mobileNumber = confirmFragment.shieldMetaData?.mobileNumber ?: ""
                        val email = confirmFragment.shieldMetaData?.email ?: ""
                        val purchaseDate = confirmFragment.shieldMetaData?.purchaseDate ?: ""
                        val registrationNumber = confirmFragment.shieldMetaData?.registrationNumber ?: ""
                        val odometerReading = confirmFragment.shieldMetaData?.odometerReading ?: ""
                        val shieldOption = confirmFragment.shieldMetaData?.shieldOption ?: ""
                        val shieldAmount = confirmFragment.shieldMetaData?.shieldAmount ?: ""
                        val shieldValidUpToKM = confirmFragment.shieldMetaData?.shieldValidUpToKM ?: ""
                        val shieldValidUpToDate = confirmFragment.shieldMetaData?.shieldValidUpToDate ?: ""
                        val shieldValidFromDate = confirmFragment.shieldMetaData?.shieldValidFromDate ?: ""
                        val schemeCategory = confirmFragment.shieldMetaData?.schemeCategory ?: ""
                        val schemeCode = confirmFragment.shieldMetaData?.schemeCode ?: ""
                        val serviceTax = confirmFragment.shieldMetaData?.serviceTax ?: ""
                        val lastServiceKm = confirmFragment.shieldMetaData?.lastServiceKm ?: ""
                        val dmsAmount = confirmFragment.shieldMetaData?.dmsAmount ?: ""
                        val customerId = confirmFragment.shieldMetaData?.customerId ?: ""
                        val resultLiveData = MutableLiveData<Any>()
                        resultLiveData.postValue(NoArgTaggedValue())
                        // The arguments are positional strings, and lastServiceKm is passed before
                        // serviceTax, the reverse of their declaration order above. Keep this
                        // order matched to the builder's parameters, not to the locals.
                        val shieldRequest: ShieldPaymentMetaDetailsRequest = ShieldPurchaseRequestBuilder(
                            vehicleName, chassisNumber, name, address, mobileNumber, email, purchaseDate,
                            registrationNumber, odometerReading, shieldOption, shieldAmount, shieldValidUpToKM,
                            shieldValidUpToDate, shieldValidFromDate, schemeCategory, schemeCode, lastServiceKm,
                            serviceTax, dmsAmount, customerId
                        ).build()
                        EncryptedPreferences.getInstance()
                        shieldRequest.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
                        // Index 0 passed to ResultCallback separates this shield request from the
                        // RSA one, which uses 1.
                        RequestDispatcher().makeRequest(shieldRequest, ResultCallback(resultLiveData, 0))
                        resultLiveData.observe(confirmFragment.viewLifecycleOwner, resultObserver)
                        // As on the RSA path, these take the raw metadata values and can be null.
                        confirmFragment.vinSuffix = confirmFragment.shieldMetaData?.chassisNumber
                        confirmFragment.registrationSuffix = confirmFragment.shieldMetaData?.registrationNumber
                    }
                }
            }
        }
    }

    /**
     * Stores the value, ORs in bit 2, notifies listeners of this binding and then schedules a
     * rebind. The visibility change takes effect on the next executeBindings, not immediately.
     */
    public override fun setFlag(flag: Boolean?) {
        this.flag = flag

        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }

        notifyChange()
        requestRebind()
    }

    /**
     * sViews is filled once when the class loads and is read by the secondary constructor. Each
     * entry maps a view id to its slot in the 45-entry bindings array.
     */
    companion object {
        // Views with ids but no binding expressions, mapped to their binding index.
        @JvmField
        val sViews: SparseIntArray = SparseIntArray()

        /**
         * Slots 24 and 33-39 are passed to the superclass. Slots 25-32 and 40-44 are located by
         * mapBindings but not kept by this binding.
         */
        init {
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_buy_shield_purchase_title_bar, 24)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_buy_shield_purchase_guideline_title_bar, 25)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_guideline_purchase_top, 26)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_guideline_purchase_start, 27)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_purchase_guideline_bottom, 28)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_purchase_guideline_end, 29)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_purchase_guideline_38, 30)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_purchase_reg_no, 31)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_purchase_model, 32)
            sViews.put(com.torvirel.bluesensepluscv.R.id.view_purchase1, 33)
            sViews.put(com.torvirel.bluesensepluscv.R.id.ic_vehicle_purchase, 34)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_purchase_vehicle_reg_no, 35)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_purchase_vehicle_model, 36)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_shield_expiry_date_title, 37)
            sViews.put(com.torvirel.bluesensepluscv.R.id.wyh_shield_expiry_date, 38)
            sViews.put(com.torvirel.bluesensepluscv.R.id.view_purchase2, 39)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_wyh_purchase_guideline_top, 40)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_v_purchase_guideline_start, 41)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_v_purchase_guideline_end, 42)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_v_purchase_guideline_bottom, 43)
            sViews.put(com.torvirel.bluesensepluscv.R.id.cv_v_purchase_guideline_mid, 44)
        }
    }
}
