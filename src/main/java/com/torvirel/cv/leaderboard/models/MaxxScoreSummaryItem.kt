/*
 * Holds one trip's end date, details id and eco score, each nullable and defaulting to null.
 */
package com.torvirel.cv.leaderboard.models

data class MaxxScoreSummaryItem(
        val tripEndDate: String? = null,
        val tripDetailsId: String? = null,
        val ecoScore: Int? = null
) {

}
