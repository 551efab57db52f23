/*
 * Holds a list of SOS reasons, read from the JSON key "data", along with a message string; the
 * class implements java.io.Serializable.
 */
package com.fenlanix.apisdk.response.mahindraforyou.sosReason

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFUSosReasonMasterResponse(

    @SerializedName("data")
    val sosReason: List<SOSReason>,
    val message: String
) : Serializable
