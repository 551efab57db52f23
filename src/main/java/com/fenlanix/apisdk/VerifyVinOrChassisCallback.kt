/*
 * Delivers the outcome of a Retrofit MfuVerifyVinOrChassisResponse call to the listener as a
 * SuccessResult or an ErrorResult, so the caller must type-check the Any it receives.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis.MfuVerifyVinOrChassisResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyVinOrChassisCallback(private val callback: (Any) -> Unit) :
    Callback<MfuVerifyVinOrChassisResponse> {
    override fun onFailure(call: Call<MfuVerifyVinOrChassisResponse>, t: Throwable) {
        // Covers I/O and conversion failures, where there is no HTTP response and no code.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<MfuVerifyVinOrChassisResponse>,
        response: Response<MfuVerifyVinOrChassisResponse>,
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // A passing check with no body becomes an ErrorResult with the status text and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // For example, a 404 whose error body is {"message":"Not found"} gives
                // ErrorResult("Not found", 404).
                val errorMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(errorMsg, response.code()))
            } catch (ex: Exception) {
                // Falls back to the HTTP status line when the error body is null, not JSON, or has
                // no "message".
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
