/*
 * Bridges a Retrofit DocumentUploadResponse callback to a single (Any) -> Unit function. A parsed
 * body becomes SuccessResult. Any failure, empty body or error status becomes ErrorResult, which
 * carries the HTTP code when a response exists.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.mahindraforyou.documentUpload.DocumentUploadResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DocumentUploadCallback(val callback: (Any) -> Unit) : Callback<DocumentUploadResponse> {

    override fun onFailure(call: Call<DocumentUploadResponse>, t: Throwable) {
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<DocumentUploadResponse>,
        response: Response<DocumentUploadResponse>
    ) {
        if (response.isSuccessful) {
            callback.invoke(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        } else {
            try {
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback.invoke(ErrorResult(message, response.code()))
            } catch (ex:Exception){
                // Reached when the error body is absent (the !! throws), is not a JSON object, or
                // lacks a message key. In that case the raw response's reason phrase and code are
                // used instead.
                callback.invoke(ErrorResult(response.raw().message, response.raw().code))
            }
        }
    }
}
