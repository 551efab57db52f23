/*
 * Pairs the untyped roInfos list with a typed summary; toString labels both under the uppercase
 * BEV name.
 */
package com.fenlanix.apisdk.response.bev.serviceHistory

data class BevServiceHistoryResponse(
    val roInfos: List<Any>,
    val serviceHistorySummary: ServiceHistorySummary
) {
    override fun toString(): String {
        return "BEVServiceHistoryResponse(roInfos=$roInfos, serviceHistorySummary=$serviceHistorySummary)"
    }
}
