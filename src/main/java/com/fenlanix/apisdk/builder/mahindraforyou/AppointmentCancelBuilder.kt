/*
 * Gathers six fixed appointment values at construction and two optional ones through chainable
 * setters, then passes all eight positionally into an MFUCancelAppointmentRequest when build is
 * called.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUCancelAppointmentRequest

class AppointmentCancelBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val appointmentId: String,
    private val dmsBookingId: String,
    private val reason: String,
    private val comment: String
) {

    /**
     * Stays null unless setUserId is called, and build then forwards null; a later set overwrites
     * an earlier one.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): AppointmentCancelBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): AppointmentCancelBuilder {
        this.authToken = authToken
        return this
    }

    fun build(): MFUCancelAppointmentRequest {
        return MFUCancelAppointmentRequest(
            mobileNumber,
            chassisNumber,
            appointmentId,
            dmsBookingId,
            reason,
            comment,
            userId,
            authToken
        )
    }
}
