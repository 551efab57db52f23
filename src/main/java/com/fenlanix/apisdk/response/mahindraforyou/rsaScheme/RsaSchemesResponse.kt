/*
 * Holds RSA scheme details filled by Gson, where @SerializedName maps JSON keys such as "locnCd"
 * and "parentGp" onto longer property names and unannotated fields match by name. Java
 * serialization of it also needs every RsaScheme in the list to be serializable.
 */
package com.fenlanix.apisdk.response.mahindraforyou.rsaScheme

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This data class **[RsaSchemesResponse]** is responsible of storing all the Rsa Schemes details
 */
data class RsaSchemesResponse(
    @SerializedName("applicableSchemes")
    val rsaSchemes: List<RsaScheme>,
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
) : Serializable {

    /**
     * Overrides the generated toString, and the list prints through each RsaScheme's own toString.
     */
    override fun toString(): String {

        return "MFURSASchemesResponse(rsaSchemes=$rsaSchemes, chassisPlantState=$chassisPlantState" +
                ", chassisPlantStateCode=$chassisPlantStateCode, custGST=$custGST, dealerCode=$dealerCode" +
                ", locationCode=$locationCode, messageCode=$messageCode, parentGroup=$parentGroup" +
                ", regNum=$regNum, saleDate=$saleDate, tax=$tax)"
    }
}
