/*
 * Turns an ApiResult from a request dispatcher into a value on one LiveData. Because a
 * ResultCallback is an (Any) -> Unit, it can be passed straight to a dispatcher. Its kind decides
 * which response type a success must carry. A successful response is posted as
 * TaggedIntValue(response, 2), while an ErrorResult's message goes to CommonUtils.postWrapped
 * instead.
 */
package com.torvirel.cv.m4u.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.m4u.utils.TaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse
import com.fenlanix.apisdk.utils.ApiResult
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult

class ResultCallback(val liveData: MutableLiveData<Any>, val kind:Int) :
    (Any) -> Unit {
    /**
     * value must be an ApiResult or the cast throws ClassCastException; a result that is neither
     * SuccessResult nor ErrorResult posts nothing.
     */
    override fun invoke(value: Any) {
        // kinds 0 to 2 carry payment metadata, any other kind the service status
        when(kind){
            // Kinds 0, 1 and 2 run the same code, so ResultCallback(ld, 1) posts exactly what
            // ResultCallback(ld, 0) would.
            0->{
                val result = value as ApiResult
                when (result) {
                    is SuccessResult<*> -> {
                        // Throws if data is null or of another type; the exception leaves invoke
                        // and liveData gets nothing.
                        val response = result.data as PaymentMetaDetailsResponse
                        response.toString()
                        liveData.postValue(TaggedIntValue(response, 2))
                    }
                    is ErrorResult -> {
                        CommonUtils.postWrapped(null, result.message, liveData as MutableLiveData<Any?>)
                    }
                }
            }
            1->{
                val result = value as ApiResult
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.data as PaymentMetaDetailsResponse
                        response.toString()
                        liveData.postValue(TaggedIntValue(response, 2))
                    }
                    is ErrorResult -> {
                        CommonUtils.postWrapped(null, result.message, liveData as MutableLiveData<Any?>)
                    }
                }
            }
            2->{
                val result = value as ApiResult
                when (result) {
                    is SuccessResult<*> -> {
                        val response = result.data as PaymentMetaDetailsResponse
                        response.toString()
                        liveData.postValue(TaggedIntValue(response, 2))
                    }
                    is ErrorResult -> {
                        CommonUtils.postWrapped(null, result.message, liveData as MutableLiveData<Any?>)
                    }
                }
            }
            else->{
                val result = value as ApiResult
                when (result) {
                    is SuccessResult<*> -> {
                        // Reached by every kind outside 0 to 2, such as kind 3 from
                        // fetchVehicleInfo, so data must be an MFUServiceStatusResponse.
                        val response = result.data as MFUServiceStatusResponse
                        response.toString()
                        liveData.postValue(
                            TaggedIntValue(
                                response,
                                2
                            )
                        )
                    }
                    is ErrorResult -> {
                        CommonUtils.postWrapped(null, result.message, liveData as MutableLiveData<Any?>)
                    }
                }
            }
        }

    }
}
