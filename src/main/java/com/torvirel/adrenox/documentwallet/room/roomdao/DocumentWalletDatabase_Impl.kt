package com.torvirel.adrenox.documentwallet.room.roomdao

import android.content.Context
import androidx.room.l
import java.util.Collections

/**
 * documentDao() builds the DAO once and then returns the same instance on every later call.
 */
class DocumentWalletDatabase_Impl : DocumentWalletDatabase() {
    @JvmField
    @Volatile
    var _documentDao: DocumentDao? = null

    override fun e(config: androidx.room.b): androidx.sqlite.db.a_2 {
        val _openCallback = androidx.gridlayout.widget.g(
            config,
            RoomSchemaDelegate(this),
            "a9b6bd6e95a1961b3cae5171172643fe",
            "78882ebad181d8476981e9c7c5cef27a"
        )
        val context: Context = config.a
        val _helperConfiguration = com.cashfree.pg.image_caching.b(context, config.b, _openCallback)
        return config.c.m(_helperConfiguration)
    }

    override fun d(): l {
        val _shadowTablesMap = HashMap<String, Set<String>>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Only document_table is registered here, and it has no shadow or view tables.
        return l(this, _shadowTablesMap, _viewTables, "document_table")
    }

    override fun f(map: LinkedHashMap<*, *>): List<*> {
        return ArrayList<Any>()
    }

    override fun h(): Set<*> {
        val _autoMigrationSpecsSet = HashSet<Any>()
        return _autoMigrationSpecsSet
    }

    override fun i(): Map<*, *> {
        val _daoMap = HashMap<Class<*>, List<Class<*>>>()
        // DocumentDao is registered with an empty list of extra classes.
        _daoMap.put(DocumentDao::class.java, Collections.emptyList())
        return _daoMap
    }

    override fun documentDao(): DocumentDao {
        // Because the field is @Volatile, a thread that sees it non-null also sees a fully built
        // DAO and can skip the lock.
        if (_documentDao != null) {
            return _documentDao!!
        } else {
            // The field is checked again under the lock, so two threads racing here still create
            // only one DocumentDao.
            synchronized(this) {
                if (_documentDao == null) {
                    _documentDao = DocumentDao(this)
                }
                return _documentDao!!
            }
        }
    }
}
