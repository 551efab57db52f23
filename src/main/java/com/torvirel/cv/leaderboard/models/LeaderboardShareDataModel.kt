/*
 * Bundles trip distance, duration and national, state and fleet ranks; every field is a nullable
 * var defaulting to null.
 */
package com.torvirel.cv.leaderboard.models

data class LeaderboardShareDataModel(
        var total_distance: Int? = null,
        var trip_duration: String? = null,
        var national_rank: Int? = null,
        var state_rank: Int? = null,
        var fleet_rank: Int? = null
)
