/*
 * Builds the customer information form. onCreate inflates the layout, checks that every required
 * view exists and wraps the kept views in a CustomerInformationBinding. It then wires seven text
 * watchers and a save click handler. validateFields reads that binding and enables the save button
 * through setSubmitEnabled only when all seven checked fields hold text. onCreate also launches
 * fetchPlansSuspend in the view model's scope and observes one of its view states for the life of
 * this activity. After onDestroy nulls the binding, validateFields and setSubmitEnabled do
 * nothing.
 */
package com.torvirel.cv.subscription.activities

import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.CustomerInformationBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.sos.activity.OnClickDispatcher
import com.torvirel.cv.subscription.viewmodel.fetchPlansSuspend
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel
import kotlinx.coroutines.launch
class CVCustomerInformationActivity: BaseActivity2(), ProgressHost {
    /**
     * Set once in onCreate and cleared in onDestroy. Every reader goes through a null check or a
     * safe call, so callbacks that arrive after destruction find nothing to act on.
     */
    var binding: CustomerInformationBinding? = null
    val tag = "CVCustomerInformationActivity"

    /**
     * Created lazily through viewModels, so the same SubscriptionViewModel outlives configuration
     * changes of this activity. Its first access is the launch at the end of onCreate.
     */
    val viewModel by viewModels<SubscriptionViewModel>()

    var state : String? =null
    var pendingTitle: String = ""
    var pendingState: String = ""

