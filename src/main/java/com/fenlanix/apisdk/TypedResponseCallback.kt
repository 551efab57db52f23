package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the endpoints whose response type has no callback class of its own: the parsed
 * body arrives as a SuccessResult, a failure as an ErrorResult with the server's "message".
 */
class TypedResponseCallback<T>(val callback: (Any) -> Unit) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback.invoke(SuccessResult(body))
            } else {
                callback.invoke(ErrorResult(response.raw().message, response.code()))
            }
        } else {
            try {
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback.invoke(ErrorResult(message, response.code()))
            } catch (ex: Exception) {
                callback.invoke(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
