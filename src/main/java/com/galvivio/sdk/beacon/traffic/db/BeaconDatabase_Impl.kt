/*
 * Room database implementation for a single `locations` table, with the schema work handed to
 * RoomSchemaDelegate. createOpenHelper wires Room's open helper into the configured SQLite
 * factory. The invalidation tracker watches only `locations`. clearAllTables wipes that table and
 * then compacts the file.
 */
package com.galvivio.sdk.beacon.traffic.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.torvirel.adrenox.documentwallet.room.roomdao.RoomSchemaDelegate

class BeaconDatabase_Impl : BeaconDatabase() {
    // RoomSchemaDelegate serves this database from outside Room's package, so it reaches the
    // protected open handle, callbacks and invalidation tracker through these.
    fun callbacks(): List<androidx.room.RoomDatabase.Callback>? = mCallbacks

    fun attachDatabase(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, emptyMap(), emptyMap(), "locations")
    }

    override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = androidx.room.RoomOpenHelper(config, RoomSchemaDelegate(this, 3), "83874013c8c25fadd1f9f4cbfb9aeb63", "2dc40ac97f6d90307297d77e6cce2b5c")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and vacuum all
        // block on disk I/O.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `locations`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The WAL checkpoint runs only after the transaction has ended. VACUUM runs only when
            // no outer transaction is still open, because SQLite rejects VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }
}
