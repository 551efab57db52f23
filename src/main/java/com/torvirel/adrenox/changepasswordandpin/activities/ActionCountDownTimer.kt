package com.torvirel.adrenox.changepasswordandpin.activities

import android.os.CountDownTimer
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView

import com.google.gson.internal.bind.x
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.models.PushGpsData
import com.torvirel.adrenox.common.network.ApiInterface
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager
import com.torvirel.adrenox.eassist.activity.SosActivity
import com.torvirel.adrenox.eassist.model.GeoLocation
import com.torvirel.adrenox.eassist.model.VehicleLocationRequest
import com.torvirel.adrenox.eassist.w601.activity.SosActivityW601
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity
import com.torvirel.cv.fleetannouncement.adapters.CountdownViewHolder
import com.torvirel.cv.sos.activity.CVSOSActivity

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Countdown timer shared by several screens; [action] selects what happens on each tick
 * and when the countdown ends, [context] is the screen, view or holder it acts on.
 */
class ActionCountDownTimer private constructor(
    action: Int,
    context: Any,
    duration: Long,
    interval: Long,
) : CountDownTimer(duration, interval){
    /**
     * Selects the branch in both onTick and onFinish. Any value outside 0..8 makes both callbacks
     * cast context to CVSOSActivity.
     */
    val action:Int = action
    val context:Any = context

    constructor(timeLeft: Ref.LongRef, context: CountdownViewHolder) :
            this(8,context,timeLeft.element, 1000)

    /**
     * The caller picks the action, so context must be the type that action casts to (2:
     * SosActivity, 3: SosActivityW601, outside 0..8: CVSOSActivity), or the cast throws
     * ClassCastException.
     */
    constructor(context: BaseActivity, action: Int) :
            this(action, context, 6000, 1000)

    /**
     * Runs 2 s with 100 ms ticks. Only onFinish does anything for action 0.
     */
    constructor(context: ChangePasswordAndPinActivity) :
            this(0, context, 2000, 100)

    constructor(context: RemoteActivity) :
            this(6, context, 10000, 1000)

    constructor(timeLeft: Ref.LongRef, context: CVFleetAnnouncementDetailsActivity) :
            this(7, context, timeLeft.element, 1000)

    constructor(context: Button) : this(1, context, 5000, 1000)

    constructor(context: LiveTrackingActivity) : this(5, context, 60000, 1000)

    /**
     * Ticks every 5 s for 30 s, and each tick appends one location to provider_name before
     * onFinish sends the list.
     */
    constructor(context: MahindraFirebaseMessagingService) : this(4, context, 30000, 5000)

    override fun onTick(millisUntilFinished: Long) {
        when (action) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {
                // Example: 3,723,000 ms left gives hours 1, minutes 2, seconds 3, shown as
                // "01:02:03".
                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                val hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000

                if((context as CVFleetAnnouncementDetailsActivity).binding?.timerText != null){
                    context.binding?.timerText?.text = java.lang.String.format(
                        "%02d:%02d:%02d",
                        hours,
                        minutes,
                        seconds
                    )
                }
            }
            8 -> onTickPoll(millisUntilFinished)
            else -> {}
        }
        // The button only needs the end of the countdown, so ticks for action 1 stop here.
        if (action == 1) return
        if (action == 2) {
            (context as SosActivity).secondsText.text =
                "0" + context.countdownSeconds
            // The value is shown before it is decremented, so the first tick shows the starting
            // value. The "0" prefix gives two digits only while the count is below 10, e.g. 5
            // becomes "05".
            context.countdownSeconds--
        }
        if (action !in 0..8) {
            (context as CVSOSActivity).secondValueView.text =
                "0" + context.countdownSeconds
            context.countdownSeconds--
        }
        if (action == 3) {
            (context as SosActivityW601).secondsText.text  =
                "0" + context.secondsLeft
            context.secondsLeft--
        }
        if (action == 4) {
            val service = context as MahindraFirebaseMessagingService
            // Builds a comma-joined list of latitude,longitude pairs: the first tick gives
            // "12.97,77.59", and the next appends ",12.98,77.60".
            if (service.provider_name.isEmpty()) {
                val location =
                    service.latitude.toString() + "," + service.longitude.toString()
                service.provider_name = location
            } else {
                val location = service.provider_name + "," +
                        service.latitude.toString() + "," + service.longitude.toString()
                service.provider_name = location

            }
        }
    }

    override fun onFinish() {
        when (action) {
            0 -> {
                // If either stored token is missing, PreferenceNotFoundException skips the logout
                // entirely.
                try {
                    (context as ChangePasswordAndPinActivity).requestAccessViewModel.logOut(
                        EncryptedPreferences.getString(
                            MahindraApplication.Companion.getAppContext(),
                            "JWTTOKEN"
                        ),
                        LogoutRequest(
                            EncryptedPreferences.getString(
                                MahindraApplication.Companion.getAppContext(), "FCMDEVICETOKEN"
                            )
                        ),
                        context,
                        false
                    )
                } catch (e: PreferenceNotFoundException) {
                    e.printStackTrace()
                }
            }
            1 -> (context as Button).visibility = View.VISIBLE
            2 -> {
                if (!(context as SosActivity).isFinishing)
                    context.showLoader()

                context.viewModel.deleteEAssist(
                    context,
                    VehicleLocationRequest(
                        context.vin,
                        GeoLocation(context.latitude, context.longitude)
                    )
                )
            }
            3 -> {
                if (!(context as SosActivityW601).isFinishing) {
                    context.getString(R.string.please_wait)
                    context.loadingDialog.show(context)
                }

                context.viewModel.deleteEAssist(
                    context.activity,
                    VehicleLocationRequest(
                        context.vin,
                        GeoLocation(context.latitude, context.longitude)
                    )
                )
            }
            4 -> {
                val strDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        Date()
                    )
                (context as MahindraFirebaseMessagingService).locationManager.removeUpdates(context)

                // creates the shared instance on first use
                if (x.n_2 == null) {
                    x.n_2 = x(8)
                }

                val provider_detail = PushGpsData(
                    strDate, context.provider_name
                )
                (ApiInterface.getInstance().apiService
                    .pushGpsData(
                        MahindraApplication.getFcmToken(),
                        provider_detail
                    ) as Call<Any>)
                    .enqueue(x(6))

                // Cleared after the request is enqueued so the next run starts a fresh list.
                // Strings are immutable, so the request keeps the value it was built with.
                context.provider_name = ""
            }
            5 -> (context as LiveTrackingActivity).showOfflineMode(true)
            6 -> {
                _COROUTINE.CommonHelpers.onRemoteTimeout(context as RemoteActivity)
                context.countDownTimer?.cancel()

                // The session is marked inactive before the socket reconnects and retryConnection
                // runs.
                context.sessionActive = false
                WebSocketManager.getInstance().reconnect()
                context.retryConnection()
            }
            7 -> (context as CVFleetAnnouncementDetailsActivity).onTimerFinished()
            8 -> {
                val position = (context as CountdownViewHolder).adapterPosition
                // adapterPosition is negative once the holder is no longer bound, and then nothing
                // is updated. The same index is used in both lists, so both must hold the
                // announcement at that position.
                if (position >= 0){
                    context.listener.announcementList[position].pollEnabled = 0
                    context.listener.announcementFilteredList[position].pollEnabled = 0
                    context.listener.updateItem(position)
                }
            }
            else -> {
                if (!(context as CVSOSActivity).isFinishing)
                    context.showLoader()

                context.viewModel.deleteEAssist(
                    context.sosActivity,
                    VehicleLocationRequest(
                        context.vin,
                        GeoLocation(context.latitude, context.longitude)
                    )
                )
            }
        }
    }

    private fun onTickSettle(millisUntilFinished: Long) {
    }

    private fun onTickHold(millisUntilFinished: Long) {

    }

    private fun onTickIdle(millisUntilFinished: Long) {}

    private fun onTickPoll(millisUntilFinished: Long) {
        val days = millisUntilFinished / (1000 * 60 * 60 * 24)
        val hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millisUntilFinished % (1000 * 60)) / 1000

        ((context as CountdownViewHolder).binding.tvPollEndTime as AppCompatTextView).text = java.lang.String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    }


}
