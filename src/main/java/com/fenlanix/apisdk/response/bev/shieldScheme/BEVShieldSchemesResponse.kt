/*
 * Immutable value type whose fields are all non-null Strings, except the untyped applicableSchemes
 * list and the Int tax.
 */
package com.fenlanix.apisdk.response.bev.shieldScheme

data class BEVShieldSchemesResponse(
    val applicableSchemes: List<Any>,
    val averageKm: String,
    val custGstNo: String,
    val dealerCode: String,
    val lastServiceDate: String,
    val lastServiceKm: String,
    val locnCd: String,
    val originalWarrantyStartDate: String,
    val parentGp: String,
    val regNum: String,
    val tax: Int
)
