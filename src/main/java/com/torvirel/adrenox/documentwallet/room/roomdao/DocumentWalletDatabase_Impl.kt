/*
 * Supplies the database-level pieces of DocumentWalletDatabase: it builds the SQLite open helper
 * around RoomSchemaDelegate, tracks document_table for invalidation, empties that table on
 * clearAllTables and hands out a single, lazily created DocumentDao.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao

import androidx.sqlite.db.SupportSQLiteOpenHelper

import android.content.Context
import androidx.room.InvalidationTracker
import java.util.Collections

class DocumentWalletDatabase_Impl : DocumentWalletDatabase() {
    // RoomSchemaDelegate serves this database from outside Room's package, so it reaches the
    // protected open handle, callbacks and invalidation tracker through these.
    fun callbacks(): List<androidx.room.RoomDatabase.Callback>? = mCallbacks

    fun attachDatabase(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
    }

    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    @JvmField
    @Volatile
    var _documentDao: DocumentDao? = null

    override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper gets the schema delegate and two hash strings that it checks against the
        // stored schema when it opens the database file.
        val _openCallback = androidx.room.RoomOpenHelper(config, RoomSchemaDelegate(this), "a9b6bd6e95a1961b3cae5171172643fe", "78882ebad181d8476981e9c7c5cef27a")
        val context: Context = config.context
        val _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_helperConfiguration)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Only document_table is observed; there are no shadow tables and no views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "document_table")
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `document_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run after the transaction has ended, since SQLite rejects
            // VACUUM inside a transaction; the inTransaction() check skips it while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(map: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _daoMap = HashMap<Class<*>, List<Class<*>>>()
        _daoMap.put(DocumentDao::class.java, Collections.emptyList())
        return _daoMap
    }

    override fun documentDao(): DocumentDao {
        if (_documentDao != null) {
            return _documentDao!!
        } else {
            synchronized(this) {
                // The second check, made under the lock, keeps two threads that both passed the
                // first check from each creating a DAO.
                if (_documentDao == null) {
                    _documentDao = DocumentDao(this)
                }
                return _documentDao!!
            }
        }
    }
}
