/*
 * Shows a list of cancellation reasons with a free-text comment box, and enables the cancel button
 * only once the input is acceptable. onCreateView binds the views by hand into a FourViewBinding.
 * onViewCreated wires the adapter, the text watcher and the two button listeners, starts the
 * default fetch and observes the cancel-reason LiveData. Reason taps and comment edits both end in
 * updateCancelBookingBtnState, which reads the shared selectedCancellation field together with the
 * current comment text. binding is lateinit, so onCreateView must set it before onViewCreated or
 * any listener reads it.
 */
package com.torvirel.cv.m4u.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.ScreenHelpers
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.provider.FourViewBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.adapters.CancelReasonAdapter
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import com.torvirel.cv.m4u.viewmodel.fetchDefaultRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WyhServiceCancellationFragment : MahindraBaseFragment() {
    lateinit var binding: FourViewBinding

    lateinit var serviceTrackingViewModel: M4uViewModel
    var serviceTrackingModel: ServiceTrackingModel? = null
    lateinit var cancelBookingAdapter: CancelReasonAdapter
    /**
     * Null until the adapter reports a tap. While it is null, updateCancelBookingBtnState returns
     * early, so typing a comment before choosing a reason leaves the button as it is.
     */
    var selectedCancellation: CancellationModel? = null
    /**
     * Resolved lazily from the fragment's arguments on first access, which happens in onCreate, so
     * the arguments must be present by then.
     */
    private val navArgs: ServiceCancellationFragmentArgs by navArgs()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceTrackingModel = navArgs.serviceTracking

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_wyh_service_cancellation, container, false)
        // Bind the layout's views, failing with the id of the first one missing
        var id = R.id.btnCancelBooking
        // Each lookup stores its id first, so the exception at the end names the first view that
        // is missing. For example, a layout without btnKeepOrder fails with btnKeepOrder's
        // resource name rather than btnCancelBooking's.
        val btnCancelBooking = ScreenHelpers.findChildView(R.id.btnCancelBooking, view) as AppCompatButton?
        if (btnCancelBooking != null) {
            id = R.id.btnKeepOrder
            val btnKeepOrder = ScreenHelpers.findChildView(R.id.btnKeepOrder, view) as AppCompatButton?
            if (btnKeepOrder != null) {
                id = R.id.etComments
                val etComments = ScreenHelpers.findChildView(R.id.etComments, view) as TextInputEditText?
                if (etComments != null) {
                    id = R.id.guideline_v_left
                    // The guidelines, the image view and the two text views are only checked for
                    // presence; they are not kept in the binding.
                    if ((ScreenHelpers.findChildView(R.id.guideline_v_left, view) as Guideline?) != null) {
                        id = R.id.guideline_v_right
                        if ((ScreenHelpers.findChildView(R.id.guideline_v_right, view) as Guideline?) != null) {
                            id = R.id.ivCancelAppointment
                            if ((ScreenHelpers.findChildView(R.id.ivCancelAppointment, view) as ShapeableImageView?) != null) {
                                id = R.id.progress_bar_height
                                if ((ScreenHelpers.findChildView(R.id.progress_bar_height, view) as Guideline?) != null) {
                                    id = R.id.rvCancelReasons
                                    val rvCancelReasons = ScreenHelpers.findChildView(R.id.rvCancelReasons, view) as RecyclerView?
                                    if (rvCancelReasons != null) {
                                        id = R.id.tbCancelBooking
                                        val tbCancelBooking = ScreenHelpers.findChildView(R.id.tbCancelBooking, view) as TitleBarView?
                                        if (tbCancelBooking != null) {
                                            id = R.id.tvAdditionalComments
                                            if ((ScreenHelpers.findChildView(R.id.tvAdditionalComments, view) as MaterialTextView?) != null) {
                                                id = R.id.tvSelectCancelReason
                                                if ((ScreenHelpers.findChildView(R.id.tvSelectCancelReason, view) as MaterialTextView?) != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type makes this cast throw ClassCastException
                                                    // instead of the missing-view error.
                                                    val layout = view as ConstraintLayout
                                                    binding = FourViewBinding(
                                                        btnCancelBooking, btnKeepOrder, etComments,
                                                        rvCancelReasons, tbCancelBooking, 8
                                                    )
                                                    return layout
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
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider returns the instance already stored for this fragment if there is one.
        // The M4uViewModel built here is therefore used only the first time, and later calls
        // discard it in favour of the stored instance.
        serviceTrackingViewModel = androidx.lifecycle.ViewModelProvider(
            this, ViewModelFactory(
                M4uViewModel(
                ApiLiveDataHolder())
            )
        ).get(
            M4uViewModel::class.java)
       
        (binding.n as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18,getString(R.string.cv_wyh_cancel_appointment), false)

        // The adapter calls back through a function reference, so each reason tap lands in
        // onReasonClick on this fragment.
        cancelBookingAdapter = CancelReasonAdapter(::onReasonClick)
        (binding.m as RecyclerView).adapter = cancelBookingAdapter
       
        (binding.l as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Update cancel booking button state
                updateCancelBookingBtnState()
            }

        })

        (binding.j as AppCompatButton).setOnClickListener(ServiceCancellationClickListener(this, 0))
        (binding.k as AppCompatButton).setOnClickListener(ServiceCancellationClickListener(this, 1))

        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when this view is destroyed.
        serviceTrackingViewModel.viewModelScope.launch { serviceTrackingViewModel.fetchDefaultRequest() }

        // Fetch is issued before observing, since the fetch replaces getCancelReasonsLD.
        serviceTrackingViewModel.repository.getCancelReasonsLD
            .observe(viewLifecycleOwner, ServiceCancellationObserver(this, 1))
    }

    /**
     * A request has started; the loader shows until its result arrives.
     */
    fun showGenericError() {
        showLoader()
    }

    /**
     * Storing the tap and re-evaluating at once lets a reason without "other" enable the button
     * immediately, with no comment typed.
     */
    private fun onReasonClick(cancellation: CancellationModel) {
        selectedCancellation = cancellation
        updateCancelBookingBtnState()
    }

    /**
     * Called after every comment edit and every reason tap; it is the only code in this fragment
     * that changes the button's enabled state.
     */
    private fun updateCancelBookingBtnState() {
        // A local copy is needed because a mutable property cannot be smart-cast to non-null for
        // the checks below.
        val selectedCancellation = selectedCancellation ?: return
        // Any name without "other" (case-insensitive, so "Another reason" also counts as other)
        // passes. Otherwise the comment must be non-blank and over 3 characters: "late" (4)
        // passes, "abc" (3) does not.
        if ((selectedCancellation.name?.contains("other", true) != true ||
                    (!(binding.l as TextInputEditText).text.isNullOrBlank() && (binding.l as TextInputEditText).text!!.length > 3))
        ) {
            (binding.j as AppCompatButton).isEnabled = true
            (binding.j as AppCompatButton).setBackgroundResource(R.drawable.bg_dark_red_r10)
        } else {
            (binding.j as AppCompatButton).isEnabled = false
        }
    }
}
