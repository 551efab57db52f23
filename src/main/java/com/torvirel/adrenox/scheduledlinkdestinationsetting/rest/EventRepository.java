/*
 * Keeps the calendar events table in step with events saved on the server, working through a
 * CalendarEventsDao's query method and its insert and update statement adapters. It also caches
 * the vehicle VIN, read from encrypted preferences, in a static field. upsert looks up an existing
 * row by event id and then either inserts the whole row or updates only its server event id, each
 * inside its own transaction. loadVin must run before cachedVin is read, as SaveEventCallback does
 * before it builds a request.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.rest;

import android.content.Context;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.documentwallet.room.roomdao.MultiTableInsertAdapter;
import com.torvirel.adrenox.documentwallet.room.roomdao.WalletUpdateQuery;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;

public final class EventRepository {

     /**
      * Filled by loadVin. If the read fails it keeps its previous value, which is null at first.
      */
     public static String cachedVin;

    public CalendarEventsDao database;

    public static EventRepository instance;

    /**
     * Reads the vin preference into cachedVin; a PreferenceNotFoundException is only logged.
     */
    public static void loadVin() {
        try {
            if (false) {
                throw (PreferenceNotFoundException) null;
            }
            EncryptedPreferences instance = EncryptedPreferences.getInstance();
            Context context = MahindraApplication.appContext;
            instance.getClass();
            cachedVin = EncryptedPreferences.getString(context,"vin");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Inserts the event when no row exists for its id, otherwise updates the stored server id
    public static void upsert(EventRepository repo, EventsTable table) {
        repo.getClass();
        String eventId = table.eventId;
        // Runs a blocking query on the calling thread; the rest of upsert also blocks on database
        // work.
        boolean empty = repo.database.getEventsByCalendarId(eventId).isEmpty();
        RoomDatabase db = (RoomDatabase) repo.database.database;
        if (empty) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                // The insert statement is acquired and released inside the transaction. Release
                // sits in a finally so the pooled statement is returned even if binding or insert
                // throws.
                MultiTableInsertAdapter adapter = (MultiTableInsertAdapter) repo.database.insertAdapter;
                SupportSQLiteStatement statement = adapter.acquire();

                try {
                    adapter.bind(statement, table);
                    statement.executeInsert();
                } finally {
                    adapter.release(statement);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return;
        }
        // For an existing row, parameter 1 gets serverEventId and parameter 2 gets eventId. Nulls
        // are bound explicitly because bindString rejects a null value.
        String eventId2 = table.eventId;
        String serverEventId = table.serverEventId;

        RoomDatabase db2 = db;
        db2.assertNotSuspendingTransaction();
        SharedSQLiteStatement query = (WalletUpdateQuery) repo.database.deleteAdapter;
        SupportSQLiteStatement wrappedInstance = query.acquire();

        if (serverEventId == null) {
            wrappedInstance.bindNull(1);
        } else {
            wrappedInstance.bindString(1, serverEventId);
        }

        if (eventId2 == null) {
            wrappedInstance.bindNull(2);
        } else {
            wrappedInstance.bindString(2, eventId2);
        }

        // Unlike the insert branch, the statement is acquired before the transaction begins and
        // released after it ends.
        try {
            db2.beginTransaction();
            try {
                wrappedInstance.executeUpdateDelete();
                db2.setTransactionSuccessful();
            } finally {
                db2.endTransaction();
            }
        } finally {
            query.release(wrappedInstance);
        }
    }
}
