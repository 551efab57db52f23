/*
 * Gson-mapped packet that nests GnssInfo, DtcCodeData and CanData under the JSON keys gnssInfo,
 * data and canData, alongside its identifying and status fields. Through the Kotlin constructor
 * these nested objects default to empty instances, but each stays nullable. toString labels its
 * output DtcData.
 */
package com.torvirel.cv.vehiclehealthstatus.models

import com.google.gson.annotations.SerializedName

data class DtcPacket(
    @SerializedName("id") var id: String? = null,
    @SerializedName("vin") var vin: String? = null,
    @SerializedName("din") var din: String? = null,
    @SerializedName("timeStamp") var timeStamp: Long? = null,
    @SerializedName("pktType") var pktType: String? = null,
    @SerializedName("pktStatus") var pktStatus: Int? = null,
    @SerializedName("dtcType") var dtcType: String? = null,
    @SerializedName("gnssInfo") var gnssInfo: GnssInfo? = GnssInfo(),
    @SerializedName("data") var data: DtcCodeData? = DtcCodeData(),
    @SerializedName("canData") var canData: CanData? = CanData()
) {
    override fun toString(): String {
        return "DtcData(id=$id, vin=$vin, din=$din, timeStamp=$timeStamp, pktType=$pktType, " +
            "pktStatus=$pktStatus, dtcType=$dtcType, gnssInfo=$gnssInfo, data=$data, canData=$canData)"
    }
}
