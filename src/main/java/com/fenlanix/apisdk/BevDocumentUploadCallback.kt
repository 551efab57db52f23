/*
 * Maps the result of a Retrofit call for BEVDocumentUploadResponse to one value passed to
 * callback. A parsed body becomes SuccessResult. A network failure, an empty success body or an
 * error status each becomes ErrorResult, which carries a message and, when a response arrived, its
 * HTTP code.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.response.bev.documentUpload.BEVDocumentUploadResponse
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BevDocumentUploadCallback(val callback: (Any) -> Unit) : Callback<BEVDocumentUploadResponse> {

    override fun onFailure(call: Call<BEVDocumentUploadResponse>, t: Throwable) {
        callback.invoke(ErrorResult(t.message ?: t.toString()))
    }

    override fun onResponse(
        call: Call<BEVDocumentUploadResponse>,
        response: Response<BEVDocumentUploadResponse>
    ) {
        if (response.isSuccessful){
            callback.invoke(response.body()?.let { SuccessResult(it) } ?: ErrorResult(response.raw().message, response.code()))
        }else{
            try {
                // The error body is expected to be a JSON object with a message field; for
                // example, a 400 with {"message":"Bad file"} gives ErrorResult("Bad file", 400).
                val message = JSONObject(response.errorBody()!!.string()).getString("message")
                callback.invoke(ErrorResult(message,response.code()))
            } catch (ex:Exception){
                callback.invoke(ErrorResult(response.raw().message,response.raw().code))
            }
        }
    }


}
