/*
 * Routes Retrofit results, a coordinate lookup and an alarm callback to one of many screens or
 * listeners, picking the branch by the integer kind fixed at construction. The three untyped
 * fields l, j_2 and k hold the collaborators for that kind, and each branch casts them to the
 * types it expects, so a caller must pass objects that match the kind or the cast throws. Network
 * branches share one scheme: the HTTP code or the failure type picks a string resource that goes
 * to the listener. On success the body goes to a LiveData object, a database task or a follow-up
 * request. The companion offers the same code-to-text mapping and a lazily built dispatcher for
 * the document wallet.
 */
package com.google.crypto.tink.aead

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.RetrofitFactory
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener
import com.torvirel.adrenox.documentwallet.interfaces.ResultCallback
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentListResponse
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest
import com.torvirel.adrenox.documentwallet.models.response.DocumentResponse
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow
import com.torvirel.adrenox.documentwallet.requests.RestApi
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentWalletDatabase
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentDbTask
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity
import com.torvirel.adrenox.geofence.adapter.GeofenceAdapter
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListListener
import com.torvirel.adrenox.geofence.interfaces.GeoFenceSaveListener
import com.torvirel.adrenox.geofence.interfaces.GeoFenceUpdateListener
import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback
import com.torvirel.adrenox.journeyplanner.models.AlarmData
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener
import com.torvirel.adrenox.scheduledlinkdestinationsetting.request.EventRequest
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.DeleteEventResponse
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverPickupDropConfirmActivity
import com.torvirel.cv.consignmentmanagement.driver.listener.PickupEventListener
import com.torvirel.cv.consignmentmanagement.driver.responses.PickDropImgUploadResponse
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener
import com.torvirel.cv.drivermanagement.requests.DriverRequest
import com.evtetro.sdk.maps.CoordinateCallback
import com.evtetro.sdk.maps.CoordinateResult
import com.evtetro.sdk.maps.MapView
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.annotations.BubbleLayout
import com.evtetro.sdk.maps.annotations.Marker
import com.evtetro.sdk.maps.geometry.LatLng
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Shared callback whose behaviour is selected by [kind]; it also holds AES-CMAC key material and
 * builder state for several key types.
 */
