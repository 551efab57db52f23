/*
 * Fetches a utilisation report for one report type and date range as a LiveDataApiCall. sendCall
 * builds the Retrofit call through the ApiService held in the repository's insertAdapter, passing
 * the application's JWT token and the constructor strings unchanged, and stores the call in
 * queryAdapter before enqueuing it. checkResponse maps a missing body to a failed StatusMessage
 * with the no-data text, resolved through repository.database used as a Context.
 */
package com.torvirel.cv.common.repo.fleetutilization

import android.content.Context
import androidx.collection.LiveDataApiCall
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.interfaces.ApiService
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.common.rest.StatusMessage
import com.torvirel.cv.fleetutilization.model.UtilisationReport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dates are forwarded as given, with no check here on their format or order.
 */
class FleetReportCall(
    val repository: CalendarEventsDao,
    val reportType: String,
    val fromDate: String,
    val toDate: String,
    multiRoleHandler: MultiRoleHandler
) : LiveDataApiCall<UtilisationReport, UtilisationReport>(multiRoleHandler) {

    /**
     * Keeps the call in queryAdapter. If insertAdapter is null, nothing is enqueued and the
     * callback never runs.
     */
    override fun sendCall(callback: Callback<UtilisationReport>) {
        repository.queryAdapter = (repository.insertAdapter as ApiService?)?.getUtilisationReport(
            MahindraApplication.getInstance().getJwtToken(),
            reportType,
            fromDate,
            toDate
        )
        (repository.queryAdapter as Call<UtilisationReport>?)?.enqueue(callback)
    }

    override fun checkResponse(response: Response<UtilisationReport>): StatusMessage {
        // This local shadows the parameter, so the code below sees only the body.
        val response = response.body() as UtilisationReport?
        return if (response == null) {
            StatusMessage(
                false,
                (repository.database as Context).getString(R.string.cv_err_no_data_desc)
            )
        } else {
            MultiTypeResponseCallback.createErrorResult()
        }
    }

}
