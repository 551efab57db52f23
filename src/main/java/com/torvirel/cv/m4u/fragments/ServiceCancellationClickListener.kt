/*
 * Handles the two buttons of the service cancellation screen; type 0 sends the cancellation and
 * any other type goes back. Sending reads the booking fields and the chosen reason from the
 * fragment, launches the cancel request in the view model's scope, and attaches a
 * ServiceCancellationObserver to the repository's cancellation LiveData.
 */
package com.torvirel.cv.m4u.fragments

import com.torvirel.cv.m4u.utils.TaggedValue
import androidx.lifecycle.LiveData
import com.torvirel.cv.m4u.viewmodel.AppointmentCancelLambda
import com.google.android.material.textfield.TextInputEditText
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class ServiceCancellationClickListener(
    private val fragment: WyhServiceCancellationFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // If the booking, any required field or the selected reason is missing, the
                // handler returns here without sending a request or telling the user.
                val serviceTrackingModel = fragment.serviceTrackingModel ?: return
                val appointmentId = serviceTrackingModel.appointmentId ?: return
                val viewModel = fragment.serviceTrackingViewModel
                val mobile = serviceTrackingModel.mobileNumber ?: return
                val chassisNumber = serviceTrackingModel.chassis ?: return
                val dmsId = serviceTrackingModel.dmsBookingId ?: return
                // The cast throws ClassCastException if binding.l is not a TextInputEditText.
                val comments = (fragment.binding.l as TextInputEditText).text.toString()
                val cancellationModel = fragment.selectedCancellation ?: return
                val value = cancellationModel.value ?: return
                // viewModelScope ties the request to the view model rather than to the view, so it
                // is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = AppointmentCancelLambda(viewModel, mobile, chassisNumber, appointmentId, dmsId, comments, value)
                )
                // The result reaches ServiceCancellationObserver through LiveData tied to the view lifecycle,
                // so delivery stops once the view is destroyed.
                (fragment.serviceTrackingViewModel.repository.cancelAppointmentLD as LiveData<TaggedValue>).observe(
                    fragment.viewLifecycleOwner,
                    ServiceCancellationObserver(fragment, 0)
                )
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }

}
