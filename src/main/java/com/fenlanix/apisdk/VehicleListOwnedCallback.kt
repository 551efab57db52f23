/*
 * Routes a VehicleListOwnedResponse call to one lambda: SuccessResult wraps a 2xx body, and
 * ErrorResult reports network failures, 2xx replies without a body, and non-2xx statuses with the
 * server's "message" when present.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleListOwnedCallback(private val callback: (Any) -> Unit) : Callback<VehicleListOwnedResponse> {

    override fun onFailure(call: Call<VehicleListOwnedResponse>, t: Throwable) {
        // A Throwable without a message falls back to its toString text; no status code is passed.
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(call: Call<VehicleListOwnedResponse>, response: Response<VehicleListOwnedResponse>) {

        if(response.isSuccessful)
            // A 2xx with no body still reports an error carrying its status code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // A null error body (via !!), non-JSON text or a missing "message" key throws into
                // the catch.
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
