/*
 * Holds a service booking's details as an ApiRequest; userId, scMileId and authToken are nullable
 * vars that default to null and can be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.BookingType

data class BookServiceRequest(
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
    @Transient var userId: String?=null,
    @Transient var scMileId: String?=null,
    @Transient var authToken: String?=null
) : ApiRequest {
    /**
     * Prints every property, the transient ones too, under an MFU-prefixed name instead of the
     * generated class name.
     */
    override fun toString(): String =
        "MFUBookServiceRequest(scheduledJobs=$scheduledJobs, pickUpAddress='$pickUpAddress', parentGroup='$parentGroup', mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', serviceNotes=$serviceNotes, maxiCare=$maxiCare, slot='$slot', dropAddress='$dropAddress', locationCode='$locationCode', modelDesc='$modelDesc', bookingType=$bookingType, serviceType='$serviceType', userId=$userId, scMileId=$scMileId, authToken=$authToken)"
}
