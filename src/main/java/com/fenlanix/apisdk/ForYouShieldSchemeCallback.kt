package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the lambda a MFUShieldSchemesResponse inside SuccessResult for 2xx replies, or an ErrorResult
 * for network failures and every other status.
 */
class ForYouShieldSchemeCallback(private val callback: (Any) -> Unit) : Callback<MFUShieldSchemesResponse> {

    override fun onFailure(call: Call<MFUShieldSchemesResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<MFUShieldSchemesResponse>, response: Response<MFUShieldSchemesResponse>) {

            if (response.isSuccessful)
                callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
            else {
                try {
                    // The error body must be a JSON object carrying a "message" string.
                    val message = JSONObject(response.errorBody()!!.string()).getString("message")
                    callback(ErrorResult(message, response.code()))
                } catch (e: java.lang.Exception) {
                    // Error body missing or not JSON: fall back to the HTTP status line
                    callback(ErrorResult(response.raw().message, response.raw().code))
                }
            }

    }
}
