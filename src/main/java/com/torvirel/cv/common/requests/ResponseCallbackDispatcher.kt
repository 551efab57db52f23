/*
 * Routes the results of many unrelated asynchronous APIs to screens and helpers through one
 * generic class whose constructor takes a target object and an integer kind. Retrofit's onResponse
 * and onFailure, the image compression callbacks, the Play services listeners and most map
 * callbacks switch on kind and cast target to the type that kind expects, so a target of the wrong
 * type fails with ClassCastException at the first cast. Retrofit responses are sorted by HTTP
 * status code into a loaded-data call or an error message on the target, and failures are sorted
 * by cancel state and throwable type. The OkHttp TaskRunner Backend methods wait and notify on the
 * TaskRunner's monitor, read System.nanoTime and hand runnables to the ThreadPoolExecutor kept as
 * target. No state is kept beyond the two constructor values.
 */
package com.torvirel.cv.common.requests

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.location.Location
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.CircularImageView
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter
import com.torvirel.adrenox.emanual.requests.LocationResult
import com.torvirel.adrenox.journeyplanner.adapter.PlacesSearchAdapter
import com.torvirel.adrenox.myaccount.interfaces.ImageCompressCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVAlertConfigurationActivity
import com.torvirel.cv.alerts.responses.ResponseMessage
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.callbacks.StatusCallback
import com.torvirel.cv.common.responses.AlertDetailResponse
import com.torvirel.cv.common.responses.CVAddOrListDriverResponse
import com.torvirel.cv.common.responses.EnableResponse
import com.torvirel.cv.common.responses.models.CVAlertDetailData
import com.torvirel.cv.common.rest.ApiStatus
import com.torvirel.cv.common.rest.AppExecutors
import com.torvirel.cv.common.rest.Resource
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryOrderDetailsActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditCallback
import com.torvirel.cv.consignmentmanagement.owner.listener.TripSummaryListener
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentEditListResponse
import com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryResponse
import com.torvirel.cv.consignmentmanagement.owner.responses.TripSummaryUserDetailsResponse
import com.torvirel.cv.epayment.interfaces.PaymentCallback
import com.torvirel.cv.epayment.models.PaymentResponse
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity
import com.torvirel.cv.fleetmanagerprofile.model.MyFleetDataList
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity
import com.torvirel.cv.leadgeneration.responses.LeadGenerationSaveResponse
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity
import com.torvirel.cv.pinvalidation.models.PinValidationResponse
import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity
import com.torvirel.cv.tolldiary.model.BoschTollsResponse
import com.torvirel.cv.tolldiary.model.StatusResponse
import com.torvirel.cv.tolldiary.model.TollFare
import com.torvirel.cv.tolldiary.model.TollListCustomResponse
import com.torvirel.cv.tolldiary.model.TollPlaza
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.tolldiary.model.VehicleInfo
import com.torvirel.cv.vehiclehealthstatus.listeners.VehicleHealthListener
import com.torvirel.cv.vehiclehealthstatus.response.VehicleHealthDetailsResponse
import com.evtetro.sdk.maps.LogoImageLoadCallback
import com.evtetro.sdk.maps.location.w
import com.evtetro.sdk.maps.log.Logger
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse
import com.evtetro.sdk.services.api.autosuggest.model.ELocation
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner.Backend
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback whose behaviour is selected by [kind]; results are delivered to [target].
 */
