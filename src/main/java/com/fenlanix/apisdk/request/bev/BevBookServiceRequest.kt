/*
 * Bundles the details for booking a service: jobs, pickup and drop addresses, slot, vehicle,
 * location and booking type, plus two mutable transient fields, the auth token and scMileId, that
 * default to null.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.BookingType

data class BevBookServiceRequest(
    val scheduledJobs: List<Any>,
    val pickUpAddress: String,
    val parentGroup: String,
    val mobileNumber: String,
    val chassisNumber: String,
    val serviceNotes: List<String>,
    val maxiCare: List<Any>,
    val slot: String,
    val dropAddress: String,
    val locationCode: String,
    val modelDesc: String,
    val bookingType: BookingType,
    val serviceType: String,
    @Transient
    var authToken: String? = null,
    @Transient
    var scMileId: String? = null
) : ApiRequest {
    /**
     * Replaces the default data-class string; the chassis number appears under the label chassis,
     * and the transient auth token and scMileId are still printed.
     */
    override fun toString(): String {
        return "BEVBookServiceRequest(scheduledJobs=$scheduledJobs, pickUpAddress='$pickUpAddress', " +
            "parentGroup='$parentGroup', mobileNumber='$mobileNumber', chassis='$chassisNumber', " +
            "serviceNotes=$serviceNotes, maxiCare=$maxiCare, slot='$slot', dropAddress='$dropAddress', " +
            "locationCode='$locationCode', modelDesc='$modelDesc', bookingType=$bookingType, " +
            "serviceType='$serviceType', authToken=$authToken, scMileId=$scMileId)"
    }
}
