/*
 * Maps the response's JSON "data" object to dates, each string key mapped to its list of slots.
 */
package com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealerHolidayResponse(
    @SerializedName("data") val dates: Map<String, List<Slot>>
) : Serializable {
    override fun toString(): String = "MFUDealerHolidayResponse(dates=$dates)"
}
