/*
 * Entry point for the vehicle document API calls. Each public method gets the shared API service,
 * attaches the application's current JWT token, and enqueues the call asynchronously with a
 * callback that carries the caller's listener. Results therefore arrive later on that callback,
 * not as return values. The class is a lazily created singleton.
 */
package com.torvirel.cv.vehicledocuments.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentActionListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentDeleteListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentSelectionListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentUploadListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentsLoadListener;
import com.torvirel.cv.vehicledocuments.responses.VehicleDocumentListResponse;

import retrofit2.Call;

public final class VehicleDocumentRequests {
    /**
     * A " Onresponse " label that no method in this class reads.
     */
    private static final String MONRESPONSE = " Onresponse ";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static VehicleDocumentRequests instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private VehicleDocumentRequests() {
    }

    public static VehicleDocumentRequests getInstance() {
        if (instance == null) {
            instance = new VehicleDocumentRequests();
        }
        return instance;
    }

    /**
     * The listener ends up in ConsolidateListCallback, which casts it to the consolidated list
     * activity.
     */
    public void getAllDocumentUploadStatus(DocumentSelectionListener consolidateListCallBack) {
        ServiceFactory.getInstance().apiService.getAllDocumentUploadStatus(MahindraApplication.getInstance().getJwtToken()).enqueue(new ConsolidateListCallback(this, consolidateListCallBack));
    }

    /**
     * The status is passed unchanged to the API call; the result is handled by
     * ConsolidateDLCallback.
     */
    public void getDLStatus(int status, DocumentActionListener consolidateDLCallBack) {
        ServiceFactory.getInstance().apiService.getDLStatus(MahindraApplication.getInstance().getJwtToken(), status).enqueue(new ConsolidateDLCallback(this, consolidateDLCallBack));
    }

    /**
     * Uses the three-argument getVehicleDocuments service method, which differs from the
     * two-argument one used by getVehicleDocuments below.
     */
    public void getDocumentDetails(String documentType, String documentID, DocumentUploadListener getDocumentDetailsCallback) {
        ServiceFactory.getInstance().apiService.getVehicleDocuments(MahindraApplication.getInstance().getJwtToken(), documentType, documentID).enqueue(new OtherDocumentsCallback(this, getDocumentDetailsCallback));
    }

    /**
     * Both integers go unchanged to the API call, and the listener hears back only through
     * onDocumentsLoaded or onLoadFailed.
     */
    public void getDocumentTypeStatus(int status, int documentType, DocumentsLoadListener consolidateDetailCallBack) {
        ServiceFactory.getInstance().apiService.getDocumentTypeStatus(MahindraApplication.getInstance().getJwtToken(), status, documentType).enqueue(new ConsolidateDetailCallback(this, consolidateDetailCallBack));
    }

    public void getVehicleDocuments(String vehicleId, DocumentDeleteListener getVDDocumentCallBack) {
        Call<VehicleDocumentListResponse> call = ServiceFactory.getInstance().apiService.getVehicleDocuments(MahindraApplication.getInstance().getJwtToken(), vehicleId);
        // Only this method checks the created call for null before enqueueing. When no call is
        // created, no callback ever fires and the listener is never notified.
        if (call != null) {
            call.enqueue(new VehicleDocumentListCallback(this, getVDDocumentCallBack));
        }
    }
}
