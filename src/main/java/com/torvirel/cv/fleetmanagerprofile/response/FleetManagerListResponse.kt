package com.torvirel.cv.fleetmanagerprofile.response

import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel

/**
 * Both fields are nullable, so a null dataModel is distinct from an empty list.
 */
data class FleetManagerListResponse(
    var statusCode: Int? = null,
    var dataModel: List<FleetManagerListDataModel>? = null
)
