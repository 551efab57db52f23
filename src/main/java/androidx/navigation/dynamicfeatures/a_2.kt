package androidx.navigation.dynamicfeatures

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.view.g
import androidx.recyclerview.widget.i

import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.google.android.datatransport.e
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l
import com.google.android.datatransport.runtime.scheduling.persistence.h
import com.google.android.datatransport.runtime.scheduling.persistence.j
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity
import com.torvirel.adrenox.common.activities.NavigationActivity
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity
import com.torvirel.adrenox.findmycar.activities.WeatherInfoCallback
import com.torvirel.bluesensepluscv.R
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.annotations.Marker

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import org.json.JSONObject

/**
 * Shared callback whose behaviour is selected by [c_2]; [j_2] is the object it works on.
 */
class a_2(@JvmField val j_2: Any, @JvmField val c_2: Int) : OnSuccessListener<Any?>, com.cashfree.pg.base.d, com.cashfree.pg.network.c, OnFailureListener, com.google.android.datatransport.runtime.synchronization.b, h, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    e, EvtetroMap.InfoWindowAdapter, androidx.activity.result.ActivityResultCallback {
    /**
     * This overload ignores c_2, because a success continuation always means j_2 is a fetch
     * response.
     */
    override fun then(input: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            this.j_2 as ConfigFetchHandler.FetchResponse,
            input as ConfigContainer
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // Codes 18 to 21 pick a handler; any other code falls through to remote config, so j_2
        // must then be a Task.
        when (this.c_2) {
            18 -> return SessionReportingCoordinator.b(
                this.j_2 as SessionReportingCoordinator,
                task
            )

            19 -> return Utils.a(
                this.j_2 as CountDownLatch,
                task
            )

            20 -> return CrashlyticsWorker.d(
                this.j_2 as Runnable,
                task
            )

            21 -> return CrashlyticsWorker.e(
                this.j_2 as SuccessContinuation<Any?, Any?>,
                task
            )
        }
        return FirebaseRemoteConfig.d(this.j_2 as Task<*>, task)
    }

    override fun a(input: Serializable?) {
        // Code 2 uploads stored analytics batches, and any other code toggles the adapter.
        when (this.c_2) {
            2 -> {
                val requestBeans = input as List<*>?
                val analytics = j_2 as com.cashfree.pg.cf_analytics.e
                // Null input throws, and an empty list sends nothing.
                if (requestBeans!!.size > 0) {
                    val beanIterator: Iterator<*> = requestBeans.iterator()

                    // This outer loop runs at most once, because the inner loop drains the
                    // iterator and the return follows, so every bean is sent in one call.
                    while (true) {

                        while (beanIterator.hasNext()) {
                            val eBean = beanIterator.next() as com.cashfree.pg.cf_analytics.database.b
                            val paymentSessionId = eBean.b
                            val callback = com.cashfree.pg.cf_analytics.d(0, analytics, eBean)
                            val batch = com.cashfree.pg.cf_analytics.event.b(
                                eBean.a,
                                paymentSessionId,
                                eBean.d,
                                eBean.c,
                                eBean.e,
                                eBean.f,
                                eBean.g,
                                eBean.h
                            )
                            val eventList = ArrayList<Any?>()
                            val trackIterator = eBean.i_2.iterator()

                            while (trackIterator.hasNext()) {
                                val track = trackIterator.next() as com.cashfree.pg.cf_analytics.database.a_2
                                var map: MutableMap<String?, String?> = HashMap()

                                // If track.e is not a JSON object the event is still sent, with an
                                // empty map or with the keys read before the failure.
                                try {
                                    val `object` = JSONObject(track.e)
                                    val iterator = `object`.keys()

                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        map[key] = `object`.getString(key)
                                    }
                                } catch (parseError: Exception) {
                                    i.u(parseError)
                                }

                                val aEvent =
                                    com.cashfree.pg.cf_analytics.event.a_2(track.b, null, paymentSessionId, analytics.h as Context?)
                                aEvent.d = track.a
                                aEvent.f = track.c
                                aEvent.c = track.f
                                aEvent.e = track.d
                                aEvent.g = map
                                eventList.add(aEvent)
                            }

                            batch.i_2 = eventList
                            batch.j = eBean.j
                            val networkRequest = com.cashfree.pg.cf_analytics.network.request.a_2(batch)
                            val listener = analytics.d as com.cashfree.pg.cf_analytics.c
                            val baseRequest = com.cashfree.pg.api.a_2(
                                networkRequest,
                                (analytics.c as com.cashfree.pg.api.a_2).k as ExecutorService,
                                listener,
                                callback
                            )
                            val headers = HashMap<String, String?>()
                            // Each batch carries its own bean's payment_session_id, the same id
                            // given to every event built from that bean.
                            headers["payment_session_id"] = eBean.b
                            (baseRequest.j_2 as com.cashfree.pg.cf_analytics.network.a_2).b(networkRequest, headers, baseRequest, listener)
                        }

                        return
                    }
                }
            }

            else -> {
                val adapter = j_2 as com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
                // Flipping m means two calls restore the original state, and q() and d() then run
                // on the new value.
                adapter.m = !adapter.m
                adapter.q()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun apply(input: Any?): Any? {
        when (this.c_2) {
            14 -> {
                val store = j_2 as j
                val cursor = input as Cursor
                // Each row comes from the grouped count query in case 12: column 0 is the number
                // of expired events and column 1 the transport name, recorded as MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    val eventCount = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.o(
                        eventCount,
                        com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD,
                        transportName
                    )
                }

                return null
            }
        }
        // Any code other than 14 logs a session event through j_2.
        return EventGDTLogger.a(this.j_2 as EventGDTLogger, input as SessionEvent)
    }


