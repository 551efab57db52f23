/*
 * Observes the RSA status screen's requests; type 0 handles the owned-vehicle list and any other
 * type the RSA schemes lookup. Every delivery hides the loader first, so a NoArgTaggedValue, which
 * shows it again, leaves it visible while the request runs. A vehicle list is stored and then used
 * to refresh the status. A schemes response either opens the road-side assistance screen or shows
 * a toast.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse

class RsaStatusObserver(private val fragment: WyhRsaStatusFragment, private val type: Int) : Observer<TaggedValue> {
    override fun onChanged(response: TaggedValue) {
        when (type)
        {
            0 -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    val vehicles = response.value as VehicleListOwnedResponse?
                    if (vehicles != null) {
                        try {
                            fragment.ownedVehicleResponse = vehicles.vehicleOwnedData
                            // Runs after the assignment so updateRsaStatus sees the new list; an
                            // exception from either step is swallowed, so a throw inside
                            // updateRsaStatus still leaves the field updated.
                            fragment.updateRsaStatus()

                        } catch (e: Exception) {
                            // Do Nothing
                        }
                    }
                } else if (response is TaggedStringValue) {
                    // An error here refreshes the action view instead of showing the message; with
                    // a null binding, nothing happens.
                    fragment.binding?.updateActionView()
                } else if (response is NoArgTaggedValue) {
                    // Posted when a request starts.
                    fragment.showLoader()
                }
            }
            else -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    val data = response.value as RsaSchemesResponse?
                    if (data != null) {
                        // A response with null rsaSchemes is treated as no data: a short toast is
                        // shown and there is no navigation.
                        if (data.rsaSchemes != null) {
                            // The fragment's vehicle and its fleet vehicle travel in the
                            // navigation arguments under the keys "VehicleDataModel" and
                            // "vehicle".
                            val v = Bundle()
                            v.putParcelable("VehicleDataModel", fragment.vehicle)
                            v.putParcelable("vehicle", fragment.getFleetVehicle())
                            fragment.findNavController()
                                .navigate(R.id.wyhRoadSideAssistanceFragment, v)
                        } else {
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.resources.getString(R.string.cv_err_no_data_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                } else if (response is TaggedStringValue) {
                    val message = response.label
                    // A null label shows nothing.
                    message?.let {
                        MahindraBaseFragment.showErrorMessage(fragment.requireActivity(), it)
                    }
                } else if (response is NoArgTaggedValue) {
                    // Posted when a request starts.
                    fragment.showLoader()
                }
            }
        }
    }
}
