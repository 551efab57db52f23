/*
 * Groups the appointment, repair-order bill and reminder details of one service status reply.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus

data class MFUServiceStatusResponse(
    val appointmentBooking: AppointmentBooking,
    val roBillDetail: RoBillDetail,
    val serviceReminderDetail: ServiceReminderDetail
)
