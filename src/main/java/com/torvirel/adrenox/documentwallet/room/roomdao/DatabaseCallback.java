package com.torvirel.adrenox.documentwallet.room.roomdao;

import android.os.AsyncTask;

public final class DatabaseCallback {

    /**
     * Reads the static instance, so it needs getInstance to have assigned it before this runs.
     */
    public static void onCreate(androidx.sqlite.db.framework.c db) {
        DocumentWalletDatabase database = DocumentWalletDatabase.instance;
        // A mode 0 task returns null from doInBackground and uses the default onPostExecute.
        AsyncTask task = new FileSourceTask(0);
        database.documentDao();
        task.execute(new Void[0]);
    }

}
