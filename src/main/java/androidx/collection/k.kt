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
 * The app's base of a single API call whose result is published as LiveData, named like a library
 * class by its callers (fleet details and fleet report). a holds the executors that handle the
 * response, b_2 the Context for error texts, c_2 the MutableLiveData; the ResponseCallbackDispatcher
 * of kind 7 reads all three. The call is sent by k() the first time liveData is read, after the
 * subclass has set its own fields.
 */
abstract class k<T, R>(multiRoleHandler: MultiRoleHandler) {
    @JvmField
    val a: Any? = (multiRoleHandler.target as? ExecutorService)?.let { AppExecutors(it) }

    @JvmField
    val b_2: Any? = MahindraApplication.appContext

    @JvmField
    val c_2: Any? = MutableLiveData<Any?>()

    private var started = false

    val liveData: LiveData<*>
        get() {
            if (!started) {
                started = true
                k(ResponseCallbackDispatcher<R>(this, 7))
            }
            return c_2 as LiveData<*>
        }

    abstract fun k(callback: Callback<R>)

    abstract fun r(response: Response<R>): StatusMessage
}
