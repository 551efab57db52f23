/*
 * One transaction record in which every field but the required type is nullable and defaults to
 * null.
 */
package com.torvirel.cv.mahindrafinance.responses

data class LastFiveTransaction(
        val New_HPANO: String?= null,
        val Received_Payment: String?= null,
        val Received_Date: String?= null,
        val Receipt_Type: String?= null,
        val Receipt_Number: Int?= null,
        val type: Int
)
