/*
 * Wraps a message and the list of cancel reasons, which Gson fills from the JSON field named data
 * rather than reasons.
 */
package com.fenlanix.apisdk.response.mahindraforyou.appointmentCancelReason

import com.google.gson.annotations.SerializedName

data class CancelReasonMasterResponse(

    val message: String,
    @SerializedName("data")
    val reasons: List<CancelReason>
) {
    override fun toString(): String {
        return "MFUAppointmentCancelReasonMasterResponse(message=$message, reasons=$reasons)"
    }
}
