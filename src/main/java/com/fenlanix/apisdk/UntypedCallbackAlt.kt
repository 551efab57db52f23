/*
 * Adapts a Retrofit call typed as Any to a single (Any) -> Unit function, which receives a
 * SuccessResult with the converted body or an ErrorResult built from the throwable, the error
 * body's JSON message or the status line.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UntypedCallbackAlt(
    private val callback: (Any) -> Unit
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        if (response.isSuccessful) {
            // A null body on a 2xx status, as Retrofit gives for 204, is reported as an error with
            // the status code.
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
