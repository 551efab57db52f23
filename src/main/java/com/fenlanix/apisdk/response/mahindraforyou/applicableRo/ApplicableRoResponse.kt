/*
 * Wraps a single non-null RoInfo value.
 */
package com.fenlanix.apisdk.response.mahindraforyou.applicableRo

data class ApplicableRoResponse(
    val roInfo: RoInfo
) {
    /**
     * Logged under an MFU-prefixed label.
     */
    override fun toString(): String {
        return "MFUApplicableRoResponse(roInfo=$roInfo)"
    }
}
