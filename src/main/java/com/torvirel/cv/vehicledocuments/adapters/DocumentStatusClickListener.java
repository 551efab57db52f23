/*
 * Opens the details for one document type in CVConsolidateDocumentListActivity when a status row
 * is clicked. The activity is reached through the MultiViewAdapter's extra field. The listener
 * passes on the status's document type together with its expired, expiring, valid and
 * not-available values. The adapter, status and type are fixed at construction, while the status
 * getters run at click time.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import android.view.View;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentListActivity;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDocumentStatus;

public final class DocumentStatusClickListener implements View.OnClickListener {
    public final int type;
    public final MultiViewAdapter adapter;
    /**
     * Supplies the document type and the four values handed to openDocumentDetails on each click.
     */
    public final ConsolidateDocumentStatus status;

    /**
     * The alertDataModel argument is kept as the status field.
     */
    public DocumentStatusClickListener(MultiViewAdapter adapter,
                                       ConsolidateDocumentStatus alertDataModel, int type) {
        this.type = type;
        this.adapter = adapter;
        this.status = alertDataModel;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // adapter.extra must be both a VehicleAdapterCallback and a
            // CVConsolidateDocumentListActivity, or the cast throws ClassCastException on click.
            // Every type value opens the same details.
            case 0:
                ((CVConsolidateDocumentListActivity) (VehicleAdapterCallback) adapter.extra)
                        .openDocumentDetails(status.getDocumentType(),
                                status.getExpired(),
                                status.getExpiring(),
                                status.getValid(),
                                status.getNotAvailable());
                return;
            default:
                ((CVConsolidateDocumentListActivity) (VehicleAdapterCallback) adapter.extra)
                        .openDocumentDetails(status.getDocumentType(),
                                status.getExpired(),
                                status.getExpiring(),
                                status.getValid(),
                                status.getNotAvailable());
                return;
        }
    }
}
