package androidx.emoji2.text

import androidx.lifecycle.MutableLiveData
import com.torvirel.cv.common.rest.ApiStatus
import com.torvirel.cv.common.rest.Resource
import java.util.concurrent.Callable
import retrofit2.Response

/**
 * The app's runnable (not a library class): kind 12 publishes a fleet API response off the main
 * thread. The holder's checkResponse() judges the response; a
 * success posts the task's result as SUCCESS data into the holder's LiveData, a failure posts its
 * message as ERROR.
 */
class ResponsePublisher(
    val response: Response<*>,
    val task: Callable<*>,
    val holder: androidx.collection.LiveDataApiCall<*, *>,
    val kind: Int
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val status = (holder as androidx.collection.LiveDataApiCall<Any?, Any?>).checkResponse(response as Response<Any?>)
        @Suppress("UNCHECKED_CAST")
        val liveData = holder.resultLiveData as MutableLiveData<Any?>
        if (status.success) {
            liveData.postValue(Resource<Any?>(ApiStatus.SUCCESS, task.call(), null))
        } else {
            liveData.postValue(Resource<Any?>(ApiStatus.ERROR, null, status.message))
        }
    }
}
