/*
 * Holds the SOS reply, with message filled by Gson from the JSON key data.
 */
package com.fenlanix.apisdk.response.mahindraforyou.raiseSos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response object for Raise SOS API.
 */
data class RaiseSosResponse(
    @SerializedName("data")
    val message: String
) :Serializable{
    /**
     * A custom label replaces the generated data-class string.
     */
    override fun toString(): String {
        return "MFURaiseSOSResponse(message=$message)"
    }
}
