/*
 * Carries the result of a cancellation as one message string.
 */
package com.fenlanix.apisdk.response.bev.cancelAppointment

data class BEVCancelAppointmentResponse(
    val message: String
)
