/*
 * Result of a mobile number check. Gson fills message from the JSON key "statusMessage", while
 * mobileNumber keeps its own name.
 */
package com.fenlanix.apisdk.response.mahindraforyou.mobileNumberCheck

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFUMobileNumberCheckResponse(
    val mobileNumber: String,
    @SerializedName("statusMessage") val message: String
) : Serializable
