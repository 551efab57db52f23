/*
 * Holds a nullable status code, ResponseMessage and list of strings, all mutable and defaulting to
 * null.
 */
package com.torvirel.cv.mahindrafinance.models

import com.torvirel.cv.common.responses.models.ResponseMessage

class ResponseDataModel(
    var statusCode: Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: List<String>? = null

)
