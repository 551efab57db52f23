package com.galvivio.sdk.beacon.traffic.db

import androidx.gridlayout.widget.g
import androidx.room.b
import androidx.room.l
import androidx.sqlite.db.a_2

import com.torvirel.adrenox.documentwallet.room.roomdao.RoomSchemaDelegate

class BeaconDatabase_Impl : BeaconDatabase() {
    override fun d(): l {
        return l(this, emptyMap(), emptyMap(), "locations")
    }

    override fun e(config: b): a_2 {
        val _openCallback = g(
            config,
            RoomSchemaDelegate(this, 3),
            "83874013c8c25fadd1f9f4cbfb9aeb63",
            "2dc40ac97f6d90307297d77e6cce2b5c"
        )
        val _sqliteConfig = com.cashfree.pg.image_caching.b(config.a, config.b, _openCallback)
        // The factory comes from the passed configuration, so the caller's config decides how the
        // database is opened.
        return config.c.m(_sqliteConfig)
    }
}
