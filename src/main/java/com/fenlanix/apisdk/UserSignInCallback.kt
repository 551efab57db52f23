/*
 * Carries the sign-in call's outcome to a NetworkResult consumer. A UserSignInResponse body
 * becomes a SuccessResult, and other outcomes become an ErrorResult built from the server's
 * "message", the reason phrase, or the throwable text.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.response.mahindraforyou.userSignIn.UserSignInResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.NetworkResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserSignInCallback(private val callback: (NetworkResult) -> Unit) :
    Callback<UserSignInResponse> {

    override fun onFailure(call: Call<UserSignInResponse>, t: Throwable) {
        // Without an HTTP reply there is no code to report, so only the throwable text, or its
        // toString when the message is null, goes into the ErrorResult.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<UserSignInResponse>,
        response: Response<UserSignInResponse>
    ) {
        if (CommonUtils.isCallSuccessful(call, "call", response, "response")) {
            // The body is wrapped only when it is non-null. A null body on an accepted call is
            // reported with the status line's reason phrase and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val error = response.errorBody()!!.string()
                // Example: status 401 with {"message":"Wrong password"} gives ErrorResult("Wrong
                // password", 401).
                callback(
                    ErrorResult(
                        JSONObject(
                            error
                        ).getString("message"), response.code()
                    )
                )
            } catch (e: Exception) {
                // Error body missing or without a "message": use the raw HTTP status instead
                callback(ErrorResult(response.raw().message, (response.raw().code)))
            }
        }
    }
}
