/*
 * One log entry: registration number, request and response status codes, a feature code, an
 * address, coordinates and a timestamp. Each field is nullable and defaults to null.
 */
package com.torvirel.cv.remoteac.responses

data class RemoteLogList(
    val registrationNumber: String? = null,
    val requestStatus: Int? = null,
    val responseStatus: Int? = null,
    val feature: Int? = null,
    val requestAddress: String? = null,
    val requestLat: Double? = null,
    val requestLon: Double? = null,
    val requestTimestamp: Long? = null
)
