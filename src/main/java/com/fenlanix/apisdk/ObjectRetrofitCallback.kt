/*
 * Feeds every Retrofit outcome into one (Any) -> Unit lambda, wrapping a 2xx body in SuccessResult
 * and turning network failures, empty 2xx bodies and error statuses into ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObjectRetrofitCallback(private val callback: (Any) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        if(response.isSuccessful)
            // A 2xx with a null body still reports an error, using the status line and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // For a 422 with {"message":"Invalid"}, this yields ErrorResult("Invalid", 422).
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
