/*
 * Pairs a vin with its nextDueDate, both kept as plain strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus

data class ServiceReminderDetail (val nextDueDate: String, val vin: String)
