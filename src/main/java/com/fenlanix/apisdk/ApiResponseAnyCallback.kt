/*
 * Converts the outcome of a Retrofit call whose body type is Any into a NetworkResult for the
 * consumer passed to the constructor. Transport failures arrive in onFailure and HTTP replies
 * arrive in onResponse, and each path hands the consumer a single SuccessResult or ErrorResult.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.NetworkResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseAnyCallback(private val callback: (NetworkResult) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // No HTTP exchange completed, so this ErrorResult has no status code. A throwable with a
        // null message falls back to toString, which then gives the exception class name.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val error = response.errorBody()!!.string()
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
