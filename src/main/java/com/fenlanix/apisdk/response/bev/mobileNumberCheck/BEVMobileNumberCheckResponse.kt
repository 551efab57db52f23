/*
 * Holds a mobile number check result; Gson fills message from the JSON key statusMessage.
 */
package com.fenlanix.apisdk.response.bev.mobileNumberCheck

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BEVMobileNumberCheckResponse(
    val mobileNumber: String,
    @SerializedName("statusMessage")
    val message: String
) : Serializable
