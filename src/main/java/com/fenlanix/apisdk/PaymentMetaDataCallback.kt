/*
 * Delivers a BEVPaymentMetaDetailsResponse call's outcome to one lambda: a 2xx body typed as
 * BEVPaymentMetaDetailsResponse is wrapped in SuccessResult, and network failures, empty 2xx
 * bodies and non-2xx replies become ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.paymentMetaData.BEVPaymentMetaDetailsResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentMetaDataCallback(private val callback: (Any) -> Unit) : Callback<BEVPaymentMetaDetailsResponse> {

    override fun onFailure(call: Call<BEVPaymentMetaDetailsResponse>, t: Throwable) {
        // A Throwable with a null message falls back to its toString text; no status code is
        // attached.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<BEVPaymentMetaDetailsResponse>, response: Response<BEVPaymentMetaDetailsResponse>) {

        if(response.isSuccessful)
            // An empty 2xx body, such as a 204, still yields an ErrorResult carrying the status
            // line and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // For a 403 with {"message":"Denied"} the lambda gets ErrorResult("Denied", 403).
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
