/*
 * Immutable record of one vehicle's string fields plus an untyped status list; Serializable lets
 * instances go through Java serialization.
 */
package com.fenlanix.apisdk.response.bev.viewRo

import java.io.Serializable

data class MtraqStatus(
    val chassisNumber: String,
    val locationCd: String,
    val parentGroup: String,
    val pdt: String,
    val pdtTime: String,
    val serviceAdvisor: String,
    val serviceType: String,
    val vehicleRegNumber: String,
    val vehicleStatus: List<Any>
):Serializable
