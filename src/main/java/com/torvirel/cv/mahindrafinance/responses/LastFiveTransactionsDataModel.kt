/*
 * Holds an optional list of transaction records, null by default, with a hand-written toString.
 */
package com.torvirel.cv.mahindrafinance.responses

data class LastFiveTransactionsDataModel(
        val lastFiveTrans: List<LastFiveTransaction>?= null
){
    override fun toString(): String {
        return "GetLastFiveDataModel(lastFiveTrans=$lastFiveTrans)"
    }
}
