package com.torvirel.cv.alertreport.model

/**
 * One entry of the report-type spinner: the shown name and the report type code sent with the
 * export request.
 */
class AlertReportItem {
    var name: String? = null
    var type: String? = null
}
