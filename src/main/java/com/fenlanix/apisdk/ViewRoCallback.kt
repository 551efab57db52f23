/*
 * Converts Retrofit's callbacks for an MfuViewRoResponse request into one (Any) -> Unit call,
 * handing the caller a SuccessResult with the parsed body or an ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ViewRoCallback(
    private val callback: (Any) -> Unit
) : Callback<MfuViewRoResponse> {

    override fun onFailure(call: Call<MfuViewRoResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<MfuViewRoResponse>,
        response: Response<MfuViewRoResponse>
    ) {
        if (response.isSuccessful) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // An error body {"message":"RO not found"} on a 404 yields ErrorResult("RO not
                // found", 404); a missing error body, non-JSON text or no message key throws, and
                // the catch reports the raw status message and code.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
