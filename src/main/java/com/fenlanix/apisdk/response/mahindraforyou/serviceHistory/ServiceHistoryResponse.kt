/*
 * Holds a list of RoInfo entries alongside a ServiceHistorySummary, and toString prints both
 * through their own toString.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceHistory

data class ServiceHistoryResponse(
    val roInfos: List<RoInfo>,
    val serviceHistorySummary: ServiceHistorySummary
) {

    override fun toString(): String {
        return "MFUServiceHistoryResponse(roInfos=$roInfos, serviceHistorySummary=$serviceHistorySummary)"
    }
}
