/*
 * Converts a Retrofit reply with an untyped body into one SuccessResult or ErrorResult for the
 * supplied function, so network failures, server errors and empty bodies reach callers the same
 * way.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import com.torvirel.cv.common.activities.CommonUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnyResponseCallback(private val callback: (Any) -> Unit) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // Any exception here, from a missing error body, non-JSON text or no message key,
                // falls back to the raw HTTP status text and code.
                val errorString = response.errorBody()!!.string()
                callback(ErrorResult(JSONObject(errorString).getString("message"), response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
