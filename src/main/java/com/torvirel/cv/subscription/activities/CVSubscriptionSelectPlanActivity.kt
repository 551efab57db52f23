/*
 * Shows the subscription plans for one vehicle, starts the payment for the chosen plan and
 * switches to a success panel once the payment screen returns OK. onCreate reads the intent
 * extras, builds the plan list and click listeners, starts a vehicle status fetch and observes the
 * view model's LiveData to fill the list. A payment response received through PaymentCallback
 * opens EPaymentNonRSAActivity with request code 777, and onActivityResult reacts only to that
 * code. The binding lives from onCreate to onDestroy, so every view access uses safe calls and
 * does nothing after destruction.
 */
package com.torvirel.cv.subscription.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.bluesensepluscv.R
import com.torvirel.bluesensepluscv.databinding.ActivityCvSubscriptionSelectPlanBinding
import com.torvirel.cv.epayment.activity.EPaymentNonRSAActivity
import com.torvirel.cv.epayment.interfaces.PaymentCallback
import com.torvirel.cv.epayment.models.PaymentResponse
import com.torvirel.cv.epayment.viewmodel.PaymentViewModel
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel
import com.torvirel.cv.subscription.viewmodel.fetchVehicleStatusByVinSuspend
import kotlinx.coroutines.launch

