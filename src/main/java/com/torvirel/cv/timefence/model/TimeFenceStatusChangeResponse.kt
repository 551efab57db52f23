/*
 * Holds a status-change result: nullable status code, ResponseMessage and
 * TimeFenceDeleteDataModel, all defaulting to null so any may be omitted.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcelable

import com.torvirel.cv.common.responses.models.ResponseMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeFenceStatusChangeResponse(

	var statusCode: Int? = null,

	var responseMessage: ResponseMessage? = null,

	var dataModel: TimeFenceDeleteDataModel? = null
) : Parcelable
