/*
 * Groups a fleet's driver rankings with its manager; isExpanded is a var so the same instance can
 * be toggled.
 */
package com.torvirel.cv.leaderboard.models

data class FleetRankingModel(val fleetNumber: String? = null,
                             val managedBy: String? = null,
                             val managedByRole : Int,
                             var isExpanded :Boolean = false,
                             var driverRankList: List<DriverRankingModel>) {

}
