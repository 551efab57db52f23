/*
 * Observes the service cancellation screen's requests; type 0 handles the result of cancelling an
 * appointment and any other type the list of cancellation reasons. Every delivery hides the loader
 * first, then branches on the TaggedValue subclass. TaggedIntValue carries the response,
 * TaggedStringValue an error text, and NoArgTaggedValue leads to showGenericError. A successful
 * cancel shows an alert and leaves the screen, while a reasons response refills the fragment's
 * cancelBookingAdapter.
 */
package com.torvirel.cv.m4u.fragments

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.appointmentCancelReason.CancelReasonMasterResponse
import com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment.CancelAppointmentResponse

class ServiceCancellationObserver(
    private val fragment: WyhServiceCancellationFragment,
    private val type: Int
) : Observer<TaggedValue> {
    override fun onChanged(response: TaggedValue) {
        when(type)
        {
            0 -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    // The value must be a CancelAppointmentResponse or null; null does nothing, so
                    // the screen stays open.
                    val data = response.value as CancelAppointmentResponse?
                    if (data != null) {

                        // Shown with the activity before popBackStack leaves this screen.
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                            fragment.requireActivity(),
                            fragment.resources.getString(R.string.cv_wyh_appointment_canceled),
                            fragment.resources.getString(R.string.cv_wyh_appointment_cancel_success),
                            "",
                            false,
                            true,
                            fragment.resources.getString(R.string.ok),
                            true
                        )
                        fragment.findNavController().popBackStack()
                    }
                } else if (response is TaggedStringValue) {
                    val message = response.label
                    // A null label shows nothing.
                    message?.let {
                        MahindraBaseFragment.showErrorMessage(
                            fragment.requireActivity(),
                            it
                        )
                    }
                } else if (response is NoArgTaggedValue) {
                    //Generic Error
                    fragment.showGenericError()
                }
            }
            else -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    // The value must be a CancelReasonMasterResponse or null; null keeps the
                    // adapter's current list.
                    val data = response.value as CancelReasonMasterResponse?
                    if (data != null) {
                        val reasons = data.reasons
                        val model = ArrayList<CancellationModel>()
                        // Each reason becomes a CancellationModel of name, id as a string and
                        // value; a reason whose id is 3 gives "3". With null reasons, an empty
                        // list is submitted, which clears the adapter.
                        reasons?.forEach { reason ->
                            model.add(
                                CancellationModel(
                                    reason.name,
                                    reason.id.toString(),
                                    reason.value
                                )
                            )

                        }
                        // The list is cast to List<Any> to match what submitList accepts.
                        fragment.cancelBookingAdapter.submitList(model as List<Any>)

                    }
                } else if (response is TaggedStringValue) {
                    response.label?.let {
                        MahindraBaseFragment.showErrorMessage(
                            fragment.requireActivity(),
                            it
                        )
                    }
                } else if (response is NoArgTaggedValue) {
                   // A request has started: showGenericError shows the loader.
                   fragment.showGenericError()
               }
            }
        }
    }
}
