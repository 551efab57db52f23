/*
 * Converts Retrofit's callbacks for a BEVRSASchemesResponse request into a single (Any) -> Unit
 * call that carries either a SuccessResult with the parsed schemes response or an ErrorResult with
 * a message and, where available, an HTTP code.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.rsaScheme.BEVRSASchemesResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RsaSchemeCallback(
    private val callback: (Any) -> Unit
) : Callback<BEVRSASchemesResponse> {

    override fun onFailure(call: Call<BEVRSASchemesResponse>, t: Throwable) {
        // No response exists here, so the ErrorResult has no status code, only the throwable's
        // message or its toString().
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BEVRSASchemesResponse>,
        response: Response<BEVRSASchemesResponse>
    ) {
        if (response.isSuccessful) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
