/*
 * Immutable totals holder; summary entries are typed Any, so readers must cast them.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceHistory

data class ServiceHistorySummary(
    val endDate: String,
    val fromDate: String,
    val summary: List<Any>,
    val totalNetBillAmount: Double
)
