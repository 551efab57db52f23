/*
 * Holds a vehicle documents response: a status code, a response message and the documents data,
 * each nullable.
 */
package com.torvirel.cv.vehicledocuments.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehicledocuments.models.OtherDocumentsDataModel

class VehicleDocumentResponse(
    var statusCode:Int?=null,
    var responseMessage:ResponseMessage?=null,

    var dataModel: OtherDocumentsDataModel?=null
)
