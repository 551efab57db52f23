/*
 * Runs one CalendarEventsDao operation off the main thread, chosen by the mode given at
 * construction: a lookup by calendar id, a full read, a bulk insert, or the statement held in the
 * DAO's deleteAdapter. Lookups return their list as the task result, or null on failure, and the
 * other modes always return null.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.rest;

import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvirel.adrenox.documentwallet.room.roomdao.WalletUpdateQuery;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * This is class for processing database tasks
 */
public final class DatabaseTask extends AsyncTask {
     public final int mode; // 0 - getEventsByCalendarId, 1 - getAllEvents, 2 - insertAll, otherwise - deleteAll
     /**
      * Must be assigned before execute, since every mode dereferences it.
      */
     public CalendarEventsDao database;

    public DatabaseTask(int i) {
        this.mode = i;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ArrayList arrayList;
        switch (mode) {
            case 0:
                // Mode 0 casts the params array to String[], so the caller must pass a real String
                // array whose first element is the calendar id.
                String[] ids = (String[]) params;
                try {
                    arrayList = database.getEventsByCalendarId(ids[0]);
                } catch (Exception e) {
                    // Any query failure yields null rather than an empty list, so callers must
                    // check for null.
                    arrayList = null;
                }
                return arrayList;

            case 1:
                try {
                    arrayList = database.getAllEvents();
                } catch (Exception e) {
                    e.getMessage();
                    arrayList = null;
                }
                return arrayList;

            case 2:
                List[] lists = (List[]) params;
                try {
                    database.insertAll(lists[0]);
                } catch (Exception e) {
                }
                return null;

            default:
                // Any mode other than 0, 1 or 2 runs the DAO's deleteAdapter statement with no
                // bound arguments inside its own transaction. The statement is released in the
                // outer finally even if the update throws.
                CalendarEventsDao dao = database;
                RoomDatabase db = (RoomDatabase) dao.database;
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement query = (WalletUpdateQuery) dao.deleteAdapter;
                SupportSQLiteStatement statement = query.acquire();
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    query.release(statement);
                }

                return null;
        }

    }

}
