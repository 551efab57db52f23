/*
 * Holds a report API reply: a status code plus an optional message and data payload, both null by
 * default, with a hand-written toString that prints all three fields.
 */
package com.torvirel.cv.alertreport.model

import com.torvirel.cv.common.responses.models.ResponseMessage

data class AlertReportResponse(var statusCode: Int,
                               var responseMessage: ResponseMessage? = null,
                               var dataModel: ReportDataModel? = null) {

    override fun toString(): String {
        return "ResponseModelDriverVehicle(statusCode=$statusCode, responseMessage=$responseMessage, dataModel=$dataModel)"
    }
}
