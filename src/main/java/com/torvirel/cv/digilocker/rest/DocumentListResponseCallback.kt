/*
 * Converts the reply to a vehicle document list request into either a list of documents or a
 * failure message on a DocumentListCallback. Transport errors go through onFailure, which picks a
 * message from the throwable type. HTTP replies go through onResponse, which logs the code on the
 * shared requestTracker. It then checks the HTTP code, the body's own statusCode and its
 * dataModel, in that order. Modes 0 and 1 differ only when a successful body has no dataModel:
 * mode 0 always reports a message, while mode 1 stays silent unless the server sent one.
 */
package com.torvirel.cv.digilocker.rest

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.digilocker.model.DigiLockerDocumentListDataModel
import com.torvirel.cv.digilocker.model.DocumentListDataModel
import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***
 * DocumentListResponseCallback class is basic implementation of the vehicle document list Callback
 * OnFailure --> Call the failure message
 * onResponse --> after call response success, handle the document list response
 */
class DocumentListResponseCallback(
    val requestTracker: MultiTypeResponseCallback,
    val callback: com.torvirel.cv.digilocker.callbacks.DocumentListCallback, val mode: Int
) : Callback<Any> {

    /**
     * Unlike ConsentFlowCallback, messages are resolved here with getString and passed straight to
     * onDocumentFailed.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(mode){
            0 ->{
                // A call for which isCallCanceled returns true reports only an
                // InterruptedIOException; other throwables end without a callback.
                if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is InterruptedIOException) {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else {
                    callback?.let {
                        // Socket timeouts are InterruptedIOException, a subclass of IOException,
                        // so timeouts that are not flagged as canceled show response_timeout here.
                        if (t is IOException) {
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                }
            }

            else ->{
                // Same cancel and throwable handling as mode 0.
                if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is InterruptedIOException) {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else {
                    callback?.let {
                        if (t is IOException) {
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                }
            }
        }

    }

    /**
     * Every path ends in exactly one callback, except 401, 403 and the mode 1 case with no server
     * message.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(mode){
            0 -> {
                // Logged before any check, so even codes that deliver nothing are recorded.
                requestTracker.logResponse(call, response.code())
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            // The body must already be a DigiLockerDocumentListDataModel. Any other
                            // body type makes this cast throw ClassCastException.
                            val result: DigiLockerDocumentListDataModel? =
                                response.body() as DigiLockerDocumentListDataModel?
                            if (result?.statusCode == 200) {
                                // Documents are delivered only when the HTTP code is 200, the
                                // body's statusCode is 200 and dataModel is present.
                                if ((response.body() as DigiLockerDocumentListDataModel?)?.dataModel != null) {
                                    val result: DigiLockerDocumentListDataModel? =
                                        response.body() as DigiLockerDocumentListDataModel?
                                    result?.dataModel?.let { callback.onDocumentsLoaded(it) }
                                } else {
                                    val message = (response.body() as DigiLockerDocumentListDataModel?)?.responseMessage?.message
                                    // Here the server's own message text is shown. If
                                    // responseMessage or its message is null, the generic
                                    // failure text is shown instead.
                                    callback.onDocumentFailed(
                                        message ?: MahindraApplication.appContext.getString(R.string.info_request_failed)
                                    )
                                }
                            } else {
                                // An HTTP 200 whose body statusCode is something else, for example
                                // 500, shows the generic text and ignores any message in the body.
                                callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                            }
                        } else {
                            // A 200 with a null body is treated as a failed request.
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    400, 406 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    // No callback for 401 or 403; only the logResponse above runs.
                    401, 403 -> {
                    }
                    404 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    // Only 500 maps to communication_error. Unlisted 5xx codes such as 501 take
                    // the default arm.
                    500 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    // 504 shares the timeout text used for IOException failures.
                    504 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        // Any unlisted code is reported as a failure, including 2xx codes other
                        // than 200, such as 201.
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }
            else ->{
                requestTracker.logResponse(call, response.code())
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            // The same cast rule as in mode 0 applies: a body of any other type
                            // throws here.
                            val result: DigiLockerDocumentListDataModel? =
                                response.body() as DigiLockerDocumentListDataModel?
                            if (result?.statusCode == 200) {
                                if ((response.body() as DigiLockerDocumentListDataModel?)?.dataModel != null) {
                                    val result: List<DocumentListDataModel>? =
                                        (response.body() as DigiLockerDocumentListDataModel?)?.dataModel
                                    result?.let { callback.onDocumentsLoaded(it) }
                                } else {
                                    (response.body() as DigiLockerDocumentListDataModel?)?.responseMessage?.let {
                                        // Unlike mode 0, there is no fallback text here. If
                                        // responseMessage or its message is null, neither
                                        // onDocumentsLoaded nor onDocumentFailed is called.
                                        it.message?.let {
                                            callback.onDocumentFailed(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A body statusCode other than 200 gets the generic text, as in
                                // mode 0.
                                callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                            }
                        } else {
                            callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    400, 406 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    // 401 and 403 again produce no callback.
                    401, 403 -> {
                    }
                    404 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    500 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        callback.onDocumentFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }
        }
    }
}
