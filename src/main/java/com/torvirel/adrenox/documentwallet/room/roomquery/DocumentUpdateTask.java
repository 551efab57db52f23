/*
 * Inserts a document row or updates one of its two pages on a background thread. On the main
 * thread it then calls the listener's onCameraClick once the caller's counters show the batch is
 * done. The caller fills dao, document, documentId, firstPage, documentCode, documentNumber and
 * the two counts before execute. variant does not change behaviour, because both branches run the
 * same steps.
 */
package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.os.AsyncTask;

import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;

public final class DocumentUpdateTask extends AsyncTask {

    public final int variant;
    public int completedCount;
    public DocumentDao dao;
    public DocumentDetails document;
    public int documentId;
    public String documentNumber;
    public DocumentOptionListener listener;
    public boolean firstPage;
    public String documentCode;
    public int totalCount;

    public DocumentUpdateTask(int i) {
        this.variant = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (variant) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                DocumentDao documentDao = this.dao;
                // documentId decides between insert and update. When no rows match it, document is
                // inserted whole and nothing else runs; otherwise the page fields for document's
                // own type are updated.
                if (documentDao.countByDocumentType(this.documentId) == 0) {
                    documentDao.insertDocument(this.document);
                    return null;
                }
                DocumentDetails documentDetails = this.document;
                documentDetails.getDocumentType();
                // firstPage picks which page's URL and last-modified time go into the update;
                // expiry date, code and number are written either way.
                if (this.firstPage) {
                    documentDao.updateCalendarEvent(documentDetails.getDocumentType(), documentDetails.getPageOneUrl(), documentDetails.getExpiryDate(), this.documentCode, this.documentNumber, documentDetails.getPageOneLastModified());
                    return null;
                }
                // When firstPage is false, page two's URL and last-modified time are written
                // through updateCalendarEventState.
                documentDao.updateCalendarEventState(documentDetails.getDocumentType(), documentDetails.getPageTwoUrl(), documentDetails.getExpiryDate(), this.documentCode, this.documentNumber, documentDetails.getPageTwoLastModified());
                return null;
            default:
                Void[] voidArr2 = (Void[]) objArr;
                DocumentDao documentDao2 = this.dao;
                if (documentDao2.countByDocumentType(this.documentId) == 0) {
                    documentDao2.insertDocument(this.document);
                    return null;
                }
                DocumentDetails documentDetails2 = this.document;
                documentDetails2.getDocumentType();
                if (this.firstPage) {
                    documentDao2.updateCalendarEvent(documentDetails2.getDocumentType(), documentDetails2.getPageOneUrl(), documentDetails2.getExpiryDate(), this.documentCode, this.documentNumber, documentDetails2.getPageOneLastModified());
                    return null;
                }
                documentDao2.updateCalendarEventState(documentDetails2.getDocumentType(), documentDetails2.getPageTwoUrl(), documentDetails2.getExpiryDate(), this.documentCode, this.documentNumber, documentDetails2.getPageTwoLastModified());
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (variant) {
            case 0:
                Void result = (Void) obj;
                super.onPostExecute(result);
                // The counts are only compared here, never changed, so the caller must set them
                // per task. For example, with totalCount 3, only the task built with
                // completedCount 3 calls onCameraClick.
                if (this.completedCount == this.totalCount) {
                    this.listener.onCameraClick();
                    return;
                }
                return;
            default:
                Void result2 = (Void) obj;
                super.onPostExecute(result2);
                if (this.completedCount == this.totalCount) {
                    this.listener.onCameraClick();
                    return;
                }
                return;
        }
    }
}
