/*
 * Deletes the stored documents of one document type on a background thread, then calls the
 * listener's onDismiss on the main thread. The caller sets dao, document and listener before
 * execute. variant only picks which request class document is cast to, and both paths run the same
 * delete.
 */
package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.os.AsyncTask;

import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest;
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;

public final class DeleteDocumentTask extends AsyncTask {

    public final int variant;
    public DocumentDao dao;
    public Object document;
    public DocumentOptionListener listener;

    public DeleteDocumentTask(int i) {
        this.variant = i;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (variant) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                // Variant 0 expects a DocumentStatusRequest in document; any other type fails this
                // cast with ClassCastException.
                int documentType = ((DocumentStatusRequest) this.document).getDocumentType();
                this.dao.deleteByDocumentType(documentType);
                return null;
            default:
                Void[] voidArr2 = (Void[]) objArr;
                // Every variant other than 0 expects a DocumentStatusIdRequest, and the delete
                // itself matches variant 0.
                int documentType2 = ((DocumentStatusIdRequest) this.document).getDocumentType();
                this.dao.deleteByDocumentType(documentType2);
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (variant) {
            case 0:
                Void result = (Void) obj;
                super.onPostExecute(result);
                // Runs only after the delete has finished; a null listener throws here on the main
                // thread.
                this.listener.onDismiss();
                return;
            default:
                Void result2 = (Void) obj;
                super.onPostExecute(result2);
                this.listener.onDismiss();
                return;
        }
    }
}
