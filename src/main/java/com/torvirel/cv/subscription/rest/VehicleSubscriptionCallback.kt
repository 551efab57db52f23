/*
 * Maps the outcome of a Retrofit call onto one MutableLiveData post on a shared SlotHolder, with
 * kind choosing both the target and how the body is read. Kind 1 posts a
 * VehicleSubscriptionPlanResponse dataModel to k, kind 2 posts a VehicleSubscriptionResponse
 * dataModel to c_2, and kind 0 posts a PersonalDetailsResponse dataModel to m. Any other kind
 * posts a newly built PersonalDetailsModel to l. Retrofit invokes onResponse or onFailure, and
 * every branch of each posts exactly one value: a RestResultWithCode on success, or otherwise a
 * RestResultWithMessage with null data. The failure mapping is identical for every kind; only the
 * target field differs.
 */
package com.torvirel.cv.subscription.rest

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.engine.SlotHolder
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.subscription.models.PersonalDetailsModel
import com.torvirel.cv.subscription.response.PersonalDetailsResponse
import com.torvirel.cv.subscription.response.VehicleSubscriptionPlanResponse
import com.torvirel.cv.subscription.response.VehicleSubscriptionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.InterruptedIOException

/**
 * One instance is bound to one kind for its lifetime. Any kind outside 0, 1 and 2, such as 3 or
 * -1, takes the else branches and posts to l.
 */
class VehicleSubscriptionCallback(val repository: SlotHolder, val kind: Int) : Callback<Any> {

    /**
     * Every failure posts RestResultWithMessage with null data, so observers of k, c_2, m or l
     * receive no payload, only one of three string resources.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(kind){
            1->{
                // If isCallCanceled returns false, an IOException of any subtype,
                // InterruptedIOException included, yields response_timeout. Every other throwable
                // yields info_request_failed.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    // On the true path the InterruptedIOException test precedes call.isCanceled,
                    // so an interrupted and canceled call reports info_request_failed.
                    // cv_request_cancelled needs call.isCanceled to be true and a throwable that
                    // is not an InterruptedIOException.
                    if (t is InterruptedIOException)
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }

            2->{
                // Identical mapping to kind 1, posting to c_2.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    if (t is InterruptedIOException)
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }
            0 -> {
                // Identical mapping, posting to m.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    if (t is InterruptedIOException)
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }

            else->{
                // Identical mapping, posting to l. This branch catches every kind not matched
                // above.
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (t is IOException) {
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.response_timeout)))
                    } else {
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    if (t is InterruptedIOException)
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    else if (call.isCanceled) {
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.cv_request_cancelled)))
                    } else {
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                }
            }
        }
    }


    /**
     * Every success carries result code 2. For any HTTP status other than 200 the body is never
     * read, and the message comes from SlotHolder.errorMessage with that status code.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Each kind reads the body as a different response class, so kind has to match the body
        // type that the request produces.
        when(kind){
            1->{
                if (response.code() == 200) {
                    // The null test precedes the cast, so the cast runs only on a present body.
                    // Only statusCode is tested after that, so dataModel goes to k without the
                    // null test that kinds 2 and 0 apply.
                    if (response.body() != null&&(response.body() as VehicleSubscriptionPlanResponse).statusCode==200) {

                            (repository.k as MutableLiveData<Any?>).postValue(RestResultWithCode((response.body()!! as VehicleSubscriptionPlanResponse).dataModel,2))
                    } else {
                        (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }

                } else {
                    (repository.k as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }
            2->{
                if (response.code() == 200) {
                    // The outer test confirms the body and its statusCode, and the ?. chain then
                    // tests dataModel. postValue returns Unit, which is never null, so the elvis
                    // branch runs only when let is skipped because dataModel is null.
                    if (response.body() != null&&(response.body() as VehicleSubscriptionResponse).statusCode==200) {

                        // A response that carries no data is reported as info_request_failed
                        (response.body() as VehicleSubscriptionResponse?)?.dataModel?.let {
                            (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithCode(it,2))
                        } ?: (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    } else {
                        (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }

                } else {
                    (repository.c_2 as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }
            0 -> {
                if (response.code() == 200) {
                    // The nullable cast to PersonalDetailsResponse? lets a null body drop through
                    // without an explicit null test: null?.statusCode is null, which is not 200,
                    // so the result is info_request_failed. Both statusCode 200 and a non-null
                    // dataModel are required before dataModel is posted to m.
                    if ((response.body() as PersonalDetailsResponse?)?.statusCode==200 && (response.body() as PersonalDetailsResponse?)?.dataModel != null) {

                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithCode((response.body() as PersonalDetailsResponse).dataModel!!, 2))
                    } else {
                        (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    (repository.m as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }
            else->{
                // Only exactly 200 passes, so a 201 or 204 goes to SlotHolder.errorMessage even
                // though it is a 2xx status.
                if (response.code() == 200) {
                    // Only the body statusCode is inspected. The posted value is a freshly
                    // constructed PersonalDetailsModel, not anything read from the body, so what
                    // reaches l carries no response data.
                    if ((response.body() as PersonalDetailsResponse?)?.statusCode==200) {

                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithCode(PersonalDetailsModel(), 2))
                    } else {
                        (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, MahindraApplication.appContext.getString(R.string.info_request_failed)))
                    }
                } else {
                    (repository.l as MutableLiveData<Any?>).postValue(RestResultWithMessage(null, SlotHolder.errorMessage(repository, response.code())))
                }
            }
        }
    }
}
