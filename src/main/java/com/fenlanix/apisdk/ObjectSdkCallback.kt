/*
 * Bridges Retrofit to a single lambda: 2xx replies with a body are passed as SuccessResult, while
 * network failures, empty bodies and non-2xx replies are passed as ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObjectSdkCallback(private val callback: (Any) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // When the Throwable has no message, its toString text is sent without a status code.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        if(response.isSuccessful)
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // A null error body (via !!) or a missing "message" key throws into the catch.
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
