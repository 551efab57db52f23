/*
 * Turns Retrofit's separate success and failure callbacks for a BEVGetInvoiceResponse request into
 * one (Any) -> Unit call, which receives either a SuccessResult wrapping the parsed body or an
 * ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.getInvoice.BEVGetInvoiceResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BevInvoiceCallback(
    private val callback: (Any) -> Unit
) : Callback<BEVGetInvoiceResponse> {

    override fun onFailure(call: Call<BEVGetInvoiceResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BEVGetInvoiceResponse>,
        response: Response<BEVGetInvoiceResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx status with a null body, which Retrofit gives for 204 or 205, still reports an
            // ErrorResult with the status message and code.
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
