/*
 * Holds the chassis number, registration number, status text and linked mobile numbers returned by
 * a VIN or chassis check.
 */
package com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis

data class MfuVerifyVinOrChassisResponse(
    val chassisNumber: String,
    val mobileNumbers: List<String>,
    val regNumber: String,
    val statusMessage: String
) {
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "MFUVerifyVinOrChassisNumberAgainstDMSResponse(chassisNumber=$chassisNumber, mobileNumbers=$mobileNumbers, regNumber=$regNumber, statusMessage=$statusMessage)"
}
