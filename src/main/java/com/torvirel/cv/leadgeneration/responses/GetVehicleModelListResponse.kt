/*
 * Wraps a nullable status code and a nullable list of vehicle model items, both defaulting to
 * null.
 */
package com.torvirel.cv.leadgeneration.responses

data class GetVehicleModelListResponse(var statusCode: Int? = null,var dataModel: List<VehicleModelItem>? = null) {

    override fun toString(): String {
        return "GetVehicleModelList(statusCode=$statusCode, dataModel=$dataModel)"
    }

}
