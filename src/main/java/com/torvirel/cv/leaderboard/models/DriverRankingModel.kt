/*
 * Holds one leaderboard row with a driver's average score, fleet and ranks; every field except
 * type and ownermanagerflag is nullable.
 */
package com.torvirel.cv.leaderboard.models

data class DriverRankingModel(
        val fleetManagerName: String? = null,
        val avgScore: Double? = null,
        val driverName: String? = null,
        val fleetName: String? = null,
        val fleetRank: Int? = null,
        val nationalRankDriver: Int? = null,
        val stateRankDriver: Int? = null,
        val type: Int = 0,// header = 1
        val ownermanagerflag: Int = 0
) {
    companion object {
        /**
         * Compared against type to tell header rows from driver rows; type defaults to 0, so a row
         * is a driver row unless set.
         */
        const val HEADER = 1
    }
}
