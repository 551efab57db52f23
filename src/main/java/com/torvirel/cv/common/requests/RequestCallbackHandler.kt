package com.torvirel.cv.common.requests

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.google.gson.Gson
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.myaccount.interfaces.ImageCompressCallback
import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequests
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVAlertConfigurationActivity
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity
import com.torvirel.cv.common.responses.EnableResponse
import com.torvirel.cv.alerts.responses.ResponseMessage
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity
import com.torvirel.cv.epayment.interfaces.PaymentCallback
import com.torvirel.cv.epayment.models.PaymentResponse
import com.torvirel.cv.expensemanagement.activity.EditExpenseManagementActivity
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity
import com.torvirel.cv.leadgeneration.responses.GetVehicleModelListResponse
import com.torvirel.cv.remoteac.responses.GetRemoteLogsResponse
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Shared Retrofit and image-compression callback whose behaviour is selected by
 * [requestCallbackType]; results go to [stateHolder], cast to that kind's type:
 * 0 CVAlertsAndConfigurationActivity (alert on/off), 1 CVAlertConfigurationActivity (alert
 * threshold), 4 CVAddDriverActivity (compressed photo), 5 PaymentCallback, 6
 * EditExpenseManagementActivity (compressed receipt), 7 ExpenseFilterListener (new expense), 8
 * LeadGenerationActivity (vehicle models), 9 the PIN screen's shared repository, 10 the remote AC
 * state holder (AC logs), 14 a map NativeHttpRequest whose local resource is read by a
 * BackgroundTask.
 */
