/*
 * Applies the same result handling as BevApplicableRoCallback to this package's
 * ApplicableRoResponse. Transport failures, rejected calls and empty bodies all become an
 * ErrorResult, and a parsed body becomes a SuccessResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import com.torvirel.cv.common.activities.CommonUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MahindraForYouApplicableRoCallback(private val callback: (Any) -> Unit) :
    Callback<ApplicableRoResponse> {
    override fun onFailure(call: Call<ApplicableRoResponse>, t: Throwable) {
        // When the throwable has no message, its toString text is used so the error is never
        // reported without text.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<ApplicableRoResponse>, response: Response<ApplicableRoResponse>
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // The !! and the JSON parsing may throw; the catch below then reports the raw HTTP
                // status text and code instead of the server message.
                val errorString = response.errorBody()!!.string()
                callback(ErrorResult(JSONObject(errorString).getString("message"), response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
