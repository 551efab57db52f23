package com.torvirel.adrenox.scheduledlinkdestinationsetting.room

import androidx.gridlayout.widget.g
import androidx.room.l
import com.torvirel.adrenox.documentwallet.room.roomdao.RoomSchemaDelegate
import java.util.Collections

class EventsDB_Impl() : EventsDB() {
    /**
     * Volatile lets the unlocked read in eventDao see an instance fully built under the lock.
     */
    @Volatile
    @JvmField
    var cachedEventDao: CalendarEventsDao? = null

    override fun e(databaseConfiguration: androidx.room.b): androidx.sqlite.db.a_2 {
        // The two hash strings are passed to g unchanged with the schema delegate.
        val delegate = g(
            databaseConfiguration,
            RoomSchemaDelegate(this),
            "dd5bf867b7e6946cd30ad3089a0b4039",
            "dff7df5ef0c0abbd04e97a908343f6f0",
        )
        val context = databaseConfiguration.a
        val config =
            com.cashfree.pg.image_caching.b(context, databaseConfiguration.b, delegate)
        return databaseConfiguration.c.m(config)
    }

    override fun d(): l {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewsMap = HashMap<String, Set<String>>(0)
        // The observed table is named "calender_events", spelled as here.
        return l(this, _shadowTablesMap, _viewsMap, "calender_events")
    }

    override fun h(): Set<Any> {
        val _autoMigrationSpecsSet: MutableSet<Any> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * There are no auto-migrations, so this always returns an empty list.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<Any> {
        return ArrayList()
    }

    override fun i(): Map<Class<*>, List<Any>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Any>> = HashMap()
        // CalendarEventsDao is registered with no type converters.
        _typeConvertersMap.put(CalendarEventsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Fast path without locking. The check inside synchronized ensures only one dao is ever
     * created.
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