class RequestCallbackHandler<T>(
    @JvmField val stateHolder: Any?,
    @JvmField val requestCallbackType: Int,
) : Callback<T>, ImageCompressCallback {

    constructor(requestCallbackType: Int) : this(null, requestCallbackType)

    /**
     * Kind 9 keeps the shared RouteDeviationRequests here; its LiveData carries the last result.
     */
    @JvmField
    var repositoryService: Any? = null

    /** The map request of kind 14. */
    val request: Any?
        get() = stateHolder

    companion object {
        @JvmField
        var INSTANCE: RequestCallbackHandler<*>? = null

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            Timber.Forest.i(args.joinToString(" "))
        }

        /** The text shown for a failed HTTP status. */
        private fun errorText(code: Int): String = MahindraApplication.appContext.getString(
            when (code) {
                500 -> R.string.communication_error
                502, 503 -> R.string.server_not_reachable
                504 -> R.string.response_timeout
                else -> R.string.info_request_failed
            }
        )

        /** The text shown for a failed call: any IOException is reported as a timeout. */
        private fun failureText(t: Throwable): String = MahindraApplication.appContext.getString(
            if (t is IOException && (t !is InterruptedIOException || t is SocketTimeoutException)) R.string.response_timeout else R.string.info_request_failed
        )

        /** Bodies of Call<Object> requests arrive as Gson trees; this reads them as [type]. */
        private fun <M> convert(body: Any?, type: Class<M>): M? {
            if (body == null) return null
            val gson = Gson()
            return gson.fromJson(gson.toJsonTree(body), type)
        }

        /** The first server message of an envelope whose type is Success, or null. */
        private fun successMessage(envelope: EnableResponse?): ResponseMessage? {
            val first = envelope?.responseMessage?.firstOrNull() ?: return null
            return if ("Success".equals(first.type, ignoreCase = true)) first else null
        }

        /** Decodes [file] and turns it by [degrees], as the camera stored it. */
        private fun decodeRotated(file: File, degrees: Int): Bitmap? {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
            if (degrees == 0) return bitmap
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val code = response.code()
        when (requestCallbackType) {
            0 -> {
                val activity = stateHolder as CVAlertsAndConfigurationActivity
                if (code == 401 || code == 403) return
                val envelope = if (code == 200) convert(response.body(), EnableResponse::class.java) else null
                val success = successMessage(envelope)
                if (success != null) {
                    activity.onStatusToggled(success.message, true)
                } else {
                    activity.hideLoader()
                    val serverMessage = envelope?.responseMessage?.firstOrNull()?.message
                    if (serverMessage != null) activity.handleResponseMessage(serverMessage, true)
                    else activity.handleResponseMessage(errorText(code), false)
                }
            }
            1 -> {
                val activity = stateHolder as CVAlertConfigurationActivity
                if (code == 401 || code == 403) return
                val envelope = if (code == 200) convert(response.body(), EnableResponse::class.java) else null
                val success = successMessage(envelope)
                if (success != null) {
                    activity.hideLoader()
                    activity.showMessage(success.message, true)
                } else {
                    val serverMessage = envelope?.responseMessage?.firstOrNull()?.message
                    if (serverMessage != null) activity.showRequestFailure(serverMessage, true)
                    else activity.showRequestFailure(errorText(code), false)
                }
            }
            5 -> {
                val paymentCallback = stateHolder as PaymentCallback
                val body = response.body() as PaymentResponse?
                if (response.isSuccessful && body != null && body.dataModel != null) {
                    paymentCallback.onPaymentResponse(body)
                } else if (code != 401 && code != 403) {
                    paymentCallback.onPaymentError(errorText(if (response.isSuccessful) 0 else code))
                }
            }
            7 -> {
                val listener = stateHolder as ExpenseFilterListener
                val body = response.body() as SaveExpenseResponse?
                if (code == 200 && body != null && body.statusCode == 200) {
                    listener.onFilterCleared()
                } else {
                    listener.onFilterChanged(errorText(if (code == 200) 0 else code))
                }
            }
            8 -> {
                val activity = stateHolder as LeadGenerationActivity
                if (code == 401 || code == 403) return
                val models = if (code == 200) convert(response.body(), GetVehicleModelListResponse::class.java) else null
                if (models != null && models.statusCode == 200) {
                    // The model spinner lists the models by name after the select prompt, which
                    // maps to no model; addressMap gives the chosen name's model code.
                    activity.viewModel?.leadData?.value = models
                    val labels = LinkedHashMap<String, String>()
                    labels[activity.getString(R.string.ra_my_vehicle_select)] = ""
                    models.dataModel?.forEach { labels[it.modelName] = it.modelCode }
                    activity.addressMap = labels
                    activity.binding?.destinationSpinner?.adapter = ArrayAdapter(activity,
                        com.cashfree.pg.core.R.layout.support_simple_spinner_dropdown_item, ArrayList(labels.keys))
                    activity.hideLoader()
                } else {
                    activity.showReferralFailure(errorText(if (code == 200) 0 else code))
                }
            }
            9 -> {
                val repository = repositoryService as RouteDeviationRequests
                repository.liveData.postValue(if (response.isSuccessful) response.body() else null)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val logs = (stateHolder as StatusCallbackDispatcher).k as MutableLiveData<Any?>
                val body = if (code == 200) convert(response.body(), GetRemoteLogsResponse::class.java) else null
                if (code != 200) {
                    logs.postValue(RestResultWithMessage(null, StatusCallbackDispatcher.errorText(stateHolder, code)))
                } else if (body != null && body.statusCode == 200) {
                    logs.postValue(RestResultWithCode(body.dataModel, 2))
                } else {
                    logs.postValue(RestResultWithMessage(null, errorText(0)))
                }
            }
            // Kinds 4 and 6 only take compressed images, and kind 14 only holds its map request.
            else -> Unit
        }
    }

    /**
     * A call canceled on purpose reports nothing, unless it was interrupted mid-transfer.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (call.isCanceled && t !is InterruptedIOException) return
        val message = failureText(t)
        when (requestCallbackType) {
            0 -> {
                val activity = stateHolder as CVAlertsAndConfigurationActivity
                activity.hideLoader()
                activity.handleResponseMessage(message, false)
            }
            1 -> (stateHolder as CVAlertConfigurationActivity).showRequestFailure(message, false)
            5 -> (stateHolder as PaymentCallback).onPaymentError(message)
            7 -> (stateHolder as ExpenseFilterListener).onFilterChanged(message)
            8 -> (stateHolder as LeadGenerationActivity).showReferralFailure(message)
            9 -> (repositoryService as RouteDeviationRequests).liveData.postValue(null)
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val logs = (stateHolder as StatusCallbackDispatcher).k as MutableLiveData<Any?>
                logs.postValue(RestResultWithMessage(null, message))
            }
            // Kinds 4 and 6 only take compressed images, and kind 14 only holds its map request.
            else -> Unit
        }
    }

    /**
     * Only the first compressed file is shown.
     */
    override fun onImagesCompressed(files: ArrayList<*>) {
        val file = files.firstOrNull() as File? ?: return
        when (requestCallbackType) {
            4 -> {
                val activity = stateHolder as CVAddDriverActivity
                val bitmap = decodeRotated(file, activity.imageCheckResult)
                activity.imageCheckResult = 0
                activity.hideLoader()
                if (bitmap == null) return
                if (activity.imageType.equals("Profile", ignoreCase = true)) {
                    activity.profileBitmap = bitmap
                    activity.profileImageView.setImageBitmap(bitmap)
                } else if (activity.isFirstImage) {
                    activity.licenceImageView.setImageBitmap(bitmap)
                    activity.updateLicenceImageState(true)
                } else {
                    activity.licenceImageBackView.setImageBitmap(bitmap)
                    activity.updateLicenceImageState(false)
                }
            }
            6 -> (stateHolder as EditExpenseManagementActivity).showCompressedReceipt(file)
            else -> Unit
        }
    }

    override fun onCompressionFailed(e: IOException) {
        when (requestCallbackType) {
            4 -> {
                val activity = stateHolder as CVAddDriverActivity
                activity.hideLoader()
                android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.info_request_failed), false, 6)
            }
            6 -> {
                val activity = stateHolder as EditExpenseManagementActivity
                activity.hideLoader()
                android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.info_request_failed), false, 6)
            }
            else -> Unit
        }
    }
}