    override fun b(input: Any?) {
        val result = input as ActivityResult
        val userProfileActivity = j_2 as EditUserProfileActivity
        // -1 is Activity.RESULT_OK, and any other result leaves the fields unchanged.
        if (result.c == -1) {
            val intent: Intent? = result.j
            // A missing name or number extra becomes an empty string, but a result without an
            // Intent throws.
            val name: String = if (intent!!.getStringExtra("RAContactName") != null) {
                intent.getStringExtra("RAContactName")!!
            } else {
                ""
            }

            val number: String = if (intent.getStringExtra("RAContactNumber") != null) {
                intent.getStringExtra("RAContactNumber")!!
            } else {
                ""
            }

            // Index 101 fills the first emergency contact, and any other index fills the second.
            if (userProfileActivity.emergencyContactIndex == 101) {
                // substring(3) drops the first three characters, so a 13-character number is shown
                // as its last 10.
                userProfileActivity.emergencyNumber1.setText(number.substring(3))
                userProfileActivity.emergencyName1.setText(name)
            } else {
                userProfileActivity.emergencyNumber2!!.setText(number.substring(3))
                userProfileActivity.emergencyName2!!.setText(name)
            }
        }
    }

    override fun execute(): Any? {
        val value: Any = j_2
        var cr: com.google.android.datatransport.runtime.firebase.transport.a_2? = null
        // Codes 10 to 12 each run one database task, and any other code schedules every transport
        // context that still has events.
        when (this.c_2) {
            10 -> {
                val l = value as k
                val store = l.i as j
                val db = store.a()
                // Clearing the drop counts and stamping last_metrics_upload_ms share one
                // transaction, so either both take effect or neither does.
                db.beginTransaction()

                try {
                    db.compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store
                            .j.a()
                    ).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                return null
            }

            11 -> {
                val store = value as j
                val projection = g(12)
                val vals: MutableMap<String?, Int> = HashMap()
                val _transaction = store.a()
                _transaction.beginTransaction()

                try {
                    val cursor = _transaction.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String?>()
                    )
                    cr = j.O(cursor, b(store, vals, projection, 5)) as com.google.android.datatransport.runtime.firebase.transport.a_2
                    _transaction.setTransactionSuccessful()
                } finally {
                    _transaction.endTransaction()
                }

                return cr
            }

            12 -> {
                val store = value as j
                // The cutoff is now minus store.l.d. With now at 1,000,000 and d at 600,000,
                // events stamped before 400,000 are counted and deleted.
                val threshold = store.j.a() - store.l.d
                val db = store.a()
                db.beginTransaction()

                var deletedCount = 0
                try {
                    val selectionArgs = arrayOf<String?>(threshold.toString())
                    // Counts are read before the delete in the same transaction, so the drops
                    // recorded per transport match the rows that are then removed.
                    j.O(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            selectionArgs
                        ),
                        a_2(store, 14)
                    )
                    deletedCount = db.delete(
                        "events",
                        "timestamp_ms < ?",
                        selectionArgs
                    )
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                // This is the number of rows deleted, which is 0 when no event is older than the
                // cutoff.
                return deletedCount
            }

            else -> {
                val l = value as l
                val db = (l.b as j).a()
                db.beginTransaction()
                val arrayList = ArrayList<com.google.android.datatransport.runtime.k>()

                try {
                    // Distinct keeps one row per transport context, however many events point to
                    // it.
                    val cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String?>()
                    )
                    // The cursor is closed even if building a context throws, and before the
                    // transaction ends.
                    try {
                        while (cursor.moveToNext()) {
                            val builder = com.google.android.datatransport.runtime.k.a()
                            builder.D(cursor.getString(1))
                            builder.E(com.google.android.datatransport.runtime.util.a_2.b(cursor.getInt(2)))
                            val string = cursor.getString(3)
                            // Extras are stored as Base64 text with default flags, and a null
                            // column leaves the extras null.
                            builder.k = if (string == null) null else Base64.decode(string, 0)
                            arrayList.add(builder.m())
                        }
                    } finally {
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                // Scheduling runs after the transaction has ended, so no database transaction is
                // held open while l.c.a is called for each context.
                for (transportContext in arrayList) {
                    l.c.a(transportContext, 1, false)
                }
            }
        }
        return null
    }

