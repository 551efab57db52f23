/*
 * Bridges a CustomerLiveStreamDetailsResponse request to a plain (Any) -> Unit function that
 * receives a SuccessResult holding the parsed details or an ErrorResult. Transport failures, empty
 * successes and error statuses all end in an ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails.CustomerLiveStreamDetailsResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LiveStreamDetailsCallback(
    private val callback: (Any) -> Unit
) : Callback<CustomerLiveStreamDetailsResponse> {

    override fun onFailure(call: Call<CustomerLiveStreamDetailsResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<CustomerLiveStreamDetailsResponse>,
        response: Response<CustomerLiveStreamDetailsResponse>
    ) {
        if (response.isSuccessful) {
            // An empty successful reply, such as a 204, is treated as an error that carries the
            // status message and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // Only a JSON error body with a string "message" gets here; a null body, plain
                // text or a missing key falls to the catch.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
