/*
 * Passes a ServiceBookingSearchResponse call's result to one lambda: SuccessResult wraps a 2xx
 * body, and ErrorResult covers transport failures, 2xx replies without a body, and non-2xx
 * statuses, where it prefers the error body's "message" field.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.serviceBookingSearch.ServiceBookingSearchResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceBookingSearchCallback(private val callback: (Any) -> Unit) : Callback<ServiceBookingSearchResponse> {

    override fun onFailure(call: Call<ServiceBookingSearchResponse>, t: Throwable) {
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<ServiceBookingSearchResponse>, response: Response<ServiceBookingSearchResponse>) {

        if(response.isSuccessful)
            // A 2xx with a null body is reported as an error using the HTTP status line and code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // string() consumes the error body, and a non-JSON body or a missing "message" key
                // throws into the catch.
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
