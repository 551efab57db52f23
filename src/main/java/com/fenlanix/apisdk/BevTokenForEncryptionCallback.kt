/*
 * Adapts the Retrofit request that returns BEVTokenForEncryptionResponse to a NetworkResult
 * consumer. onFailure handles transport-level errors. onResponse uses CommonUtils.isCallSuccessful
 * to split between a success built from the body and an error read from the error body.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.bev.tokenForEncryption.BEVTokenForEncryptionResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.NetworkResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BevTokenForEncryptionCallback(private val callback: (NetworkResult) -> Unit) :
    Callback<BEVTokenForEncryptionResponse> {

    override fun onFailure(call: Call<BEVTokenForEncryptionResponse>, t: Throwable) {
        // A throwable with a null message is reported through toString, so the text falls back to
        // the exception class name.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BEVTokenForEncryptionResponse>,
        response: Response<BEVTokenForEncryptionResponse>
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val error = response.errorBody()!!.string()
                // Example: status 403 with error body {"message":"Denied"} produces
                // ErrorResult("Denied", 403).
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
