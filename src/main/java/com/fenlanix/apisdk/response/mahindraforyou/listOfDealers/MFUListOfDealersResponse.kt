/*
 * Wraps the JSON "data" array as a list of Dealers and is Serializable, like each element.
 */
package com.fenlanix.apisdk.response.mahindraforyou.listOfDealers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFUListOfDealersResponse(@SerializedName("data") val dealers: List<Dealers>) : Serializable
