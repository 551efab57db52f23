/*
 * Supplies Room insert SQL and argument binding for three tables, chosen by kind: document_table,
 * alarm_table and calender_events. createQuery gives the statement text for the chosen table and
 * conflict clause, and bind fills its placeholders from an entity cast to DocumentDetails,
 * AlarmData or EventsTable to match. EntityInsertionAdapter uses createQuery when it prepares the
 * statement and bind before each insert; DocumentDao.insertDocument also calls acquire, bind and
 * release itself. A null field becomes SQL NULL, and each placeholder index follows the column
 * list of the chosen statement.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.journeyplanner.models.AlarmData
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable

class MultiTableInsertAdapter : EntityInsertionAdapter<Any> {
            /**
             * 0 selects document_table with REPLACE, 1 and 2 select alarm_table with ABORT and
             * REPLACE, 3 selects calender_events with ABORT, and any other value selects
             * calender_events with REPLACE.
             */
            @JvmField
            val kind: Int

            constructor(database: RoomDatabase, kind: Int, flag: Boolean) : super(database) {
                this.kind = kind
            }

            constructor(database: RoomDatabase, kind: Int) : super(database) {
                this.kind = kind
            }

            override fun createQuery(): String {
                return when (kind) {
                    // OR REPLACE deletes any row that clashes on a unique key, such as an existing
                    // id, and then inserts the new row; OR ABORT instead fails the statement and
                    // keeps the existing row.
                    0 -> "INSERT OR REPLACE INTO `document_table` (`id`,`pageOneUrl`,`pageTwoUrl`,`expiryDate`,`documentFormat`,`documentType`,`title`,`uploadedOn`,`docPageOneType`,`docPageTwoType`,`imageResponseOne`,`imageResponseTwo`,`pageOneLastModified`,`pageTwoLastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    1 -> "INSERT OR ABORT INTO `alarm_table` (`alarm_id`,`journey_id`,`alarm_time`) VALUES (?,?,?)"
                    2 -> "INSERT OR REPLACE INTO `alarm_table` (`alarm_id`,`journey_id`,`alarm_time`) VALUES (?,?,?)"
                    // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id
                    // through, so an EventsTable with id 0 is inserted without a set id.
                    3 -> "INSERT OR ABORT INTO `calender_events` (`id`,`calender_id`,`event_id`,`event_name`,`event_datetime`,`end_date`,`description`,`event_location`,`event_state`,`latlong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
                    else -> "INSERT OR REPLACE INTO `calender_events` (`id`,`calender_id`,`event_id`,`event_name`,`event_datetime`,`end_date`,`description`,`event_location`,`event_state`,`latlong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
                }
            }

            public override fun bind(
                statement: SupportSQLiteStatement,
                entity: Any
            ) {
                when (kind) {
                    0 -> {
                        // The cast throws ClassCastException before anything is bound if the
                        // entity does not match the kind.
                        entity as DocumentDetails
                        // Positions 1 to 14 follow the column list of query 0, from id to
                        // pageTwoLastModified; id is always bound, so it is never NULL.
                        statement.bindLong(1, entity.id.toLong())
                        if (entity.pageOneUrl == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindString(2, entity.pageOneUrl)
                        }
                        if (entity.pageTwoUrl == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindString(3, entity.pageTwoUrl)
                        }
                        if (entity.expiryDate == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindString(4, entity.expiryDate)
                        }
                        if (entity.documentFormat == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindString(5, entity.documentFormat)
                        }
                        if (entity.documentType == null) {
                            statement.bindNull(6)
                        } else {
                            // documentType is nullable and stored as an integer; null becomes SQL
                            // NULL, not 0.
                            statement.bindLong(6, entity.documentType!!.toLong())
                        }
                        if (entity.title == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindString(7, entity.title)
                        }
                        if (entity.uploadedOn == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindString(8, entity.uploadedOn)
                        }
                        if (entity.docPageOneType == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindString(9, entity.docPageOneType)
                        }
                        if (entity.docPageTwoType == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindString(10, entity.docPageTwoType)
                        }
                        if (entity.imageResponseOne == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindString(11, entity.imageResponseOne)
                        }
                        if (entity.imageResponseTwo == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindString(12, entity.imageResponseTwo)
                        }
                        if (entity.pageOneLastModified == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindString(13, entity.pageOneLastModified)
                        }
                        if (entity.pageTwoLastModified == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindString(14, entity.pageTwoLastModified)
                        }
                    }
                    // Kinds 1 and 2 differ only in their conflict clause, so they share this
                    // binding.
                    1, 2 -> {
                        entity as AlarmData
                        statement.bindLong(1, entity.alarmId.toLong())
                        if (entity.journeyId == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindString(2, entity.journeyId)
                        }
                        // alarmTime is bound as a long with no null branch.
                        statement.bindLong(3, entity.alarmTime)
                    }
                    3 -> {
                        entity as EventsTable
                        // id is bound even when it is 0; the query's nullif then stores NULL in
                        // its place.
                        statement.bindLong(1, entity.id.toLong())
                        val calenderId = entity.calendarId
                        if (calenderId == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindString(2, calenderId)
                        }
                        val eventId = entity.eventId
                        if (eventId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindString(3, eventId)
                        }
                        val eventName = entity.eventName
                        if (eventName == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindString(4, eventName)
                        }
                        val eventDatetime = entity.eventDateTime
                        if (eventDatetime == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindString(5, eventDatetime)
                        }
                        val endDate = entity.endDate
                        if (endDate == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindString(6, endDate)
                        }
                        val description = entity.description
                        if (description == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindString(7, description)
                        }
                        val eventLocation = entity.eventLocation
                        if (eventLocation == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindString(8, eventLocation)
                        }
                        // The Boolean eventState is stored as an integer: true → 1, false → 0,
                        // null → NULL.
                        val _tmp: Int? = entity.eventState?.let { if (it) 1 else 0 }
                        if (_tmp == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindLong(9, _tmp.toLong())
                        }
                        val latLong = entity.latLong
                        if (latLong == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindString(10, latLong)
                        }
                    }
                    else -> {
                        // Same binding as kind 3; only the conflict clause of the query differs,
                        // so the two branches must change together.
                        entity as EventsTable
                        statement.bindLong(1, entity.id.toLong())
                        val calenderId = entity.calendarId
                        if (calenderId == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindString(2, calenderId)
                        }
                        val eventId = entity.eventId
                        if (eventId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindString(3, eventId)
                        }
                        val eventName = entity.eventName
                        if (eventName == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindString(4, eventName)
                        }
                        val eventDatetime = entity.eventDateTime
                        if (eventDatetime == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindString(5, eventDatetime)
                        }
                        val endDate = entity.endDate
                        if (endDate == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindString(6, endDate)
                        }
                        val description = entity.description
                        if (description == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindString(7, description)
                        }
                        val eventLocation = entity.eventLocation
                        if (eventLocation == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindString(8, eventLocation)
                        }
                        val _tmp: Int? = entity.eventState?.let { if (it) 1 else 0 }
                        if (_tmp == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindLong(9, _tmp.toLong())
                        }
                        val latLong = entity.latLong
                        if (latLong == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindString(10, latLong)
                        }
                    }
                }
            }
        }
