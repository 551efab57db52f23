/*
 * Routes each Retrofit outcome to one lambda: a successful reply with a body becomes
 * SuccessResult, and any transport failure, empty body or non-2xx status becomes ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObjectKotlinCallback(private val callback: (Any) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        if(response.isSuccessful)
            // A null body on a 2xx, as with a 204 reply, is reported as an error carrying that
            // code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // string() consumes the error body, so it is read only once here.
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
