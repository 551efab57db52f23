/*
 * Immutable request data for cancelling an appointment, plus two mutable nullable fields that can
 * be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUCancelAppointmentRequest(val mobileNumber: String,
                                       val chassisNumber: String,
                                       val appointmentId: String,
                                       val dmsBookingId: String,
                                       val reason: String,
                                       val comment: String,
                                       @Transient var userId: String? = null,
                                       @Transient var authToken: String? = null) : ApiRequest {

    /**
     * Quotes each String value but not the nullable ones, so an unset token prints as
     * authToken=null.
     */
    override fun toString(): String {
        return "MFUCancelAppointmentRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', appointmentId='$appointmentId', dmsBookingId='$dmsBookingId', reason='$reason', comment='$comment', userId=$userId, authToken=$authToken)"
    }

}
