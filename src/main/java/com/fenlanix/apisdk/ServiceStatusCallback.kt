/*
 * Passes the outcome of an MFUServiceStatusByMobileNumberResponse request to one (Any) -> Unit
 * function. A parsed body becomes a SuccessResult; a network failure, an empty success or an error
 * status becomes an ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ServiceStatusCallback(
    private val callback: (Any) -> Unit
) : Callback<MFUServiceStatusByMobileNumberResponse> {

    override fun onFailure(call: Call<MFUServiceStatusByMobileNumberResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<MFUServiceStatusByMobileNumberResponse>,
        response: Response<MFUServiceStatusByMobileNumberResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with no body, such as a 204, yields an ErrorResult with the status
            // message and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // The message is taken from the JSON error body first; a missing body, malformed
                // JSON or an absent key all throw into the catch below.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
