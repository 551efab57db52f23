/*
 * Pairs an optional driver ranking list with national and state ranks; every field defaults to
 * null.
 */
package com.torvirel.cv.leaderboard.models

data class RankingDataModel(
        val driverRanking: List<DriverRankingModel>? = null,
        val nationalRank: Int? = null,
        val stateRank: Int? = null
) {
}
