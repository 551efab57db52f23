/*
 * Gson model whose `dataModel` JSON field maps to `fleetSummary`, alongside a nullable status
 * code.
 */
package com.torvirel.cv.fleetutilization.model

import com.google.gson.annotations.SerializedName

data class UtilisationReport(
    @SerializedName("statusCode")
    var statusCode: Int?,
    @SerializedName("dataModel")
    var fleetSummary: FleetSummary?
)
