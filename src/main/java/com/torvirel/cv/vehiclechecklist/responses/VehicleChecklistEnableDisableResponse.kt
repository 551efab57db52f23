/*
 * Holds a checklist-vehicle list with status, code, title and token fields, all nullable and
 * defaulting to null.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle

data class VehicleChecklistEnableDisableResponse(
    var statusCode: Int? = null,
    var status: String? = null,
    var data: List<ChecklistVehicle>? = null,
    var code: String? = null,
    var title: String? = null,
    var jwt: String? = null
)
