/*
 * Holds the mobile number, FlowType and firebase token for asking that a link be sent; userId and
 * authToken are transient vars, set after construction and skipped by field-based serializers.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.FlowType

data class MFUSendWhatsappLinkRequest(
    val mobileNumber: String,
    val flowType: FlowType,
    val firebaseToken: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUSendWhatsappLinkRequest(mobileNumber='$mobileNumber', flowType=$flowType, firebaseToken='$firebaseToken', userId=$userId, authToken=$authToken)"
}
