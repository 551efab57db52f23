/*
 * Delivers the result of a Retrofit RefreshTokenResponse call to a listener as a SuccessResult or
 * an ErrorResult. On error it prefers the server's JSON "message".
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.mahindraforyou.refreshToken.RefreshTokenResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshTokenCallback(private val callback: (Any) -> Unit) : Callback<RefreshTokenResponse> {
    override fun onFailure(call: Call<RefreshTokenResponse>, t: Throwable) {
        // Only the throwable text is available, because no HTTP response was received.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<RefreshTokenResponse>,
        response: Response<RefreshTokenResponse>,
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // A passing check with an empty body reports the status text and code as an error.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // For example, a 401 whose error body is {"message":"Token expired"} gives
                // ErrorResult("Token expired", 401).
                val errorMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(errorMsg, response.code()))
            } catch (ex: Exception) {
                // Used when the error body is absent, not JSON, or lacks "message".
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
