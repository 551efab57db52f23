/*
 * Wraps Retrofit results for one lambda: a 2xx reply with a body becomes SuccessResult, and other
 * replies and network failures become ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObjectResponseCallback(private val callback: (Any) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        if(response.isSuccessful)
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            // The try only builds the ErrorResult; the lambda runs once afterwards, so an
            // exception thrown inside the lambda is not caught here.
            val result = try {
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                // {"message":"Bad input"} on a 400 gives ErrorResult("Bad input", 400).
                ErrorResult(message,response.code())
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                ErrorResult(response.raw().message,response.raw().code)
            }
            callback(result)

        }
    }
}
