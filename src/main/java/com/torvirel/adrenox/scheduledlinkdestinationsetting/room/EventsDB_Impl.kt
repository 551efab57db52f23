/*
 * Implements the Room database for one table, calender_events. The open helper is built from
 * Room's RoomOpenHelper, with schema work handed to RoomSchemaDelegate, which reaches this
 * object's protected state through three public bridge methods. The invalidation tracker watches
 * only calender_events, and there are no auto-migrations or type converters. One CalendarEventsDao
 * is created lazily and shared. clearAllTables empties the table, then checkpoints and vacuums the
 * file.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.room

import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.InvalidationTracker
import com.torvirel.adrenox.documentwallet.room.roomdao.RoomSchemaDelegate
import java.util.Collections

class EventsDB_Impl() : EventsDB() {
    // RoomSchemaDelegate serves this database from outside Room's package, so it reaches the
    // protected open handle, callbacks and invalidation tracker through these.
    fun callbacks(): List<androidx.room.RoomDatabase.Callback>? = mCallbacks

    /**
     * mDatabase is the handle Room's base class uses for queries once the database is open.
     */
    fun attachDatabase(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /**
     * Volatile lets the unlocked read in eventDao see an instance published by another thread.
     */
    @Volatile
    @JvmField
    var cachedEventDao: CalendarEventsDao? = null

    override fun createOpenHelper(databaseConfiguration: androidx.room.DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper checks the identity hash stored in the database against these two values
        // when opening it, so they must match the schema RoomSchemaDelegate creates.
        val delegate = androidx.room.RoomOpenHelper(databaseConfiguration, RoomSchemaDelegate(this), "dd5bf867b7e6946cd30ad3089a0b4039", "dff7df5ef0c0abbd04e97a908343f6f0")
        val context = databaseConfiguration.context
        val config =
            SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(delegate).build()
        return databaseConfiguration.sqliteOpenHelperFactory.create(config)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewsMap = HashMap<String, Set<String>>(0)
        // No shadow tables or views exist, so only changes to calender_events notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewsMap, "calender_events")
    }

    override fun clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // in the configuration.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `calender_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run after endTransaction, because SQLite cannot VACUUM
            // inside a transaction. The inTransaction check skips VACUUM when an outer transaction
            // is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        return ArrayList()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO is registered with an empty converter list, which matches the absence of type
        // converters.
        _typeConvertersMap.put(CalendarEventsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the first test skips the lock once the DAO exists, and the second
     * stops two threads from each creating one.
     */
    override fun eventDao(): CalendarEventsDao {
        if (cachedEventDao != null) {
            return cachedEventDao!!
        }
        synchronized(this) {
            if (cachedEventDao == null) {
                cachedEventDao = CalendarEventsDao(this)
            }
            return cachedEventDao!!
        }
    }
}
