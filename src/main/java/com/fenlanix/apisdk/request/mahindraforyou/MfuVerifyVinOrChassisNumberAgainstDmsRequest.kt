/*
 * Pairs a registration number with a chassis number; every property has a default, so an instance
 * can be built without arguments and filled in later.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuVerifyVinOrChassisNumberAgainstDmsRequest(
    var regNo: String = "",
    var chassisNumber: String = "",
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Prints every field unquoted, so an empty regNo shows as "regNo=".
     */
    override fun toString(): String =
        "MFUVerifyVinOrChassisNumberAgainstDMSRequest(regNo=$regNo, chassisNumber=$chassisNumber, " +
            "userId=$userId, authToken=$authToken)"
}
