/*
 * Gathers a front-side File, documentType, otfHdrSkc and mobileNumber, plus an optional back-side
 * File and text fields that default to empty strings.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import java.io.File

/**
 * No field is transient, and required parameters follow defaulted ones, so positional calls must
 * supply scMileId and authToken first.
 */
data class BevDocumentUploadRequest(
    var scMileId: String? = null,
    var authToken: String? = null,
    val fileFrontSide: File,
    val documentType: String,
    val otfHdrSkc: String,
    val mobileNumber: String,
    var scContactIdC: String = "",
    var documentSubtype: String = "",
    var documentDescription: String = "",
    var fileBackSide: File? = null
):ApiRequest {
    override fun toString(): String {
        return "BEVDocumentUploadRequest(scMileId=$scMileId, authToken=$authToken, fileFrontSide=$fileFrontSide, documentType='$documentType', otfHdrSkc='$otfHdrSkc', mobileNumber='$mobileNumber', scContactIdC='$scContactIdC', documentSubtype='$documentSubtype', documentDescription='$documentDescription', fileBackSide=$fileBackSide)"
    }
}
