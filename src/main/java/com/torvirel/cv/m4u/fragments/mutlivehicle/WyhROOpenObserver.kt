/*
 * Runs one of two behaviours against a WyhROOpenFragment, chosen by the mode given at
 * construction. In list mode it casts the value to the status-by-mobile-number response, submits
 * its open orders and sets the binding's empty-state flag. In result mode it casts the value to a
 * TaggedValue and always hides the loader first. An int-tagged value fills the fragment's
 * trackingModel from the bill detail and navigates to the details screen. A string-tagged value
 * shows its label as an error, and a no-argument value shows the loader again. A value of any
 * other type makes the cast throw.
 */
package com.torvirel.cv.m4u.fragments.mutlivehicle

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse

// Mode 0 fills the open repair order list; any other mode handles the service status result.
class WyhROOpenObserver (private val fragment: WyhROOpenFragment, private val mode:Int): Observer<Any> {
    override fun onChanged(value: Any) {
        when(mode){
            0 -> {
                with(fragment){
                    val response = value as MFUServiceStatusByMobileNumberResponse
                    // A null openRO leaves the adapter's current list in place.
                    response.openRO?.let { roOpenAdapter.submitList(it) }
                    // The flag is true only when openRO has at least one item; null or empty gives
                    // false.
                    this.binding.showEmptyState = !response.openRO.isNullOrEmpty()
                }
            }
            else ->{
                val result = value as TaggedValue
                with(fragment)
                {
                    // Runs before every case, so for a no-argument value the loader is hidden and
                    // then shown again.
                    hideLoader()
                    when (result) {

                        is TaggedIntValue -> {
                            (result.value as MFUServiceStatusResponse?)?.let {
                                // Any bill detail field that is missing is stored as an empty
                                // string. If trackingModel is null, these writes do nothing.
                                trackingModel?.parentCode = it.roBillDetail?.parentCode?:""
                                trackingModel?.locationCode = it.roBillDetail?.locationCode ?:""
                                trackingModel?.serviceKms  = it.roBillDetail?.mileage ?: ""
                                trackingModel?.dealerAddress  = it.roBillDetail?.locationName ?: ""
                                trackingModel?.let {model->
                                    val currentId = findNavController().currentDestination?.id
                                    // Navigation only happens from the track-service destination.
                                    // NavController throws when asked for an action the current
                                    // destination does not have, so this check stops a late or
                                    // repeated result from crashing.
                                    if(currentId == R.id.wyhTrackServiceFragment) {
                                        // The model is passed to the details screen as a
                                        // Parcelable under the SERVICE_TRACKING_OBJECT key.
                                        findNavController().navigate(
                                            R.id.action_wyhTrackServiceFragment_to_wyhTrackServiceDetailsFragment,
                                            Bundle().apply { putParcelable("SERVICE_TRACKING_OBJECT", model) }
                                        )
                                    }
                                }
                            }
                        }

                        is TaggedStringValue -> {
                            with(fragment) {
                                // A null label shows nothing.
                                result.label?.let { MahindraBaseFragment.showErrorMessage(requireActivity(), it) }
                            }
                        }

                        is NoArgTaggedValue -> fragment.showLoader()
                    }
                }
            }
        }

    }
}
