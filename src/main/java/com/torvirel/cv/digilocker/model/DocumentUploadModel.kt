package com.torvirel.cv.digilocker.model

import com.torvirel.cv.tolldiary.model.ResponseMessage

/**
 * Unlike the other wrappers here, responseMessage is the toll diary's ResponseMessage.
 */
data class DocumentUploadModel(
        var statusCode: Int?,
        val responseMessage: ResponseMessage? = null,
        val dataModel: RequestUploadDocument? = null
)
