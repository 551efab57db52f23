/*
 * Holds one expiry date string, which Gson reads from the JSON key "expiry date", a key containing
 * a space.
 */
package com.torvirel.cv.digilocker.responses

import com.google.gson.annotations.SerializedName

data class UpdateExpiryDateModel (
    @SerializedName("expiry date")
    val expiryDate :String
) {
    override fun toString(): String = "UpdateExpiryDate(expiryDate=$expiryDate)"
}
