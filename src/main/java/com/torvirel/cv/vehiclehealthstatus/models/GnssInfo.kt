/*
 * Gson-mapped holder for lat, lon and alt as nullable Doubles and gpsSpd as a nullable Int, all
 * defaulting to null.
 */
package com.torvirel.cv.vehiclehealthstatus.models

import com.google.gson.annotations.SerializedName

data class GnssInfo(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("alt") var alt: Double? = null,
    @SerializedName("gpsSpd") var gpsSpd: Int? = null
) {
    override fun toString(): String {
        return "GnssInfo(lat=$lat, lon=$lon, alt=$alt, gpsSpd=$gpsSpd)"
    }
}
