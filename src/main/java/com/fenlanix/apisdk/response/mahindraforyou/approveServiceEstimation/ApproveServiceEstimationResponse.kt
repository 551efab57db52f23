/*
 * Carries the reply to approving a service estimation as one string, which Gson fills from the
 * JSON field data; the class is Java Serializable.
 */
package com.fenlanix.apisdk.response.mahindraforyou.approveServiceEstimation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApproveServiceEstimationResponse(
    @SerializedName("data")
    val message: String,
) : Serializable {
    override fun toString(): String {
        return "MFUApproveServiceEstimationResponse(message=$message)"
    }
}
