/*
 * Handles the result of a Retrofit request for vehicle documents and turns it into actions on the
 * listener, which every branch casts to CVOthersVehicleDocumentsActivity. Failures and non-200
 * status codes map to string resources that are shown through showErrorMessage. A 200 response
 * with at least one document hides the loader and opens CVAddOtherDocumentActivity. That screen
 * gets the images of the activity's selected list entry together with the fields of the first
 * returned document. The activity's modelList and selectedPosition are read only when the response
 * arrives, so they must already reflect the user's choice by then.
 */
package com.torvirel.cv.vehicledocuments.requests

import android.content.Intent

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity
import com.torvirel.cv.vehicledocuments.activities.CVOthersVehicleDocumentsActivity
import com.torvirel.cv.vehicledocuments.interfaces.DocumentUploadListener
import com.torvirel.cv.vehicledocuments.responses.VehicleDocumentResponse

import java.io.IOException
import java.io.InterruptedIOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherDocumentsCallback(
    private val vehicleDocumentRequests: VehicleDocumentRequests,
    private val getDocumentDetailsCallback: DocumentUploadListener?
) :
    Callback<VehicleDocumentResponse?> {

    /**
     * Chooses a message by failure type. For a live call, any IOException shows response_timeout,
     * including the InterruptedIOException that timeouts raise; anything else shows
     * info_request_failed. For a cancelled call, only an InterruptedIOException produces a
     * message, and other cancellations stay silent.
     */
    override fun onFailure(call: Call<VehicleDocumentResponse?>, t: Throwable) {
        com.bumptech.glide.d.logApiFailure(call, t)
        if (!call.isCanceled) {
            // Checked before IOException because InterruptedIOException is a subclass of it. Both
            // branches show the same message, so their order makes no visible difference.
            if (t is InterruptedIOException) {
                // Handle network error
                val errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                if (getDocumentDetailsCallback != null)
                    (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                        errorMessage
                    )
                return
            }
            if (t is IOException) {
                // Handle network error
                val errorMessage =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                if (getDocumentDetailsCallback != null)
                    (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                        errorMessage
                    )
                return
            }
            // Reached only for throwables outside the IOException hierarchy.
            val errorMessage =
                MahindraApplication.appContext.getString(R.string.info_request_failed)
            if (getDocumentDetailsCallback != null)
                (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                    errorMessage
                )
        } else if (t is InterruptedIOException) {
            val errorMessage =
                MahindraApplication.appContext.getString(R.string.info_request_failed)
            (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                errorMessage
            )
        }
    }

    /**
     * Dispatches on the HTTP status code alone. Every code except 401 and 403 ends in either an
     * error message or a screen launch.
     */
    override fun onResponse(
        call: Call<VehicleDocumentResponse?>,
        response: Response<VehicleDocumentResponse?>
    ) {
        com.bumptech.glide.d.logApiResponse(
            call,
            response
        )
        // At most one of these is assigned per response, by the branch whose status code matches.
        var uploadFailedMsg: String? = null
        var responseBadMsg: String? = null
        var unknownErrorMsg: String? = null

        when (response.code()) {
            200 ->                 //Success
            {
                // A missing body, data model or list counts as size 0. So a 200 with null or empty
                // documents shows no_data_available instead of opening the edit screen.
                if (!(response.body()?.dataModel?.documents?.size
                        ?: 0 > 0
                    )
                ) {
                    (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                        MahindraApplication.appContext.getString(R.string.no_data_available)
                    )
                } else {
                    (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.hideLoader()
                    var size: Int? = null
                    var positiion: Int? = null
                    // Both values are read at response time, so a selection changed while the
                    // request was in flight decides whose images are passed.
                    size = (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList.size
                    positiion = (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.selectedPosition
                    val addDocIntent = Intent(
                        getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?,
                        CVAddOtherDocumentActivity::class.java
                    )
                    // The size check keeps an empty modelList from being indexed. When entries
                    // exist, selectedPosition must be a valid index into the list. The same image
                    // value goes under both the Pdf and the plain key.
                    if (size > 0 && ((getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!] as DocumentDetails).imageResponseOne != null) {
                        addDocIntent.putExtra(
                            "pageOneUrlPdf",
                            (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!].imageResponseOne
                        )
                        addDocIntent.putExtra(
                            "pageOneUrl",
                            (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!].imageResponseOne
                        )
                    }
                    if (size > 0 && ((getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!] as DocumentDetails).imageResponseTwo != null) {
                        addDocIntent.putExtra(
                            "pageTwoUrlPdf",
                            (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!].imageResponseTwo
                        )
                        addDocIntent.putExtra(
                            "pageTwoUrl",
                            (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.modelList[(positiion)!!].imageResponseTwo
                        )
                    }


                    // Only documents[0] feeds these extras; if three documents come back, the
                    // other two are ignored. Each extra is added only when its field is non-null,
                    // so a missing value reaches the next screen as an absent key.
                    if (response.body()!!.dataModel!!.documents.isNotEmpty()) {
                        if ((response.body()!!.dataModel!!.documents[0].pageOneUrl != null)) {
                            addDocIntent.putExtra(
                                "pageOneWebUrl",
                                response.body()!!.dataModel!!.documents[0].pageOneUrl
                            )
                        }
                        if (response.body()!!.dataModel!!.documents[0].pageTwoUrl != null) {
                            addDocIntent.putExtra(
                                "pageTwoWebUrl",
                                response.body()!!.dataModel!!.documents[0].pageTwoUrl
                            )
                        }
                        if (response.body()!!.dataModel!!.documents[0].expiryDate != null) {
                            addDocIntent.putExtra(
                                "expDate",
                                response.body()!!.dataModel!!.documents[0].expiryDate
                            )
                        }
                        if (response.body()!!.dataModel!!.documents[0].title != null) {
                            addDocIntent.putExtra(
                                "documentTiTle",
                                response.body()!!.dataModel!!.documents[0].title
                            )
                        }
                        // The id is sent as text, so a documentId of 42 becomes the string extra
                        // "42".
                        if (response.body()!!.dataModel!!.documents[0].documentId != null) {
                            addDocIntent.putExtra(
                                "documentId",
                                response.body()!!.dataModel!!.documents[0].documentId.toString()
                            )
                        }
                        // Set on every launch from this callback, whatever extras were added
                        // above.
                        addDocIntent.putExtra("isUpdate", true)
                        (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.startActivity(
                            addDocIntent
                        )
                    }

                }
            }

            401, 403 -> {
                // Unauthorized responses show no message
            }

            // Server errors show communication_error instead of the generic request-failed text.
            500 ->                 //Unknown error
            {
                unknownErrorMsg =
                    MahindraApplication.appContext.getString(R.string.communication_error)
                (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                    unknownErrorMsg
                )
            }
            // Both codes share the server_not_reachable message.
            502, 503 ->                 // Handle server unavailability

            {
                val errorMessage =
                    MahindraApplication.appContext.getString(R.string.server_not_reachable)
                (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                    errorMessage
                )
            }

            // A 504 gateway timeout reuses the response_timeout text that onFailure shows for I/O
            // failures.
            504 ->                 //Timeout response
            {
                responseBadMsg =
                    MahindraApplication.appContext.getString(R.string.response_timeout)
                (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                    responseBadMsg
                )
            }

            else -> {
                // Covers every other code, including other 2xx codes such as 204 and 4xx codes
                // such as 404, all shown as info_request_failed.
                uploadFailedMsg =
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                (getDocumentDetailsCallback as CVOthersVehicleDocumentsActivity?)!!.showErrorMessage(
                    uploadFailedMsg
                )
            }
        }
    }
}
