/*
 * Adapts a Retrofit Callback for MFUKMMasterListResponse into a plain listener that takes Any, so
 * the caller has to check whether it got a SuccessResult or an ErrorResult.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.mahindraforyou.kmMasterList.MFUKMMasterListResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KmMasterListCallback(private val callback: (Any) -> Unit) :
    Callback<MFUKMMasterListResponse> {

    override fun onFailure(call: Call<MFUKMMasterListResponse>, t: Throwable) {
        // Network and conversion failures arrive here without a status code, so only the throwable
        // text is reported.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<MFUKMMasterListResponse>,
        response: Response<MFUKMMasterListResponse>,
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // A passing check with no body still reports an error, using the HTTP status text and
            // code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // The server's "message" field is preferred over the HTTP status text.
                val errorMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(errorMsg, response.code()))
            } catch (ex: Exception) {
                // Covers a null error body, a body that is not JSON, or JSON without "message".
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
