/*
 * Holds scheme results plus vehicle, dealer and tax fields, with several JSON keys renamed through
 * SerializedName.
 */
package com.fenlanix.apisdk.response.bev.rsaScheme

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BEVRSASchemesResponse(
    @SerializedName("applicableSchemes")
    val schemes: List<Any>,
    val chassisPlantState: String,
    val chassisPlantStateCode: String,
    @SerializedName("custGstNo")
    val custGST: String,
    val dealerCode: String,
    @SerializedName("locnCd")
    val locationCode: String,
    val messageCode: String,
    @SerializedName("parentGp")
    val parentGroup: String,
    val regNum: String,
    val saleDate: String,
    val tax: Int
) : Serializable
