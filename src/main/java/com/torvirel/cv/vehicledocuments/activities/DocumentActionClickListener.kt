/*
 * Handles the two buttons of the document delete dialog: action 0 deletes, and any other value
 * only closes the dialog. A delete closes the dialog, shows the loader and fills the activity's
 * documentIdRequest and statusRequest from its maxDocuments, documentId and the wallet user id. It
 * then either calls the delete endpoint directly or, when either page URL is set, first requests a
 * delete URL for the document. Completion is left to the enqueued callback objects, which receive
 * the activity and the status request.
 */
package com.torvirel.cv.vehicledocuments.activities

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentIdRequest
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest
import com.torvirel.adrenox.documentwallet.requests.DeleteDocumentCallback
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow
import com.torvirel.bluesensepluscv.R
import retrofit2.Call

class DocumentActionClickListener(val activity: CVAddOtherDocumentActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {

            //on Delete
            0 -> {
                // deleteDialog must be non-null here, or the !! throws before any request starts.
                activity.deleteDialog!!.dismiss()
                activity.showLoader()

                // With no page URL, the delete endpoint is called directly. Otherwise a delete
                // action URL is requested first.
                if (activity.pageOneUrl == null && activity.pageTwoUrl == null) {

                    // Both branches build the same two requests and store them on the activity
                    // before any call is enqueued.
                    activity.documentIdRequest = DocumentIdRequest(activity.maxDocuments, android.support.v4.media.session.ScreenHelpers.walletUserId, activity.documentId)
                    activity.statusRequest = DocumentStatusIdRequest(activity.getString(R.string.success), activity.maxDocuments, android.support.v4.media.session.ScreenHelpers.walletUserId, activity.documentId)
                    val viewModel = activity.uploadViewModel!!
                    val statusRequest = activity.statusRequest
                    // The callback needs a DocumentFlow, obtained by a cast from the upload view
                    // model's cryptoManager; any other type there throws ClassCastException.
                    val documentFlow = viewModel.cryptoManager.l as DocumentFlow
                    val call = (ServiceFactory.getInstance().apiService.deleteDocument(
                        MahindraApplication.getInstance().getJwtToken(),
                        statusRequest
                    ) as Call<Any>)
                    call?.enqueue(DeleteDocumentCallback(documentFlow, statusRequest, activity))
                } else {
                    activity.documentIdRequest = DocumentIdRequest(activity.maxDocuments, android.support.v4.media.session.ScreenHelpers.walletUserId, activity.documentId)
                    activity.statusRequest = DocumentStatusIdRequest(activity.getString(R.string.success), activity.maxDocuments, android.support.v4.media.session.ScreenHelpers.walletUserId, activity.documentId)
                    val viewModel = activity.uploadViewModel!!
                    val idRequest = activity.documentIdRequest!!
                    val statusRequest = activity.statusRequest
                    val documentFlow = viewModel.cryptoManager.l as DocumentFlow
                    val result = MutableLiveData<Any?>()
                    // The path is the vehicles URL segment followed by the wallet VIN, and the
                    // document type and size come from the id request built just above.
                    val call = (ServiceFactory.getInstance().apiService.getDocumentUrl(
                        MahindraApplication.getInstance().getJwtToken(),
                        "documentwallet/documents/url/vehicles/" + android.support.v4.media.session.ScreenHelpers.walletVin,
                        idRequest.documentType,
                        "delete",
                        idRequest.documentSize
                    ) as Call<Any?>?)
                    // result is created fresh for this call and only handed to the callback;
                    // nothing here observes it.
                    call?.enqueue(TbtButtonsBinding(documentFlow, activity, result, statusRequest, 5, false))
                }
            }
            //on Cancel
            else -> {
                activity.deleteDialog!!.dismiss()
                return
            }

        }
    }
}
