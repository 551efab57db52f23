/*
 * Turns the outcome of a Retrofit call into exactly one post on a SlotHolder, with kind choosing
 * both the target and the expected body type. Kind 1 targets o_2 and reads a TitleResponse, kind 0
 * targets n and reads a StateResponse, and every other value targets j_2 and reads a
 * VehicleSubscriptionHistoryResponse. Retrofit invokes either onResponse or onFailure. Each branch
 * posts either a RestResultWithCode with the extracted data or a RestResultWithMessage with null
 * data and a string resource. Every post casts the target field to MutableLiveData, so those
 * fields must hold MutableLiveData instances before a call completes.
 */
package com.torvirel.cv.subscription.rest

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.engine.SlotHolder
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.subscription.response.StateResponse
import com.torvirel.cv.subscription.response.TitleResponse
import com.torvirel.cv.subscription.response.VehicleSubscriptionHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.InterruptedIOException

/**
 * The when blocks below read kind on every callback, so one instance serves one request kind. Any
 * kind other than 0 or 1, for example 5 or -1, falls into the history branch and posts to j_2.
 */
class SubscriptionOptionsCallback(val repository: SlotHolder, val kind: Int) : Callback<Any> {

    /**
     * The failure mapping depends first on CommonUtils.isCallCanceled. Every branch posts
     * RestResultWithMessage with null data, so observers receive only one of three string
     * messages.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(kind){
            1 ->{
                // When isCallCanceled is false, any IOException subtype, InterruptedIOException
                // included, is reported as response_timeout. Any other throwable gets
                // info_request_failed.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    // On this path the InterruptedIOException test runs before call.isCanceled, so
                    // a call that was both interrupted and canceled reports info_request_failed.
                    // Only a canceled call whose throwable is not an InterruptedIOException gets
                    // cv_request_cancelled.
                    if (t is InterruptedIOException)
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }
            // Same mapping as kind 1, posted to n instead of o_2.
            0->{
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    if (t is InterruptedIOException)
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }

            else->{
                // Same mapping again, posted to j_2. This branch also receives every kind other
                // than 0 and 1.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    if (t is InterruptedIOException)
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }



            }

        }
    }


    /**
     * A transport-level 200 is not enough on its own: a 200 whose body statusCode is, for example,
     * 500 counts as a failure. It posts info_request_failed rather than the
     * SlotHolder.errorMessage text.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        // Every success uses result code 2. A non-200 HTTP status skips the body and takes its
        // message from SlotHolder.errorMessage with the status code.
        when(kind){
            1->{
                if (response.code() == 200) {
                    // The null test comes first, so the cast runs only on a present body. The body
                    // statusCode must then be 200 and title non-null; for example, statusCode 200
                    // with a null title falls through to info_request_failed.
                    if (response.body() != null&&(response.body() as TitleResponse).statusCode==200&&(response.body() as? TitleResponse)?.title != null) {

                            (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithCode((response.body() as? TitleResponse)?.title!!,2))
                    } else {
                        (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }

                } else {
                    (repository.o_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }

            0->{
                if (response.code() == 200) {
                    // Same three-part test as the title branch, applied to StateResponse.state,
                    // which is posted to n.
                    if (response.body() != null&&(response.body() as StateResponse).statusCode==200&&(response.body() as? StateResponse)?.state != null) {

                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithCode((response.body() as? StateResponse)?.state!!,2))
                    } else {
                        (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }

                } else {
                    (repository.n as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }

            else->{
                // Only exactly 200 passes, so a 201 or 204 is routed to SlotHolder.errorMessage
                // even though it is a 2xx status.
                if (response.code() == 200) {
                    // Unlike the title and state branches, only the body statusCode is tested
                    // here, and dataModel is posted to j_2 with no null test of its own.
                    if (response.body() != null&&((response.body() as VehicleSubscriptionHistoryResponse).statusCode==200)){
                            (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithCode((response.body()!! as VehicleSubscriptionHistoryResponse).dataModel,2))

                    } else {
                        (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }

                } else {
                    (repository.j_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }

        }
    }
}
