/*
 * Holds appointment cancellation fields as an ApiRequest; authToken starts null and, being a var,
 * can be set after construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BEVCancelAppointmentRequest(
    val mobileNumber:String,
    val chassisNumber:String,
    val appointmentId:String,
    val dmsBookingId:String,
    val reason:String,
    val comment:String,
    @Transient var authToken: String? = null
): ApiRequest {
    /**
     * String values are quoted, while an unset authToken prints as bare null.
     */
    override fun toString(): String {
        return "BEVCancelAppointmentRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', appointmentId='$appointmentId', dmsBookingId='$dmsBookingId', reason='$reason', comment='$comment', authToken=$authToken)"
    }
}
