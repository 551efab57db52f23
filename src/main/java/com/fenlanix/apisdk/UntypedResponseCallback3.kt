/*
 * Bridges a Retrofit call whose body type is Any to a plain one-argument lambda. The lambda
 * receives a SuccessResult wrapping whatever object the converter produced, or an ErrorResult.
 * Unlike the typed wrappers, the result is passed as an ordinary argument, not as a receiver.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback wrapper for responses with an untyped body.
 */
internal class UntypedResponseCallback3(
    private val callback: (Any) -> Unit
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A failure before any reply has no HTTP code, so only the throwable's message, or
        // toString() when that is null, is reported.
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body, as with 204, reaches the caller as an ErrorResult
            // holding the status message and code.
            callback.invoke(
                response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code())
            )
        } else {
            try {
                // Reading the error body consumes it; a null body makes !! throw, which the catch
                // handles.
                val jsonObj = JSONObject(
                    response.errorBody()!!.string()
                )

                // Only a JSON error object with a "message" key reaches this step. For a 422 with
                // {"message":"q"}, the result is ErrorResult("q", 422).
                callback.invoke(
                    ErrorResult(
                        jsonObj.getString(
                            "message"
                        ),
                        response.code()
                    )
                )

            } catch (e: Exception) {
                // Non-JSON bodies, missing keys and null bodies all end here, reporting the HTTP
                // reason phrase with the status code.
                callback.invoke(
                    ErrorResult(
                        response.raw().message,
                        response.raw().code
                    )
                )
            }
        }
    }
}
