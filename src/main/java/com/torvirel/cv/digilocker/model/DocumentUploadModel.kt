package com.torvirel.cv.digilocker.model

import com.torvirel.cv.tolldiary.model.ResponseMessage2

/**
 * Unlike the other wrappers here, responseMessage is a ResponseMessage2.
 */
data class DocumentUploadModel(
        var statusCode: Int?,
        val responseMessage: ResponseMessage2? = null,
        val dataModel: RequestUploadDocument? = null
)
