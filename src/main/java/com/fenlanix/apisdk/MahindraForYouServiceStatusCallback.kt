/*
 * Turns each completion of the MFUServiceStatusResponse call into one NetworkResult for the stored
 * consumer. A typed body becomes a success, and a rejected reply becomes an error carrying the
 * server's "message" or the reason phrase.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.NetworkResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MahindraForYouServiceStatusCallback(private val callback: (NetworkResult) -> Unit) :
    Callback<MFUServiceStatusResponse> {

    override fun onFailure(call: Call<MFUServiceStatusResponse>, t: Throwable) {
        // This path has no HTTP response, so the ErrorResult gets the message text only and no
        // status code.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<MFUServiceStatusResponse>,
        response: Response<MFUServiceStatusResponse>
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // Only an accepted response with a non-null body reaches SuccessResult. An accepted
            // but empty reply is reported as an error with its reason phrase and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val error = response.errorBody()!!.string()
                // The JSON "message" value replaces the reason phrase, and the status code comes
                // from response.code(). For example, {"message":"Not found"} with 404 gives
                // ErrorResult("Not found", 404).
                callback(
                    ErrorResult(
                        JSONObject(
                            error
                        ).getString("message"), response.code()
                    )
                )
            } catch (e: Exception) {
                // Error body missing or without a "message": use the raw HTTP status instead
                callback(ErrorResult(response.raw().message, (response.raw().code)))
            }
        }
    }
}
