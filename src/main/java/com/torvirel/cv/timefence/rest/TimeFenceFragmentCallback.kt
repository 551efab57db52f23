/*
 * Handles Retrofit results for TimeFenceMainFragment: kind 0 loads the time-fence list into the
 * screen, and every other kind confirms a saved status change. For kind 0, a TimeFenceList with
 * statusCode 200 and a non-empty dataModel fills the adapter held in the binding, hides the
 * empty-state views, sets the title bar and attaches swipe-to-delete to the recycler view. An
 * empty list shows the empty state instead. Other kinds expect TimeFenceStatusChangeResponse and
 * show a common alert on success. Failures go to showInfoMessage for kind 0 and to
 * showErrorMessage otherwise, with the text chosen by HTTP status or throwable type.
 */
package com.torvirel.cv.timefence.rest

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.timefence.model.TimeFenceList
import com.torvirel.cv.timefence.model.TimeFenceStatusChangeResponse

import java.io.IOException
import java.io.InterruptedIOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimeFenceFragmentCallback(
    val activityRef: MultiTypeResponseCallback,
    val fragment: TimeFenceMainFragment,
    val kind:Int
) : Callback<Any> {
    /**
     * The branch follows kind: only kind 0 tells a timeout apart from other failures, and every
     * other kind uses one generic message.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(kind){
            0->{
                if (!CommonUtils.isCallCanceled(t, "t", call, t)) {
                    if (fragment != null) {
                        // Any non-canceled IOException counts as a timeout here, so an
                        // UnknownHostException or ConnectException is also shown as response
                        // timeout; a non-IO throwable is shown as request failed.
                        if (t is IOException) {
                            fragment.showInfoMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            fragment.showInfoMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else {
                    // A canceled call is shown only when it is an InterruptedIOException such as
                    // SocketTimeoutException, and then with the generic request-failed text rather
                    // than the timeout text.
                    if (t is InterruptedIOException) {
                        fragment.showInfoMessage(
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed
                            )
                        )
                    }
                }
            }
            else->{
                // For kinds other than 0, a failure of a call that was not canceled is reported, and
                // a canceled one only if it is an InterruptedIOException.
                if (!CommonUtils.isCallCanceled(t, "t", call, t) || t is InterruptedIOException) {
                    fragment.showErrorMessage(
                        MahindraApplication.appContext.getString(
                            R.string.info_request_failed
                        )
                    )
                }
            }
        }
    }

    /**
     * As in the failure path, kind 0 loads the list and all other kinds handle a status change;
     * each checks the HTTP code first and then the body's statusCode.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(kind){
            0->{
                response?.code()
                when (response?.code()) {
                    200 -> {
                        if (response?.body() != null) {
                            // HTTP 200 alone is not enough: the body must be a TimeFenceList whose
                            // statusCode is also 200, otherwise the else branch shows request
                            // failed.
                            if ((response?.body() as TimeFenceList?)?.statusCode == 200) {
                                val dataModel: List<TimeFenceDataModelList>? =
                                    (response?.body() as TimeFenceList?)?.dataModel
                                // Any exception thrown by the UI updates below is caught and
                                // dropped, so a failure partway leaves the screen as far as it got
                                // and shows no message.
                                try {
                                    // The progress indicator is dismissed only while the fragment
                                    // is attached, and before dataModel is checked, so a null
                                    // dataModel still clears it but leaves both the list and the
                                    // empty state unchanged.
                                    if (fragment.activity != null && fragment.isAdded) {
                                        fragment.progressDialog?.dismissCircularProgress()
                                    }
                                    if (dataModel != null) {
                                        if (dataModel.isNotEmpty()) {
                                            // Here dialog is the adapter inside the binding. items
                                            // is cast to ArrayList and addAll appends to whatever
                                            // is already there instead of replacing it; an items
                                            // object of another class throws and is caught by the
                                            // outer catch.
                                            fragment.binding?.dialog?.let { adapter ->
                                                adapter.selection = dataModel
                                                (adapter.items as ArrayList<TimeFenceDataModelList>?)?.addAll(dataModel)
                                                adapter.notifyDataSetChanged()
                                            }
                                            // Hiding layout and button and passing true to
                                            // setHeader is the populated state; the empty branch
                                            // below does the reverse.
                                            fragment.binding?.layout?.visibility = View.GONE
                                            fragment.binding?.button?.visibility = View.GONE
                                            fragment.binding?.titleBar?.setHeader(
                                                R.drawable.ic_arrow_18,
                                                fragment.getString(R.string.time_fence_title),
                                                true
                                            )
                                            // activity!! throws when the fragment has no activity;
                                            // this inner catch drops that error so that only the
                                            // swipe helper is skipped and the adapter is still
                                            // notified below.
                                            try {
                                                val activity: FragmentActivity? = fragment.activity
                                                val itemTouchHelper =
                                                    ItemTouchHelper(SwipeDeleteCallback(fragment, activity!!, 18))
                                                // A new ItemTouchHelper is created and attached on
                                                // every successful non-empty load.
                                                itemTouchHelper.attachToRecyclerView(fragment.binding?.recyclerView)
                                            } catch (e: Exception) {
                                                e.message
                                            }
                                            // This adapter is read from the fragment, separately
                                            // from the binding's dialog adapter that was notified
                                            // above.
                                            fragment.adapter?.notifyDataSetChanged()
                                        } else {
                                            // No time fences: show the empty state
                                            fragment.binding?.layout?.visibility = View.VISIBLE
                                            fragment.binding?.button?.visibility = View.VISIBLE
                                            fragment.binding?.titleBar?.setHeader(
                                                R.drawable.ic_arrow_18,
                                                fragment.getString(R.string.time_fence_title),
                                                false
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            } else {
                                // This path and all the status branches below do not reach the
                                // progress dismissal above.
                                fragment?.showInfoMessage(
                                    MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            }
                        } else {
                            fragment?.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    // 401 and 403 show nothing for either kind.
                    401, 403 -> {

                    }
                    // Kind 0 mapping: 502 and 503 give server not reachable, 504 response timeout,
                    // 500 communication error, and 400, 404, 406 and any unlisted code, such as
                    // 201, give request failed.
                    503, 502 -> {
                        if (fragment != null) {
                            fragment.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.server_not_reachable
                                )
                            )
                        }
                    }
                    504 -> {
                        if (fragment != null) {
                            fragment.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        }
                    }
                    406, 404, 400 -> {
                        if (fragment != null) {
                            fragment.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    500 -> {
                        if (fragment != null) {
                            fragment.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.communication_error
                                )
                            )
                        }

                    }
                    else -> {
                        if (fragment != null) {
                            fragment.showInfoMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                }
            }
            else->{
                // For other kinds, success is judged with the same two checks but is reported
                // through a modal alert instead of a list update.
                response?.code()
                when (response?.code()) {
                    200 -> {
                        if (response?.body() != null) {
                            // The body is cast to TimeFenceStatusChangeResponse; a body of another
                            // class throws ClassCastException here, outside the try below.
                            if ((response?.body() as TimeFenceStatusChangeResponse?)?.statusCode == 200) {
                                try {
                                    if (fragment.activity != null && fragment.isAdded) {
                                        fragment.progressDialog?.dismissCircularProgress()
                                    }
                                    // requireActivity throws IllegalStateException once the
                                    // fragment is detached; the surrounding catch drops it, so a
                                    // response that arrives late shows nothing.
                                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                        fragment.requireActivity(),
                                        "",
                                        fragment.requireActivity().resources.getString(R.string.saved_successfully),
                                        "",
                                        true,
                                        false,
                                        "",
                                        true
                                    )
                                } catch (e: Exception) {
                                }
                            } else {
                                // Failure texts in this kind go through showErrorMessage, while
                                // kind 0 uses showInfoMessage.
                                fragment?.showErrorMessage(
                                    MahindraApplication.appContext.getString(
                                        R.string.info_request_failed
                                    )
                                )
                            }
                        } else {
                            fragment?.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    401, 403 -> {

                    }
                    // Same status-to-text mapping as kind 0, shown with showErrorMessage.
                    503, 502 -> {
                        if (fragment != null) {
                            fragment.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.server_not_reachable
                                )
                            )
                        }
                    }
                    504 -> {
                        if (fragment != null) {
                            fragment.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.response_timeout
                                )
                            )
                        }
                    }
                    406, 404, 400 -> {
                        if (fragment != null) {
                            fragment.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                    500 -> {
                        if (fragment != null) {
                            fragment?.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.communication_error
                                )
                            )
                        }

                    }
                    else -> {
                        // Codes not listed above, such as 201 or 302, end here as request failed.
                        if (fragment != null) {
                            fragment?.showErrorMessage(
                                MahindraApplication.appContext.getString(
                                    R.string.info_request_failed
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
