/*
 * Handles both buttons of the detail screen's delete dialog, with one instance per button and the
 * action code fixed when it is built. A confirm click resets the list screen's static batch state,
 * shows the loader and builds delete and status requests from the document type and the shared
 * wallet user id and vin. It then enqueues one asynchronous network call and returns without
 * waiting for it. When either page URL is set, it requests a document URL for the "delete"
 * operation; otherwise it sends the status update directly. Results are handled only by the
 * enqueued callbacks.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.support.v4.media.session.ScreenHelpers;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.TbtButtonsBinding;
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest;
import com.torvirel.adrenox.documentwallet.models.deletemodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.requests.DocumentCallback;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentUploadViewModel;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;

public final class DocumentDeleteClickListener implements View.OnClickListener {
    // 0 confirms the deletion, anything else only closes the dialog
    public final int action;
    public final DocumentWalletDetailActivity activity;

    public DocumentDeleteClickListener(DocumentWalletDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The dialog is closed first, so it is gone before the loader appears and before
                // any reply can arrive.
                activity.deleteDialog.dismiss();
                // These statics are shared with the list screen; clearing batchDeleted stops a
                // true value left by an earlier batch from starting a local delete.
                DocumentWalletListActivity.selectedCount = 0;
                DocumentWalletListActivity.currentIndex = 0;
                DocumentWalletListActivity.batchDeleted = false;
                activity.showLoader();
                // A stored URL for either page selects the URL request path; with both null, only
                // the status update is sent.
                if (activity.pageOneUrl != null || activity.pageTwoUrl != null) {
                    // Stored on the activity as well, where other code can read it; the next lines
                    // read it back from there.
                    activity.deleteModel = new VehicleDocumentRequest(activity.documentType, ScreenHelpers.walletUserId, ScreenHelpers.walletVin);
                    // The status value is the text of the success string resource, so it follows
                    // the device language.
                    DocumentStatusRequest request = new DocumentStatusRequest(activity.getString(R.string.success), activity.documentType, ScreenHelpers.walletUserId, ScreenHelpers.walletVin);
                    DocumentUploadViewModel uploadViewModel = activity.uploadViewModel;
                    VehicleDocumentRequest deleteModel = activity.deleteModel;
                    DocumentFlow flow = (DocumentFlow) uploadViewModel.cryptoManager.l;
                    // A fresh LiveData for each click, handed only to this call's callback.
                    MutableLiveData liveData = new MutableLiveData();
                    // The vin is joined straight into the path, so a null vin produces a path
                    // ending in "null".
                    Call call = ServiceFactory.getInstance().apiService
                            .getDocumentUrl(MahindraApplication.getInstance().getAccessToken(),
                                    "documentwallet/documents/url/vehicles/" + ScreenHelpers.walletVin,
                                    deleteModel.getDocumentType(), "delete", deleteModel.getDocumentSize());
                    // If no call is produced, nothing is enqueued and no callback runs for this
                    // click.
                    if (call != null) {
                        call.enqueue(new TbtButtonsBinding(flow, activity, liveData, request, 4, false));
                    }
                } else {
                    activity.deleteModel = new VehicleDocumentRequest(activity.documentType, ScreenHelpers.walletUserId, ScreenHelpers.walletVin);
                    DocumentStatusRequest request = new DocumentStatusRequest(activity.getString(R.string.success), activity.documentType, ScreenHelpers.walletUserId, ScreenHelpers.walletVin);
                    DocumentFlow flow = (DocumentFlow) activity.uploadViewModel.cryptoManager.l;
                    // Same request objects as the other branch; only the endpoint and the callback
                    // differ.
                    Call call = ServiceFactory.getInstance().apiService
                            .updateDocumentStatus(MahindraApplication.getInstance().getAccessToken(), request);
                    if (call != null) {
                        call.enqueue(new DocumentCallback(flow, request, activity));
                    }
                }
                return;
            // Any action code other than 0 only closes the dialog.
            default:
                activity.deleteDialog.dismiss();
                return;
        }
    }
}
