/*
 * Turns the outcome of a consent request into a single user-facing result on a MessageCallback.
 * Retrofit calls onFailure for transport errors and onResponse for any HTTP reply. onResponse
 * first logs the status code on the shared requestTracker. It then maps the code either to
 * onEmpty2 or to a string resource handed to CommonUtils.deliverString. The mode field picks a
 * branch, but the mode 0 arm and the other arm run identical steps, so callers passing 0 or 1 see
 * the same behaviour. Some paths, such as 401 and 403, leave the MessageCallback without any call.
 */
package com.torvirel.cv.digilocker.rest

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.digilocker.callbacks.MessageCallback
import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***
 * ConsentFlowCallback class is basic implementation of the consent request Callback
 * OnFailure --> Call the failure message
 * onResponse --> after call response success, handle the consent request response
 */
class ConsentFlowCallback(
    val requestTracker: MultiTypeResponseCallback,
    val callback: MessageCallback, val mode: Int
) : Callback<Any> {

    /**
     * Chooses a message from the throwable alone; requestTracker is not logged on this path.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Both arms below are identical, so a change to one must be copied to the other to keep
        // modes 0 and 1 alike.
        when(mode){
            0 -> {
                // When isCallCanceled returns true, only an InterruptedIOException produces a
                // message; every other throwable ends without any callback.
                if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is InterruptedIOException) {
                        CommonUtils.deliverString(
                            MahindraApplication.appContext,
                            R.string.info_request_failed,
                            "getString(...)",
                            callback
                        )
                    }
                } else {
                    callback?.let {
                        // InterruptedIOException, which includes socket timeouts, is a subclass of
                        // IOException. A timeout that isCallCanceled does not flag therefore lands
                        // here and shows response_timeout.
                        if (t is IOException) {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.response_timeout,
                                "getString(...)",
                                it
                            )
                        } else {
                            // Any throwable that is not an IOException, for example a runtime
                            // error raised while handling the call, falls back to the generic
                            // failure text.
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                }
            }

            else -> {
                // Mirrors the mode 0 cancel handling exactly.
                if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is InterruptedIOException) {
                        CommonUtils.deliverString(
                            MahindraApplication.appContext,
                            R.string.info_request_failed,
                            "getString(...)",
                            callback
                        )
                    }
                } else {
                    callback?.let {
                        if (t is IOException) {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.response_timeout,
                                "getString(...)",
                                it
                            )
                        } else {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Maps the HTTP status code to exactly one outcome, except for 401 and 403, which deliver
     * nothing.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(mode){
            0 -> {
                // Logging runs before the switch, so every code is recorded on the shared tracker,
                // including codes that produce no callback.
                requestTracker.logResponse(call, response.code())
                when (response.code()) {
                    200 -> {
                        // A 200 counts as success only when a body was parsed. The body's content
                        // is never inspected, so any non-null body triggers onEmpty2.
                        if (response.body() != null) {
                            val result: Any? = response.body()
                            if (result != null) {
                                callback.onEmpty2()
                            } else {
                                callback.let {
                                    CommonUtils.deliverString(
                                        MahindraApplication.appContext,
                                        R.string.cv_err_no_data_available,
                                        "getString(...)",
                                        it
                                    )
                                }
                            }
                        } else {
                            // A 200 whose body is null gets the generic failure text instead of
                            // onEmpty2.
                            callback.let {
                                CommonUtils.deliverString(
                                    MahindraApplication.appContext,
                                    R.string.info_request_failed,
                                    "getString(...)",
                                    it
                                )
                            }
                        }
                    }
                    // 400 and 406 share the generic failure text with 404 and the default arm.
                    400, 406 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    // No message is delivered for 401 or 403; the only effect is the logResponse
                    // call made above.
                    401, 403 -> {
                    }
                    404 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    // Only 500 maps to communication_error. Other 5xx codes not listed below, such
                    // as 501, fall to the default generic text.
                    500 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.communication_error,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    // Bad gateway and service unavailable share the unreachable-server text.
                    502, 503 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.server_not_reachable,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    // 504 uses the same text as an IOException in onFailure, so server-side and
                    // client-side timeouts look alike to the user.
                    504 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.response_timeout,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    else -> {
                        // Any other code ends here with the generic failure text, for example 418.
                        // This includes other 2xx codes such as 201, which are not treated as
                        // success.
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                }
            }
            else -> {
                // This arm repeats the mode 0 status mapping line for line, starting with the same
                // logging.
                requestTracker.logResponse(call, response.code())
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            val result: Any? = response.body()
                            if (result != null) {
                                callback.onEmpty2()
                            } else {
                                callback.let {
                                    CommonUtils.deliverString(
                                        MahindraApplication.appContext,
                                        R.string.cv_err_no_data_available,
                                        "getString(...)",
                                        it
                                    )
                                }
                            }
                        } else {
                            callback.let {
                                CommonUtils.deliverString(
                                    MahindraApplication.appContext,
                                    R.string.info_request_failed,
                                    "getString(...)",
                                    it
                                )
                            }
                        }
                    }
                    400, 406 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    // As in mode 0, 401 and 403 produce no callback.
                    401, 403 -> {
                    }
                    404 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    500 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.communication_error,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    502, 503 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.server_not_reachable,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    504 -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.response_timeout,
                                "getString(...)",
                                it
                            )
                        }
                    }
                    else -> {
                        callback.let {
                            CommonUtils.deliverString(
                                MahindraApplication.appContext,
                                R.string.info_request_failed,
                                "getString(...)",
                                it
                            )
                        }
                    }
                }
            }
        }

    }
}
