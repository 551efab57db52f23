/*
 * Holds vehicle health data: a fault-code packet that defaults to an empty DtcPacket, major and
 * critical counts, and CAN data.
 */
package com.torvirel.cv.vehiclehealthstatus.models

import com.google.gson.annotations.SerializedName

data class VehicleHealthDataModel (
    @SerializedName("dtcData")
    var dtcData: DtcPacket? = DtcPacket(),
    @SerializedName("majorCount")
    var majorCount:Int? = null,
    @SerializedName("criticalCount")
    var criticalCount: Int? = null,
    val canData: CanData? = null
)
