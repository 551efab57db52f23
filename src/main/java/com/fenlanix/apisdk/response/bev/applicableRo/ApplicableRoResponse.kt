/*
 * Wraps a single RoInfo; its toString labels the output with a BEV prefix.
 */
package com.fenlanix.apisdk.response.bev.applicableRo

data class ApplicableRoResponse(
        val roInfo: RoInfo
){
    override fun toString(): String {
        return "BEVApplicableRoResponse(roInfo=$roInfo)"
    }
}
