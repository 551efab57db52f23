/*
 * Wraps a Retrofit call whose body type is left as Any and reports each outcome through one (Any)
 * -> Unit function, as a SuccessResult holding the converted body or an ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GenericCallback(
    private val callback: (Any) -> Unit
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // string() consumes the error body, so it is read only once here and the catch
                // uses only the status line.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
