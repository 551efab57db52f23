/*
 * Wraps a Retrofit Callback<Any> so the caller's function receives SuccessResult with whatever
 * body the converter produced. Otherwise it receives ErrorResult with a message and, when a
 * response exists, its HTTP status code.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UntypedResponseCallback(val callback: (Any) -> Unit) :
    Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // With Any as the body type, Gson produces generic maps, lists, strings or numbers
            // rather than a specific response class.
            callback.invoke(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback.invoke(ErrorResult(message, response.code()))
            } catch (ex:Exception){
                callback.invoke(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }

}
