/*
 * Receives a chosen document as its title, name, data model and document type;
 * VehicleDetailAdapter holds one as its listener.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;

public interface DocumentSelectionListener {
    void onDocumentSelected(String title, String name, ConsolidateDetailDataModel data, int docType);
}
