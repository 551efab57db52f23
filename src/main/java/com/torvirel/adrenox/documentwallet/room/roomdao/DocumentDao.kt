/*
 * Runs the SQL for document_table and for a group of prepared update statements on a Room
 * database. Each method takes the RoomDatabase from __db, acquires a statement, binds its
 * arguments by position, runs it inside a transaction and then releases the statement. Only the
 * constructor that takes a DocumentWalletDatabase fills the fields with the database, the insert
 * adapter and the prepared statements that the methods cast to; the two view constructors reuse
 * the same fields to hold layout views. getAllDocuments returns LiveData that Room refreshes when
 * document_table changes, and every other method runs synchronously on the caller's thread.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao

import android.database.Cursor
import android.view.View
import android.widget.TextView
import androidx.room.SharedSQLiteStatement
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.play.core.splitinstall.testing.StoredDocumentsQuery
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import okhttp3.internal.platform.AppHelpers
import java.util.Locale

class DocumentDao {
    /**
     * Every method casts this to RoomDatabase, so an instance made by either view constructor
     * fails with ClassCastException on its first query.
     */
    @JvmField
    val __db: Any?

    @JvmField
    val __documentTableAdapterOfDocumentDetails: Any?

    @JvmField
    val __preparedStmtOfDocumentTable: Any?

    @JvmField
    val __preparedStmtOfUpdateCalendarEventState: Any?

    @JvmField
    val __preparedStmtOfUpdateCalendarEvent: Any?

    @JvmField
    val __preparedStmtOfDeleteByDocumentType: Any?

    @JvmField
    val __preparedStmtOfUpdateCalendarEventLocation: Any?

    @JvmField
    val __preparedStmtOfUpdate: Any?

    // Layout binding variant: the fields hold the inflated views instead of database objects.
    constructor(
        layout: ConstraintLayout?,
        view: View?,
        view1: View?,
        view2: View?,
        value: Any?,
        value1: Any?,
        view3: View?,
        view4: View?,
        view5: View?
    ) {
        // layout is not stored in this variant; the eight fields start from view and take the
        // remaining arguments in order.
        __db = view
        __documentTableAdapterOfDocumentDetails = view1
        __preparedStmtOfDocumentTable = view2
        __preparedStmtOfUpdateCalendarEventState = value
        __preparedStmtOfUpdateCalendarEvent = value1
        __preparedStmtOfDeleteByDocumentType = view3
        __preparedStmtOfUpdateCalendarEventLocation = view4
        __preparedStmtOfUpdate = view5
    }

    // Layout binding variant: the fields hold the root layout and its child views.
    constructor(
        layout: ConstraintLayout?,
        view: View?,
        view1: TextView?,
        view2: TextView?,
        view3: TextView?,
        view4: TextView?,
        view5: TextView?,
        view6: View?
    ) {
        // Here layout itself goes into __db, and the seven child views fill the remaining fields
        // in argument order.
        __db = layout
        __documentTableAdapterOfDocumentDetails = view
        __preparedStmtOfDocumentTable = view1
        __preparedStmtOfUpdateCalendarEventState = view2
        __preparedStmtOfUpdateCalendarEvent = view3
        __preparedStmtOfDeleteByDocumentType = view4
        __preparedStmtOfUpdateCalendarEventLocation = view5
        __preparedStmtOfUpdate = view6
    }

    constructor(database: DocumentWalletDatabase) {
        __db = database
        // Kind 0 is the document_table INSERT OR REPLACE adapter that insertDocument uses.
        __documentTableAdapterOfDocumentDetails = MultiTableInsertAdapter(database, 0)
        DocumentEntityAdapter(database, 0)
        DocumentEntityAdapter(database, 1)
        // WalletUpdateQuery kinds map to the methods as 3 → deleteAll, 5 →
        // updateCalendarEventState, 6 → updateCalendarEvent, 7 → deleteByDocumentType, 1 →
        // updateCalendarEventLocation and 2 → updatePageUrl.
        __preparedStmtOfDocumentTable = WalletUpdateQuery(database, 3)
        WalletUpdateQuery(database, 4)
        __preparedStmtOfUpdateCalendarEventState = WalletUpdateQuery(database, 5)
        __preparedStmtOfUpdateCalendarEvent = WalletUpdateQuery(database, 6)
        __preparedStmtOfDeleteByDocumentType = WalletUpdateQuery(database, 7)
        WalletUpdateQuery(database, 8)
        WalletUpdateQuery(database, 0)
        __preparedStmtOfUpdateCalendarEventLocation = WalletUpdateQuery(database, 1)
        __preparedStmtOfUpdate = WalletUpdateQuery(database, 2)
    }

    /**
     * Passing null fails in the adapter's cast, inside the try, so endTransaction() still runs.
     */
    fun insertDocument(document: DocumentDetails?) {
        val database = __db as RoomDatabase
        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Because this adapter's statement is INSERT OR REPLACE, inserting a document whose id
            // already exists replaces that row instead of failing.
            val adapter = __documentTableAdapterOfDocumentDetails as MultiTableInsertAdapter
            val _stmt: SupportSQLiteStatement = adapter.acquire()
            try {
                adapter.bind(_stmt, document as Any)
                _stmt.executeInsert()
            } finally {
                // Released in the inner finally even when bind or executeInsert throws, so the
                // adapter's shared statement can be acquired again.
                adapter.release(_stmt)
            }
            // Skipped on any exception, in which case endTransaction() rolls the insert back.
            database.setTransactionSuccessful()
        } finally {
            // endTransaction() runs on every path, after a success or after a failure.
            database.endTransaction()
        }
    }

    fun getAllDocuments(): LiveData<*> {
        val _sql: String = "SELECT * from document_table ORDER BY documentType ASC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room runs StoredDocumentsQuery with this statement while the LiveData is observed, and
        // reruns it each time document_table is invalidated; false means the query is not wrapped
        // in a transaction.
        return (__db as RoomDatabase).invalidationTracker.createLiveData(arrayOf("document_table"), false, StoredDocumentsQuery(this, _statement))
    }

    fun countByDocumentType(documentType: Int): Int {
        // COUNT(documentType) counts only non-null values; with two rows of type 3, passing 3
        // returns 2, and a type with no rows returns 0.
        val _sql: String = "SELECT COUNT(documentType) FROM document_table where documentType = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, documentType.toLong())
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = AppHelpers.query(database, _statement)
        try {
            val _result: Int
            // COUNT returns one row, so the 0 branch is reached only if the cursor comes back
            // empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            return _result
        } finally {
            // The cursor is closed and the RoomSQLiteQuery released on every path, including when
            // getInt throws.
            _cursor.close()
            _statement.release()
        }
    }

    fun deleteByDocumentType(documentType: Int) {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        // The shared statement is acquired once per call and released in the outer finally, after
        // the transaction has ended.
        val statement: SharedSQLiteStatement = __preparedStmtOfDeleteByDocumentType as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentType.toLong())
        try {
            database.beginTransaction()
            try {
                // The count of deleted rows is not returned; the transaction commits even when
                // nothing matched.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    fun updateCalendarEvent(
        id: Int,
        calendarId: String?,
        state: String?,
        eventLocation: String?,
        LatLong: String?,
        title: String?
    ): Int {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = __preparedStmtOfUpdateCalendarEvent as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        // Placeholders are bound in the order calendarId, state, LatLong, eventLocation, title,
        // id, which puts LatLong before eventLocation unlike the parameter list; the statement's
        // SQL has to use the same positions.
        if (calendarId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, calendarId)
        }
        _argIndex = 2
        if (state == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, state)
        }
        _argIndex = 3
        if (LatLong == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, LatLong)
        }
        _argIndex = 4
        if (eventLocation == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, eventLocation)
        }
        _argIndex = 5
        if (title == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, title)
        }
        _argIndex = 6
        // id always takes position 6, after the five nullable strings; each null string is bound
        // as SQL NULL.
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            database.beginTransaction()
            try {
                // Returns the number of rows the statement changed, so 0 tells the caller nothing
                // was updated; on an exception the transaction is rolled back and nothing is
                // returned.
                val _result: Int = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    fun updateCalendarEventState(
        id: Int,
        calendarId: String?,
        state: String?,
        eventLocation: String?,
        LatLong: String?,
        title: String?
    ): Int {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        // Binds exactly as updateCalendarEvent does; the two methods differ only in the prepared
        // statement they run.
        val statement: SharedSQLiteStatement = __preparedStmtOfUpdateCalendarEventState as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        if (calendarId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, calendarId)
        }
        _argIndex = 2
        if (state == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, state)
        }
        _argIndex = 3
        if (LatLong == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, LatLong)
        }
        _argIndex = 4
        if (eventLocation == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, eventLocation)
        }
        _argIndex = 5
        if (title == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, title)
        }
        _argIndex = 6
        // The id again takes position 6, after the same five string positions as in
        // updateCalendarEvent.
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            database.beginTransaction()
            try {
                val _result: Int = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    fun updateCalendarEventLocation(
        id: Int,
        calendarId: String?,
        state: String?,
        eventLocation: String?,
        LatLong: String?,
        title: String?
    ): Int {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        // Again the same binding, run against the kind-1 prepared statement.
        val statement: SharedSQLiteStatement = __preparedStmtOfUpdateCalendarEventLocation as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        if (calendarId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, calendarId)
        }
        _argIndex = 2
        if (state == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, state)
        }
        _argIndex = 3
        if (LatLong == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, LatLong)
        }
        _argIndex = 4
        if (eventLocation == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, eventLocation)
        }
        _argIndex = 5
        if (title == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, title)
        }
        _argIndex = 6
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            database.beginTransaction()
            try {
                // Rows changed by the update; 0 when no row matched.
                val _result: Int = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    fun updatePageUrl(id: Int, pageUrl: String?): Int {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        // pageUrl takes position 1 and id position 2; a null pageUrl is bound as SQL NULL.
        val statement: SharedSQLiteStatement = __preparedStmtOfUpdate as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        if (pageUrl == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, pageUrl)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            database.beginTransaction()
            try {
                // The returned count tells the caller whether any row was updated.
                val _result: Int = _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                return _result
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    /** Clears the table through the prepared "DELETE FROM document_table" statement. */
    fun deleteAll() {
        val database = __db as RoomDatabase
        database.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = __preparedStmtOfDocumentTable as WalletUpdateQuery
        val _stmt: SupportSQLiteStatement = statement.acquire()
        try {
            database.beginTransaction()
            try {
                // Runs in its own transaction, so a failure leaves the table as it was.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
