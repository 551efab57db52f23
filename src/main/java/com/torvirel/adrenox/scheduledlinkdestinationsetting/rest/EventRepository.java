package com.torvirel.adrenox.scheduledlinkdestinationsetting.rest;

import android.content.Context;

import androidx.collection.k;
import androidx.room.p;
import androidx.sqlite.db.framework.j;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.documentwallet.room.roomdao.MultiTableInsertAdapter;
import com.torvirel.adrenox.documentwallet.room.roomdao.WalletUpdateQuery;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;

public final class EventRepository {

     /**
      * Null until loadVin succeeds; a failed load keeps the previous value.
      */
     public static String cachedVin;

    public CalendarEventsDao database;

    public static EventRepository instance;

    /**
     * Reads "vin" from the encrypted preferences. A missing preference is logged and leaves
     * cachedVin unchanged.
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
        // The lookup by eventId decides the branch. Insert and update run in separate transactions
        // after it.
        boolean empty = repo.database.getEventsByCalendarId(eventId).isEmpty();
        p db = (p) repo.database.database;
        if (empty) {
            db.b();
            db.c();
            try {
                MultiTableInsertAdapter adapter = (MultiTableInsertAdapter) repo.database.insertAdapter;
                j statement = adapter.a();

                try {
                    adapter.z(statement, table);
                    statement.a();
                } finally {
                    // Released in finally, even if binding or execution throws.
                    adapter.v(statement);
                }

                db.m();
            } finally {
                db.j();
            }
            return;
        }
        String eventId2 = table.eventId;
        String serverEventId = table.serverEventId;

        p db2 = db;
        db2.b();
        k query = (WalletUpdateQuery) repo.database.deleteAdapter;
        j wrappedInstance = query.a();

        // Parameter 1 takes serverEventId and parameter 2 takes eventId, each null handled by its
        // own branch. This order must match the update statement's placeholders.
        if (serverEventId == null) {
            wrappedInstance.C(1);
        } else {
            wrappedInstance.g(1, serverEventId);
        }

        if (eventId2 == null) {
            wrappedInstance.C(2);
        } else {
            wrappedInstance.g(2, eventId2);
        }

        try {
            db2.c();
            try {
                wrappedInstance.b();
                db2.m();
            } finally {
                db2.j();
            }
        } finally {
            query.v(wrappedInstance);
        }
    }
}