    override fun getInfoWindow(marker: Marker): View {
        val callback = j_2 as WeatherInfoCallback
        val weatherActivity = callback.activity
        val inflater = LayoutInflater.from(weatherActivity)
        // It is inflated with no parent, so the root's layout parameters are not applied.
        val infoWindow = inflater.inflate(R.layout.weather_info_window, null as ViewGroup?)
        val tvWeatherTemp = infoWindow.findViewById<TextView>(R.id.tvWeatherTemp)
        val tvTempDegree = infoWindow.findViewById<TextView>(R.id.tvWeatherTempDeg)
        val tvWeatherIcon = infoWindow.findViewById<ImageView>(R.id.ivIcon)
        val tvWeatherMetric = infoWindow.findViewById<TextView>(R.id.tvWeatherMetric)
        if (!TextUtils.isEmpty(marker.title)) {
            tvWeatherTemp.text = marker.title
            // The degree sign appears only when the marker has a title.
            tvTempDegree.text = "℃"
        }

        // Snippet holds "metric~iconCode"
        var snippetTokens: Array<String>? = null
        if (!TextUtils.isEmpty(marker.snippet)) {
            // The snippet is split on "~" and trailing empty tokens are dropped, so "25~3" gives
            // metric "25" and icon code 3.
            snippetTokens = marker.snippet.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        if (snippetTokens != null && !TextUtils.isEmpty(snippetTokens[0])) {
            tvWeatherMetric.text = snippetTokens[0]
        }

        if (snippetTokens != null && !TextUtils.isEmpty(snippetTokens[1])) {
            tvWeatherIcon.visibility = View.VISIBLE
            tvWeatherIcon.setImageResource(
                CommonHelper.getWeatherIconResId(
                    weatherActivity,
                    snippetTokens[1].toInt(),
                    weatherActivity.packageName
                )
            )
        } else {
            // The icon is hidden whenever there is no snippet or no icon code.
            tvWeatherIcon.visibility = View.GONE
        }

        return infoWindow
    }

    override fun handle(provider: Provider<Any?>) {
        when (this.c_2) {
            // Code 16 feeds the native component proxy, and any other code feeds the remote config
            // listener.
            16 -> CrashlyticsNativeComponentDeferredProxy.b(this.j_2 as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(this.j_2 as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun isNetworkConnected(): Boolean {
        return (this.j_2 as INetworkDetails).isNetworkConnected()
    }

    override fun onFailure(exception: Exception) {
        when (this.c_2) {
            // Code 5 reports integrity failures, while 25, 26 and any other code each try to
            // resolve the error from a different activity.
            5 -> GooglePlayIntegrityHandler.b(j_2 as GooglePlayIntegrityHandler, exception)
            25 -> run {
                val notificationDialogActivity = j_2 as PersonalizationNotificationDialogActivity
                if (exception is ResolvableApiException) {
                    try {
                        // Request code 101 is what the activity receives in onActivityResult for
                        // this resolution, and a failed launch is ignored so nothing is shown.
                        exception.startResolutionForResult(notificationDialogActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {

                    }
                }
            }

            26 -> run {
                val navigationActivity = j_2 as NavigationActivity
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(navigationActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }

            else -> run {
                val pinProtectionActivity = j_2 as PinProtectionActivity
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(pinProtectionActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (this.c_2) {
            // Code 0 means j_2 is a function taking the raw result, and any other code treats the
            // result as an integrity response.
            0 -> (j_2 as Function1<Any?, Unit>).invoke(result)
            else -> GooglePlayIntegrityHandler.a(
                j_2 as GooglePlayIntegrityHandler.IntegrityCallback,
                result as com.google.android.play.core.integrity.b
            )
        }
    }
}
