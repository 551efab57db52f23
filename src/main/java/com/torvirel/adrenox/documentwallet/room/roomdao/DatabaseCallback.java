/*
 * On every database open, calls documentDao on the singleton and starts a FileSourceTask in mode
 * 0, whose background step only returns null.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;

public final class DatabaseCallback extends RoomDatabase.Callback {

    @Override
    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        DocumentWalletDatabase database = DocumentWalletDatabase.instance;
        AsyncTask task = new FileSourceTask(0);
        database.documentDao();
        task.execute(new Void[0]);
    }

}
