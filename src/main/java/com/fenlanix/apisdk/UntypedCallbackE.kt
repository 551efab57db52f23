/*
 * Converts an untyped Retrofit call outcome into one listener call, a SuccessResult with the body
 * or an ErrorResult.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UntypedCallbackE(private val callback: (Any) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // No response arrived, so no HTTP code is included.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // The body is Any, so the listener receives whatever the converter built. A null body
            // counts as an error carrying the status text and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val errorMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(errorMsg, response.code()))
            } catch (ex: Exception) {
                // Used when the error body cannot be read as JSON with a "message" key, or is
                // null.
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
