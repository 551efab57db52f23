/*
 * Routes callbacks from several unrelated sources through one class, choosing behavior by the
 * integer kind and by casting the two untyped slots owner and handler to whatever that kind
 * expects. As a Retrofit Callback, kinds 0 to 7 feed toll-diary screens: validation leading to a
 * payment request, the biller list, bill fetch, bank save, order history, and order creation that
 * opens the Cashfree checkout. Kinds 8 to 16 feed vehicle-checklist screens, and any other kind
 * writes a SessionResponse into the handler's field b. As d it picks a LocationManager provider
 * and registers, reads and removes location listeners, while addLocationCallback and
 * removeLocationCallback keep a per-callback map in handler in front of another d held in owner.
 * It also acts as a Flow that forwards upstream errors to a handler lambda, and as a chain that
 * relays camera updates; the constructor used fixes what each slot holds, and a slot whose content
 * does not match the kind fails at its cast with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvirel.cv.tolldiary.apiclient

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.support.v4.media.session.ScreenHelpers
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity
import com.torvirel.cv.tolldiary.interfaces.ActionListener
import com.torvirel.cv.tolldiary.interfaces.BillerResponseListener
import com.torvirel.cv.tolldiary.interfaces.DismissListener
import com.torvirel.cv.tolldiary.interfaces.PaymentCallback
import com.torvirel.cv.tolldiary.interfaces.RefreshListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.interfaces.ValidationListener
import com.torvirel.cv.tolldiary.model.BillInput
import com.torvirel.cv.tolldiary.model.BillInputWrapper
import com.torvirel.cv.tolldiary.model.BillRequest
import com.torvirel.cv.tolldiary.model.DataResponse
import com.torvirel.cv.tolldiary.model.FetchResponse
import com.torvirel.cv.tolldiary.model.OrderDetailsResponse
import com.torvirel.cv.tolldiary.model.OrderHistoryResponse
import com.torvirel.cv.tolldiary.model.PaymentRequest
import com.torvirel.cv.tolldiary.model.ResultResponse
import com.torvirel.cv.tolldiary.model.SaveConfigResponse
import com.torvirel.cv.tolldiary.model.TollPlazaResponse
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.vehicledocuments.activities.ActivityTimerTask
import com.torvirel.cv.vehiclechecklist.activities.ChecklistHistoryVehicleDetailsActivity
import com.torvirel.cv.vehiclechecklist.activities.VCAddVehiclesActivity
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity
import com.torvirel.cv.vehiclechecklist.activities.VehicleChecklistActivity
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistActionListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistDeleteListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistEventListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistFilterListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistRefreshListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistSearchListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistStateListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistSyncListener
import com.torvirel.cv.vehiclechecklist.callbacks.DocumentListListener
import com.torvirel.cv.vehiclechecklist.responses.DownloadChecklistResponse
import com.torvirel.cv.vehiclechecklist.responses.GetChecklistResponse
import com.torvirel.cv.vehiclechecklist.responses.GetCheckpointsResponse
import com.torvirel.cv.vehiclechecklist.responses.GetVehicleListHistoryResponse
import com.torvirel.cv.vehiclechecklist.responses.GetGlobalVehicleChecklistAlertStatusResponse
import com.torvirel.cv.vehiclechecklist.responses.SaveChecklistResponse
import com.torvirel.cv.vehiclechecklist.responses.VehicleChecklistEnableDisableResponse
import com.evtetro.sdk.maps.location.engine.d
import com.evtetro.sdk.maps.location.w
import com.evtetro.sdk.maps.session.e
import com.evtetro.sdk.maps.style.expressions.g
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.session.create.model.SessionResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Base64
import java.util.Collections
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind is fixed for the object's life, while owner and handler are var so that b() can overwrite
 * handler with a provider name and addLocationCallback can install its map. For the Retrofit kinds
 * the caller passes all three values directly, and each branch below states which slot it reads
 * its listener from.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField var owner: Any?,
    @JvmField var handler: Any?
) : Callback<Any?>, d, OnResponseCallback<Void>,
    Flow<Any?> {

    /**
     * Kind 22 with both slots empty. handler stays null until addLocationCallback installs a
     * ConcurrentHashMap. The callback-registry methods read owner as d, so owner has to be set
     * before either of them runs.
     */
    constructor() : this(22, null, null)

    /**
     * Note the argument order: the session object goes to handler and owner becomes the listener.
     * onSuccess and onError cast that listener to c, and the else branches of onResponse and
     * onFailure cast it to d.
     */
    constructor(session: e, owner: Any?, kind: Int) : this(kind, owner, session)

    /**
     * Kind 18 wraps another d in owner, so addLocationCallback and removeLocationCallback delegate
     * to it while handler becomes their callback map.
     */
    constructor(engine: d) : this(18, engine, null)

    /**
     * Kind 19 is the LocationManager-backed variant used by a, b, c and d below. owner is the
     * system location service, and handler starts as "passive", the value of
     * LocationManager.PASSIVE_PROVIDER, until b() stores the provider it chose.
     */
    constructor(context: Context) : this(
        19,
        context.getSystemService("location") as LocationManager,
        "passive"
    )

    /**
     * Kind 17 holds w in handler for updateCameraZoom and updateCameraTilt; owner starts empty,
     * which ends the forwarding chain at this object.
     */
    constructor(locationComponent: w) : this(17, null, locationComponent)

    /**
     * The handler's field b is cleared before the listener runs, so the listener already sees it
     * empty. A null owner skips the notification, but the clearing still happens.
     */
    override fun onSuccess(result: Void?) {
        (handler as e).b = null
        val listener = owner as com.evtetro.sdk.maps.session.c?
        if (listener != null) {
            listener.onSuccess()
        }
    }

    /**
     * Codes are sorted three ways. 204 and 410 clear b and report success; 0 does nothing, leaving
     * b untouched and calling no listener; every other code clears b and reports failure. For
     * example, 410 gives onSuccess and 500 gives onFailure.
     */
    override fun onError(code: Int, message: String?) {
        val listener = owner as com.evtetro.sdk.maps.session.c?
        val store = handler as e
        when (code) {
            // 204 and 410 count as success: the stored value is dropped exactly as it is on a real
            // onSuccess.
            204, 410 -> {
                store.b = null
                if (listener != null) {
                    listener.onSuccess()
                }
            }

            else -> if (code != 0) {
                store.b = null
                if (listener != null) {
                    listener.onFailure()
                }
            }
        }
    }

    /**
     * Failure path of the Retrofit callback. For kinds 0 to 7 the cancel state comes from the Call
     * stored in handler and the listener from owner. For kinds 8 to 16 it comes from
     * CommonUtils.isCallCanceled and the listener from handler, except kind 11, which uses owner.
     * IOException selects the timeout wording and any other throwable the generic one.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when (kind) {
            0 -> {
                // The cancel flag is read from the Call kept in handler, not from the call
                // argument. A canceled call stays silent unless the throwable is an
                // InterruptedException, which gets the generic text, so a canceled call failing
                // with an IOException shows nothing.
                val canceled = (handler as Call<*>).isCanceled
                val listener = owner as ValidationListener
                if (!canceled) {
                    if (throwable is IOException) {
                        (listener as CVFastagRechargeActivity).showFailureAlert("Request timeout, try again later.")
                    } else {
                        (listener as CVFastagRechargeActivity).showFailureAlert("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    (listener as CVFastagRechargeActivity).showFailureAlert("Request failed, try again later.")
                }
            }

            1 -> {
                val canceled = (handler as Call<*>).isCanceled
                val listener = owner as SaveConfigListener
                // Same pattern as kind 0, but on a canceled call only an InterruptedIOException,
                // which is itself an IOException, produces the generic message.
                if (!canceled) {
                    if (throwable is IOException) {
                        listener.onFailure("Request timeout, try again later.")
                    } else {
                        listener.onFailure("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedIOException) {
                    listener.onFailure("Request failed, try again later.")
                }
            }

            2 -> {
                val canceled = (handler as Call<*>).isCanceled
                // The biller listener receives plain error text through its own interface, with no
                // screen cast, so any BillerResponseListener implementation can sit in owner.
                val listener = owner as BillerResponseListener
                if (!canceled) {
                    if (throwable is IOException) {
                        listener.onError("Request timeout, try again later.")
                    } else {
                        listener.onError("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    listener.onError("Request failed, try again later.")
                }
            }

            3 -> {
                val canceled = (handler as Call<*>).isCanceled
                // Failures surface through showOkAlert on the recharge screen, so owner has to be
                // a CVFastagRechargeActivity even though it is typed here as RefreshListener.
                val listener = owner as RefreshListener
                if (!canceled) {
                    if (throwable is IOException) {
                        (listener as CVFastagRechargeActivity).showOkAlert("Request timeout, try again later.")
                    } else {
                        (listener as CVFastagRechargeActivity).showOkAlert("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    (listener as CVFastagRechargeActivity).showOkAlert("Request failed, try again later.")
                }
            }

            4 -> {
                val canceled = (handler as Call<*>).isCanceled
                // Errors go to showErrorAlert on the bank screen, so owner has to be a
                // CVBankHandleActivity behind the DismissListener type.
                val listener = owner as DismissListener
                if (!canceled) {
                    if (throwable is IOException) {
                        (listener as CVBankHandleActivity).showErrorAlert("Request timeout, try again later.")
                    } else {
                        (listener as CVBankHandleActivity).showErrorAlert("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    (listener as CVBankHandleActivity).showErrorAlert("Request failed, try again later.")
                }
            }

            5 -> {
                val canceled = (handler as Call<*>).isCanceled
                // Kind 5 reports through the listener interface only, passing the timeout or
                // generic text to onResponseFailure.
                val listener = owner as SaveConfigResponseListener
                if (!canceled) {
                    if (throwable is IOException) {
                        listener.onResponseFailure("Request timeout, try again later.")
                    } else {
                        listener.onResponseFailure("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    listener.onResponseFailure("Request failed, try again later.")
                }
            }

            6 -> {
                val canceled = (handler as Call<*>).isCanceled
                val listener = owner as ActionListener
                if (!canceled) {
                    if (throwable is IOException) {
                        // Every reported path calls onRetry with no text. The exception type only
                        // decides whether a canceled call stays silent.
                        listener.onRetry()
                    } else {
                        listener.onRetry()
                    }
                } else if (throwable is InterruptedException) {
                    listener.onRetry()
                }
            }

            7 -> {
                val canceled = (handler as Call<*>).isCanceled
                // Order-creation failures use showErrorAlert on the recharge screen, the same
                // screen method used by the error paths of kind 7 in onResponse.
                val listener = owner as PaymentCallback
                if (!canceled) {
                    if (throwable is IOException) {
                        (listener as CVFastagRechargeActivity).showErrorAlert("Request timeout, try again later.")
                    } else {
                        (listener as CVFastagRechargeActivity).showErrorAlert("Request failed, try again later.")
                    }
                } else if (throwable is InterruptedException) {
                    (listener as CVFastagRechargeActivity).showErrorAlert("Request failed, try again later.")
                }
            }

            8 -> {
                // From kind 8 on, cancellation is decided by CommonUtils.isCallCanceled from the
                // throwable and the call, which leaves handler free to carry the listener.
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // The failure outcome on this screen is that its loader is hidden. A null listener
                // skips that step while the call is not canceled.
                val listener = handler as ChecklistActionListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                        if (null != listener) (listener as ChecklistHistoryVehicleDetailsActivity).hideLoader()
                    } else {
                        val errorMessage =
                            MahindraApplication.appContext
                                .getString(R.string.info_request_failed)
                        if (null != listener) (listener as ChecklistHistoryVehicleDetailsActivity).hideLoader()
                    }
                } else if (throwable is InterruptedIOException) {
                    val errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as ChecklistHistoryVehicleDetailsActivity).hideLoader()
                }
            }

            9 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // The listener is used through its own interface, so no activity cast is needed. A
                // null listener makes the non-canceled paths silent.
                val listener = handler as ChecklistEventListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val errorMessage =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            listener.showMessage(errorMessage)
                        }
                    } else {
                        if (listener != null) {
                            val errorMessage =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            listener.showMessage(errorMessage)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    listener!!.showMessage(errorMessage)
                }
            }

            10 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // The checklist screen shows the text through showMessage, so handler has to be a
                // VehicleChecklistActivity behind ChecklistStateListener.
                val listener = handler as ChecklistStateListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VehicleChecklistActivity).showMessage(s)
                        }
                    } else {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VehicleChecklistActivity).showMessage(s)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val s =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VehicleChecklistActivity).showMessage(s)
                }
            }

            11 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // Kind 11 takes its listener from owner, not handler, and reports errors through
                // showContactNumbers on the checklist screen.
                val listener = owner as ChecklistRefreshListener?
                val errorMessage: String
                if (!canceled) {
                    if (throwable is IOException) {
                        if (null != listener) {
                            errorMessage =
                                MahindraApplication.appContext
                                    .getString(R.string.response_timeout)
                            (listener as VehicleChecklistActivity).showContactNumbers(errorMessage)
                        }
                    } else {
                        if (null != listener) {
                            errorMessage =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VehicleChecklistActivity).showContactNumbers(errorMessage)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VehicleChecklistActivity).showContactNumbers(errorMessage)
                }
            }

            12 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // Errors go to showErrorMessage on the add-vehicles screen, so handler has to be a
                // VCAddVehiclesActivity.
                val listener = handler as ChecklistFilterListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VCAddVehiclesActivity).showErrorMessage(s)
                        }
                    } else {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VCAddVehiclesActivity).showErrorMessage(s)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VCAddVehiclesActivity).showErrorMessage(s)
                }
            }

            13 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // Kind 13 uses showError on the DocumentListListener interface directly, matching
                // the error reporting in handleVehicleListResponse.
                val listener = handler as DocumentListListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            listener.showError(s)
                        }
                    } else {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            listener.showError(s)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val s =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    listener!!.showError(s)
                }
            }

            14 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // Errors go to showErrorMessage on the driver checklist screen, so handler has to
                // be a VCDriverChecklistActivity.
                val listener = handler as ChecklistDeleteListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VCDriverChecklistActivity).showErrorMessage(s)
                        }
                    } else {
                        if (listener != null) {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VCDriverChecklistActivity).showErrorMessage(s)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val s =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VCDriverChecklistActivity).showErrorMessage(s)
                }
            }

            15 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // This branch shares the add-vehicles screen with kind 12 but reports through
                // showStatusMessage instead of showErrorMessage.
                val listener = handler as ChecklistSearchListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if ((listener != null)) {
                            val errorMessage =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
                        }
                    } else {
                        if ((listener != null)) {
                            val errorMessage =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
                }
            }

            16 -> {
                val canceled =
                    CommonUtils.isCallCanceled(throwable, "t", call, throwable)
                // Errors go to showError on the checklist screen, matching the error paths of
                // handleVehicleChecklistResponse.
                val listener = handler as ChecklistSyncListener?
                if (!canceled) {
                    if (throwable is IOException) {
                        if (listener != null) {
                            val errorMessage =
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VehicleChecklistActivity).showError(errorMessage)
                        }
                    } else {
                        if (listener != null) {
                            val errorMessage =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VehicleChecklistActivity).showError(errorMessage)
                        }
                    }
                } else if (throwable is InterruptedIOException) {
                    val errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VehicleChecklistActivity).showError(errorMessage)
                }
            }

            else -> {
                (handler as e).b = null
                // Any other kind is a session request. The value in handler's b is dropped first,
                // then e.b(throwable) sorts the failure: a result of 0 or 1 selects b.b and
                // anything else selects b.a. In both cases the throwable is wrapped in a new
                // Exception for the listener in owner, which may be null.
                val error: com.evtetro.sdk.maps.session.a_2
                val exception: Exception
                if (e.b(throwable) != 0 && e.b(throwable) != 1) {
                    error = com.evtetro.sdk.maps.session.b.a
                    exception = Exception(throwable)
                } else {
                    error = com.evtetro.sdk.maps.session.b.b
                    exception = Exception(throwable)
                }
                val listener = owner as com.evtetro.sdk.maps.session.d?
                if (listener != null) {
                    listener.onFailure(error, exception)
                }
            }
        }
    }

    /**
     * Success path of the Retrofit callback, chosen by kind. Kinds 0 to 7 check either the HTTP
     * code or a status string inside the body. Kinds 8 to 16 branch on the HTTP code with a shared
     * mapping to string resources. Any other kind stores a SessionResponse.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                // Kind 0 is the bill validation step. A body whose status equals "Success" in any
                // case becomes a PaymentRequest handed to TollDiaryViewModel.fetchVehicleDetails.
                // Otherwise the error body's "message" field, or the generic text, is shown with
                // showFailureAlert.
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = owner as ValidationListener
                // response.body() is cast to DataResponse at each use. The short-circuit order
                // means the status is compared only after the body and the status are known to be
                // non-null.
                if (null != response && null != response.body() && null != (response.body() as DataResponse).status && (response.body() as DataResponse).status.equals(
                        "Success",
                        ignoreCase = true
                    )
                ) {
                    val validationResponse = response.body() as DataResponse
                    val activity = listener as CVFastagRechargeActivity
                    // The amount is sent in hundredths, as the screen sends it, so an entry of 250
                    // becomes "25000" and 250.5 becomes "25050". Non-numeric text throws
                    // NumberFormatException. An empty entry is passed through as the empty string.
                    val amountStr =
                        if (!TextUtils.isEmpty(java.lang.String.valueOf((activity.binding.etAmount as EditText).text))) java.lang.Long.toString(
                            Math.round(java.lang.Double.parseDouble(
                                java.lang.String.valueOf(
                                    (activity.binding.etAmount as EditText).text
                                )
                            ) * 100)
                        ) else java.lang.String.valueOf((activity.binding.etAmount as EditText).text)
                    // userId and mobile both take the activity's userMobile, and billerId comes
                    // from the biller the activity currently holds.
                    val `request` = PaymentRequest()
                    `request`.userId = activity.userMobile
                    `request`.mobile = activity.userMobile
                    `request`.amount = amountStr
                    `request`.billerId = activity.biller.id
                    `request`.paymentMode = "SDK"
                    // sourceFilter comes from the application instance; when that is null a fixed
                    // label is used instead, so the field is never left null.
                    if (null != MahindraApplication.getInstance().sourceFilter) {
                        `request`.sourceFilter = MahindraApplication.getInstance().sourceFilter
                    } else {
                        `request`.sourceFilter = "Bolero Pickup MaxxTruck"
                    }
                    // Only requestId and additionalInfo come from the validation response; ip, mac
                    // and deviceId are literals set here.
                    val payload = BillRequest()
                    payload.ip = "192.168.2.73"
                    payload.mac = "01-23-45-67-89-ab"
                    payload.deviceId = "123123123123123"
                    payload.requestId = validationResponse.data.validation.requestId
                    val inputParams = BillInputWrapper()
                    val inputs = ArrayList<BillInput>()
                    // The Amount input repeats the hundredths conversion on the raw text. An entry
                    // of 99.99 gives "9999" because Math.round absorbs the binary rounding error.
                    // Halves round up, so 0.125 becomes 12.5 and then "13".
                    inputs.add(
                        BillInput(
                            "Amount",
                            Math.round((activity.binding.etAmount as EditText).text.toString().toDouble() * 100).toString()
                        )
                    )
                    // The registration number is taken from the activity's regNumber as stored,
                    // with no reformatting here.
                    inputs.add(
                        BillInput(
                            "Vehicle Registration Number",
                            activity.regNumber
                        )
                    )
                    inputParams.input = inputs
                    payload.inputParams = inputParams
                    payload.additionalInfo = validationResponse.data.validation.additionalInfo
                    `request`.payload = payload
                    // The built request leaves this dispatcher here; the next network step is
                    // started by TollDiaryViewModel.fetchVehicleDetails with the activity passed
                    // in.
                    TollDiaryViewModel.fetchVehicleDetails(activity, `request`)
                } else if (null != response && null != response.errorBody() && null != response.errorBody()!!.source()) {
                    try {
                        val jsonObject = JSONObject(response.errorBody()!!.source().readUtf8())
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            (listener as CVFastagRechargeActivity).showFailureAlert(message)
                        } else {
                            (listener as CVFastagRechargeActivity).showFailureAlert("Request failed, try again later.")
                        }
                    } catch (parseException: Exception) {
                        (listener as CVFastagRechargeActivity).showFailureAlert("Request failed, try again later.")
                    }
                } else {
                    (listener as CVFastagRechargeActivity).showFailureAlert(
                        "Request failed, try again later."
                    )
                }
            }

            // Kind 1 loads toll plaza data for SaveConfigListener, and a null response does
            // nothing at all. Non-200 codes read the error body. A 200 is split into a Success
            // status, a body carrying its own message, or the generic failure.
            1 -> {
                if (null != response) {
                    com.bumptech.glide.d.logApiResponse(call, response)
                    val code = response.code()
                    val listener = owner as SaveConfigListener
                    if (code != 200) {
                        if (null != response.errorBody() && null != response.errorBody()!!.source()) {
                            try {
                                val jsonObject = JSONObject(response.errorBody()!!.source().readUtf8())
                                if (jsonObject.has("message")) {
                                    val message = jsonObject.getString("message")
                                    listener.onFailure(message)
                                } else {
                                    listener.onFailure("Request failed, try again later.")
                                }
                            } catch (parseException: Exception) {
                                listener.onFailure("Request failed, try again later.")
                            }
                        } else {
                            listener.onFailure("Request failed, try again later.")
                        }
                    } else if (null != response.body() && null != (response.body() as TollPlazaResponse).status && (response.body() as TollPlazaResponse).status.equals(
                            "Success",
                            ignoreCase = true
                        )
                    ) {
                        listener.onSaveConfigResult(response.body() as TollPlazaResponse)
                    } else if (null != response.body() && null != (response.body() as TollPlazaResponse).message) {
                        // A 200 whose status is not Success still fails, and uses the server's own
                        // message. For example, status "Failed" with a message gives
                        // onFailure(message).
                        listener.onFailure((response.body() as TollPlazaResponse).message)
                    } else {
                        listener.onFailure("Request failed, try again later.")
                    }
                }
            }

            // Kind 2 does not read the error body. A non-200 code, a missing data or billers
            // field, or a null response all give the same generic onError text. Only a 200 with
            // non-null billers calls onBillersLoaded, even when the list is empty.
            2 -> {
                val listener = owner as BillerResponseListener
                if (null != response) {
                    com.bumptech.glide.d.logApiResponse(call, response)
                    if (response.code() != 200) {
                        listener.onError("Request failed, try again later.")
                    } else if (null != response.body() && null != (response.body() as ResultResponse).data && null != (response.body() as ResultResponse).data.billers) {
                        listener.onBillersLoaded((response.body() as ResultResponse).data.billers)
                    } else {
                        listener.onError("Request failed, try again later.")
                    }
                } else {
                    listener.onError("Request failed, try again later.")
                }
            }

            // Kind 3 fetches the bill. On Success the loader is hidden and the whole FetchResponse
            // is stored on the activity before the amount range is read, so billResponse is set
            // even when the range is missing.
            3 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = owner as RefreshListener
                if (null != response && null != response.body() && null != (response.body() as FetchResponse).status && (response.body() as FetchResponse).status.equals(
                        "Success",
                        ignoreCase = true
                    )
                ) {
                    val fetchResponse = response.body() as FetchResponse
                    val activity = listener as CVFastagRechargeActivity
                    activity.hideLoader()
                    activity.billResponse = fetchResponse
                    if (null != fetchResponse && null != fetchResponse.data && null != fetchResponse.data.bill && null != fetchResponse.data.bill.validAmountRange && null != fetchResponse.data.bill.validAmountRange.minAmount && null != fetchResponse.data.bill.validAmountRange.maxAmount) {
                        // minAmount and maxAmount arrive in hundredths. toInt followed by integer
                        // division drops the remainder, so 15050 shows as 150 and 99 shows as 0.
                        activity.minAmount = fetchResponse.data.bill.validAmountRange.minAmount.toInt() / 100
                        activity.maxAmount = fetchResponse.data.bill.validAmountRange.maxAmount.toInt() / 100
                        // The range text is built from the amount_range format string with the two
                        // whole-unit values. If any part of the range is null, tvRange keeps its
                        // previous text.
                        val amountRangeText = String.format(
                            activity.getString(R.string.amount_range),
                            activity.minAmount,
                            activity.maxAmount
                        )
                        (activity.binding.tvRange as TextView).text =
                            amountRangeText
                    }
                } else if (null != response && null != response.errorBody() && null != response.errorBody()!!.source()) {
                    try {
                        val jsonObject = JSONObject(response.errorBody()!!.source().readUtf8())
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            (listener as CVFastagRechargeActivity).showOkAlert(message)
                        } else {
                            (listener as CVFastagRechargeActivity).showOkAlert("Request failed, try again later.")
                        }
                    } catch (parseException: Exception) {
                        (listener as CVFastagRechargeActivity).showOkAlert("Request failed, try again later.")
                    }
                } else {
                    (listener as CVFastagRechargeActivity).showOkAlert(
                        "Request failed, try again later."
                    )
                }
            }

            // Kind 4 saves bank details. Only a 200 is inspected; any other code or a null
            // response shows the generic error alert.
            4 -> {
                val listener = owner as DismissListener
                if (null != response && response.code() == 200) {
                    val saveConfigResponse = response.body() as SaveConfigResponse?
                    val activity = listener as CVBankHandleActivity
                    try {
                        // Nothing is shown once the activity is finishing, and hideLoader is
                        // skipped as well.
                        if (!activity.isFinishing) {
                            activity.hideLoader()
                            // Success needs a body, a dataModel and a responseMessage.type equal
                            // to "Success" ignoring case. Anything short of that shows
                            // cv_bank_info_save_error through ScreenHelpers.showMessage.
                            if (null == saveConfigResponse || null == saveConfigResponse.dataModel || TextUtils.isEmpty(
                                    saveConfigResponse.responseMessage.type
                                ) || !saveConfigResponse.responseMessage.type.equals(
                                    "Success",
                                    ignoreCase = true
                                )
                            ) {
                                ScreenHelpers.showMessage(
                                    activity,
                                    activity.getString(R.string.cv_bank_info_save_error), true,
                                    6
                                )
                            } else {
                                activity.onBankInfoSaved()
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown while reading the body or updating the screen is
                        // caught and dropped, so handling ends with neither the error message nor
                        // onBankInfoSaved.
                        e.message
                    }
                } else {
                    (listener as CVBankHandleActivity).showErrorAlert("Request failed, try again later.")
                }
            }

            // Kind 5 treats any 200 as success and forwards the body, which may be null, so the
            // listener has to cope with a null SaveConfigResponse.
            5 -> {
                val listener = owner as SaveConfigResponseListener
                if (null != response && response.code() == 200) {
                    listener.onSaveConfigResponse(response.body() as SaveConfigResponse?)
                } else {
                    listener.onResponseFailure("Request failed, try again later.")
                }
            }

            // Kind 6 mirrors kind 5: a 200 hands the possibly null OrderHistoryResponse to
            // onTransactionSelected, and any other outcome, including a null response, calls
            // onRetry.
            6 -> {
                val listener = owner as ActionListener
                if (null != response && response.code() == 200) {
                    listener.onTransactionSelected(response.body() as OrderHistoryResponse?)
                } else {
                    listener.onRetry()
                }
            }

            // Kind 7 creates the order. On Success the order id and payment session id are stored
            // on the activity and then read back from it to build the CFSession, so the activity's
            // fields hold exactly the values used for checkout.
            7 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = owner as PaymentCallback
                if (null != response && null != response.body() && null != (response.body() as OrderDetailsResponse).status && (response.body() as OrderDetailsResponse).status.equals(
                        "Success",
                        ignoreCase = true
                    )
                ) {
                    val orderResponse = response.body() as OrderDetailsResponse
                    val activity = listener as CVFastagRechargeActivity
                    // A finishing activity skips the checkout entirely, and orderIdKey and
                    // tokenKey are left unchanged.
                    if (!activity.isFinishing) {
                        activity.hideLoader()
                        activity.orderIdKey = orderResponse.data.order.orderId
                        activity.tokenKey = orderResponse.data.order.paymentSessionId
                        try {
                            val cfSession = CFSession.CFSessionBuilder()
                                .setEnvironment(activity.environment)
                                .setPaymentSessionID(activity.tokenKey)
                                .setOrderId(activity.orderIdKey)
                                .build()
                            // Seven modes from CFPaymentModes are enabled for the drop checkout
                            // screen; a mode left out here is not offered to the user.
                            val cfPaymentComponent = CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .add(CFPaymentComponent.CFPaymentModes.UPI)
                                .add(CFPaymentComponent.CFPaymentModes.NB)
                                .add(CFPaymentComponent.CFPaymentModes.WALLET)
                                .add(CFPaymentComponent.CFPaymentModes.EMI)
                                .add(CFPaymentComponent.CFPaymentModes.PAY_LATER)
                                .add(CFPaymentComponent.CFPaymentModes.PAYPAL)
                                .build()
                            // Theme colors are hex strings. The navigation bar and the buttons
                            // share one background color with white text on it, and the primary
                            // and secondary text are both black.
                            val cfNativeCheckoutUITheme = CFTheme.CFThemeBuilder()
                                .setNavigationBarBackgroundColor("#fc2678")
                                .setNavigationBarTextColor("#ffffff")
                                .setButtonBackgroundColor("#fc2678")
                                .setButtonTextColor("#ffffff")
                                .setPrimaryTextColor("#000000")
                                .setSecondaryTextColor("#000000")
                                .build()
                            val cfDropCheckoutPayment = CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(cfSession)
                                .setCFUIPaymentModes(cfPaymentComponent)
                                .setCFNativeCheckoutUITheme(cfNativeCheckoutUITheme)
                                .build()
                            // doPayment starts the checkout with the activity, and the payment
                            // outcome never comes back through this dispatcher. A CFException from
                            // any builder or from doPayment is only printed, and by then the
                            // loader is already hidden.
                            CFPaymentGatewayService.getInstance()
                                .doPayment(activity, cfDropCheckoutPayment)
                        } catch (exception: CFException) {
                            exception.printStackTrace()
                        }
                    }
                } else if (null != response && null != response.errorBody() && null != response.errorBody()!!.source()) {
                    try {
                        val jsonObject = JSONObject(response.errorBody()!!.source().readUtf8())
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            (listener as CVFastagRechargeActivity).showErrorAlert(message)
                        } else {
                            (listener as CVFastagRechargeActivity).showErrorAlert("Request failed, try again later.")
                        }
                    } catch (parseException: Exception) {
                        (listener as CVFastagRechargeActivity).showErrorAlert("Request failed, try again later.")
                    }
                } else {
                    (listener as CVFastagRechargeActivity).showErrorAlert(
                        "Request failed, try again later."
                    )
                }
            }

            // Kind 8 downloads a checklist report. Like kinds 9 to 16, it maps HTTP codes to
            // messages: 400, 404, 406 and unknown codes to info_request_failed, 500 to
            // communication_error, 502 and 503 to server_not_reachable, and 504 to
            // response_timeout. 401 and 403 take no action. For this kind every other path hides
            // the loader.
            8 -> {
                val responseCode = response.code()
                val listener = handler as ChecklistActionListener?
                when (responseCode) {
                    200 -> {
                        if (null != response.body()) {
                            val downloadChecklistResponse =
                                response.body() as DownloadChecklistResponse?
                            if (null != downloadChecklistResponse && null != downloadChecklistResponse.statusCode && downloadChecklistResponse.statusCode!!.toInt() == 200) {
                                // A 200 also needs the body's own statusCode to equal 200; a body
                                // without it goes to the else branch below.
                                val res = response.body() as DownloadChecklistResponse?
                                if (null != res && null != res.dataModel) {
                                    val model = res.dataModel!!
                                    val activity = listener as ChecklistHistoryVehicleDetailsActivity
                                    activity.hideLoader()
                                    // pdfContent is turned into a String before decoding.
                                    // java.util.Base64's basic decoder expects plain Base64 with
                                    // no line breaks.
                                    val content = java.lang.String.valueOf(model.pdfContent)
                                    try {
                                        val decodedString = Base64.getDecoder().decode(content)
                                        val pdfDirPath =
                                            activity.getExternalFilesDir(null)
                                        // The name carries System.currentTimeMillis(), so
                                        // successive downloads get distinct file names instead of
                                        // replacing an earlier report.
                                        val fileName =
                                            "Vehicle_Checklist" + System.currentTimeMillis() + ".pdf"
                                        // The PDF goes to the public Documents folder under
                                        // CV/Report, which is created first when no download has
                                        // made it yet.
                                        val targetDir: File = File(
                                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                                            "CV/Report"
                                        )
                                        // mkdirs returns false when the folder already exists; the
                                        // result is ignored and the write goes ahead either way.
                                        targetDir.mkdirs()
                                        val targetFile = File(targetDir, fileName)
                                        // FileOutputStream creates the file or truncates an
                                        // existing one. The notification is shown only after write
                                        // and close both succeed. An IOException anywhere in the
                                        // block is printed and no notification follows.
                                        val fos = FileOutputStream(targetFile)
                                        fos.write(decodedString)
                                        fos.close()
                                        activity.showDownloadNotification(fileName)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                val errorMessage =
                                    MahindraApplication.appContext
                                        .getString(R.string.communication_error)
                                val activity = listener as ChecklistHistoryVehicleDetailsActivity
                                activity.hideLoader()
                            }
                        } else {
                            val errorMessage =
                                MahindraApplication.appContext.getString(R.string.communication_error)
                            val activity = listener as ChecklistHistoryVehicleDetailsActivity
                            activity.hideLoader()
                        }
                    }

                    406, 400 -> {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }

                    500 -> {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.communication_error)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }

                    404 -> {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }

                    // 401 and 403 take no action here, so the loader stays as it is and nothing is
                    // shown.
                    401, 403 -> {
                    }

                    503, 502 -> {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }

                    504 -> {
                        val errorMessage =
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }

                    else -> {
                        val errorMessage =
                            MahindraApplication.appContext
                                .getString(R.string.info_request_failed)
                        val activity = listener as ChecklistHistoryVehicleDetailsActivity
                        activity.hideLoader()
                    }
                }
            }

            // Kind 9 loads checkpoints. A 200 with body statusCode 200 and a dataModel calls
            // showChecklist. The same 200 with a null dataModel does nothing, and a different
            // statusCode shows info_request_failed.
            9 -> {
                val s: String
                val responseCode = response.code()
                val listener = handler as ChecklistEventListener?
                when (responseCode) {
                    200 -> {
                        if (null != response.body()) {
                            val getCheckpointsResponse = response.body() as GetCheckpointsResponse?
                            if (null != getCheckpointsResponse && null != getCheckpointsResponse.statusCode && getCheckpointsResponse.statusCode!!.toInt() == 200) {
                                val res = response.body() as GetCheckpointsResponse?
                                if (null != res && null != res.dataModel) {
                                    val model = res.dataModel
                                    listener!!.showChecklist(model)
                                }
                            } else {
                                val s =
                                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                                listener!!.showMessage(s)
                            }
                        } else {
                            val s =
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            listener!!.showMessage(s)
                        }
                    }

                    406, 400 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        listener!!.showMessage(s)
                    }

                    500 -> {
                        s = MahindraApplication.appContext.getString(R.string.communication_error)
                        listener!!.showMessage(s)
                    }

                    404 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        listener!!.showMessage(s)
                    }

                    401, 403 -> {
                    }

                    503, 502 -> {
                        s = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        listener!!.showMessage(s)
                    }

                    504 -> {
                        s = MahindraApplication.appContext.getString(R.string.response_timeout)
                        listener!!.showMessage(s)
                    }

                    else -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        listener!!.showMessage(s)
                    }
                }
            }

            // Kind 10 reads the global alert status. Unlike kinds 8, 9 and 11 it does not check
            // the body's statusCode, and a body without a dataModel is ignored without any
            // message.
            10 -> {
                val s: String
                val responseCode = response.code()
                val listener = handler as ChecklistStateListener?
                when (responseCode) {
                    200 -> {
                        if (null != response.body()) {
                            val globalAlertStatusResponse =
                                response.body() as GetGlobalVehicleChecklistAlertStatusResponse?
                            if (null != globalAlertStatusResponse && null != globalAlertStatusResponse.dataModel) {
                                val dataModel = globalAlertStatusResponse.dataModel!!
                                val activity = listener as VehicleChecklistActivity
                                // On a finishing activity neither the loader nor the switch is
                                // touched.
                                if (!activity.isFinishing) {
                                    activity.hideLoader()
                                    // alertSwitch follows GlobalEnable only when the server sends
                                    // a value; a missing value keeps the switch where it was.
                                    if (null != dataModel.GlobalEnable) {
                                        val alertSwitch =
                                            activity.binding?.alertSwitch
                                        alertSwitch?.setChecked(dataModel.GlobalEnable!!)
                                    }
                                }
                            }
                        } else {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VehicleChecklistActivity).showMessage(s)
                        }
                    }

                    406, 400 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }

                    500 -> {
                        s = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }

                    404 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }

                    401, 403 -> {
                    }

                    503, 502 -> {
                        s = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }

                    504 -> {
                        s = MahindraApplication.appContext.getString(R.string.response_timeout)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }

                    else -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showMessage(s)
                    }
                }
            }

            // Kind 11 loads the checklist list with its listener in owner. Failures go to
            // showContactNumbers with the mapped message.
            11 -> {
                val s: String
                val responseCode = response.code()
                val listener = owner as ChecklistRefreshListener?
                when (responseCode) {
                    200 -> {
                        if (null != response.body()) {
                            val checklistResponse = response.body() as GetChecklistResponse?
                            if (null != checklistResponse && null != checklistResponse.statusCode && checklistResponse.statusCode!!.toInt() == 200) {
                                val res = response.body() as GetChecklistResponse?
                                if (null != res && null != res.dataModel) {
                                    val models = res.dataModel!!
                                    val activity = listener as VehicleChecklistActivity
                                    // The loader is hidden before the finishing check, so it goes
                                    // away even when the list is not applied.
                                    activity.hideLoader()
                                    // An empty list leaves the adapter's previous items in place;
                                    // only a non-empty list replaces them. The adapter is attached
                                    // to the recycler again after the refresh.
                                    if (!activity.isFinishing && models.size > 0) {
                                        val adapter = activity.adapter
                                        if (adapter != null) {
                                            adapter.items = models
                                            adapter.refresh()
                                        }
                                        (activity.binding?.checklistRecycler)?.setAdapter(activity.adapter)
                                    }
                                }
                            } else {
                                val s =
                                    MahindraApplication.appContext
                                        .getString(R.string.info_request_failed)
                                (listener as VehicleChecklistActivity).showContactNumbers(s)
                            }
                        } else {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VehicleChecklistActivity).showContactNumbers(s)
                        }
                    }

                    406, 400 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }

                    500 -> {
                        s = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }

                    404 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }

                    401, 403 -> {}

                    503, 502 -> {
                        s = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }

                    504 -> {
                        s = MahindraApplication.appContext.getString(R.string.response_timeout)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }

                    else -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VehicleChecklistActivity).showContactNumbers(s)
                    }
                }
            }

            // Kind 12 loads vehicles for selection. Both lists on the activity are cleared and
            // refilled, and a vehicle starts out selected when its checkListPreference is 1.
            12 -> {
                val s: String
                val responseCode = response.code()
                val listener = handler as ChecklistFilterListener?
                when (responseCode) {
                    200 -> {
                        if (null != response.body()) {
                            // The body is cast without a status check, and a 200 whose data is
                            // null changes nothing, not even the loader.
                            val body = response.body() as VehicleChecklistEnableDisableResponse
                            if (body.data != null) {
                                val data = body.data!!
                                val activity = listener as VCAddVehiclesActivity
                                val allVehicles = activity.allVehicles
                                val selectedVehicles = activity.selectedVehicles
                                // The size checks only skip clearing lists that are already empty;
                                // after them both lists are empty before the new data is added.
                                if (allVehicles.size > 0) {
                                    allVehicles.clear()
                                }
                                if (selectedVehicles.size > 0) {
                                    selectedVehicles.clear()
                                }
                                activity.hideLoader()
                                allVehicles.addAll(data)
                                activity.binding?.vehicleList
                                    ?.setAdapter(activity.adapter)
                                activity.adapter?.replaceVehicles(allVehicles)

                                // Worked example: preferences 1, 0, 1 give two selected out of
                                // three, so the select-all state is left as it was. Preferences 1,
                                // 1 select both and switch the label to cv_timefence_deselect. An
                                // empty result gives 0 of 0, which also counts as all selected.
                                for (vehicle in allVehicles) {
                                    if ((vehicle.checkListPreference == 1)) {
                                        selectedVehicles.add(vehicle)
                                    }
                                }
                                if (selectedVehicles.size == allVehicles.size) {
                                    val selectedText =
                                        activity.binding?.selectedText
                                    selectedText?.setText(activity.resources.getString(R.string.cv_timefence_deselect))
                                    activity.binding?.selectAllCheckBox
                                        ?.setChecked(true)
                                }
                                // updateSelectionCount runs last, so it counts the rebuilt
                                // selectedVehicles.
                                activity.updateSelectionCount()
                            }
                        } else {
                            val s =
                                MahindraApplication.appContext
                                    .getString(R.string.info_request_failed)
                            (listener as VCAddVehiclesActivity).showErrorMessage(s)
                        }
                    }

                    406, 400 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }

                    500 -> {
                        s = MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }

                    404 -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }

                    401, 403 -> {}

                    503, 502 -> {
                        s = MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }

                    504 -> {
                        s = MahindraApplication.appContext.getString(R.string.response_timeout)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }

                    else -> {
                        s = MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as VCAddVehiclesActivity).showErrorMessage(s)
                    }
                }
            }

            // Kinds 13 to 16 are handled in the private methods below, which follow the same
            // code-to-message mapping as kinds 8 to 12.
            13 -> {
                handleVehicleListResponse(call, response)
            }

            14 -> {
                handleDriverChecklistResponse(call, response)
            }

            15 -> {
                handleAddVehiclesResponse(call, response)
            }

            16 -> {
                handleVehicleChecklistResponse(call, response)
            }

            else -> {
                // Any other kind is a session request. Codes other than 200 and 201 build an a_2
                // from the code and the "message" response header, which is null when absent. They
                // then clear b and report failure with no exception attached.
                val code = response.code()
                val listener = owner as com.evtetro.sdk.maps.session.d?
                val session = handler as e
                if (code != 200 && response.code() != 201) {
                    val error = com.evtetro.sdk.maps.session.a_2(
                        response.code(),
                        response.headers().get("message")
                    )
                    session.b = null
                    if (listener != null) {
                        listener.onFailure(error, null)
                    }
                } else {
                    // On 200 or 201 the body is stored in b and the listener is notified before c
                    // is set to the current time, so a listener that reads c still sees the
                    // previous value.
                    session.b = response.body() as SessionResponse?
                    if (listener != null) {
                        listener.onSuccess()
                    }
                    session.c = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Kind 13 lists vehicle history through DocumentListListener. Every branch that reports uses
     * listener!!, so handler has to hold a non-null listener.
     */
    private fun handleVehicleListResponse(call: Call<Any?>, response: Response<Any?>) {
        val responseCode = response.code()
        val listener = handler as DocumentListListener?
        val errorMessage: String
        when (responseCode) {
            200 -> {
                if (null != response.body()) {
                    val vehicleListResponse = response.body() as GetVehicleListHistoryResponse?
                    if (null != vehicleListResponse && null != vehicleListResponse.statusCode && vehicleListResponse.statusCode!!.toInt() == 200) {
                        // A body statusCode of 200 with a dataModel shows the items; any other
                        // statusCode shows the server's responseMessage text.
                        val res = response.body() as GetVehicleListHistoryResponse?
                        if (null != res && null != res.dataModel) {
                            val models = res.dataModel
                            listener!!.showItems(models)
                        }
                    } else {
                        // When the response message, or any link leading to it, is null, toString
                        // turns it into the text "null", and that is what the listener receives.
                        listener!!.showError(
                            vehicleListResponse?.responseMessage
                                ?.message.toString()
                        )
                    }
                } else {
                    listener!!.showError(
                        (response.body() as GetVehicleListHistoryResponse?)?.responseMessage?.message.toString()
                    )
                }
            }

            406, 400 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                listener!!.showError(errorMessage)
            }

            500 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.communication_error)
                listener!!.showError(errorMessage)
            }

            404 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                listener!!.showError(errorMessage)
            }

            401, 403 -> {
            }

            503, 502 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                listener!!.showError(errorMessage)
            }

            504 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                listener!!.showError(errorMessage)
            }

            else -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                listener!!.showError(errorMessage)
            }
        }
    }

    /**
     * Kind 14 saves a driver checklist, comparing the body's statusCode with 200 as a number. On
     * success the loader is hidden, the server's responseMessage text is shown in a common alert,
     * and a Timer schedules ActivityTimerTask.
     */
    private fun handleDriverChecklistResponse(call: Call<Any?>, response: Response<Any?>) {
        val responseCode = response.code()
        val listener = handler as ChecklistDeleteListener?
        val errorMessage: String
        when (responseCode) {
            200 -> {
                if (null != response.body()) {
                    val saveChecklistResponse = response.body() as SaveChecklistResponse?
                    if (null != saveChecklistResponse && saveChecklistResponse.statusCode == 200) {
                        val res = response.body() as SaveChecklistResponse
                        val activity = listener as VCDriverChecklistActivity
                        activity.hideLoader()
                        ScreenHelpers.showCommonAlert(
                            activity, "",
                            res.responseMessage.message, "", true, false, "",
                            true
                        )

                        // ActivityTimerTask runs once, 2100 ms after the alert is shown, and
                        // receives the activity, its own Timer and the value 1.
                        val timer1 = Timer()
                        timer1.schedule(ActivityTimerTask(activity, timer1, 1), 2100L)

                    } else {
                        errorMessage =
                            MahindraApplication.appContext
                                .getString(R.string.info_request_failed)
                        (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
                    }
                } else {
                    errorMessage =
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
                }
            }

            406, 400 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }

            500 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.communication_error)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }

            404 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }

            401, 403 -> {
            }

            503, 502 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }

            504 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }

            else -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VCDriverChecklistActivity).showErrorMessage(errorMessage)
            }
        }
    }

    /**
     * Kind 15 adds vehicles. Any 200 with a non-null body counts as success, with no status field
     * checked.
     */
    private fun handleAddVehiclesResponse(call: Call<Any?>, response: Response<Any?>) {
        val responseCode = response.code()
        val listener = handler as ChecklistSearchListener?
        val errorMessage: String
        when (responseCode) {
            200 -> {
                if (null != response.body()) {
                    val activity = listener as VCAddVehiclesActivity
                    // The loader is hidden before the finishing check, while the alert and the
                    // delayed task run only on an activity that is not finishing.
                    activity.hideLoader()
                    if (!activity.isFinishing) {
                        ScreenHelpers.showCommonAlert(
                            activity, "",
                            activity.resources.getString(R.string.user_alert_text),
                            "", true, false, "",
                            true
                        )
                        // DelayedActionTask runs once, 2000 ms after the alert, and receives the
                        // activity, the Timer and the value 28.
                        val timer = Timer()
                        timer.schedule(DelayedActionTask(activity, timer, 28), 2000L)
                    }
                } else {
                    errorMessage =
                        MahindraApplication.appContext
                            .getString(R.string.info_request_failed)
                    (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
                }
            }

            406, 400 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }

            500 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.communication_error)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }

            404 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }

            401, 403 -> {
            }

            503, 502 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }

            504 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }

            else -> {
                errorMessage =
                    MahindraApplication.appContext
                        .getString(R.string.info_request_failed)
                (listener as VCAddVehiclesActivity).showStatusMessage(errorMessage)
            }
        }
    }

    /**
     * Kind 16 syncs a checklist. A 200 with any body only hides the loader on an activity that is
     * not finishing, and nothing else is shown.
     */
    private fun handleVehicleChecklistResponse(call: Call<Any?>, response: Response<Any?>) {
        val responseCode = response.code()
        val listener = handler as ChecklistSyncListener?
        val errorMessage: String
        when (responseCode) {
            200 -> {
                if (null != response.body()) {
                    val activity = listener as VehicleChecklistActivity
                    if (!activity.isFinishing) {
                        activity.hideLoader()
                    }
                } else {
                    errorMessage =
                        MahindraApplication.appContext
                            .getString(R.string.info_request_failed)
                    (listener as VehicleChecklistActivity).showError(errorMessage)
                }
            }

            406, 400 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }

            500 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.communication_error)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }

            404 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }

            401, 403 -> {
            }

            503, 502 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }

            504 -> {
                errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }

            else -> {
                errorMessage =
                    MahindraApplication.appContext
                        .getString(R.string.info_request_failed)
                (listener as VehicleChecklistActivity).showError(errorMessage)
            }
        }
    }

    /**
     * Returns a new com.evtetro.sdk.maps.location.engine.f built around the callback.
     * addLocationCallback stores this value per callback and passes it to b, and later to d.
     */
    override fun a(callback: com.evtetro.sdk.maps.location.engine.c): Any {
        return com.evtetro.sdk.maps.location.engine.f(callback)
    }

    /**
     * Registers value, which has to be a LocationListener, with LocationManager on a provider
     * chosen from request.b. request.a is passed as the minimum time between updates, with a
     * minimum distance of 0.
     */
    override fun b(request: com.evtetro.sdk.maps.location.engine.e, value: Any?, looper: Looper?) {
        val listener = value as LocationListener
        val priority = request.b
        val bestProvider: String?
        if (priority != 3) {
            // Priority 3 skips this block and goes straight to the passive provider. Otherwise 0
            // asks for fine accuracy and high power, 1 for fine accuracy and medium power, and any
            // other value for coarse accuracy and low power; cost is always allowed.
            val criteria = Criteria()
            criteria.setAccuracy(if (priority == 0 || priority == 1) Criteria.ACCURACY_FINE else Criteria.ACCURACY_COARSE)
            criteria.setCostAllowed(true)
            criteria.setPowerRequirement(
                if (priority == 0) Criteria.POWER_HIGH else if (priority == 1) Criteria.POWER_MEDIUM else Criteria.POWER_LOW
            )
            // getBestProvider with true considers only enabled providers and can return null; in
            // that case, as for priority 3, the passive provider is used.
            bestProvider =
                (owner as LocationManager).getBestProvider(criteria, true)
        } else {
            bestProvider = null
        }
        val provider = bestProvider ?: LocationManager.PASSIVE_PROVIDER
        // The chosen name is kept in handler, replacing the initial "passive". The GPS test below
        // compares against it; for example, priority 0 with GPS enabled picks GPS and so also
        // registers on the network provider.
        handler = provider
        (owner as LocationManager).requestLocationUpdates(
            provider,
            request.a, 0f, listener, looper
        )
        // request.b is read again here, and priorities 0 and 1 are the ones that count as high
        // accuracy.
        val currentPriority = request.b
        if ((currentPriority == 0 || currentPriority == 1) && (handler as String).equals(LocationManager.GPS_PROVIDER)) {
            // High-accuracy requests on GPS also listen to the network provider
            try {
                (owner as LocationManager).requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    request.a,
                    0f,
                    listener,
                    looper
                )
            } catch (e: IllegalArgumentException) {
                // If the network provider is missing, requestLocationUpdates throws
                // IllegalArgumentException. It is printed, and the GPS registration already made
                // stays active.
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports the single best last-known fix across all providers the LocationManager lists, or a
     * failure when none has a fix.
     */
    override fun c(callback: com.evtetro.sdk.maps.location.engine.c) {
        val locationManager = owner as LocationManager
        var bestLocation: Location? = null
        for (provider in locationManager.allProviders) {
            var lastKnownLocation: Location?
            try {
                // A provider that rejects the query with IllegalArgumentException is treated as
                // having no fix.
                lastKnownLocation = locationManager.getLastKnownLocation(provider)
            } catch (e: IllegalArgumentException) {
                e.toString()
                lastKnownLocation = null
            }
            // Providers without a fix are skipped. A candidate replaces the current best, which
            // starts as null, only when AppHelpers.isBetterLocation returns true for it against that best.
            if (lastKnownLocation == null || !com.bumptech.glide.AppHelpers.isBetterLocation(lastKnownLocation, bestLocation)) {
                continue
            }
            bestLocation = lastKnownLocation
        }
        if (bestLocation != null) {
            val locations = ArrayList<Location>()
            locations.add(bestLocation)
            // The list always holds exactly one location, so its first element is what reaches the
            // callback.
            val result = Collections.unmodifiableList(locations)
            callback.e2(com.torvirel.adrenox.emanual.requests.LocationResult(result))
        } else {
            // This also covers a LocationManager with no providers, since the loop never runs.
            callback.onFailure(Exception("Last location unavailable"))
        }
    }

    /**
     * value is the object stored by addLocationCallback. removeUpdates drops that listener from
     * every provider it was registered on, so the GPS and network registrations made by b end
     * together. A null value does nothing.
     */
    override fun d(value: Any?) {
        val listener = value as LocationListener?
        if (listener != null) {
            (owner as LocationManager).removeUpdates(listener)
        }
    }

    companion object {

        /**
         * Flattens dispatchers into pairs: owner goes to slot 2i and handler to slot 2i+1. Each is
         * kept as is when it is already a g and otherwise converted with g.d. Two dispatchers give
         * four slots, first.owner, first.handler, second.owner, second.handler, and none gives an
         * empty array.
         */
        @JvmStatic
        fun toExpressionArray(vararg stops: CallbackDispatcher): Array<g?> {
            val array = arrayOfNulls<g>(stops.size * 2)
            for (index in stops.indices) {
                val stop = stops[index]
                val obj = stop.owner
                val input: g? =
                    if (obj is g) (obj as g?) else g.d(obj)
                val output: g? = if (stop.handler is g) (stop.handler as g?) else g.d(
                    stop.handler
                )
                array[index * 2] = input
                array[index * 2 + 1] = output
            }
            return array
        }
    }

    /**
     * Runs the upstream Flow held in owner through catchImpl, an internal kotlinx.coroutines
     * function that the file-level suppression makes callable here. A non-null result is the
     * upstream exception, which goes to the lambda in handler with the collector as receiver. A
     * null result means the flow completed, and nothing more happens.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val e1: Throwable? = (owner as Flow<Any?>).catchImpl(collector)
        if (e1 != null) {
            val action = handler as suspend FlowCollector<Any?>.(Throwable) -> Unit
            action(collector, e1)
        }
    }

    /**
     * Passes the value down the owner chain before acting, so the innermost dispatcher updates
     * first. It then calls h on w's field l with the current camera position and whether value
     * equals 36.
     */
    fun updateCameraZoom(value: Int) {
        // Forward to the chained dispatcher first
        val originalDispatcher = owner as CallbackDispatcher?
        if (originalDispatcher != null) {
            originalDispatcher.updateCameraZoom(value)
        }

        val callback = handler as w
        callback.l.h(
            callback.a.cameraPosition,
            value == 36
        )
    }

    /**
     * Same steps as updateCameraZoom, including the same h call; only the forwarding recurses
     * through updateCameraTilt instead.
     */
    fun updateCameraTilt(value: Int) {
        // Forward to the chained dispatcher first
        val originalDispatcher = owner as CallbackDispatcher?
        if (originalDispatcher != null) {
            originalDispatcher.updateCameraTilt(value)
        }

        val callback = handler as w
        callback.l.h(
            callback.a.cameraPosition,
            value == 36
        )
    }

    /**
     * Removes the callback's stored value and hands it to the d in owner. A callback that was
     * never added, or a registry not yet created, passes null, which the LocationManager variant's
     * d ignores.
     */
    fun removeLocationCallback(callback: com.evtetro.sdk.maps.location.engine.c?) {
        if (callback == null) {
            throw NullPointerException("callback == null")
        } else {
            val remove = (handler as ConcurrentHashMap<Any, Any>?)?.remove(callback)
            (owner as d).d(remove)
            return
        }
    }

    /**
     * Registers a location callback through the d in owner, keeping one value per callback in a
     * ConcurrentHashMap held in handler.
     */
    fun addLocationCallback(
        request: com.evtetro.sdk.maps.location.engine.e?,
        callback: com.evtetro.sdk.maps.location.engine.c?,
        looper: Looper?
    ) {
        // Both null checks run before anything else, and the map could not take a null key anyway,
        // since ConcurrentHashMap rejects null keys.
        if (request == null) {
            throw NullPointerException("request == null")
        }
        if (callback == null) {
            throw NullPointerException("callback == null")
        }

        // The map is created on first use, so handler has to be null or an existing map; a
        // dispatcher built with anything else in handler fails at the cast below.
        if (handler == null) {
            handler = ConcurrentHashMap<Any, Any>()
        }
        val map = handler as ConcurrentHashMap<Any?, Any?>
        // A callback added twice reuses the value made the first time, so b receives the same
        // object again rather than a new one.
        var obj = map[callback]
        val engine = owner as d
        if (obj == null) {
            obj = engine.a(callback)
        }
        map[callback] = obj
        // A null looper means the main thread's looper, so updates are delivered there by default.
        engine.b(
            request, obj,
            if (looper == null) Looper.getMainLooper() else looper
        )
    }

}