class StatusCallbackDispatcher(@JvmField val kind: Int) : Callback<Any>, StatusCallback,
    CoordinateCallback {

    /**
     * First collaborator slot, whose type depends on kind: for example the LiveData for kind 14, a
     * DocumentOptionListener for kinds 15 and 16, the pending image list for kind 25 and the map
     * for kind 28. Which constructor argument lands here differs between constructors.
     */
    @JvmField
    var l: Any? = null

    /**
     * Second slot, read as the ResultCallback for kind 14, the request for kinds 15 and 16, a
     * MutableLiveData for kinds 18 to 21, the listener for kinds 24 and 25, and the view that kind
     * 28 positions.
     */
    @JvmField
    var j_2: Any? = null

    /**
     * Third slot, read as the DocumentFlow for kinds 14 to 16, the EventRepository for kind 23,
     * the ProfileActionListener for the default branches, the AlarmReceiver in onComplete2 and the
     * Marker for the default coordinate branch.
     */
    @JvmField
    var k: Any? = null

    private fun i() {
    }

    private fun j() {
    }

    /**
     * Handles a transport failure that produced no HTTP response. For most kinds the text depends
     * on two facts: whether the call was cancelled and whether the throwable is an IOException. On
     * a live call any IOException, including InterruptedIOException subclasses such as socket
     * timeouts, gives the timeout text, and any other throwable gives the generic failure text. On
     * a cancelled call only an InterruptedIOException is reported, with the generic text, and
     * nothing else reaches the listener.
     */
    override fun onFailure(mListener: Call<Any>, mErrorThrowable: Throwable) {
        when (kind) {
            14 -> {
                // The cast of k to DocumentFlow runs before anything is reported, so kind 14
                // throws ClassCastException here unless k holds a DocumentFlow.
                val urlAFailure = (k as DocumentFlow).context
                val mErrorMessage: String = mErrorThrowable.message.toString()
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                // Cancellation is read from the call itself here; the default branch asks
                // CommonUtils instead.
                val canceled = mListener.isCanceled
                // Kind 14 sends errors to the ResultCallback in j_2 and successes to the LiveData
                // in l, so both slots must be filled.
                val listener = j_2 as ResultCallback?
                if (!canceled) {
                    // On a live call a null listener drops the message without error.
                    if (listener != null) {
                        if (mErrorThrowable is IOException) {
                            // Every IOException takes the timeout text, which includes connection
                            // and host lookup errors as well as timeouts.
                            listener.onResult(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        } else {
                            listener.onResult(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                } else {
                    // Once the call is cancelled, only this exception type is reported; any other
                    // throwable ends the method with no callback.
                    if (mErrorThrowable is InterruptedIOException) {
                        listener!!.onResult(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            // Kinds 15 and 16 share one failure path and report through onError on the
            // DocumentOptionListener in l.
            15, 16 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                val listener = l as DocumentOptionListener?
                if (!canceled) {
                    if (listener != null) {
                        if (mErrorThrowable is IOException) {
                            listener.onError(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        } else {
                            listener.onError(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        listener!!.onError(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            18 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                // Each outcome casts l to SaveAndEditGeoFenceActivity, so l must be that activity
                // and not just any GeoFenceSaveListener.
                val listener = l as GeoFenceSaveListener?
                if (!canceled) {
                    if (mErrorThrowable is IOException) {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.response_timeout
                        )
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(time_out)
                    } else {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(time_out)
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(time_out)
                    }
                }
            }
            // Uses the same decision table as kind 18, reported through showEditResult instead of
            // showSaveResult.
            19 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                val listener = l as GeoFenceUpdateListener?
                if (!canceled) {
                    if (mErrorThrowable is IOException) {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.response_timeout
                        )
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(time_out)
                    } else {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(time_out)
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        val time_out: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(time_out)
                    }
                }
            }
            20 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                // Kind 20 calls onRequestFailed on the GeofenceAdapter in l directly rather than
                // through an activity cast.
                val adapter = l as GeofenceAdapter?
                if (!canceled) {
                    if (mErrorThrowable is IOException) {
                        adapter!!.onRequestFailed(
                            MahindraApplication.appContext.getString(
                                R.string.response_timeout
                            )
                        )
                    } else {
                        adapter!!.onRequestFailed(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        adapter!!.onRequestFailed(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            // Kind 21 delivers delete failures to GeoFenceListActivity.onDeleteFailed, so l must
            // be that activity, with the same timeout and generic texts.
            21 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                val listener = l as GeoFenceListListener?
                if (!canceled) {
                    if (mErrorThrowable is IOException) {
                        val failed_to_delete: String = MahindraApplication.appContext.getString(
                            R.string.response_timeout
                        )
                        (listener as GeoFenceListActivity).onDeleteFailed(failed_to_delete)
                    } else {
                        val failed_to_delete: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as GeoFenceListActivity).onDeleteFailed(failed_to_delete)
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        val failed_to_delete: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as GeoFenceListActivity).onDeleteFailed(failed_to_delete)
                    }
                }
            }
            // Kind 23 neither logs nor checks cancellation: every failure reaches the SyncListener
            // in l, an IOException with the timeout text and anything else with the generic text.
            23 -> {
                val isIoError = mErrorThrowable is IOException
                val listener = l as SyncListener?
                if (isIoError) {
                    listener!!.showError(MahindraApplication.appContext.getString(
                        R.string.response_timeout))
                } else {
                    listener!!.showError(
                        MahindraApplication.appContext.getString(
                            R.string.info_request_failed)
                    )
                }
            }
            24 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                // Kind 24 reports through onEmailUpdated on the ProfileActionListener in j_2,
                // whatever the failed call was doing.
                val listener = j_2 as ProfileActionListener?
                if (!canceled) {
                    if (listener != null) {
                        if (mErrorThrowable is IOException) {
                            listener.onEmailUpdated(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        } else {
                            listener.onEmailUpdated(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        listener!!.onEmailUpdated(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            25 -> {
                com.bumptech.glide.d.logApiFailure(mListener, mErrorThrowable)
                val canceled = mListener.isCanceled
                // Kind 25 shows failures through showApiFailure on
                // DriverPickupDropConfirmActivity, so the PickupEventListener in j_2 must be that
                // activity.
                val listener = j_2 as PickupEventListener?
                if (!canceled) {
                    if (listener != null) {
                        if (mErrorThrowable is IOException) {
                            val info_request_failed: String = MahindraApplication.appContext.getString(
                                R.string.response_timeout
                            )
                            (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_failed)
                        } else {
                            val info_request_failed: String = MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                            (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_failed)
                        }
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        val info_request_failed: String = MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                        (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_failed)
                    }
                }
            }
            else -> {
                // The default branch gets the cancellation state from CommonUtils.isCallCanceled,
                // passing the throwable twice, a label and the call. It reports through the
                // ProfileActionListener in k rather than j_2.
                val canceled = CommonUtils.isCallCanceled(mErrorThrowable, "t", mListener, mErrorThrowable)
                val listener = k as ProfileActionListener?
                if (!canceled) {
                    if (listener != null) {
                        if (mErrorThrowable is IOException) {
                            listener.onEmailUpdated(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        } else {
                            listener.onEmailUpdated(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                } else {
                    if (mErrorThrowable is InterruptedIOException) {
                        listener!!.onEmailUpdated(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
        }
    }

    fun onFailure() {
        when (kind) {
            24 -> {

            }
            25 -> {

            }
        }
    }

    /**
     * Receives coordinate results and uses only the first entry. A null list throws at the !! and
     * an empty list changes nothing.
     */
    override fun coordinateResultSuccess(results: MutableList<CoordinateResult>?) {
       when (kind) {
           // Kind 28 projects the first result onto the screen of the map in l and moves the view
           // in j_2 relative to that point.
           28 -> {
               if (results!!.size > 0) {
                   val latLngTemp: LatLng = LatLng(
                       results[0].latitude,
                       results[0].longitude
                   )
                   // toScreenLocation turns the LatLng into pixel coordinates on the map's view.
                   // The point is stored in k's h field and read back below for both axes.
                   val point: PointF =
                       (l as EvtetroMap).getProjection().toScreenLocation(latLngTemp)
                   (k as com.evtetro.sdk.maps.annotations.h).h = point
                   // A BubbleLayout is placed at the point's x plus k's f minus k's e. Any other
                   // view is centred on the point by subtracting half its measured width and then
                   // e. For example, x 300, measured width 201 and e 10 give 300 - 100 - 10 = 190,
                   // since the width halves by integer division. A view not yet measured reads
                   // width 0 and is not centred.
                   if (j_2 is BubbleLayout) {
                       (j_2 as View).x =
                           (k as com.evtetro.sdk.maps.annotations.h).h.x + (k as com.evtetro.sdk.maps.annotations.h).f - (k as com.evtetro.sdk.maps.annotations.h).e
                   } else (j_2 as View).x =
                       (k as com.evtetro.sdk.maps.annotations.h).h.x - (j_2 as View).measuredWidth / 2 - (k as com.evtetro.sdk.maps.annotations.h).e
                   (j_2 as View).y = (k as com.evtetro.sdk.maps.annotations.h).h.y + (k as com.evtetro.sdk.maps.annotations.h).g
               }
           }
           else -> {
               // Other kinds pass d on l the first result, the MapView in j_2, the Marker in k and
               // that marker's right and top pixel offsets, then flag the marker's info window as
               // shown.
               if (results!!.size > 0) {
                   val latLngTemp: LatLng = LatLng(
                       results[0].latitude,
                       results[0].longitude
                   )
                   (l as com.evtetro.sdk.maps.annotations.h).d(
                       j_2 as MapView?, k as Marker?,
                       latLngTemp, (k as Marker?)!!.rightOffsetPixels
                       , (k as Marker?)!!.topOffsetPixels
                   )
                   (k as Marker?)!!.infoWindowShown = true
               }
           }
       }
    }

    companion object {
        /**
         * Holds the single kind 17 instance built by documentWalletInstance; it stays null until
         * the first call.
         */
        @JvmField
        var documentWalletHolder: StatusCallbackDispatcher? = null

        /**
         * Maps an HTTP status code to a user-facing string resource. For example 401 or 403 gives
         * the unauthorized text, and 404 or any unlisted code such as 418 gives the generic
         * failure text. 500 gives the communication error, 502 or 503 the unreachable-server text
         * and 504 the timeout text.
         */
        @JvmStatic
        fun errorText(mtc: StatusCallbackDispatcher, code: Int): String {
            return when (code) {
                401,
                403,
                -> {
                    MahindraApplication.appContext.getString(R.string.cv_unauthorized_request)
                }

                // 400, 404 and 406 are listed explicitly but give the same text as the else
                // branch.
                406,
                404,
                400,
                -> {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                }

                500,
                -> {
                    MahindraApplication.appContext.getString(R.string.communication_error)
                }

                503,
                502,
                -> {
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                }

                504,
                -> {
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                }

                else -> {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                }
            }
        }

        /**
         * Lazily builds one kind 17 dispatcher and caches it in documentWalletHolder. Only the
         * first call's Application is used; later calls return the cached object whatever they
         * pass.
         */
        @JvmStatic
        fun documentWalletInstance(mApplication: Application): StatusCallbackDispatcher? {
            if (documentWalletHolder == null) {
                val instance = StatusCallbackDispatcher(17)
                MutableLiveData<Any?>()
                MutableLiveData<Any?>()
                MutableLiveData<Any?>()
                // The DocumentFlow singleton is created here only when none exists, so an instance
                // already built with another Application is reused as is.
                if (DocumentFlow.instance == null) {
                    DocumentFlow.instance = DocumentFlow(mApplication)
                }
                instance.l = DocumentFlow.instance
                // j_2 gets the DocumentDao and k gets the result of getAllDocuments, read once
                // when the dispatcher is built.
                val dao: DocumentDao = DocumentWalletDatabase.getInstance(mApplication).documentDao()
                instance.j_2 = dao
                instance.k = dao.getAllDocuments()
                // The holder is assigned only after all three slots are filled.
                documentWalletHolder = instance
            }
            return documentWalletHolder
        }
    }

    /**
     * Fills the slots in argument order: th to l, second to j_2 and tf to k.
     */
    constructor(th: Any?, second: Any?, tf: Any?, kind: Int) : this(kind) {
        this.l = th
        this.j_2 = second
        this.k = tf
    }

    /**
     * The Boolean serves to select this overload. The slots are filled in a rotated order, th to
     * k, second to l and tf to j_2, so callers must follow this order rather than the
     * four-argument one.
     */
    constructor(th: Any?, second: Any?, tf: Any?, kind: Int, z: Boolean) : this(kind) {
        this.k = th
        this.l = second
        this.j_2 = tf
    }

    /**
     * Fixes kind 11 and stores the button in l and the two edit texts in j_2 and k; the layout and
     * image-button arguments are not stored.
     */
    constructor(
        clProfileInfo: ConstraintLayout?,
        th: AppCompatButton?,
        llTopParent: AppCompatEditText?,
        tfOldPassword: AppCompatEditText?,
        tvLogOut: AppCompatImageButton?
    ) : this(11) {
        l = th
        j_2 = llTopParent
        k = tfOldPassword
    }

    /**
     * Takes the kind from its last Int argument and stores th, llTopParent and tfOldPassword in l,
     * j_2 and k.
     */
    constructor(
        clProfileInfo: ConstraintLayout?,
        th: Any?,
        llTopParent: View?,
        tfOldPassword: View?,
        tvLogOut: Int
    ) : this(tvLogOut) {
        l = th
        j_2 = llTopParent
        k = tfOldPassword
    }

    /**
     * Kind 27 starts with three new MutableLiveData objects in its fields.
     */
    constructor() : this(27) {
        l = MutableLiveData<Any?>()
        j_2 = MutableLiveData<Any?>()
        k = MutableLiveData<Any?>()
    }

    /**
     * Raises the journey alarm. It posts a notification with open and stop actions, then plays the
     * default ringtone in a loop and starts a repeating vibration. l must be a Context, j_2 the
     * AlarmData and k the AlarmReceiver whose dateFormat renders the alarm time into the text.
     */
    override fun onComplete2() {
        val receiver = k as AlarmReceiver
        val alarmData = j_2 as AlarmData
        val alarmTime = alarmData.alarmTime
        val message = "Upcoming Journey Alarm : " + DateFormat.format(receiver.dateFormat, alarmTime)
        val context = l as Context
        val intent = Intent(context, AlarmActivity::class.java)
        val bundle = Bundle()
        // The AlarmData travels as a Parcelable inside a nested Bundle stored under bundleAlarm,
        // so the receiving activity must unwrap the bundle first.
        bundle.putParcelable("alarmKey", alarmData)
        intent.putExtra("bundleAlarm", bundle)
        intent.flags = 268468224
        // The content and stop intents share request code 1 but differ in action. PendingIntent
        // therefore keeps them as separate entries, and neither overwrites the other.
        val contentIntent = PendingIntent.getActivity(context, 1, intent, 201326592)
        val stopIntent = Intent(context, AlarmActivity::class.java)
        stopIntent.putExtra("bundleAlarm", bundle)
        stopIntent.flags = 268468224
        stopIntent.action = "Stop"
        val stopPendingIntent = PendingIntent.getActivity(context, 1, stopIntent, PendingIntent.FLAG_IMMUTABLE)
        // The manager is fetched twice, once by service name for posting and once by class for
        // channel setup. The !! on notify requires the first lookup to succeed.
        val notificationManager = context.getSystemService("notification") as NotificationManager?
        val channelManager = context.getSystemService(NotificationManager::class.java)
        // The channel is built only when a NotificationManager is available and the channel lookup
        // returns null.
        if (channelManager != null && channelManager.getNotificationChannel("Mahindra Notification") == null) {
            val channel = NotificationChannel("12321312", "Contoso Notification", 4)
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.lightColor = -65536
            channel.description = "Contoso channel for the notification"
            // The channel's vibration pattern is the same array later set on the builder.
            channel.vibrationPattern = longArrayOf(1000L, 500L, 1000L, 500L, 1000L, 500L)
            channel.setBypassDnd(true)
            channel.lockscreenVisibility = 1
            channelManager.createNotificationChannel(channel)
        }
        // The builder targets the channel id that was just registered above.
        val builder = androidx.core.app.NotificationCompat.Builder(context, "12321312")
        builder.setSmallIcon(2131231838)
        builder.setColor(MahindraApplication.getInstance().resources.getColor(R.color.app_icon_color))
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        // Ongoing stops a swipe from dismissing the notification, while auto-cancel removes it
        // when the user taps it.
        builder.setOngoing(true)
        val style = androidx.core.app.NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
        builder.setGroup("com.torvirel.adrenox.alerts.utils.MAHINDRA")
        builder.setVibrate(longArrayOf(1000L, 500L, 1000L, 500L, 1000L, 500L))
        builder.setSound(RingtoneManager.getDefaultUri(4))
        builder.setPriority(2)
        builder.addAction(2131231032, "STOP", stopPendingIntent)
        builder.setContentIntent(contentIntent)
        // Posted with id 1, so a later alarm replaces the shown notification instead of adding a
        // second one.
        notificationManager!!.notify(1, builder.build())
        val player = AlarmActivity.mediaPlayer
        RingtoneManager(context).setType(4)
        val defaultUri = RingtoneManager.getDefaultUri(1)
        (context.getSystemService("audio") as AudioManager).setStreamVolume(4, 6, 0)
        // The player and vibrator live in AlarmActivity's static fields, so code there reaches the
        // same objects; each is created only when missing.
        if (AlarmActivity.mediaPlayer == null) {
            AlarmActivity.mediaPlayer = MediaPlayer()
        }
        // An IOException while loading or preparing the sound is swallowed. The notification is
        // already posted by then, and vibration still follows.
        try {
            AlarmActivity.mediaPlayer.setDataSource(context, defaultUri)
            AlarmActivity.mediaPlayer.setAudioStreamType(4)
            AlarmActivity.mediaPlayer.prepare()
            AlarmActivity.mediaPlayer.start()
            // Looping is switched on after start, so the sound repeats until something stops the
            // player.
            AlarmActivity.mediaPlayer.isLooping = true
        } catch (ex: IOException) {
            ex.message
        }
        if (AlarmActivity.vibrator == null) {
            AlarmActivity.vibrator = context.getSystemService("vibrator") as Vibrator?
        }
        val pattern = longArrayOf(1000L, 1000L, 1000L, 1000L)
        val vibrator = AlarmActivity.vibrator
        if (vibrator != null) {
            // Per Vibrator.vibrate, the pattern alternates wait and vibrate times and the second
            // argument is the index to repeat from. After the first cycle it keeps cycling from
            // index 2, a 1000 ms wait and a 1000 ms buzz, until cancelled.
            vibrator.vibrate(pattern, 2)
        }
    }

    /**
     * Handles a completed HTTP exchange. Most kinds test the status code first, map failures to
     * the same texts as errorText and leave 401 and 403 unreported; only on success do they read
     * the body and act on it.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            14 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val code = response.code()
                if (code != 200) {
                    // 401 and 403 are never reported to the listener. Other codes get the same
                    // texts as the companion errorText().
                    if (code != 401 && code != 403) {
                        val listener = j_2 as ResultCallback?
                        when (code) {
                            500 -> listener!!.onResult(
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            )
                            502, 503 -> listener!!.onResult(
                                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                            )
                            504 -> listener!!.onResult(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                            else -> listener!!.onResult(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else {
                    // On 200 the parsed document list, possibly null, goes to the MutableLiveData object in l.
                    val documents = response.body() as DocumentListResponse?
                    (l as MutableLiveData<Any?>).setValue(documents)
                }
            }
            // Kind 15 treats 200 and 201 as success. A body that is a DocumentResponse with
            // statusCode 403 still fails with a fixed text. Otherwise the request in j_2 and the
            // DocumentFlow in k drive DocumentFlow.updateDocument.
            15 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val code = response.code()
                val listener = l as DocumentOptionListener?
                if (code != 200 && code != 201) {
                    if (code != 401 && code != 403) {
                        when (code) {
                            500 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            )
                            502, 503 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                            )
                            504 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                            else -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (response.body() != null
                    && (response.body() as DocumentResponse).statusCode == 403
                ) {
                    // The HTTP code can be 200 or 201 while the body's own statusCode says 403, so
                    // both levels are checked. This message is a literal, not a string resource.
                    listener!!.onError("User not authorized to perform this action")
                } else {
                    val request = j_2 as DocumentRequest
                    val documentType = request.documentType
                    val pattern = DocumentUtils.PATTERN
                    // Only documentType and expiryDate come from the request; id is 0 and every
                    // page, URL, timestamp and image field starts null.
                    val details = DocumentDetails()
                    details.id = 0
                    details.documentFormat = null
                    details.pageOneUrl = null
                    details.pageOneLastModified = null
                    details.imageResponseOne = null
                    details.documentType = documentType
                    details.docPageOneType = null
                    details.expiryDate = request.expiryDate
                    details.pageTwoUrl = null
                    details.pageTwoLastModified = null
                    details.imageResponseTwo = null
                    details.docPageTwoType = null
                    val flow = k as DocumentFlow
                    // The flow's capacity and onBufferOverflow values are passed as the first two
                    // values after the flow itself.
                    val primaryId = flow.capacity
                    val secondaryId = flow.onBufferOverflow
                    val responseCode = response.code()
                    // The listener and the response code are forwarded as well, followed by four
                    // trailing nulls.
                    DocumentFlow.updateDocument(
                        flow, primaryId, secondaryId, details,
                        j_2 as DocumentRequest?,
                        l as DocumentOptionListener?, responseCode, null, null, null,
                        null
                    )
                }
            }
            // Kind 16 follows kind 15 step for step, but expects a VehicleDocumentRequest in j_2
            // and finishes through DocumentFlow.updateRequestDocument.
            16 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val code = response.code()
                val listener = l as DocumentOptionListener?
                if (code != 200 && code != 201) {
                    if (code != 401 && code != 403) {
                        when (code) {
                            500 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            )
                            502, 503 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                            )
                            504 -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                            else -> listener!!.onError(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (response.body() != null
                    && (response.body() as DocumentResponse).statusCode == 403
                ) {
                    listener!!.onError("User not authorized to perform this action")
                } else {
                    val request = j_2 as VehicleDocumentRequest
                    val documentType = request.documentType
                    val pattern = DocumentUtils.PATTERN
                    val details = DocumentDetails()
                    details.id = 0
                    details.documentFormat = null
                    details.pageOneUrl = null
                    details.pageOneLastModified = null
                    details.imageResponseOne = null
                    details.documentType = documentType
                    details.docPageOneType = null
                    details.expiryDate = request.expiryDate
                    details.pageTwoUrl = null
                    details.pageTwoLastModified = null
                    details.imageResponseTwo = null
                    details.docPageTwoType = null
                    val flow = k as DocumentFlow
                    val primaryId = flow.capacity
                    val secondaryId = flow.onBufferOverflow
                    val responseCode = response.code()
                    DocumentFlow.updateRequestDocument(
                        flow, primaryId, secondaryId, details,
                        j_2 as VehicleDocumentRequest?,
                        l as DocumentOptionListener?, responseCode, null, null, null,
                        null
                    )
                }
            }
            // Kind 18 lets SharedHelpers.isErrorStatus decide whether the code is an error before
            // any body is read.
            18 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                // Each outcome casts l to SaveAndEditGeoFenceActivity before showing a result, so
                // l must be that activity.
                val listener = l as GeoFenceSaveListener?
                if (okhttp3.internal.platform.SharedHelpers.isErrorStatus(response.code())) {
                    // Example traces: 400 takes this first branch and shows the generic text, and
                    // 500 shows the communication text. 504 enters the third branch and shows the
                    // timeout text, and 502 or 503 reach the last branch. 401 or 403 enter the
                    // third branch, fail the 504 test and show nothing.
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 504 && response.code() != 401
                    ) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                    } else if (response.code() == 500) {
                        val message = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() == 504) {
                            val message = MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                        }
                    } else {
                        val message = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    // The whole body first goes to the MutableLiveData object in j_2. Its statusCode field,
                    // compared as a string, then decides between success and the generic failure.
                    try {
                        (j_2 as MutableLiveData<Any?>).setValue(response.body() as JsonObject)
                        // This cast makes k's type a precondition: any other object throws
                        // ClassCastException before the status is read.
                        k as com.google.gson.internal.bind.x
                        val body = response.body() as JsonObject
                        // The LiveData in j_2 already holds the body, so observers see it even
                        // when this status check fails. Only the exact string 200 counts as
                        // success; a JSONException while reading gives the generic text through
                        // the catch.
                        if (com.google.gson.internal.bind.x.e(body).getString("statusCode") == "200") {
                            response.body() as JsonObject
                            (listener as SaveAndEditGeoFenceActivity).onBackOrSave()
                        } else {
                            val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                        }
                    } catch (ex: JSONException) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                        ex.message
                    }
                } else {
                    // A code that is not an error but not successful, or a successful one with a
                    // null body, falls through to the generic text.
                    val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as SaveAndEditGeoFenceActivity).showSaveResult(message)
                }
            }
            // Kind 19 uses kind 18's code table and body check, but reports through
            // showEditResult.
            19 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = l as GeoFenceUpdateListener?
                if (okhttp3.internal.platform.SharedHelpers.isErrorStatus(response.code())) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 504 && response.code() != 401
                    ) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                    } else if (response.code() == 500) {
                        val message = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() == 504) {
                            val message = MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                        }
                    } else {
                        val message = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    try {
                        (j_2 as MutableLiveData<Any?>).setValue(response.body() as JsonObject)
                        k as com.google.gson.internal.bind.x
                        val body = response.body() as JsonObject
                        if (com.google.gson.internal.bind.x.e(body).getString("statusCode") == "200") {
                            response.body() as JsonObject
                            val activity = listener as SaveAndEditGeoFenceActivity
                            // The progress dialog is dismissed only while the activity is not
                            // finishing; showAlertAndDelayedFinish then runs with the
                            // updated-successfully text.
                            if (!activity.isFinishing) {
                                activity.progressDialog3.dismissCircularProgress()
                            }
                            activity.showAlertAndDelayedFinish(activity.resources.getString(R.string.updated_successfully))
                        } else {
                            val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                        }
                    } catch (ex: JSONException) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                        ex.message
                    }
                } else {
                    val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as SaveAndEditGeoFenceActivity).showEditResult(message)
                }
            }
            20 -> {
                // For kinds 20 and 21 the failure test is ViewHelpers.isFailedResponse on the call and response instead
                // of SharedHelpers.isErrorStatus. The status texts that follow are the same.
                val failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val adapter = l as GeofenceAdapter?
                if (failed) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 504 && response.code() != 401
                    ) {
                        adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() == 504) {
                            adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                        }
                    } else {
                        adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    try {
                        (j_2 as MutableLiveData<Any?>).setValue(response.body() as JsonObject)
                        k as com.google.gson.internal.bind.x
                        val body = response.body() as JsonObject
                        if (com.google.gson.internal.bind.x.e(body).getString("statusCode") == "200") {
                            // On success the adapter receives the whole JsonObject, not the parsed
                            // result.
                            adapter!!.onEnableSuccess(response.body() as JsonObject)
                        } else {
                            adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } catch (ex: JSONException) {
                        adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        ex.message
                    }
                } else {
                    adapter!!.onRequestFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            21 -> {
                val failed = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = l as GeoFenceListListener?
                if (failed) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 504 && response.code() != 401
                    ) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as GeoFenceListActivity).onDeleteFailed(message)
                    } else if (response.code() == 500) {
                        val message = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as GeoFenceListActivity).onDeleteFailed(message)
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() == 504) {
                            val message = MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as GeoFenceListActivity).onDeleteFailed(message)
                        }
                    } else {
                        val message = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as GeoFenceListActivity).onDeleteFailed(message)
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    try {
                        (j_2 as MutableLiveData<Any?>).setValue(response.body() as JsonObject)
                        k as com.google.gson.internal.bind.x
                        val body = response.body() as JsonObject
                        // The parsed result is read once and compared twice: 200 means success,
                        // 422 gets the used_in_smart_home text and any other value the generic
                        // text.
                        val result = com.google.gson.internal.bind.x.e(body)
                        if (result.getString("statusCode") == "200") {
                            response.body() as JsonObject
                            (listener as GeoFenceListActivity).onDeleteSuccess()
                        } else if (result.getString("statusCode") == "422") {
                            val message = MahindraApplication.appContext.getString(R.string.used_in_smart_home)
                            (listener as GeoFenceListActivity).onDeleteFailed(message)
                        } else {
                            val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as GeoFenceListActivity).onDeleteFailed(message)
                        }
                    } catch (ex: JSONException) {
                        val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as GeoFenceListActivity).onDeleteFailed(message)
                        // This catch also prints the stack trace after reporting, which kinds 18
                        // to 20 do not.
                        ex.printStackTrace()
                    }
                } else {
                    val message = MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as GeoFenceListActivity).onDeleteFailed(message)
                }
            }
            // Kind 23 accepts only 200. A 200 whose DeleteEventResponse has non-null data and a
            // statusCode other than 200 shows the server's own message. Any other non-null body
            // counts as success, and a null body shows the unreachable-server text.
            23 -> {
                val code = response.code()
                val listener = l as SyncListener?
                if (code != 200) {
                    if (code != 401 && code != 403) {
                        when (code) {
                            500 -> listener!!.showError(
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            )
                            502, 503 -> listener!!.showError(
                                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                            )
                            504 -> listener!!.showError(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                            else -> listener!!.showError(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (response.body() != null && (response.body() as DeleteEventResponse).data != null
                    && (response.body() as DeleteEventResponse).statusCode != 200
                ) {
                    listener!!.showError((response.body() as DeleteEventResponse).message)
                } else if (response.body() != null) {
                    val repository = k as EventRepository
                    val eventsDao = repository.database
                    // DocumentDbTask is built with first argument 2, the repository and the
                    // SyncListener, then executed with the event id taken from the EventRequest in
                    // j_2.
                    DocumentDbTask(2, repository, listener)
                        .execute((j_2 as EventRequest).eventId)
                } else {
                    listener!!.showError(
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                    )
                }
            }
            // Kind 24 is the first step of a driver save. After a 200 on this call it sends the
            // DriverRequest in l with the application's jwtToken and hands the listener to the
            // follow-up callback.
            24 -> {
                val code = response.code()
                val listener = j_2 as ProfileActionListener?
                if (code != 200) {
                    if (code != 401 && code != 403) {
                        when (code) {
                            500 -> listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            )
                            502, 503 -> listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                            )
                            504 -> listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                            else -> listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (response.isSuccessful) {
                    val model = l as DriverRequest
                    val driverId = model.driverId
                    // driverId 0 selects addDriver with ApiCallbackDispatcher kind 21. Any other
                    // id selects updateDriver with ApiCallback kind 19, so the two outcomes are
                    // handled by different callback classes.
                    if (driverId == 0) {
                        (ServiceFactory.getInstance().apiService.addDriver(
                            MahindraApplication.getInstance().jwtToken, model
                        ) as Call<Any>).enqueue(ApiCallbackDispatcher(listener, 21))
                    } else {
                        (ServiceFactory.getInstance().apiService.updateDriver(
                            MahindraApplication.getInstance().jwtToken, model
                        ) as Call<Any>).enqueue(ApiCallback(listener, 19))
                    }
                } else {
                    listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
            // Kind 25 accepts 200 and 201. When the body's own statusCode is 200 it uploads the
            // pending images in l and returns; every other success path leaves the if and shows
            // the generic failure text.
            25 -> {
                val code = response.code()
                val listener = j_2 as PickupEventListener?
                if (code != 200 && code != 201) {
                    if (code != 401 && code != 403) {
                        when (code) {
                            500 -> {
                                val communication_error: String =
                                    MahindraApplication.appContext.getString(R.string.communication_error)
                                (listener as DriverPickupDropConfirmActivity).showApiFailure(communication_error)
                            }
                            502, 503 -> {
                                val server_not_reachable: String =
                                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                                (listener as DriverPickupDropConfirmActivity).showApiFailure(server_not_reachable)
                            }
                            504 -> {
                                val info_request_timeout: String =
                                    MahindraApplication.appContext.getString(R.string.response_timeout)
                                (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_timeout)
                            }
                            else -> {
                                val info_request_failed: String =
                                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                                (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_failed)
                            }
                        }
                    }
                } else {
                    if (response.body() != null
                        && (response.body() as PickDropImgUploadResponse).getStatusCode() == 200
                    ) {
                        val imageList = ArrayList<String>()
                        val dataModel =
                            (response.body() as PickDropImgUploadResponse).getDataModel()

                        // A null URL is kept as an empty entry, so each URL keeps its index.
                        imageList.add(dataModel.getImageOneUrl() ?: "")
                        imageList.add(dataModel.getImageTwoUrl() ?: "")
                        var baseUrl: String = ""
                        var i = 0
                        // Uploads every pending image to the host and path of the matching returned URL
                        while (true) {
                            // l is read again on each pass; it must be a List whose entries are
                            // file paths or the marker NoUpdate.
                            val pendingImages = l as List<*>
                            if (i >= pendingImages.size) {
                                // This return is the only exit from the loop, which keeps the
                                // generic failure text below from running after an upload pass.
                                return
                            }
                            // A pending image without a returned URL is not uploaded.
                            if (i >= imageList.size || imageList[i].isEmpty()) {
                                i++
                                continue
                            }
                            try {
                                val url = URL(imageList[i])
                                baseUrl = "https://" + url.host + url.path + "/"
                            } catch (ex: MalformedURLException) {
                                ex.message
                            }
                            // Entries equal to NoUpdate, ignoring case, are skipped; every other
                            // non-null entry is uploaded.
                            if (!(pendingImages[i] as String).equals("NoUpdate", true)) {
                                try {
                                    val imageUrl = imageList[i]
                                    val filePath = pendingImages[i] as String?
                                    if (filePath != null) {
                                        // A new Retrofit instance is built for each image's base
                                        // URL. The full returned URL and a MIME type derived from
                                        // the file path are passed to update as well.
                                        val api = RetrofitFactory.createRetrofit(baseUrl)
                                            .create(RestApi::class.java)
                                        val requestBody = DocumentUtils.createRequestBody(filePath)
                                        // Uploads are only enqueued. Their results go to
                                        // ApiCallback kind 24 with the same listener, and this
                                        // loop does not wait for them.
                                        api.update(DocumentUtils.getMimeType(filePath), imageUrl, requestBody)
                                            .enqueue(ApiCallback(listener, 24) as Callback<okhttp3.ResponseBody>)
                                    }
                                } catch (ex: Exception) {
                                    // An exception while building or enqueuing one upload is
                                    // swallowed, so the remaining images are still tried.
                                    ex.message
                                }
                            }
                            i++
                        }
                    }
                    val info_request_failed: String =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as DriverPickupDropConfirmActivity).showApiFailure(info_request_failed)
                }
            }
            else -> {
                // The default branch reads l as the DriverRequest, j_2 as a
                // MultiTypeResponseCallback and k as the ProfileActionListener. This matches the
                // Boolean constructor's rotated order when th is the listener, second the request
                // and tf the helper.
                val code = response.code()
                val helper = j_2 as MultiTypeResponseCallback?
                val listener = k as ProfileActionListener?
                when (code) {
                    // On 200 the helper starts addDriver for driverId 0 and updateDriver
                    // otherwise, passing the same listener. 401 and 403 are ignored, and the other
                    // codes get errorText's texts through onEmailUpdated.
                    200 -> {
                        if (response.isSuccessful) {
                            val model = l as DriverRequest
                            if (model.driverId == 0) {
                                helper!!.addDriver(model, listener!!)
                            } else {
                                helper!!.updateDriver(model, listener!!)
                            }
                        } else {
                            listener!!.onEmailUpdated(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                    500 -> listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.communication_error)
                    )
                    401, 403 -> {
                        // unauthorized responses are not reported to the listener
                    }
                    502, 503 -> listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                    )
                    504 -> listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                    )
                    else -> listener!!.onEmailUpdated(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
        }
    }

    override fun onMessage(mResponse: String) {

    }
}
