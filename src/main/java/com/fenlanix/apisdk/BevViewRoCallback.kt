/*
 * Delivers the outcome of a BevViewRoResponse request to a single (Any) -> Unit function as a
 * SuccessResult or an ErrorResult, so callers never implement Retrofit's Callback themselves.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.viewRo.BevViewRoResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BevViewRoCallback(
    private val callback: (Any) -> Unit
) : Callback<BevViewRoResponse> {

    override fun onFailure(call: Call<BevViewRoResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BevViewRoResponse>,
        response: Response<BevViewRoResponse>
    ) {
        if (response.isSuccessful) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // A 404 with body {"message":"Not found"} yields ErrorResult("Not found", 404); a
                // non-JSON body or one without a message key throws and takes the fallback.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
