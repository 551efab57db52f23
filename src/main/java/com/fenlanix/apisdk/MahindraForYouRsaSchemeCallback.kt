/*
 * Hands the outcome of an RsaSchemesResponse request to a plain function. A parsed body arrives as
 * SuccessResult. Otherwise ErrorResult carries a message and, if the server answered, the status
 * code. On error statuses, a message field in the JSON error body takes priority over the HTTP
 * reason phrase.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MahindraForYouRsaSchemeCallback(val callback: (Any) -> Unit) :
    Callback<RsaSchemesResponse> {

    override fun onFailure(call: Call<RsaSchemesResponse>, t: Throwable) {
        // No response arrived here, so the ErrorResult carries only the throwable's message (or its
        // description when it has none) and no HTTP code.
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<RsaSchemesResponse>,
        response: Response<RsaSchemesResponse>
    ) {
        if (response.isSuccessful) {
            callback.invoke(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // The error body is read once through string(). For example, a 404 whose body is
                // {"message":"No schemes"} gives ErrorResult("No schemes", 404).
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback.invoke(ErrorResult(message, response.code()))
            } catch (ex:Exception){
                callback.invoke(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }

}
