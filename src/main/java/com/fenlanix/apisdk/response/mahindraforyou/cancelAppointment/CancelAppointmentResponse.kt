/*
 * Wraps the message returned by an appointment cancellation response.
 */
package com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment

data class CancelAppointmentResponse(
    val message: String
) {
    override fun toString(): String = "MFUCancelAppointmentResponse(message=$message)"
}
