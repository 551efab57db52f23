/*
 * Adapts a DocumentInfoResponse request so its outcome reaches one (Any) -> Unit function: a
 * SuccessResult for a parsed body, otherwise an ErrorResult with a message and, where a response
 * arrived, its HTTP code.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.documentInfo.DocumentInfoResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DocumentInfoCallback(
    private val callback: (Any) -> Unit
) : Callback<DocumentInfoResponse> {

    override fun onFailure(call: Call<DocumentInfoResponse>, t: Throwable) {
        // Called for I/O errors and body conversion failures, where there is no HTTP code; a
        // throwable with a null message is described by toString().
        callback(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<DocumentInfoResponse>,
        response: Response<DocumentInfoResponse>
    ) {
        if (response.isSuccessful) {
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
