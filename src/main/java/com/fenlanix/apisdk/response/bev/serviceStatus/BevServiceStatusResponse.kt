/*
 * Groups a booking, a bill detail and a reminder detail into one status reply.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus

data class BevServiceStatusResponse(
    val appointmentBooking: AppointmentBooking,
    val roBillDetail: RoBillDetail,
    val serviceReminderDetail: ServiceReminderDetail
) {
    /**
     * The printed name uses the uppercase BEV form.
     */
    override fun toString(): String {
        return "BEVServiceStatusResponse(appointmentBooking=$appointmentBooking, roBillDetail=$roBillDetail, serviceReminderDetail=$serviceReminderDetail)"
    }
}
