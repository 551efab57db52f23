/*
 * One slot within a dealer holiday entry, with its capacity and time.
 */
package com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday

import java.io.Serializable

data class Slot(
    val capacity: Int,
    val time: String
) : Serializable
