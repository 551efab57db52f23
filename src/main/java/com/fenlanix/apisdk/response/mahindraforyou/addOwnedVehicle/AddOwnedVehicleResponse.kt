/*
 * Immutable holder for two nullable string fields.
 */
package com.fenlanix.apisdk.response.mahindraforyou.addOwnedVehicle

data class AddOwnedVehicleResponse(
    val chassisNumber: String?,
    val regNo: String?
) {
    /**
     * Replaces the generated toString, so logs show an MFU-prefixed name.
     */
    override fun toString(): String {
        return "MFUAddOwnedVehicleResponse(chassisNumber=$chassisNumber, regNo=$regNo)"
    }
}
