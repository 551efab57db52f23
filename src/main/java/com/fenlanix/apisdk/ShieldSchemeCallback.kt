/*
 * Hands a BEVShieldSchemesResponse call's outcome to one lambda: a 2xx reply with a body arrives
 * as SuccessResult, while transport failures, empty 2xx bodies and non-2xx replies arrive as
 * ErrorResult.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.shieldScheme.BEVShieldSchemesResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShieldSchemeCallback(private val callback: (Any) -> Unit) : Callback<BEVShieldSchemesResponse> {

    override fun onFailure(call: Call<BEVShieldSchemesResponse>, t: Throwable) {
        // A failure with no message uses the Throwable's toString text and carries no status code.
        callback(ErrorResult(t.message ?: t.toString(),))
    }

    override fun onResponse(call: Call<BEVShieldSchemesResponse>, response: Response<BEVShieldSchemesResponse>) {

        if(response.isSuccessful)
            // A null 2xx body, as with a 204 reply, becomes an error with the status line and
            // code.
            callback(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        else{
            try {
                // A 500 with {"message":"Server down"} yields ErrorResult("Server down", 500).
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback(ErrorResult(message,response.code()))
            }catch (e:java.lang.Exception){
                // Error body missing or not JSON: fall back to the HTTP status line
                callback(ErrorResult(response.raw().message,response.raw().code))
            }

        }
    }
}
