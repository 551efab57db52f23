/*
 * Carries the optional filters for a driver report request; each field defaults to null and is
 * private, so values go in only through the constructor.
 */
package com.torvirel.cv.common.requests.models

data class DriverReportModel(
    private var reportType: String? = null,
    private var fromDate: String? = null,
    private var toDate: String? = null,
    private var exporterType: String? = null,
    private var isMobile: Int? = null,
    private var vehId: String? = null,
    private val vehicleId: List<String>? = null,
    private var alertTypes: List<Int>? = null
)
