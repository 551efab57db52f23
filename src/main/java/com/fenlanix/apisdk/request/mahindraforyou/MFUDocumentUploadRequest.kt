/*
 * Gathers one document upload: a required front-side File, document type and otfHdrSkc, plus an
 * optional back-side File and text fields that default to empty strings.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import java.io.File

data class MFUDocumentUploadRequest(
    var scMileId: String? = null,
    var userId: String? = null,
    var authToken: String? = null,
    val fileFrontSide: File,
    val documentType: String,
    val otfHdrSkc: String,
    var scContactIdC: String = "",
    var documentSubtype: String = "",
    var documentDescription: String = "",
    var fileBackSide: File? = null,
    var mobileNumber: String = ""
) : ApiRequest {

    override fun toString(): String =
        "MFUDocumentUploadRequest(scMileId=$scMileId, userId=$userId, authToken=$authToken, fileFrontSide=$fileFrontSide, documentType='$documentType', otfHdrSkc='$otfHdrSkc', scContactIdC='$scContactIdC', documentSubtype='$documentSubtype', documentDescription='$documentDescription', fileBackSide=$fileBackSide, mobileNumber='$mobileNumber')"
}
