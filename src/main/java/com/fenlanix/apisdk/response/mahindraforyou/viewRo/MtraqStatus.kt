/*
 * Describes one vehicle under service: its identifiers, advisor and service type, pdt and pdtTime
 * as strings, and a list of status entries.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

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
    val vehicleStatus: List<VehicleStatus>
):Serializable
