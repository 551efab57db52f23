/*
 * Room database implementation over a single table, alarm_table. createOpenHelper wires Room's
 * open helper to a RoomSchemaDelegate built from this instance. The accessors just below this let
 * that delegate reach the base class's protected handle, callbacks and tracker. Writes to
 * alarm_table invalidate observers through the tracker, clearAllTables wipes the table, and
 * alarmDao hands out one AlarmDao per database instance.
 */
package com.torvirel.adrenox.journeyplanner.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.torvirel.adrenox.documentwallet.room.roomdao.RoomSchemaDelegate
import java.util.LinkedHashMap

class AlarmDatabase_Impl : AlarmDatabase() {
    // RoomSchemaDelegate serves this database from outside Room's package, so it reaches the
    // protected open handle, callbacks and invalidation tracker through these.
    fun callbacks(): List<androidx.room.RoomDatabase.Callback>? = mCallbacks

    /**
     * Stores the given connection as the handle the base class runs its transactions and queries
     * through.
     */
    fun attachDatabase(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /**
     * Volatile so that alarmDao's first, unlocked read sees an AlarmDao published by another
     * thread.
     */
    @Volatile
    @JvmField
    var _alarmDao: AlarmDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The open helper is named after the configured database, and RoomOpenHelper wraps the
        // schema delegate (version 1) with the two hash strings it is given.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(androidx.room.RoomOpenHelper(config, RoomSchemaDelegate(this, 1), "95c41c40899847d23c9490ed63332459", "5958b2a7af37051c0944f7487bef085f")).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val tableNames = HashMap<String, String>(0)
        // No shadow tables or views are mapped, so alarm_table is the only table the tracker
        // watches.
        return InvalidationTracker(this, tableNames, HashMap<String, Set<String>>(0), "alarm_table")
    }

    /**
     * Must be called off the main thread. The DELETE commits in its own transaction, then the WAL
     * is checkpointed and VACUUM runs. VACUUM is skipped if the connection is still inside an
     * outer transaction, because SQLite refuses VACUUM inside a transaction.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `alarm_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No auto-migration specs are required, and getAutoMigrations below supplies no migrations.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Registers AlarmDao with an empty converter list, so it needs no type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[AlarmDao::class.java] = listOf()
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the fast path returns a cached DAO without locking. Otherwise the
     * value is checked again under the lock, so concurrent first calls create only one AlarmDao.
     */
    override fun alarmDao(): AlarmDao {
        _alarmDao?.let { currentValue ->
            return currentValue
        }
        synchronized(this) {
            val currentValue: AlarmDao? = _alarmDao
            if (currentValue != null) {
                _alarmDao = currentValue
                return currentValue
            }
            return AlarmDao(this).also {
                _alarmDao = it
            }
        }
    }

}
