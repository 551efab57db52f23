/*
 * Writes one document page to the local store on a background thread, using a request object to
 * choose between an insert, an expiry update and one of three page updates. Variant 0 reads a
 * VehicleDocumentRequest and any other variant a DocumentRequest, but the decision steps are the
 * same. The caller sets dao, document, request, pageUrl, lastModified, documentCode,
 * documentNumber, listener and the two counts before execute. onPostExecute reports when the batch
 * is complete and resets a shared static flag that steers the page update.
 */
package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.os.AsyncTask;

import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;

public final class UpdateDocumentTask extends AsyncTask {

    public final int variant;
    public int completedCount;
    public DocumentDao dao;
    public DocumentDetails document;
    public String documentNumber;
    public String documentCode;
    public String pageUrl;
    public String lastModified;
    public DocumentOptionListener listener;
    public int totalCount;
    public Object request;

    public UpdateDocumentTask(int i) {
        this.variant = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (variant) {
            case 0:
                // Unlike the default branch, variant 0 catches nothing. An exception here escapes
                // doInBackground, onPostExecute is not called, and the flag stays set.
                VehicleDocumentRequest vehicleDocumentRequest = (VehicleDocumentRequest) this.request;
                // A page count of zero skips every page-URL update: the document is inserted if no
                // row has its type, and otherwise only its expiry date is updated.
                if (vehicleDocumentRequest.getNumberOfPages().intValue() == 0) {
                    int documentType = vehicleDocumentRequest.getDocumentType();
                    DocumentDao documentDao = this.dao;
                    if (documentDao.countByDocumentType(documentType) == 0) {
                        documentDao.insertDocument(this.document);
                    } else {
                        String expiryDate = vehicleDocumentRequest.getExpiryDate();
                        documentDao.updatePageUrl(vehicleDocumentRequest.getDocumentType(), expiryDate);
                    }
                } else if (_COROUTINE.CommonHelpers.pickupConfirmationPending) {
                    // While the static flag _COROUTINE.CommonHelpers.pickupConfirmationPending is set, updateCalendarEventLocation
                    // is used whatever pageUrl holds. onPostExecute clears the flag.
                    String expiryDate2 = vehicleDocumentRequest.getExpiryDate();
                    int documentType2 = vehicleDocumentRequest.getDocumentType();
                    String code = this.documentCode;
                    String number = this.documentNumber;
                    String url = this.pageUrl;
                    this.dao.updateCalendarEventLocation(documentType2, url, expiryDate2, code, number, this.lastModified);
                } else if (this.pageUrl != null && this.pageUrl.toLowerCase().contains("page1")) {
                    String expiryDate3 = vehicleDocumentRequest.getExpiryDate();
                    int documentType3 = vehicleDocumentRequest.getDocumentType();
                    String code = this.documentCode;
                    String number = this.documentNumber;
                    String url = this.pageUrl;
                    this.dao.updateCalendarEvent(documentType3, url, expiryDate3, code, number, this.lastModified);
                } else {
                    // All three page updates take the same argument order: type, URL, expiry date,
                    // code, number, last-modified.
                    String expiryDate4 = vehicleDocumentRequest.getExpiryDate();
                    int documentType4 = vehicleDocumentRequest.getDocumentType();
                    String code = this.documentCode;
                    String number = this.documentNumber;
                    String url = this.pageUrl;
                    this.dao.updateCalendarEventState(documentType4, url, expiryDate4, code, number, this.lastModified);
                }
                return null;
            default:
                DocumentDao documentDao2 = this.dao;
                // The default variant's DocumentRequest gives its type as an Integer, which is
                // unboxed for the count and passed boxed to the other DAO calls.
                DocumentRequest documentRequest = (DocumentRequest) this.request;
                try {
                    if (documentRequest.getNumberOfPages().intValue() == 0) {
                        if (documentDao2.countByDocumentType(documentRequest.getDocumentType().intValue()) == 0) {
                            documentDao2.insertDocument(this.document);
                        } else {
                            String expiryDate5 = documentRequest.getExpiryDate();
                            documentDao2.updatePageUrl(documentRequest.getDocumentType(), expiryDate5);
                        }
                    } else if (_COROUTINE.CommonHelpers.pickupConfirmationPending) {
                        // The flag check matches variant 0: while the flag is set,
                        // updateCalendarEventLocation wins over the page1 test.
                        DocumentDao documentDao3 = this.dao;
                        String url = this.pageUrl;
                        String expiryDate6 = documentRequest.getExpiryDate();
                        String code = this.documentCode;
                        String number = this.documentNumber;
                        documentDao3.updateCalendarEventLocation(documentRequest.getDocumentType(), url, expiryDate6, code, number, this.lastModified);
                    } else if (this.pageUrl != null && this.pageUrl.toLowerCase().contains("page1")) {
                        DocumentDao documentDao4 = this.dao;
                        String url = this.pageUrl;
                        String expiryDate7 = documentRequest.getExpiryDate();
                        String code = this.documentCode;
                        String number = this.documentNumber;
                        documentDao4.updateCalendarEvent(documentRequest.getDocumentType(), url, expiryDate7, code, number, this.lastModified);
                    } else {
                        DocumentDao documentDao5 = this.dao;
                        String url = this.pageUrl;
                        String expiryDate8 = documentRequest.getExpiryDate();
                        String code = this.documentCode;
                        String number = this.documentNumber;
                        documentDao5.updateCalendarEventState(documentRequest.getDocumentType(), url, expiryDate8, code, number, this.lastModified);
                    }
                    return null;
                } catch (Exception unused) {
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (variant) {
            case 0:
                Void result = (Void) obj;
                super.onPostExecute(result);
                // onCameraClick fires only when the caller-set completedCount equals totalCount;
                // neither value is changed here.
                if (this.completedCount == this.totalCount) {
                    this.listener.onCameraClick();
                }
                // The flag is cleared on every finish, even when the counts differ, so once any
                // task ends, a task that starts later uses the page1 test instead of the location
                // update.
                _COROUTINE.CommonHelpers.pickupConfirmationPending = false;
                return;
            default:
                Void result2 = (Void) obj;
                super.onPostExecute(result2);
                if (this.completedCount == this.totalCount) {
                    this.listener.onCameraClick();
                }
                _COROUTINE.CommonHelpers.pickupConfirmationPending = false;
                return;
        }
    }
}
