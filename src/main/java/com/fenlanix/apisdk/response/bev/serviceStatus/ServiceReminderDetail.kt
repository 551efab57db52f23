/*
 * Pairs a vin with its next service due date, held as unparsed text.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus

data class ServiceReminderDetail(
    val nextDueDate: String,
    val vin: String
)
