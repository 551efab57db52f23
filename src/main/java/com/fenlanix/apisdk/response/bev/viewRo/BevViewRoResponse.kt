/*
 * Pairs an MtraqStatus with a RoDetail; toString labels them BEVViewRoResponse.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class BevViewRoResponse(
    val mtraqStatus: MtraqStatus,
    val roDetail: RoDetail
) {
    override fun toString() = "BEVViewRoResponse(mtraqStatus=$mtraqStatus, roDetail=$roDetail)"
}
