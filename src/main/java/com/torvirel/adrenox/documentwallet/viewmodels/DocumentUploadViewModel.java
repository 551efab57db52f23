/*
 * Asks the backend for document upload URLs and hands the reply to a ProgressDialogCallback, which
 * runs when Retrofit completes the enqueued call. Both methods take the DocumentFlow held in the
 * dispatcher's l field and zero its onBufferOverflow and capacity before the call. They pass it to
 * the callback together with a new MutableLiveData, the local file paths, the request model and
 * the listener. The vehicle variant puts the current wallet VIN in the path, while the other sends
 * an expiry day and an isAddRecord flag instead.
 */
package com.torvirel.adrenox.documentwallet.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;

import java.util.ArrayList;
import java.util.Arrays;

public final class DocumentUploadViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Shared dispatcher instance for this application, looked up once per view model. Only its l
     * field is read here.
     */
    public final StatusCallbackDispatcher cryptoManager;

    public DocumentUploadViewModel(Application application) {
        super(application);
        cryptoManager = StatusCallbackDispatcher.documentWalletInstance(application);
    }

    public final void requestVehicleUploadUrl(final VehicleDocumentRequest upload, final DocumentOptionListener callback, ArrayList<String> pdfFiles) {
        DocumentFlow requestManager = (DocumentFlow) cryptoManager.l;
        // Both fields are zeroed before every request, so values left on the shared DocumentFlow
        // by an earlier upload do not carry into this one.
        requestManager.onBufferOverflow = 0;
        requestManager.capacity = 0;
        // Only the callback keeps this LiveData; the view model stores no reference to it.
        MutableLiveData liveData = new MutableLiveData();
        ApiService apiService = ServiceFactory.getInstance().apiService;
        // Sizes are sent as a comma separated list without brackets
        String documentSizes = Arrays.toString(upload.getDocumentSize()).replace("[", "").replace("]", "").trim();
        apiService.getVehicleDocumentUploadUrl(MahindraApplication.getInstance().getAuthToken(),
                "documentwallet/documents/url/vehicles/" + android.support.v4.media.session.ScreenHelpers.walletVin,
                upload.getNumberOfPages(), upload.getDocumentType(), "upload", documentSizes)
                .enqueue(new ProgressDialogCallback(requestManager, liveData, pdfFiles, upload, callback));
    }

    public final void requestUploadUrl(final DocumentRequest request, final DocumentOptionListener callback, final ArrayList<String> documentFiles, final boolean isAddRecord, String expiryDay) {

        DocumentFlow requestManager = (DocumentFlow) cryptoManager.l;
        requestManager.onBufferOverflow = 0;
        requestManager.capacity = 0;
        MutableLiveData liveData = new MutableLiveData();
        ApiService apiService = ServiceFactory.getInstance().apiService;
        // For sizes {120, 340}, Arrays.toString gives "[120, 340]" and this yields "120, 340",
        // keeping the space after each comma.
        String documentSizes = Arrays.toString(request.getDocumentSize()).replace("[", "").replace("]", "").trim();
        apiService.getDocumentUploadUrl(MahindraApplication.getInstance().getAuthToken(),
                "documentwallet/documents/url/vehicles/", request.getNumberOfPages(),
                request.getDocumentType(), "upload", documentSizes, expiryDay)
                .enqueue(new ProgressDialogCallback(requestManager, liveData, documentFiles, request, callback, isAddRecord));
    }
}
