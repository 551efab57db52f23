/*
 * Wraps an achievement-list reply with its status, code, title, token and a list of
 * MyAchievementListModel entries.
 */
package com.torvirel.cv.fleetmanagerprofile.response

import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel

/**
 * Unlike FMVehicleListResponse, it has no statusCode field.
 */
data class FleetAchievementResponse(
        var status: String? = null,
        var data: List<MyAchievementListModel>? = null,
        var code: String? = null,
        var title: String? = null,
        var jwt: String? = null
)
