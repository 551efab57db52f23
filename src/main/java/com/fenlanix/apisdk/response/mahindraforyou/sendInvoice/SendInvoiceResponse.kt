package com.fenlanix.apisdk.response.mahindraforyou.sendInvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This data class **[SendInvoiceResponse]** is responsible of storing all the Send invoice details
 */
data class SendInvoiceResponse(@SerializedName("data")val message: String): Serializable {

    /**
     * The JSON key "data" is held as message, and the printed label differs from the class name.
     */
    override fun toString(): String {
        return "MFUSendInvoiceMailResponse(message=$message)"
    }
}
