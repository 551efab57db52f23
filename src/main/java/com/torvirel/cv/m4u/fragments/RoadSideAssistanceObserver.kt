/*
 * Observes road-side assistance requests for the fragment; type 0 handles the RSA schemes result
 * and any other type the owned-vehicle list. Each delivery first hides the loader, then branches
 * on the TaggedValue subclass. TaggedIntValue carries the response object, TaggedStringValue an
 * error message, and NoArgTaggedValue marks a started request.
 */
package com.torvirel.cv.m4u.fragments

import androidx.lifecycle.Observer
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse
import java.util.Objects

class RoadSideAssistanceObserver(
    private val fragment: WyhRoadSideAssistanceFragment,
    private val type: Int
) : Observer<TaggedValue> {
    override fun onChanged(response: TaggedValue) {
        when (type) {
            0 -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    // The value must be an RsaSchemesResponse or null; any other type throws
                    // ClassCastException here, and null leaves the screen unchanged.
                    val data = response.value as RsaSchemesResponse?
                    if (data != null) {
                        // Stored on the fragment before showSchemes is called, so the field is
                        // already set while the schemes are shown.
                        fragment.rsaSchemeResponse = data
                        Objects.toString(data)
                        fragment.showSchemes(data)
                    }
                } else if (response is TaggedStringValue) {
                    val message = response.label
                    // A null label shows no message, though the loader has already been hidden
                    // above.
                    message?.let {
                        MahindraBaseFragment.showErrorMessage(
                            fragment.requireActivity(),
                            it
                        )
                    }
                } else if (response is NoArgTaggedValue) {
                }

            }
            else -> {
                fragment.hideLoader()
                if (response is TaggedIntValue) {
                    val vehicles = response.value as VehicleListOwnedResponse?
                    if (vehicles != null) {
                        // If reading vehicleOwnedData throws, the exception is dropped and
                        // vehicleListResponse keeps its earlier value.
                        try {
                            fragment.vehicleListResponse = vehicles.vehicleOwnedData
                        } catch (e: Exception) {
                            // Do Nothing
                        }
                    }
                } else if (response is TaggedStringValue) {
                    response.label?.let {
                        MahindraBaseFragment.showErrorMessage(fragment.requireActivity(), it)
                    }
                } else if (response is NoArgTaggedValue) {
                    // A request has started: showGenericError shows the loader.
                    fragment.showGenericError()
                }
            }
        }
    }
}