    companion object{
        const val INITIAL_STATE = 0
        @JvmStatic
        fun validateFields(activity: CVCustomerInformationActivity) {
            val binding = activity.binding ?: return
            // The mobile field is not in this list, so it never affects the result. all() needs
            // every listed field to be non-empty: six filled fields with an empty name gives false
            // and a disabled button.
            val allFieldsFilled = listOf(
                binding.etAddressOne,
                binding.etAddressTwo,
                binding.etAddressThree,
                binding.etCity,
                binding.etEmail,
                binding.etPinCode,
                binding.etName
            ).all { !it.text.isNullOrEmpty() }

            activity.setSubmitEnabled(allFieldsFilled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_cv_customer_information, null, false)
        // Every view of the layout is required; the first one missing fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views are looked up in this order, so the first one absent from the layout is the one
        // reported. The guidelines and labels are only checked for presence and are not kept.
        val btnSave = ScreenHelpers.findChildView(R.id.btn_save, view) as AppCompatButton? ?: missingView(R.id.btn_save)
        val titleBar = ScreenHelpers.findChildView(R.id.cv_cust_info_titlebar, view) as TitleBarView? ?: missingView(R.id.cv_cust_info_titlebar)
        if (ScreenHelpers.findChildView(R.id.cv_sub_gl_h_03, view) as Guideline? == null) missingView(R.id.cv_sub_gl_h_03)
        if (ScreenHelpers.findChildView(R.id.cv_sub_gl_v_09, view) as Guideline? == null) missingView(R.id.cv_sub_gl_v_09)
        if (ScreenHelpers.findChildView(R.id.cv_sub_gl_v_30, view) as Guideline? == null) missingView(R.id.cv_sub_gl_v_30)
        if (ScreenHelpers.findChildView(R.id.cv_sub_gl_v_5, view) as Guideline? == null) missingView(R.id.cv_sub_gl_v_5)
        val etAddressOne = ScreenHelpers.findChildView(R.id.et_address_one, view) as AppCompatEditText? ?: missingView(R.id.et_address_one)
        val etAddressThree = ScreenHelpers.findChildView(R.id.et_address_three, view) as AppCompatEditText? ?: missingView(R.id.et_address_three)
        val etAddressTwo = ScreenHelpers.findChildView(R.id.et_address_two, view) as AppCompatEditText? ?: missingView(R.id.et_address_two)
        val etCity = ScreenHelpers.findChildView(R.id.et_city, view) as AppCompatEditText? ?: missingView(R.id.et_city)
        val etEmail = ScreenHelpers.findChildView(R.id.et_email, view) as AppCompatEditText? ?: missingView(R.id.et_email)
        val etMobile = ScreenHelpers.findChildView(R.id.et_mobile, view) as AppCompatEditText? ?: missingView(R.id.et_mobile)
        val etName = ScreenHelpers.findChildView(R.id.et_name, view) as AppCompatEditText? ?: missingView(R.id.et_name)
        val etPinCode = ScreenHelpers.findChildView(R.id.et_pin_code, view) as AppCompatEditText? ?: missingView(R.id.et_pin_code)
        if (ScreenHelpers.findChildView(R.id.guideline_title_bar, view) as Guideline? == null) missingView(R.id.guideline_title_bar)
        val horizontalView = ScreenHelpers.findChildView<android.view.View>(R.id.horizontal_view, view) ?: missingView(R.id.horizontal_view)
        val horizontalViewState = ScreenHelpers.findChildView<android.view.View>(R.id.horizontal_view_state, view) ?: missingView(R.id.horizontal_view_state)
        val stateSpinner = ScreenHelpers.findChildView(R.id.state_spinner, view) as AppCompatSpinner? ?: missingView(R.id.state_spinner)
        val titleSpinner = ScreenHelpers.findChildView(R.id.title_spinner, view) as AppCompatSpinner? ?: missingView(R.id.title_spinner)
        if (ScreenHelpers.findChildView(R.id.tv_address_one, view) as AppCompatTextView? == null) missingView(R.id.tv_address_one)
        if (ScreenHelpers.findChildView(R.id.tv_address_three, view) as AppCompatTextView? == null) missingView(R.id.tv_address_three)
        if (ScreenHelpers.findChildView(R.id.tv_address_two, view) as AppCompatTextView? == null) missingView(R.id.tv_address_two)
        if (ScreenHelpers.findChildView(R.id.tv_city, view) as AppCompatTextView? == null) missingView(R.id.tv_city)
        if (ScreenHelpers.findChildView(R.id.tv_email, view) as AppCompatTextView? == null) missingView(R.id.tv_email)
        if (ScreenHelpers.findChildView(R.id.tv_mobile_no, view) as AppCompatTextView? == null) missingView(R.id.tv_mobile_no)
        if (ScreenHelpers.findChildView(R.id.tv_name, view) as AppCompatTextView? == null) missingView(R.id.tv_name)
        if (ScreenHelpers.findChildView(R.id.tv_pin_code, view) as AppCompatTextView? == null) missingView(R.id.tv_pin_code)
        if (ScreenHelpers.findChildView(R.id.tv_state, view) as AppCompatTextView? == null) missingView(R.id.tv_state)
        if (ScreenHelpers.findChildView(R.id.tv_title, view) as AppCompatTextView? == null) missingView(R.id.tv_title)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // Arguments are positional, and etAddressThree comes before etAddressTwo. Any change has
        // to follow the constructor's parameter order, not the numbering of the fields.
        binding = CustomerInformationBinding(root, btnSave, titleBar, etAddressOne, etAddressThree,
            etAddressTwo, etCity, etEmail, etMobile, etName,
            etPinCode, horizontalView, horizontalViewState, stateSpinner, titleSpinner)
        setContentView(root)
        // Copying the var into a local lets the null check smart-cast it.
        val v = binding
        if (v != null) {
            val headerString =  this.getString(R.string.cv_customer_information)
            v.titleBar.setHeader(R.drawable.ic_arrow_18 ,headerString,false )
            // Each watcher gets this activity and a distinct index from 0 to 6, one per field in
            // the validateFields list. The mobile field gets no watcher.
            v.etAddressOne.addTextChangedListener(CustomerInfoTextWatcher(this,0))
            v.etAddressTwo.addTextChangedListener(CustomerInfoTextWatcher(this,1))
            v.etAddressThree.addTextChangedListener(CustomerInfoTextWatcher(this,2))
            v.etCity.addTextChangedListener(CustomerInfoTextWatcher(this,3))
            v.etEmail.addTextChangedListener(CustomerInfoTextWatcher(this,4))
            v.etPinCode.addTextChangedListener(CustomerInfoTextWatcher(this,5))
            v.etName.addTextChangedListener(CustomerInfoTextWatcher(this,6))
            v.btnSave.setOnClickListener(OnClickDispatcher(this,1))
        }
        // viewModelScope is cancelled only when the view model is cleared, so a fetch in flight
        // survives recreation of this activity. The observe call that follows needs viewStates and
        // its m to be non-null, or !! throws. Because its owner is this activity, the observer
        // only receives values while the activity is started and is removed on destroy.
        viewModel.viewModelScope.launch { viewModel.fetchPlansSuspend() }
        (viewModel.viewStates?.m!! as androidx.lifecycle.LiveData<Any?>).observe(this,FunctionObserverAdapter<Any?>(10, CustomerInfoHandler(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops the references to the views. Later watcher or click callbacks
        // then stop at the null checks in validateFields and setSubmitEnabled.
        binding = null
    }
    fun setSubmitEnabled(enabled: Boolean) {
        // A disabled button is drawn at half opacity and an enabled one at full, so the look and
        // the clickability always change together.
        val alpha = if (enabled) 1.0f else 0.5f
        binding?.btnSave?.alpha = alpha
        binding?.btnSave?.isEnabled = enabled
    }



}
