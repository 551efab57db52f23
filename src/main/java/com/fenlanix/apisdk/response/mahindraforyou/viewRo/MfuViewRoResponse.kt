/*
 * The top-level repair-order view, pairing MtraqStatus with RoDetail; Java serialization needs
 * both to be Serializable too.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class MfuViewRoResponse(
    val mtraqStatus: MtraqStatus,
    val roDetail: RoDetail
) : java.io.Serializable {
    override fun toString(): String =
        "MFUViewRoResponse(mtraqStatus=$mtraqStatus, roDetail=$roDetail)"
}
