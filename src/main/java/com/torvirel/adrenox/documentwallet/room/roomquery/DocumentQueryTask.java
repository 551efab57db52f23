package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.os.AsyncTask;

import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;

/**
 * Clears the stored documents on a worker thread (the wallet is emptied after a delete or a
 * logout), then tells the listener, when one is set, through onDismiss on the main thread.
 */
public final class DocumentQueryTask extends AsyncTask {

    public final int variant;
    public DocumentDao dao;
    public DocumentOptionListener listener;

    public DocumentQueryTask(int variant) {
        this.variant = variant;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        this.dao.deleteAll();
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }
}
