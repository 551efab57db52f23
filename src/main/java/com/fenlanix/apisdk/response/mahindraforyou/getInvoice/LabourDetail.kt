/*
 * Carries one labour line of an invoice; Gson reads the JSON keys labCode and labDesc into
 * labourCode and labourDesc.
 */
package com.fenlanix.apisdk.response.mahindraforyou.getInvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LabourDetail(@field:SerializedName("labCode") val labourCode: String, @field:SerializedName("labDesc") val labourDesc: String, val labourCharges: String) :
    Serializable
