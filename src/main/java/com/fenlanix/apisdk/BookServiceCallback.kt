/*
 * Converts a Retrofit BookServiceResponse call into either SuccessResult holding the body or
 * ErrorResult holding a message, plus the status code whenever a response exists. The result goes
 * to the caller's function. Error statuses prefer the server's JSON message over the reason
 * phrase.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.bookService.BookServiceResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookServiceCallback(val callback: (Any) -> Unit) : Callback<BookServiceResponse> {
    override fun onFailure(call: Call<BookServiceResponse>, t: Throwable) {
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BookServiceResponse>,
        response: Response<BookServiceResponse>
    ) {
        if (response.isSuccessful) {
            // A successful status with no body, such as 204, still yields ErrorResult built from
            // the status line's reason phrase and code.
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
