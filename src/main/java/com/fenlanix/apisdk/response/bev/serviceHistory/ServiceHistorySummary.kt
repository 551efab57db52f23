/*
 * Carries a date range as raw strings, untyped summary entries and a Double net bill total.
 */
package com.fenlanix.apisdk.response.bev.serviceHistory

data class ServiceHistorySummary(
    val endDate: String,
    val fromDate: String,
    val summary: List<Any>,
    val totalNetBillAmount: Double
) {
    override fun toString(): String {
        return "ServiceHistorySummary(endDate=$endDate, fromDate=$fromDate, summary=$summary, totalNetBillAmount=$totalNetBillAmount)"
    }
}
