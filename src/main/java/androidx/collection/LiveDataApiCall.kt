package androidx.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.rest.AppExecutors
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.common.rest.StatusMessage
import java.util.concurrent.ExecutorService
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's base of a single API call whose result is published as LiveData (fleet details and
 * fleet report). executors holds the executors that handle the response, context the Context for
 * error texts, resultLiveData the MutableLiveData; the ResponseCallbackDispatcher of kind 7 reads
 * all three. The call is sent by sendCall() the first time liveData is read, after the subclass has
 * set its own fields.
 */
abstract class LiveDataApiCall<T, R>(multiRoleHandler: MultiRoleHandler) {
    @JvmField
    val executors: Any? = (multiRoleHandler.target as? ExecutorService)?.let { AppExecutors(it) }

    @JvmField
    val context: Any? = MahindraApplication.appContext

    @JvmField
    val resultLiveData: Any? = MutableLiveData<Any?>()

    private var started = false

    val liveData: LiveData<*>
        get() {
            if (!started) {
                started = true
                sendCall(ResponseCallbackDispatcher<R>(this, 7))
            }
            return resultLiveData as LiveData<*>
        }

    abstract fun sendCall(callback: Callback<R>)

    abstract fun checkResponse(response: Response<R>): StatusMessage
}
