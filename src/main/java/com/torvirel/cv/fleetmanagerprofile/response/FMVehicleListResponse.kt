/*
 * Wraps a vehicle-list reply with its status details, an optional token and a list of
 * FleetManagerVehicleList entries.
 */
package com.torvirel.cv.fleetmanagerprofile.response

import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList

/**
 * When no value is set, data stays null rather than an empty list.
 */
data class FMVehicleListResponse(

        var statusCode: Int? = null,
        var status: String? = null,
        var data: List<FleetManagerVehicleList>? = null,
        var code: String? = null,
        var title: String? = null,
        var jwt: String? = null
)
