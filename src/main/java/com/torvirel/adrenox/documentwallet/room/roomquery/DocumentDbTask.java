/*
 * Runs one of four unrelated database jobs on a background thread, chosen by variant, and reports
 * back in onPostExecute. Variants 0 and 1 run the document DAO's prepared wallet-table statement
 * inside a Room transaction. Variant 2 writes an event state through an event repository, and any
 * other variant hands all stored calendar ids to a calendar observer. source and target are
 * untyped and each variant casts them to its own types, so the caller must fill them to match
 * variant.
 */
package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomdao.WalletUpdateQuery;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalendarEventObserver;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DocumentDbTask extends AsyncTask<Object, Void, Object> {

    public final int variant;
    public Object source;
    public Object target;

    public DocumentDbTask(int i) {
        this.variant = i;
    }

    /**
     * Stores the first object in target and the second in source, the reverse of their parameter
     * order.
     */
    public DocumentDbTask(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.source = obj2;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.variant) {
            case 0:
                List[] listArr = (List[]) objArr;
                DocumentDao documentDao = (DocumentDao) this.source;
                // Variant 0 reads the DAO's database and prepared-statement fields directly and
                // runs the statement itself rather than through a DAO method.
                RoomDatabase db = (RoomDatabase) documentDao.__db;
                // Room's check for an open suspending transaction on this thread runs before the
                // statement is acquired, so a failure here leaves nothing to release.
                db.assertNotSuspendingTransaction();
                WalletUpdateQuery walletUpdateQuery = (WalletUpdateQuery) documentDao.__preparedStmtOfDocumentTable;
                SupportSQLiteStatement statement = walletUpdateQuery.acquire();
                // The inner finally always calls db.endTransaction(), and the outer one always hands the
                // statement back through release(), even when executeUpdateDelete() throws.
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        // Returns the first execute argument, but endTransaction and release still
                        // run before the method leaves.
                        return listArr[0];
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    walletUpdateQuery.release(statement);
                }
            case 1:
                DocumentDao documentDao2 = (DocumentDao) this.source;
                try {
                    RoomDatabase db2 = (RoomDatabase) documentDao2.__db;
                    db2.assertNotSuspendingTransaction();
                    WalletUpdateQuery walletUpdateQuery2 = (WalletUpdateQuery) documentDao2.__preparedStmtOfDocumentTable;
                    SupportSQLiteStatement statement2 = walletUpdateQuery2.acquire();
                    try {
                        db2.beginTransaction();
                        try {
                            statement2.executeUpdateDelete();
                            db2.setTransactionSuccessful();
                        } finally {
                            db2.endTransaction();
                        }
                    } finally {
                        walletUpdateQuery2.release(statement2);
                    }
                    // After the update, target is replaced with the DAO's LiveData of all
                    // documents, and that object becomes the result.
                    LiveData allDocuments = documentDao2.getAllDocuments();
                    this.target = allDocuments;
                    // The string result is discarded; this line only forces a read of
                    // allDocuments.getValue().
                    Objects.toString(allDocuments.getValue());
                } catch (Exception unused) {
                }
                // Any exception in this branch is dropped. If one happens before the assignment
                // above, the result is whatever target already held, such as the first constructor
                // argument.
                return (LiveData) this.target;
            case 2:
                String[] strArr = (String[]) objArr;
                try {
                    ((EventRepository) this.target).database.updateEventState(strArr[0], AppConstants.enabledFlag);
                    return null;
                } catch (Exception unused2) {
                    ((SyncListener) this.source).showError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return null;
                }
            default:
                try {
                    // In the default variant, source is the calendar DAO and target the observer;
                    // any failure is swallowed, and onPostExecute does nothing for it.
                    ArrayList allCalendarIds = ((CalendarEventsDao) this.source).getAllCalendarIds();
                    ((CalendarEventObserver) this.target).checkCalendarEvents(allCalendarIds);
                    return null;
                } catch (Exception unused3) {
                    return null;
                }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                ((DocumentOptionListener) this.target).onDeleteClick();
                return;
            case 1:
                return;
            case 2:
                ((SyncListener) this.source).onSyncComplete(Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