class ResponseCallbackDispatcher<T>(
    val target: Any?,
    val kind: Int,
) : Callback<T>, OnResponseCallback<Any?>, ImageCompressCallback, com.evtetro.sdk.maps.location.engine.c,
    OnSuccessListener<Any?>, OnFailureListener, com.evtetro.sdk.maps.renderer.glsurfaceview.c, LogoImageLoadCallback,
    Backend {

    /**
     * This builds the dispatcher as kind 22. The three arguments go unchanged, together with
     * TaskRunner.INSTANCE, into the object stored as target.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(
        okhttp3.internal.connection.RealConnectionPool(
            okhttp3.internal.concurrent.TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit
        ),
        22,
    )

    // Runs tasks on an unbounded thread pool whose idle threads expire after 60 seconds.
    constructor(threadFactory: java.util.concurrent.ThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        23,
    )

    // Holds the location component weakly so that updates do not keep it alive.
    constructor(locationComponent: w) : this(WeakReference(locationComponent), 18)

    /**
     * Retrofit invokes this when the call could not be executed or its response could not be read;
     * HTTP error statuses go to onResponse instead. Most kinds follow one pattern. For a call that
     * was not canceled, an IOException produces the timeout reaction and any other throwable the
     * generic failure reaction. For a canceled call, only an InterruptedIOException reaches the
     * target and every other throwable is dropped. SocketTimeoutException extends
     * InterruptedIOException, which extends IOException, so a read timeout on a live call takes
     * the timeout branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<T>, t: Throwable) {
        // Kinds 0 to 7, 9, 11 and 13 to 16 have their own branch here. Any other kind, including
        // 18, 22 and 23 set by the secondary constructors, falls to the VehicleHealthListener
        // branch at the end.
        when (kind) {
            0 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                // The cancel flag is read once and reused below, so a cancel that lands while this
                // branch runs does not change which path is taken.
                val canceled = call.isCanceled
                // The cast accepts a null target; on a live call a null listener means the failure
                // is reported to no one.
                val tripSummaryListener = target as TripSummaryListener?
                if (!canceled) {
                    if (tripSummaryListener != null) {
                        // A live call with any IOException, timeouts included, only triggers
                        // onRefresh on the listener, and the non-IO branch below does the same, so
                        // the listener cannot tell the two cases apart.
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            tripSummaryListener.onRefresh()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            tripSummaryListener.onRefresh()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    tripSummaryListener!!.onRefresh()
                }
            }
            // Kind 1 dismisses the progress indicator of CVTripSummaryOrderDetailsActivity. The
            // target is null-checked only for live calls; for canceled calls it is cast directly.
            1 -> {
                // CVTripSummaryOrderDetailsActivity
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                if (!canceled) {
                    if (target != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                }
            }
            // Kind 2 shows fixed English messages through StatusCallback.showMessage rather than
            // string resources, the same texts kind 2 uses in onResponse.
            2 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                val subscribedAlertsCallback = target as StatusCallback?
                if (!canceled) {
                    if (subscribedAlertsCallback != null) {
                        if (t is IOException) {
                            subscribedAlertsCallback.showMessage("Request timeout, try again later.")
                        } else {
                            subscribedAlertsCallback.showMessage("Request failed, try again later.")
                        }
                    }
                } else if (t is InterruptedIOException) {
                    subscribedAlertsCallback!!.showMessage("Request failed, try again later.")
                }
            }
            // Kind 3 passes a resource message to TripEditCallback.onError. It uses
            // response_timeout for an IOException, and info_request_failed for any other throwable
            // or for an interrupted canceled call.
            3 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                val tripSummaryCallback = target as TripEditCallback?
                if (!canceled) {
                    if (tripSummaryCallback != null) {
                        if (t is IOException) {
                            tripSummaryCallback.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            tripSummaryCallback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            // Kind 4 follows the same scheme as kind 3 but reports through
            // ManagementCallback.showError.
            4 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                val addTripCallback = target as ManagementCallback?
                if (!canceled) {
                    if (addTripCallback != null) {
                        if (t is IOException) {
                            addTripCallback.showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            addTripCallback.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            // Kind 5 reports to CVAlertConfigurationActivity.showRequestFailure with false as the
            // second argument on every failure path; onResponse passes true only when the server's
            // own message is shown.
            5 -> {
                // CVAlertConfigurationActivity
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                if (!canceled) {
                    if (target != null) {
                        if (t is IOException) {
                            (target as CVAlertConfigurationActivity).showRequestFailure(
                                MahindraApplication.appContext.getString(R.string.response_timeout), false
                            )
                        } else {
                            (target as CVAlertConfigurationActivity).showRequestFailure(
                                MahindraApplication.appContext.getString(R.string.info_request_failed), false
                            )
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (target as CVAlertConfigurationActivity).showRequestFailure(
                        MahindraApplication.appContext.getString(R.string.info_request_failed), false
                    )
                }
            }
            // Kind 6 reports through ListCallback.showError4 with the same timeout and generic
            // messages as kinds 3 and 4.
            6 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                val iMyFleetMyFleetListCallback = target as ListCallback?
                if (!canceled) {
                    if (iMyFleetMyFleetListCallback != null) {
                        if (t is IOException) {
                            iMyFleetMyFleetListCallback.showError4(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            iMyFleetMyFleetListCallback.showError4(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            // Kind 7 reports through the LiveData-style holder instead of a listener. holder.context
            // must be a Context and holder.resultLiveData must be a MutableLiveData. Failures of calls that were not
            // canceled are published with i as ApiStatus.ERROR.
            7 -> {
                val canceled = call.isCanceled
                // The holder's context and resultLiveData are cast on each branch. A holder whose
                // context is not a Context, or whose resultLiveData is not a MutableLiveData,
                // throws ClassCastException instead of publishing.
                val holder = target as androidx.collection.LiveDataApiCall<*, *>
                if (!canceled) {
                    if (t is IOException) {
                        val liveData = holder.resultLiveData as MutableLiveData<Any?>
                        val timeOutErrorMsg = (holder.context as Context).getString(R.string.cv_request_time_out)
                        // postValue is used because Retrofit may deliver failures on a background
                        // thread. Observers receive Resource(ApiStatus.ERROR, null, message) on
                        // the main thread, and several posts made before that dispatch collapse to
                        // the last one.
                        liveData.postValue(Resource<Any?>(ApiStatus.ERROR, null, timeOutErrorMsg))
                    } else {
                        val liveData = holder.resultLiveData as MutableLiveData<Any?>
                        val errorMsg = (holder.context as Context).getString(R.string.cv_request_failed)
                        liveData.postValue(Resource<Any?>(ApiStatus.ERROR, null, errorMsg))
                    }
                } else if (call.isCanceled) {
                    val liveData = holder.resultLiveData as MutableLiveData<Any?>
                    val cancelledErrorMsg = (holder.context as Context).getString(R.string.cv_request_cancelled)
                    // Unlike the other branches, the cancel case uses setValue. LiveData allows
                    // setValue only on the main thread, and it delivers ApiStatus.CANCELLED to
                    // active observers immediately.
                    liveData.setValue(Resource<Any?>(ApiStatus.CANCELLED, null, cancelledErrorMsg))
                } else if (t is InterruptedIOException) {
                    val liveData = holder.resultLiveData as MutableLiveData<Any?>
                    val interruptedIOExceptionMsg = (holder.context as Context).getString(R.string.cv_request_failed)
                    liveData.postValue(Resource<Any?>(ApiStatus.ERROR, null, interruptedIOExceptionMsg))
                } else {
                    val liveData = holder.resultLiveData as MutableLiveData<Any?>
                    val errorMsg = t.message
                    liveData.postValue(Resource<Any?>(ApiStatus.ERROR, null, errorMsg))
                }
            }
            // Kind 9 asserts the PaymentCallback target with !! on every path, so the target must
            // be non-null. A live call always gets onPaymentError; a canceled one gets it only
            // when interrupted.
            9 -> {
                // PaymentCallback
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                val paymentCallback = target as PaymentCallback?
                if (!canceled) {
                    if (t is IOException) {
                        paymentCallback!!.onPaymentError("Request timeout, try again later.")
                    } else {
                        paymentCallback!!.onPaymentError("Request failed, try again later.")
                    }
                } else if (t is InterruptedIOException) {
                    paymentCallback!!.onPaymentError("Request failed, try again later.")
                }
            }
            // Kind 11 ignores both the throwable and the cancel state. Every failure, canceled
            // calls included, reports communication_error through onFilterChanged, the same method
            // onResponse uses for its error texts.
            11 -> {
                // ExpenseFilterListener
                val errorMessage = MahindraApplication.appContext.getString(R.string.communication_error)
                (target as ExpenseFilterListener).onFilterChanged(errorMessage)
            }
            // Kind 13 takes its cancel decision from CommonUtils.isCallCanceled instead of
            // call.isCanceled, then reports to LeadGenerationActivity.showReferralFailure with the
            // timeout or generic text.
            13 -> {
                // LeadGenerationActivity
                val canceled = CommonUtils.isCallCanceled(t, "t", call, t)
                if (!canceled) {
                    if (target != null) {
                        if (t is IOException) {
                            (target as LeadGenerationActivity).showReferralFailure(
                                MahindraApplication.appContext.getString(R.string.response_timeout)
                            )
                        } else {
                            (target as LeadGenerationActivity).showReferralFailure(
                                MahindraApplication.appContext.getString(R.string.info_request_failed)
                            )
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (target as LeadGenerationActivity).showReferralFailure(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
            // Kind 14 hands its error text to PinProtectionActivity.openDocumentFromUrl. The
            // target is not null-checked, so a null target throws at the cast on a live call.
            14 -> {
                // PinProtectionActivity
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                if (!canceled) {
                    if (t is IOException) {
                        (target as PinProtectionActivity).openDocumentFromUrl(
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                        )
                    } else {
                        (target as PinProtectionActivity).openDocumentFromUrl(
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                        )
                    }
                } else if (t is InterruptedIOException) {
                    (target as PinProtectionActivity).openDocumentFromUrl(
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                }
            }
            // Kind 15 reacts to every reported failure with onVehicleDetailsError on
            // CVBankHandleActivity; the throwable type changes nothing the activity receives.
            15 -> {
                // CVBankHandleActivity
                com.bumptech.glide.d.logApiFailure(call, t)
                val canceled = call.isCanceled
                if (!canceled) {
                    if (target != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (target as CVBankHandleActivity).onVehicleDetailsError()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (target as CVBankHandleActivity).onVehicleDetailsError()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (target as CVBankHandleActivity).onVehicleDetailsError()
                }
            }
            // Kind 16 clears the toll details for any failure, canceled or not, whatever the
            // throwable type.
            16 -> {
                (target as TripPublishActivity).clearTollDetails()
            }
            else -> {
                // VehicleHealthListener
                val canceled = CommonUtils.isCallCanceled(t, "t", call, t)
                // This branch serves every kind without its own case above. The
                // VehicleHealthListener cast accepts null, and a null listener on a live call
                // hears nothing.
                val vehicleHealthListener = target as VehicleHealthListener?
                if (!canceled) {
                    if (vehicleHealthListener != null) {
                        if (t is IOException) {
                            vehicleHealthListener.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            vehicleHealthListener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
        }
    }

    /**
     * The bitmap is not applied here. A runnable holding this dispatcher and the bitmap is posted
     * to the target, which must be a com.evtetro.sdk.maps.widgets.e.
     */
    override fun onSuccess(bitmap: Bitmap) {
        val runnable = com.evtetro.sdk.maps.widgets.b(this, bitmap)
        (target as com.evtetro.sdk.maps.widgets.e).post(runnable)
    }

    /**
     * Kind 8 receives an autosuggest result for SearchLocationActivity. Every other kind treats
     * the argument as a single nullable Location and forwards it to the target wrapped in a
     * LocationResult.
     */
    override fun onSuccess(besuggestSearchLocationCallback: Any?) {
        when (kind) {
            8 -> {
                val response = besuggestSearchLocationCallback as AutoSuggestAtlasResponse?
                val searchLocationActivity = target as SearchLocationActivity
                // A null response or a null suggestion list shows the retry toast. A non-null but
                // empty list changes nothing and shows no toast, so the saved places stay visible.
                if (response != null && response.suggestedLocations != null) {
                    val suggestedLocations: ArrayList<ELocation> =
                        response.suggestedLocations
                    if (suggestedLocations.size > 0) {
                        // With at least one suggestion, the saved-places list and its label are
                        // hidden and the results list is shown, so only one of the two lists is
                        // visible.
                        searchLocationActivity.savedPlacesView.visibility = View.GONE
                        searchLocationActivity.savedPlacesLabel.visibility = View.GONE
                        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(searchLocationActivity.searchResultsView, 1)
                        searchLocationActivity.searchResultsView.visibility =
                            View.VISIBLE
                        // A fresh adapter is built for every result, so earlier suggestions are
                        // replaced rather than merged, and the activity itself is set as the
                        // adapter's listener.
                        val adapter = PlacesSearchAdapter()
                        adapter.distanceMeters = 0f
                        adapter.items = suggestedLocations
                        adapter.listener = searchLocationActivity
                        searchLocationActivity.searchResultsView.setAdapter(adapter)
                    }
                } else {
                    searchLocationActivity.showToast(searchLocationActivity.getString(R.string
                        .cv_err_mmi_suggest_try_again))
                }
            }
            else -> {
                val location: Location? =
                    besuggestSearchLocationCallback as Location?
                val locationList: LocationResult
                // A non-null location becomes a one-element list, so the LocationResult passed on
                // holds either zero or one location.
                if (location != null) {
                    val locations = ArrayList<Location>()
                    locations.add(location)
                    locationList = LocationResult(locations)
                } else {
                    // Collections.emptyList() is never null, so a null location always produces an
                    // empty LocationResult.
                    val locations: List<Location>? = Collections.emptyList()
                    locationList = if (locations != null) {
                        val list = ArrayList<Location?>(locations)
                        list.removeAll(Collections.singleton(null))
                        LocationResult(list)
                    } else {
                        LocationResult(Collections.emptyList())
                    }
                }
                (target as com.evtetro.sdk.maps.location.engine.c).e2(locationList)
            }
        }
    }

    /**
     * The no-argument failure is not handled inline either; a runnable built from this dispatcher
     * is posted to the target, the same way as the bitmap success above.
     */
    override fun onFailure() {
        val runnable = com.evtetro.sdk.maps.widgets.c(this)
        (target as com.evtetro.sdk.maps.widgets.e).post(runnable)
    }

    /**
     * Kind 18's target is the WeakReference built by the location constructor, and a WeakReference
     * cannot be cast the way the else branch casts. That kind therefore only logs the exception;
     * other kinds forward it to the target's onFailure.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            18 -> {
                Logger.e("Mbgl-LocationComponent", "Failed to obtain location update", exception)
            }
            else -> {
                (target as com.evtetro.sdk.maps.location.engine.c).onFailure(exception)
            }
        }
    }

    /**
     * Only the first compressed file is used. An empty list or a null first entry returns without
     * touching the screen, so any progress indicator stays up. Kind 10 fills one of three expense
     * image slots on AddExpenseManagementActivity; any other kind sets the profile image on
     * CVAddFleetManagerActivity.
     */
    override fun onImagesCompressed(imageFiles: ArrayList<*>) {
        when (kind) {
            10 -> {
                // AddExpenseManagementActivity
                if (imageFiles.size > 0 && imageFiles[0] != null) {
                    val imageFile = (imageFiles[0] as File)
                    // decodeFile returns null for a missing or undecodable file. That null is
                    // still stored in capturedBitmap and the rest is skipped, so the progress
                    // indicator is not hidden.
                    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    val activity = target as AddExpenseManagementActivity
                    activity.capturedBitmap = bitmap
                    if (bitmap != null) {
                        // uploadTaskId is used here as a rotation in degrees. Any non-zero value
                        // decodes the file again at full size (inSampleSize 1), rotates it and
                        // replaces capturedBitmap. The value is then reset to 0, so the next image
                        // is not rotated by the same amount.
                        val rotation = activity.uploadTaskId
                        if (rotation != 0) {
                            val options = BitmapFactory.Options()
                            options.inSampleSize = 1
                            val bitmaps = BitmapFactory.decodeFile(imageFile.absolutePath, options)
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            // The last argument enables filtering. With a 90 degree rotation, a
                            // 4000 by 3000 image comes out 3000 by 4000, because createBitmap
                            // sizes the result to the transformed bounds.
                            val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                                bitmaps, 0, 0, bitmaps.width, bitmaps.height, matrix, true)
                            activity.capturedBitmap = rotatedBitmap
                            activity.uploadTaskId = 0
                        }
                        // capturedBitmap is non-null at this point because it was just set to
                        // either the decoded or the rotated bitmap.
                        val img = activity.capturedBitmap!!
                        activity.hideProgress()
                        // Each slot below loads the bitmap with Glide, bypassing the memory cache
                        // and fitting the image centred in its view.
                        val diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA
                        var sizeView: TextView? = null
                        // pendingImageSlot is compared case-sensitively with "first", "second" and
                        // "third". Any other value, including "First", shows nothing, although the
                        // progress indicator has already been hidden.
                        if (activity.pendingImageSlot.equals("first", ignoreCase = false)) {
                            val binding = activity.binding
                            if (binding != null) {
                                val imageView: AppCompatImageView? = binding.ivCalendar
                                if (imageView != null) {
                                    com.bumptech.glide.Glide.with(activity)
                                        .load(img)
                                        .skipMemoryCache(true)
                                        .fitCenter()
                                        .diskCacheStrategy(diskCacheStrategy)
                                        .into(imageView)

                                    // The size is byteCount in whole kilobytes by integer
                                    // division. A 1000 by 1000 ARGB_8888 bitmap has 4,000,000
                                    // bytes and shows "3906 KB". The figure measures the decoded
                                    // pixels, not the compressed file.
                                    val size = img.byteCount / 1024
                                    val bindings = activity.binding
                                    if (null != bindings) {
                                        sizeView = bindings.tvFooterOne
                                    }
                                    if (sizeView != null) {
                                        sizeView.text = "$size KB"
                                    }
                                    // updateImageSlotVisibility runs only after a slot was filled
                                    // and its size written, and only when both the binding and the
                                    // image view exist.
                                    activity.updateImageSlotVisibility()
                                }
                            }
                        } else if (activity.pendingImageSlot.equals("second", ignoreCase = false)) {
                            // The second slot uses ivPickDate and tvFooterTwo; otherwise it
                            // follows the same steps as the first.
                            val binding = activity.binding
                            if (binding != null) {
                                val imageView: AppCompatImageView? = binding.ivPickDate
                                if (imageView != null) {
                                    com.bumptech.glide.Glide.with(activity)
                                        .load(img)
                                        .skipMemoryCache(true)
                                        .fitCenter()
                                        .diskCacheStrategy(diskCacheStrategy)
                                        .into(imageView)

                                    val size = img.byteCount / 1024
                                    val bindings = activity.binding
                                    if (null != bindings) {
                                        sizeView = bindings.tvFooterTwo
                                    }
                                    if (sizeView != null) {
                                        sizeView.text = "$size KB"
                                    }
                                    activity.updateImageSlotVisibility()
                                }
                            }
                        } else if (activity.pendingImageSlot.equals("third", ignoreCase = false)) {
                            // The third slot uses ivRemove and tvFooterThree.
                            val binding = activity.binding
                            if (binding != null) {
                                val imageView: AppCompatImageView? = binding.ivRemove
                                if (imageView != null) {
                                    com.bumptech.glide.Glide.with(activity)
                                        .load(img)
                                        .skipMemoryCache(true)
                                        .fitCenter()
                                        .diskCacheStrategy(diskCacheStrategy)
                                        .into(imageView)

                                    val size = img.byteCount / 1024
                                    val bindings = activity.binding
                                    if (null != bindings) {
                                        sizeView = bindings.tvFooterThree
                                    }
                                    if (sizeView != null) {
                                        sizeView.text = "$size KB"
                                    }
                                    activity.updateImageSlotVisibility()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // CVAddFleetManagerActivity
                if (imageFiles.size > 0 && imageFiles[0] != null) {
                    // This uses the same decode and rotation rule as kind 10, with uploadedFileId
                    // as the rotation in degrees and profileBitmap as the stored result. A null
                    // decode leaves profileBitmap null and the loader visible.
                    val imageFile = (imageFiles[0] as File)
                    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    val activity = target as CVAddFleetManagerActivity
                    activity.profileBitmap = bitmap
                    if (bitmap != null) {
                        val rotation = activity.uploadedFileId
                        if (rotation != 0) {
                            val options = BitmapFactory.Options()
                            options.inSampleSize = 1
                            val bitmaps = BitmapFactory.decodeFile(imageFile.absolutePath, options)
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                                bitmaps, 0, 0, bitmaps.width, bitmaps.height, matrix, true)
                            activity.profileBitmap = rotatedBitmap
                            activity.uploadedFileId = 0
                        }
                        val filePathToSend: String? = null

                        if (filePathToSend.equals("Profile", ignoreCase = true)) {
                            CommonHelper.bitmapToBase64(activity.profileBitmap)
                        }

                        val img = activity.profileBitmap!!
                        activity.hideLoader()
                        val request = com.bumptech.glide.Glide.with(activity)
                            .load(img)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        // profileImageView must be non-null here; the loaded picture replaces
                        // whatever the circular view showed.
                        val profileImageView: CircularImageView = activity.profileImageView!!
                        request.into(profileImageView)
                        activity.hideLoader()
                    }
                }
            }
        }
    }

    /**
     * Either screen hides its loader and shows the generic request-failed toast; the IOException
     * details are not shown to the user.
     */
    override fun onCompressionFailed(error: IOException) {
        when (kind) {
            10 -> {
                // AddExpenseManagementActivity
                val uri = (target as AddExpenseManagementActivity).selectedImageUri
                val path = error.toString()
                (target as AddExpenseManagementActivity).hideLoader()
                (target as AddExpenseManagementActivity).showToast(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            else -> {
                // CVAddFleetManagerActivity
                val path = error.toString()
                (target as CVAddFleetManagerActivity).hideLoader()
                (target as CVAddFleetManagerActivity).showToast(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * The TaskRunner calls this before running a task; nothing is prepared here.
     */
    override fun beforeTask(taskRunner: okhttp3.internal.concurrent.TaskRunner) {
    }

    /**
     * Object.notify throws IllegalMonitorStateException unless the caller holds the TaskRunner's
     * monitor. It wakes at most one thread blocked in coordinatorWait.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun coordinatorNotify(taskRunner: okhttp3.internal.concurrent.TaskRunner) {
        (taskRunner as java.lang.Object).notify()
    }

    /**
     * For example, 2,500,000 ns becomes 2 ms and 500,000 ns; for positive input the remainder is
     * below one million, so it fits the Int that wait takes. The guard matters because wait(0, 0)
     * would block until notified, so zero or negative nanos return at once. Like notify, wait
     * needs the monitor held, and it may return early on notify or spuriously.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun coordinatorWait(taskRunner: okhttp3.internal.concurrent.TaskRunner, nanos: Long) {
        // Split the wait time into whole milliseconds and the remaining nanoseconds.
        val ms = nanos / 1000000L
        val ns = nanos - 1000000L * ms
        if (ms > 0L || nanos > 0L) {
            (taskRunner as java.lang.Object).wait(ms, ns.toInt())
        }
    }

    /**
     * This is used for kind 18. If the location component has been collected, get returns null and
     * the update is dropped; otherwise the first location of the result is passed on with false.
     */
    override fun e2(locationList: LocationResult) {
        val locationComponent = (target as WeakReference<*>).get() as w?
        if (locationComponent != null) {
            locationComponent.p(locationList.getFirstLocation(), false)
        }
    }

    /**
     * This is used for kind 23. Because the pool's queue is a SynchronousQueue, each task is
     * handed straight to an idle thread, or a new thread is started, up to Int.MAX_VALUE threads.
     */
    override fun execute(runnable: Runnable) {
        (target as ThreadPoolExecutor).execute(runnable)
    }

    /**
     * System.nanoTime is monotonic and meaningful only as a difference between two readings, not
     * as wall-clock time.
     */
    override fun nanoTime(): Long {
        return System.nanoTime()
    }

    /**
     * The SDK's code and message are not shown to the user. The activity gets a generic
     * search-failure toast, which is skipped when the activity is finishing.
     */
    override fun onError(code: Int, message: String) {
        val searchLocationActivity = target as SearchLocationActivity
        if (!searchLocationActivity.isFinishing) {
            searchLocationActivity.showToast(searchLocationActivity.getString(R.string
                .cv_err_mmi_suggest_search_failure))
        }
    }

    /**
     * Retrofit calls this for every HTTP status, errors included, and body() is null for non-2xx
     * responses, so each kind sorts by response.code() itself. Most kinds map 500 to
     * communication_error, 504 to response_timeout, 502 and 503 to server_not_reachable and other
     * codes to info_request_failed, and they ignore 401 and 403.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            // Kind 0 passes dataModel to onSummaryLoaded only when the HTTP status and the body's
            // statusCode are both 200. Every other outcome except 401 and 403 calls onRefresh, and
            // that includes an HTTP 201.
            0 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val tripSummaryListener = target as TripSummaryListener?
                when (response.code()) {
                    200 -> {
                        if (response.body() != null && (response
                                .body() as TripSummaryResponse).statusCode.toInt() == 200
                        ) {
                            if ((response.body() as TripSummaryResponse).dataModel != null) {
                                tripSummaryListener!!.onSummaryLoaded((response.body() as TripSummaryResponse)
                                    .dataModel)
                            } else {
                                MahindraApplication.appContext.getString(R.string.cv_err_no_data_available)
                                tripSummaryListener!!.onRefresh()
                            }
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            tripSummaryListener!!.onRefresh()
                        }
                    }
                    401, 403 -> {}
                    500 -> {
                        MahindraApplication.appContext.getString(R.string.communication_error)
                        tripSummaryListener!!.onRefresh()
                    }
                    504 -> {
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                        tripSummaryListener!!.onRefresh()
                    }
                    502, 503 -> {
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        tripSummaryListener!!.onRefresh()
                    }
                    else -> {
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                        tripSummaryListener!!.onRefresh()
                    }
                }
            }
            // Kind 1 accepts both 200 and 201 as success, but it still requires the body's
            // statusCode to be 200.
            1 -> {
                // CVTripSummaryOrderDetailsActivity
                response.code()
                when (response.code()) {
                    200, 201 -> {
                        if (response.body() != null && (response.body() as TripSummaryUserDetailsResponse).statusCode.toInt() == 200) {
                            val dataModel = (response
                                .body() as TripSummaryUserDetailsResponse).dataModel
                            val activity = target as CVTripSummaryOrderDetailsActivity
                            // hideLoader runs first inside the try, so the progress indicator is
                            // dismissed even when populateDetails or the adapter setup throws. Any
                            // such exception is caught and the screen stays partly filled.
                            try {
                                activity.hideLoader()
                                activity.populateDetails(dataModel)
                                val list = ArrayList<Any>()
                                // consignmentType is converted to an Int and mapped by
                                // CvUtils.getConsignmentType, and the resulting one-element list
                                // is shown through a new MultiViewTypeAdapter.
                                list.add(CvUtils.getConsignmentType(dataModel.consignmentType.toInt()))
                                val adapter = MultiViewTypeAdapter(3)
                                adapter.items = list
                                activity.consignmentTypeList
                                    .adapter = adapter
                            } catch (ignored: Exception) {
                            }
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                        }
                    }
                    401, 403 -> {}
                    500 -> {
                        MahindraApplication.appContext.getString(R.string.communication_error)
                        (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                    }
                    504 -> {
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                        (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                    }
                    502, 503 -> {
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                    }
                    else -> {
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (target as CVTripSummaryOrderDetailsActivity).hideProgress()
                    }
                }
            }
            // Kind 2 calls onAction when the body's statusCode is 200. Otherwise it shows the
            // first server message when every link to it is non-null; for example, status 200 with
            // body statusCode 400 and message "Invalid" shows "Invalid". Failing that, it shows
            // the fixed generic text.
            2 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val alertStatusCallback = target as StatusCallback?
                when (response.code()) {
                    200 -> {
                        if (response.body() != null && (response.body() as EnableResponse).statusCode.toInt() == 200) {
                            alertStatusCallback!!.onAction()
                        } else if (response.body() != null
                            && (response.body() as EnableResponse).responseMessage != null
                            && (response.body() as EnableResponse).responseMessage.size > 0
                            && (response.body() as EnableResponse).responseMessage[0] != null
                            && (((response.body() as EnableResponse).responseMessage[0] as ResponseMessage).message != null)
                        ) {
                            alertStatusCallback!!.showMessage(((response.body() as
                            EnableResponse).responseMessage[0] as ResponseMessage).message)
                        } else {
                            alertStatusCallback!!.showMessage("Request failed, try again later.")
                        }
                    }
                    401, 403 -> {}
                    500 -> alertStatusCallback!!.showMessage("Request incomplete, try again later")
                    504 -> alertStatusCallback!!.showMessage("Request timeout, try again later.")
                    502, 503 -> alertStatusCallback!!.showMessage("Server not reachable, try again later.")
                    else -> alertStatusCallback!!.showMessage("Request failed, try again later.")
                }
            }
            3 -> {
                response.code()
                val tripSummaryCallback = target as TripEditCallback?
                when (response.code()) {
                    200 -> {
                        // Success here is decided by the first response message's type equalling
                        // "Success" in any case, not by the body's statusCode.
                        if (response.body() != null && ((response.body() as ConsignmentEditListResponse)
                                .responseMessage != null) && (response.body() as
                                    ConsignmentEditListResponse).responseMessage.size > 0 && (response
                                .body() as ConsignmentEditListResponse).responseMessage[0] != null
                                && ((response.body() as ConsignmentEditListResponse).responseMessage[0] as
                                        com.torvirel.cv.common.responses.models.ResponseMessage).type.equals("Success", ignoreCase = true)
                        ) {
                            // The VIN is stored as the app-wide selectedVin before onSuccess runs,
                            // so code triggered by onSuccess already sees it. An empty VIN leaves
                            // the previous selection in place.
                            if (!TextUtils.isEmpty((response.body() as ConsignmentEditListResponse).dataModel.vehicle.vin)) {
                                MahindraApplication.getInstance().selectedVin =
                                    (response.body() as ConsignmentEditListResponse).dataModel.vehicle.vin
                            }
                            tripSummaryCallback!!.onSuccess((response.body() as ConsignmentEditListResponse).dataModel)
                        } else if (response.body() != null && ((response.body() as ConsignmentEditListResponse)
                                .responseMessage != null) && (response.body() as
                                    ConsignmentEditListResponse).responseMessage.size > 0 && (response
                                .body() as ConsignmentEditListResponse).responseMessage[0] != null
                                && (response.body() as ConsignmentEditListResponse).statusCode.toInt() == 401
                        ) {
                            // When the body's statusCode is 401, the server's first message is
                            // passed to onError, whereas an HTTP 401 status itself is ignored
                            // below.
                            tripSummaryCallback!!.onError(((response.body() as
                            ConsignmentEditListResponse).responseMessage[0] as
                                    com.torvirel.cv.common.responses.models.ResponseMessage).message)
                        } else {
                            tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    401, 403 -> {}
                    500 -> tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> tripSummaryCallback!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            4 -> {
                response.code()
                val addTripCallback = target as ManagementCallback?
                when (response.code()) {
                    200 -> {
                        // Kind 4 treats any non-null body on 200 as loaded drivers; the body's own
                        // status is not checked.
                        if (response.body() != null) {
                            addTripCallback!!.onDriverLoaded((response.body() as CVAddOrListDriverResponse).dataModel)
                        } else {
                            addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    401, 403 -> {}
                    500 -> addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> addTripCallback!!.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            5 -> {
                // CVAlertConfigurationActivity
                com.bumptech.glide.d.logApiResponse(call, response)
                when (response.code()) {
                    200 -> {
                        // A 200 with a null body reaches no branch, so no failure is shown and
                        // progress is not hidden.
                        if (response.body() != null) {
                            // A body statusCode of 200 hides progress and applies the first alert
                            // entry. Its threshold becomes configuredValue, and an alertStatus of
                            // 0 turns the switch off while any other value turns it on. An empty
                            // or null data list leaves the controls unchanged.
                            if ((response.body() as AlertDetailResponse).statusCode.toInt() == 200) {
                                val alertDetailResponse = response.body() as AlertDetailResponse?
                                val activity = target as CVAlertConfigurationActivity
                                activity.hideProgress()
                                if (alertDetailResponse != null && alertDetailResponse
                                        .dataModel != null && alertDetailResponse.dataModel.size > 0
                                ) {
                                    activity.alertDetails = alertDetailResponse.dataModel
                                    activity.configuredValue =
                                        (activity.alertDetails[0] as CVAlertDetailData).alertThreshold
                                    activity.alertSwitch.isChecked =
                                        (activity.alertDetails[0] as CVAlertDetailData).alertStatus.toInt() != 0
                                    activity.configuredValueView.text = "" + activity.configuredValue
                                }
                            } else {
                                (target as CVAlertConfigurationActivity).showRequestFailure(
                                    (response.body() as AlertDetailResponse).responseMessage[0].message, true)
                            }
                        }
                    }
                    401, 403 -> {}
                    500 -> (target as CVAlertConfigurationActivity).showRequestFailure(MahindraApplication.appContext.getString(R.string.communication_error), false)
                    504 -> (target as CVAlertConfigurationActivity).showRequestFailure(MahindraApplication.appContext.getString(R.string.response_timeout), false)
                    502, 503 -> (target as CVAlertConfigurationActivity).showRequestFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable), false)
                    else -> (target as CVAlertConfigurationActivity).showRequestFailure(MahindraApplication.appContext.getString(R.string.info_request_failed), false)
                }
            }
            6 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val iMyFleetMyFleetListCallback = target as ListCallback?
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            // Kind 6 compares status with "Success" ignoring case. Any other
                            // status shows the server's message, which must then be non-null.
                            if ("Success".equals((response.body() as MyFleetDataList).status, ignoreCase = true)) {
                                iMyFleetMyFleetListCallback!!.onItemsLoaded2((response.body() as MyFleetDataList).data)
                            } else {
                                iMyFleetMyFleetListCallback!!.showError4((response.body() as MyFleetDataList).message!!.toString())
                            }
                        } else {
                            iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    401, 403 -> {}
                    500 -> iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> iMyFleetMyFleetListCallback!!.showError4(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            // Kind 7 does not handle the response on the calling thread. It is run on the
            // executorService from holder.executors. If the AppExecutors or its executorService is null,
            // the response is dropped without notifying anyone.
            7 -> {
                // Hands the response over to the executor held by the target.
                val responseTask = ResponseTask(response, 2)
                val holder = target as androidx.collection.LiveDataApiCall<*, *>
                val appExecutors = holder.executors as AppExecutors?
                if (appExecutors != null) {
                    val executor: Executor? = appExecutors.executorService as ExecutorService?
                    executor?.execute(androidx.emoji2.text.ResponsePublisher(response, responseTask, holder, 12))
                }
            }
            9 -> {
                // PaymentCallback
                val isErrorResponse = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val paymentCallback = target as PaymentCallback?
                if (isErrorResponse) {
                    // Among the listed codes, 500, 502, 503 and 504 get their specific texts,
                    // while 401 and 403 match none of the inner branches and so call no callback.
                    // Codes outside the list get the generic message.
                    if (response.code() == 403 || response
                            .code() == 500 || response.code() == 503 || response
                            .code() == 502 || response.code() == 401 || response.code() == 504
                    ) {
                        if (response.code() == 500) {
                            paymentCallback!!.onPaymentError("Request incomplete, try again later")
                        } else if (response.code() == 503 || response.code() == 502) {
                            paymentCallback!!.onPaymentError("Server not reachable, try again later.")
                        } else if (response.code() == 400 || response
                                .code() == 404 || response.code() == 406
                        ) {
                            paymentCallback!!.onPaymentError("Request failed, try again later.")
                        } else if (response.code() == 504) {
                            paymentCallback!!.onPaymentError("Request timeout, try again later.")
                        }
                    } else {
                        paymentCallback!!.onPaymentError("Request failed, try again later.")
                    }
                } else {
                    // A response that is not a failure still needs a 2xx status, a body and a
                    // non-null dataModel before onPaymentResponse; otherwise the generic error is
                    // reported.
                    if (response.isSuccessful && response.body() != null) {
                        if ((response.body() as PaymentResponse).dataModel != null) paymentCallback!!.onPaymentResponse(response.body() as PaymentResponse) else paymentCallback!!.onPaymentError("Request failed, try again later.")
                    } else {
                        paymentCallback!!.onPaymentError("Request failed, try again later.")
                    }
                }
            }
            11 -> {
                // ExpenseFilterListener
                val code = response.code()
                val listener = target as ExpenseFilterListener?
                if (code == 200) {
                    val saveExpenseResponse = response.body() as SaveExpenseResponse?
                    if (saveExpenseResponse != null) {
                        val statusCode = saveExpenseResponse.statusCode
                        if (statusCode != null && statusCode == 200) {
                            listener!!.onFilterCleared()
                            return
                        }
                    }
                }
                if (response.code() == 500) {
                    var errorMessage = MahindraApplication.appContext
                        .getString(R.string.communication_error)
                    listener!!.onFilterChanged(errorMessage)
                } else if (response.code() == 502 || response.code() ==
                    503
                ) {
                    var errorMessage = MahindraApplication.appContext
                        .getString(R.string.server_not_reachable)
                    listener!!.onFilterChanged(errorMessage)
                } else if (response.code() == 504) {
                    var errorMessage = MahindraApplication.appContext
                        .getString(R.string.response_timeout)
                    listener!!.onFilterChanged(errorMessage)
                } else if (response.code() == 400 || response
                        .code() == 404 || response.code() == 406
                ) {
                    // Codes 400, 404 and 406 get the same message as the final else.
                    var errorMessage = MahindraApplication.appContext
                        .getString(R.string.info_request_failed)
                    listener!!.onFilterChanged(errorMessage)
                } else {
                    var errorMessage = MahindraApplication.appContext
                        .getString(R.string.info_request_failed)
                    listener!!.onFilterChanged(errorMessage)
                }
            }
            13 -> {
                // LeadGenerationActivity
                response.code()
                when (response.code()) {
                    // On HTTP 200, a body statusCode of 200 ends the call, showing the thank-you
                    // alert only if dataModel is present. A statusCode of 500 shows the body's
                    // languageCode as the failure text, or nothing when it is null. Any other
                    // statusCode falls to the generic failure below.
                    200 -> {
                        if (response.body() != null) {
                            val saveResponse = response.body() as LeadGenerationSaveResponse?
                            if (saveResponse != null) {
                                val statusCode = saveResponse.statusCode
                                if (statusCode != null && statusCode == 200) {
                                    val dataResponse = response.body() as LeadGenerationSaveResponse?
                                    if (dataResponse != null && dataResponse.dataModel != null) {
                                        val activity = target as LeadGenerationActivity
                                        // Progress is hidden right before the alert, so when
                                        // dataModel is null the method returns with progress still
                                        // showing.
                                        activity.hideProgress()
                                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                            activity,
                                            activity.resources.getString(R.string.cv_thanks_refer_text),
                                            "LeadGeneraion",
                                            activity.resources.getString(R.string.cv_refer_text), false, true,
                                            activity.resources.getString(R.string.ok), true
                                        )
                                    }
                                    return
                                }
                            }
                        }
                        if (response.body() != null) {
                            val saveResponse = response.body() as LeadGenerationSaveResponse?
                            if (saveResponse != null) {
                                val statusCode = saveResponse.statusCode
                                if (statusCode != null && statusCode == 500) {
                                    val errorResponse = response.body() as LeadGenerationSaveResponse?
                                    if (errorResponse != null) {
                                        val languageCode = errorResponse.languageCode
                                        if (languageCode != null) {
                                            (target as LeadGenerationActivity).showReferralFailure(languageCode)
                                            return
                                        }
                                    }
                                    return
                                }
                            }
                        }
                        (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    400, 404, 406 -> (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    401, 403 -> {}
                    500 -> (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> (target as LeadGenerationActivity).showReferralFailure(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            14 -> {
                // PinProtectionActivity
                com.bumptech.glide.d.logApiResponse(call, response)
                when (response.code()) {
                    // Kind 14 acts on 200 only when both the body and the target are non-null;
                    // otherwise the response is dropped.
                    200 -> if (response.body() != null && target != null) {
                        val apiResponse = response.body() as PinValidationResponse?
                        val activity = target as PinProtectionActivity
                        if (apiResponse != null) {
                            val activityId = activity.activityId
                            // activityId values other than 4 and 5 hide progress before either
                            // outcome. For 4 and 5, progress is hidden only on an incorrect PIN,
                            // so navigateAfterPin runs with it still showing.
                            if (activityId != 4 && activityId != 5) {
                                activity.hideProgress()
                                // status is compared with "Success" ignoring case; any other
                                // value, null excepted, is treated as an incorrect PIN.
                                if (apiResponse.status.equals("Success", ignoreCase = true)) {
                                    activity.navigateAfterPin()
                                } else {
                                    activity.showIncorrectPin()
                                }
                            } else {
                                if (apiResponse.status.equals("Success", ignoreCase = true)) {
                                    activity.navigateAfterPin()
                                } else {
                                    activity.hideProgress()
                                    activity.showIncorrectPin()
                                }
                            }
                        }
                    }
                    401, 403 -> {}
                    // Server errors are passed as text to openDocumentFromUrl, the same method the
                    // failure path uses.
                    500 -> (target as PinProtectionActivity).openDocumentFromUrl(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> (target as PinProtectionActivity).openDocumentFromUrl(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> (target as PinProtectionActivity).openDocumentFromUrl(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> (target as PinProtectionActivity).openDocumentFromUrl(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
            15 -> {
                // CVBankHandleActivity
                response.code()
                when (response.code()) {
                    200 -> {
                        // Kind 15 requires a body statusCode of 200. A null dataModel then does
                        // nothing, so progress stays up.
                        if (response.body() != null && (response.body() as StatusResponse).statusCode.toInt() == 200) {
                            if ((response.body() as StatusResponse).dataModel != null) {
                                val dataModel: VehicleInfo? = (response.body() as StatusResponse).dataModel
                                val activity = target as CVBankHandleActivity
                                activity.hideProgress()
                                if (dataModel != null) {
                                    // Exceptions while filling the views are swallowed after
                                    // progress has been hidden, leaving the fields partly filled.
                                    try {
                                        activity.registrationNumberView.setText(dataModel.registrationNumber
                                            .toString())
                                        activity.modelNameView.text = dataModel.modelName.toString()
                                        // updateCountRemaining values 3, 2, 1 and 0 each pick
                                        // their own text. At 0, the registration field is also
                                        // disabled and dimmed to alpha 0.7. Any other count, such
                                        // as 4, leaves the previous text in place.
                                        if (dataModel.updateCountRemaining.toInt() == 3) {
                                            activity.remainingEditsView.text = activity.getString(R.string.cv_remaining_edits)
                                        } else if (dataModel.updateCountRemaining.toInt() == 2) {
                                            activity.remainingEditsView.text = activity.getString(R.string.cv_remaining_edits2)
                                        } else if (dataModel.updateCountRemaining.toInt() == 1) {
                                            activity.remainingEditsView.text = activity.getString(R.string.cv_remaining_edits1)
                                        } else if (dataModel.updateCountRemaining.toInt() == 0) {
                                            activity.remainingEditsView.text = activity.getString(R.string.cv_remaining_edits_no)
                                            activity.registrationNumberView.isEnabled = false
                                            activity.registrationNumberView.alpha = 0.7f
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (target as CVBankHandleActivity).onVehicleDetailsError()
                        }
                    }
                    400, 404, 406 -> {
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (target as CVBankHandleActivity).onVehicleDetailsError()
                    }
                    401, 403 -> {}
                    500 -> {
                        MahindraApplication.appContext.getString(R.string.communication_error)
                        (target as CVBankHandleActivity).onVehicleDetailsError()
                    }
                    504 -> {
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                        (target as CVBankHandleActivity).onVehicleDetailsError()
                    }
                    502, 503 -> {
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (target as CVBankHandleActivity).onVehicleDetailsError()
                    }
                    else -> {
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (target as CVBankHandleActivity).onVehicleDetailsError()
                    }
                }
            }
            // Kind 16 handles only 200 with a non-empty data list; every other status, and an
            // empty or null list, clears the toll details.
            16 -> {
                // TripPublishActivity
                com.bumptech.glide.d.logApiResponse(call, response)
                when (response.code()) {
                    200 -> {
                        val tollsResponse = response.body() as BoschTollsResponse?
                        if (tollsResponse != null && tollsResponse.data != null && tollsResponse.data.size > 0) {
                            val tolls = tollsResponse.data
                            val activity = target as TripPublishActivity
                            // showProgress is called only while the activity is not finishing,
                            // both here and before fetchTollDetail.
                            if (tolls != null && tolls.size > 0) {
                                if (!activity.isFinishing) {
                                    activity.showProgress()
                                }
                                // The toll count is the number of plazas returned, including those
                                // without a usable fee.
                                activity.tollNumber.text = "" + tolls.size
                                // The total (fastagMinBalance) and the toll list (routePoints) are added to, not reset here. Fees
                                // "85" and "120" with a starting total of 0 give 205.
                                for (toll in tolls as List<TollPlaza?>) {
                                    val tollList = activity.routePoints
                                    // Plazas whose first fee or its single value is missing are
                                    // listed with an empty fee and add nothing to the total.
                                    if (toll != null && toll.fees != null && !toll.fees.isEmpty()
                                        && toll.fees[0] != null
                                        && (toll.fees[0] as TollFare).single != null
                                    ) {
                                        val totalTollAmount = activity.fastagMinBalance
                                        // Integer.parseInt accepts only an integer string. A fee
                                        // such as "85.5" throws NumberFormatException and stops
                                        // the loop with the total only partly added.
                                        activity.fastagMinBalance =
                                            Integer.parseInt((toll.fees[0] as TollFare).single) + totalTollAmount
                                        tollList.add(TollListCustomResponse(toll.name, toll.stretch,
                                            (toll.fees[0] as TollFare).single))
                                        continue
                                    }
                                    tollList.add(TollListCustomResponse(toll?.name, toll?.stretch, ""))
                                }
                                activity.tollDiaryLayout.visibility = View.VISIBLE
                                val amountText = SpannableString(android.support.v4.media.session.StringConcat.appendAndBuild(StringBuilder(""),
                                    activity.fastagMinBalance, " *"))
                                // The whole text is coloured first and the last character is then
                                // recoloured, so only the trailing character keeps the second
                                // colour.
                                if (amountText.length > 0) {
                                    // White amount followed by a highlighted asterisk.
                                    amountText.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0,
                                        amountText.length, 33)
                                    amountText.setSpan(ForegroundColorSpan(Color.parseColor("#F1A22B")),
                                        amountText.length - 1, amountText.length, 33)
                                }
                                // String.format calls toString on the SpannableString, so its
                                // colour spans are lost. The loop below copies each span back,
                                // shifted by where the amount sits in the formatted text.
                                val formattedPrice = String.format(activity.getString(R.string.cv_rupees), amountText)
                                // For example, if the amount text is 5 characters long with spans
                                // 0..5 and 4..5, and it starts at index 2 of the formatted string,
                                // the copied spans cover 2..7 and 6..7. When indexOf returns -1,
                                // the unstyled string is shown.
                                val amountStart = formattedPrice.indexOf(amountText.toString())
                                if (amountStart >= 0) {
                                    val styledPrice = SpannableString(formattedPrice)
                                    for (span in amountText.getSpans(0, amountText.length, Any::class.java)) {
                                        styledPrice.setSpan(span, amountStart + amountText.getSpanStart(span),
                                            amountStart + amountText.getSpanEnd(span), amountText.getSpanFlags(span))
                                    }
                                    activity.tollPrice.text = styledPrice
                                } else {
                                    activity.tollPrice.text = formattedPrice
                                }
                                if (!activity.isFinishing) {
                                    activity.showProgress()
                                    // The vehicle's toll details are fetched only after the totals
                                    // and list have been filled.
                                    TollDiaryViewModel.fetchTollDetail(activity, activity.vehicleId)
                                }
                            }
                        } else {
                            (target as TripPublishActivity).clearTollDetails()
                        }
                    }
                    else -> (target as TripPublishActivity).clearTollDetails()
                }
            }
            else -> {
                // VehicleHealthListener
                response.code()
                val vehicleHealthListener = target as VehicleHealthListener?
                when (response.code()) {
                    200 -> {
                        // For the remaining kinds, a 200 with a body passes data to
                        // onStatusLoaded. Null data reports nothing at all, while a null body
                        // reports info_request_failed through onError.
                        if (response.body() != null) {
                            val healthDetailsResponse = response.body() as VehicleHealthDetailsResponse?
                            if (healthDetailsResponse != null) {
                                val dataModel = healthDetailsResponse.data
                                if (dataModel != null) {
                                    vehicleHealthListener!!.onStatusLoaded(dataModel)
                                }
                            }
                        } else {
                            vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    401, 403 -> {}
                    500 -> vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.communication_error))
                    504 -> vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    502, 503 -> vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    else -> vehicleHealthListener!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }
        }
    }
}
