/*
 * Handles LiveData results for WyhBuyShieldStatusFragment. Index 0 expects a
 * VehicleListOwnedResponse and any other index an MFUShieldSchemesResponse. Each emission hides
 * the loader and then branches on the TaggedValue subtype, and NoArgTaggedValue always goes to
 * fragment.handleNoArg. The owned-vehicle result is stored on the fragment. The scheme result
 * decides whether to navigate on to wyhBuyShieldFragment or show a no-data toast.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse

class BuyShieldStatusObserver(
    private val fragment: WyhBuyShieldStatusFragment,
    private val index: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {

        // An emission that is not a TaggedValue throws ClassCastException.
        val state: TaggedValue = value as TaggedValue
        when (index) {
            0 -> {
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        val response: VehicleListOwnedResponse? = state.value as VehicleListOwnedResponse?
                        response?.let {
                            try {
                                // The owned data is stored on the fragment before showShieldStatus
                                // is called.
                                fragment.ownedVehicleResponse = response.vehicleOwnedData
                                fragment.showShieldStatus()
                            } catch (e: Exception) {

                            }
                        }
                    }
                    is TaggedStringValue -> {
                        // A failed owned-vehicle load calls onCancelClick on the binding, and does
                        // nothing when the binding is null.
                        fragment.binding?.onCancelClick()
                    }
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }
            else -> {
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        val response: MFUShieldSchemesResponse? = state.value as MFUShieldSchemesResponse?
                        response?.let {
                            // A null applicableSchemes list counts as 0. For example, null gives
                            // the toast, and a list of 2 navigates.
                            val applicableCount = response.applicableSchemes?.size ?: 0
                            if (applicableCount > 0) {
                                // The bundle carries the fragment's vehicle under
                                // "VehicleDataModel" and myFleetVehicle under "vehicle" for the
                                // destination.
                                val bundle = Bundle().apply {
                                    putParcelable("VehicleDataModel", fragment.vehicle)
                                    putParcelable("vehicle", fragment.myFleetVehicle)
                                }
                                fragment.findNavController().navigate(R.id.wyhBuyShieldFragment, bundle)
                            } else {
                                // An empty scheme list and an error label both lead to the same
                                // no-data toast.
                                Toast.makeText(fragment.requireActivity(), fragment.resources.getString(R.string.cv_err_no_data_available), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    is TaggedStringValue -> Toast.makeText(fragment.requireActivity(), fragment.resources.getString(R.string.cv_err_no_data_available), Toast.LENGTH_SHORT).show()
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }
        }
    }
}
