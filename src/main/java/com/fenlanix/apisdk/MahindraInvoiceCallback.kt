/*
 * Routes the outcome of a GetInvoiceResponse request into one (Any) -> Unit function as a
 * SuccessResult or an ErrorResult, so callers check the result type rather than implementing
 * Retrofit's two callbacks.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MahindraInvoiceCallback(
    private val callback: (Any) -> Unit
) : Callback<GetInvoiceResponse> {

    override fun onFailure(call: Call<GetInvoiceResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<GetInvoiceResponse>, response: Response<GetInvoiceResponse>) {
        if (response.isSuccessful) {
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                // For a 400 whose body is {"message":"Bad input"}, this yields ErrorResult("Bad
                // input", 400); any exception while reading or parsing falls back to the raw
                // status message and code.
                val respMsg = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(respMsg, response.code()))
            } catch (e: Exception) {
                callback(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
