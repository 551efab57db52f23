/*
 * One dealer entry, filled by Gson by matching property names. Coordinates arrive as strings,
 * isPreferred as an Int and isLastServiceCenter as a Boolean, and Serializable allows the entry to
 * be passed by Java serialization.
 */
package com.fenlanix.apisdk.response.mahindraforyou.listOfDealers

import java.io.Serializable

data class Dealers(
    val address: String,
    val dealerName: String,
    val isPreferred: Int,
    val latitude: String,
    val locationCode: String,
    val longitude: String,
    val parentGroup: String,
    val branchName: String,
    val isLastServiceCenter: Boolean
) : Serializable