class CVSubscriptionSelectPlanActivity : BaseActivity(), ProgressHost, PaymentCallback {
    /**
     * Set to null in onDestroy, so any late callback that touches views becomes a no-op instead of
     * holding the destroyed layout.
     */
    var binding: ActivityCvSubscriptionSelectPlanBinding? = null
    /**
     * Filled only from a non-null "reg_number" extra and shown in the title bar, so it may stay
     * null.
     */
    var regNumber: String? = null
    lateinit var planAdapter: MultiTypeListAdapter
    /**
     * When the "vehicle_id" extra is absent this stays null: no status fetch is started and a null
     * "vehicle_id" is forwarded to the payment screen.
     */
    var vehicleId: String? = null
    /**
     * Sent as the PACKAGE_ID extra and keeps its value of 0 until something assigns it.
     */
    var packageId: Int = 0
    var isAlert: Boolean = false
    /**
     * Both view models are scoped to this activity through the viewModels delegate, created on
     * first access and kept across configuration changes.
     */
    val paymentViewModel: PaymentViewModel by viewModels()
    val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * The loader is hidden before the null check, so it also disappears when the response or its
     * dataModel is null, in which case no screen is opened.
     */
    override fun onPaymentResponse(response: PaymentResponse?) {
        hideLoader()
        response?.let {
            try {
                if (it.dataModel != null) {
                    val intent = Intent(this@CVSubscriptionSelectPlanActivity, EPaymentNonRSAActivity::class.java)
                    // orEmpty turns each missing field into an empty string, so the payment screen
                    // never receives null for these five keys.
                    intent.putExtra("order_id", it.dataModel?.orderId.orEmpty())
                    intent.putExtra("access_code", it.dataModel?.accessCode.orEmpty())
                    intent.putExtra("Vin", it.dataModel?.payVehicleId.orEmpty())
                    intent.putExtra("rsa_key_url", it.dataModel?.rsaToken.orEmpty())
                    intent.putExtra("pay_service_url", it.dataModel?.payServerUri.orEmpty())
                    intent.putExtra("PACKAGE_ID", packageId)
                    intent.putExtra("vehicle_id", vehicleId)
                    // This request code must stay equal to the one checked in onActivityResult, or
                    // the success panel is never shown.
                    startActivityForResult(intent, 777)
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Messages are skipped while the activity is finishing, so no message is shown on a window
     * that is closing.
     */
    override fun onPaymentError(message: String) {
        hideLoader()
        if (!isFinishing) {
            val errorMsg=okhttp3.internal.platform.SharedHelpers.errorMessages(message)
            // The two parts are joined with no separator. A result of any other size takes the
            // second branch, which does not use message at all.
            if(errorMsg.size==2){
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this@CVSubscriptionSelectPlanActivity,
                    "${errorMsg[0]}${errorMsg[1]}",
                    true,
                    6,
                )
            }else{
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this@CVSubscriptionSelectPlanActivity,
                    "",
                    true,
                    1,
                )
            }
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0

        /** Enables the button only when both the GSTIN and the PAN are filled in and valid. */
        @JvmStatic
        fun updateSubmitButton(activity: CVSubscriptionSelectPlanActivity, filter: com.google.crypto.tink.aead.StatusCallbackDispatcher){
            // Disables unless the GSTIN in j_2 matches 15 uppercase characters (e.g.
            // "22AAAAA0000A1Z5") and the PAN in k matches 10 (e.g. "AAAAA0000A"); lowercase
            // input therefore disables. l must be an AppCompatButton and j_2 and k
            // AppCompatEditText, or the casts throw.
            if (((filter.j_2 as AppCompatEditText).text.isNullOrEmpty())
                ||
                (!(filter.j_2 as AppCompatEditText).text.toString().matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$".toRegex()))
                ||
                ((filter.k as AppCompatEditText).text.isNullOrEmpty()
                        || !((filter.k as AppCompatEditText).text.toString().matches("[A-Z]{5}[0-9]{4}[A-Z]{1}".toRegex())
                        && !(filter.j_2 as AppCompatEditText).text.isNullOrEmpty()
                        && (filter.j_2 as AppCompatEditText).text.toString().matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$".toRegex()))
                    )
            ) {
                (filter.l as AppCompatButton).alpha = 0.5f
                (filter.l as AppCompatButton).isEnabled = false
            } else {
                (filter.l as AppCompatButton).alpha = 1f
                (filter.l as AppCompatButton).isEnabled = true
            }
        }
    }

    /**
     * A cancelled payment or any other request code leaves the plan list on screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            // The plan list, subscribe button, no-data text, heading and renew text are all
            // hidden, so only the success panel remains visible.
            binding?.subscriptionSuccess?.root?.visibility = View.VISIBLE

            binding?.rvSubscriptionPlan?.visibility = View.GONE
            binding?.btnSubscribe?.visibility = View.GONE
            binding?.tvDataNa?.visibility = View.GONE

            binding?.tvChoosePlan?.visibility = View.GONE
            binding?.tvRenewDetails?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCvSubscriptionSelectPlanBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        intent?.let {
            // The extras are read before the title bar is set up, so the registration number is
            // available for it. A missing extra leaves the field unchanged.
            it.getStringExtra("reg_number")?.let { number -> regNumber = number }
            it.getStringExtra("vehicle_id")?.let { id -> vehicleId = id }
            isAlert = it.getBooleanExtra("IS_ALERT", false)
            it.getStringExtra("EXPIRY_DATE")
        }

        binding?.cvSubscriptionPlanTitlebar?.setAddIconTitle(R.drawable.ic_subscription_select_plan, regNumber, false)

        // Plan taps reach FleetActionFunction's type 4, which enables submit while a plan is selected
        planAdapter = MultiTypeListAdapter(FleetActionFunction(4, this))

        binding?.rvSubscriptionPlan?.apply {
            com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(this, 1)
            adapter = planAdapter
        }

        binding?.tvRenewDetails?.text = getString(R.string.cv_expiring_renew_msg)
        (binding?.rvSubscriptionPlan?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Each listener gets this activity and its own code per view: subscribe 0, the success
        // panel's OK 1, the GST checkbox 2 and customer info 3.
        binding?.btnSubscribe?.setOnClickListener(SelectPlanClickListener(this@CVSubscriptionSelectPlanActivity, 0))
        binding?.subscriptionSuccess?.btnOk?.setOnClickListener(SelectPlanClickListener(this@CVSubscriptionSelectPlanActivity, 1))
        binding?.cbGst?.setOnClickListener(SelectPlanClickListener(this@CVSubscriptionSelectPlanActivity, 2))
        binding?.ibCustomerInfo?.setOnClickListener(SelectPlanClickListener(this@CVSubscriptionSelectPlanActivity, 3))

        vehicleId?.let { ob ->
            val viewModel = subscriptionViewModel
            // The fetch runs in viewModelScope, so it survives activity recreation, but every
            // onCreate, including one after rotation, launches another fetch.
            viewModel.viewModelScope.launch {
                viewModel.fetchVehicleStatusByVinSuspend(ob)
            }
        }

        // Throws if the repository is null; the observer follows this activity's lifecycle. Only
        // a result with a plan list replaces the shown plans.
        (subscriptionViewModel.state?.k as androidx.lifecycle.MutableLiveData<Any?>?)!!.observe(this@CVSubscriptionSelectPlanActivity){
            // The payload is cast without a check, so a payload that is not a list throws here.
            if (it is com.torvirel.cv.common.rest.RestResultWithCode) planAdapter.submitList(it.payload as List<Any>?)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Setting alpha to 0.5 gives the disabled look that goes with isEnabled = false. Once the
     * binding is null this does nothing.
     */
    fun setSubmitEnabled(isEnabled : Boolean) {
        if(isEnabled) {
            binding?.btnSubscribe?.alpha = 1f
            binding?.btnSubscribe?.isEnabled = true
        } else {
            binding?.btnSubscribe?.alpha = 0.5f
            binding?.btnSubscribe?.isEnabled = false
        }
    }

}
