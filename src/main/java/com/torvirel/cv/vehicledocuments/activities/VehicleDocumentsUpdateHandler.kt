/*
 * Drives the vehicle documents screen through a chain of observers, with type choosing the step.
 * Type 0 saves the fetched list's data model and observes the local Room data with a type 1
 * handler. Type 1, when that data is null or empty, shows progress, fetches documents for the
 * wallet VIN and observes the download with a type 2 handler. Type 2 stores the downloaded
 * documents and writes them through DocumentDbTask, and any other type refreshes the adapter.
 */
package com.torvirel.cv.vehicledocuments.activities

import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetailResponse
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentListResponse
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentDbTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter

class VehicleDocumentsUpdateHandler(val activity: CVOthersVehicleDocumentsActivity, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null response skips this step, so no Room observer is registered.
                val response = p1 as DocumentListResponse?
                response?.run {
                    activity.documentDataModel = dataModel
                    val storedDocuments = activity.documentViewModel!!.roomDatabase
                    storedDocuments.observe(activity, FunctionObserverAdapter(15, VehicleDocumentsUpdateHandler(activity, 1)))
                }
            }

            1 -> {
                val rList: List<DocumentDetails>? = p1 as List<DocumentDetails>?
                activity.hideLoader()
                // Non-empty stored data ends the chain here with only the loader hidden; the
                // network fetch runs only when nothing is stored.
                if (null == rList || rList.isEmpty()) {
                    activity.documents = rList!!
                    val processing = activity.isFinishing
                    // Progress is shown only for an activity that is not finishing and whose
                    // loader is not already visible.
                    if (!processing) {
                        val loader = activity.loader
                        if (!loader.isShowing) {
                            val pleaseWaitMsg = activity
                                .resources
                                .getString(R.string.please_wait_msg)

                            loader.showCircularProgress(activity)
                        }
                    }
                    activity.documentViewModel!!.fetchDocument(activity, android.support.v4.media.session.ScreenHelpers.walletVin)
                    activity.documentViewModel!!.downloadResult.observe(activity, FunctionObserverAdapter(15, VehicleDocumentsUpdateHandler(activity, 2)))

                }
            }

            2 -> {
                val response: DocumentDetailResponse = p1 as DocumentDetailResponse

                // When the response carries a message, only the loader is hidden; the documents
                // and the database are left unchanged.
                if (response.responseMessage != null) {
                    activity.hideLoader()
                    val res = response.responseMessage
                    res!!.message.equals("No documents found for user", true)
                } else {
                    val detail: List<DocumentDetails> = response.dataModel.documents
                    activity.documents = detail
                    val documentViewModel = activity.documentViewModel!!
                    val documentList = activity.documents
                    val repository = documentViewModel.cryptoManager
                    // The task gets its DAO by a cast from the view model's cryptoManager, and the
                    // activity is set as its target.
                    val task = DocumentDbTask(0)
                    task.source = repository.j_2 as DocumentDao
                    task.target = activity
                    task.execute(documentList)
                }

            }

            else -> {
                // Every type other than 0, 1 and 2 ignores its payload and only refreshes the
                // adapter, if one exists.
                val response: List<DocumentDetails>? = p1 as List<DocumentDetails>?
                activity.documentAdapter?.notifyDataSetChanged()
            }
        }

    }
}
