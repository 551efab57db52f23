package com.torvirel.adrenox.documentwallet.room.roomdao

import androidx.room.d
import androidx.room.p
import androidx.sqlite.db.framework.j
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable

/**
 * One adapter covers three tables. kind 0 is document_table, 1 and 2 are alarm_table, and 3 and
 * above are calender_events. m() returns the SQL and bind() fills its placeholders.
 */
class MultiTableInsertAdapter : d<Any> {
            @JvmField
            val kind: Int

            /**
             * The Boolean is accepted but not stored, so both constructors behave the same.
             */
            constructor(database: p, kind: Int, flag: Boolean) : super(database) {
                this.kind = kind
            }

            constructor(database: p, kind: Int) : super(database) {
                this.kind = kind
            }

            override fun m(): String {
                return when (kind) {
                    // OR REPLACE means that inserting a document with an existing id overwrites
                    // the whole row, including every column passed as NULL.
                    0 -> "INSERT OR REPLACE INTO `document_table` (`id`,`pageOneUrl`,`pageTwoUrl`,`expiryDate`,`documentFormat`,`documentType`,`title`,`uploadedOn`,`docPageOneType`,`docPageTwoType`,`imageResponseOne`,`imageResponseTwo`,`pageOneLastModified`,`pageTwoLastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    // OR ABORT means a duplicate alarm_id fails this statement instead of
                    // replacing the row.
                    1 -> "INSERT OR ABORT INTO `alarm_table` (`alarm_id`,`journey_id`,`alarm_time`) VALUES (?,?,?)"
                    2 -> "INSERT OR REPLACE INTO `alarm_table` (`alarm_id`,`journey_id`,`alarm_time`) VALUES (?,?,?)"
                    // nullif(?, 0) turns an id of 0 into NULL, so such rows are inserted without a
                    // fixed id of 0. For example, id 0 is bound as NULL and id 7 is bound as 7.
                    3 -> "INSERT OR ABORT INTO `calender_events` (`id`,`calender_id`,`event_id`,`event_name`,`event_datetime`,`end_date`,`description`,`event_location`,`event_state`,`latlong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
                    else -> "INSERT OR REPLACE INTO `calender_events` (`id`,`calender_id`,`event_id`,`event_name`,`event_datetime`,`end_date`,`description`,`event_location`,`event_state`,`latlong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
                }
            }

            /**
             * Placeholder indices start at 1 and must follow the column order in m(). Each
             * nullable field binds NULL through C() instead of a value.
             */
            fun bind(
                statement: j,
                entity: Any?
            ) {
                when (kind) {
                    0 -> {
                        // Throws if entity is not a DocumentDetails; a null entity fails here too,
                        // because the cast is to a non-null type.
                        entity as DocumentDetails
                        // id is always bound as a value, so with OR REPLACE an existing id
                        // overwrites that row.
                        statement.q(1, entity.id.toLong())
                        if (entity.pageOneUrl == null) {
                            statement.C(2)
                        } else {
                            statement.g(2, entity.pageOneUrl)
                        }
                        if (entity.pageTwoUrl == null) {
                            statement.C(3)
                        } else {
                            statement.g(3, entity.pageTwoUrl)
                        }
                        if (entity.expiryDate == null) {
                            statement.C(4)
                        } else {
                            statement.g(4, entity.expiryDate)
                        }
                        if (entity.documentFormat == null) {
                            statement.C(5)
                        } else {
                            statement.g(5, entity.documentFormat)
                        }
                        if (entity.documentType == null) {
                            statement.C(6)
                        } else {
                            // documentType is stored as an integer. A null type is stored as NULL
                            // and sorts first under getAllDocuments' ascending order.
                            statement.q(6, entity.documentType!!.toLong())
                        }
                        if (entity.title == null) {
                            statement.C(7)
                        } else {
                            statement.g(7, entity.title)
                        }
                        if (entity.uploadedOn == null) {
                            statement.C(8)
                        } else {
                            statement.g(8, entity.uploadedOn)
                        }
                        if (entity.docPageOneType == null) {
                            statement.C(9)
                        } else {
                            statement.g(9, entity.docPageOneType)
                        }
                        if (entity.docPageTwoType == null) {
                            statement.C(10)
                        } else {
                            statement.g(10, entity.docPageTwoType)
                        }
                        if (entity.imageResponseOne == null) {
                            statement.C(11)
                        } else {
                            statement.g(11, entity.imageResponseOne)
                        }
                        if (entity.imageResponseTwo == null) {
                            statement.C(12)
                        } else {
                            statement.g(12, entity.imageResponseTwo)
                        }
                        if (entity.pageOneLastModified == null) {
                            statement.C(13)
                        } else {
                            statement.g(13, entity.pageOneLastModified)
                        }
                        if (entity.pageTwoLastModified == null) {
                            statement.C(14)
                        } else {
                            statement.g(14, entity.pageTwoLastModified)
                        }
                    }
                    3 -> {
                        entity as EventsTable
                        // An id of 0 bound here becomes NULL through nullif in the SQL.
                        statement.q(1, entity.id.toLong())
                        val calenderId = entity.calenderId
                        if (calenderId == null) {
                            statement.C(2)
                        } else {
                            statement.g(2, calenderId)
                        }
                        val eventId = entity.eventId
                        if (eventId == null) {
                            statement.C(3)
                        } else {
                            statement.g(3, eventId)
                        }
                        val eventName = entity.eventName
                        if (eventName == null) {
                            statement.C(4)
                        } else {
                            statement.g(4, eventName)
                        }
                        val eventDatetime = entity.eventDatetime
                        if (eventDatetime == null) {
                            statement.C(5)
                        } else {
                            statement.g(5, eventDatetime)
                        }
                        val endDate = entity.endDate
                        if (endDate == null) {
                            statement.C(6)
                        } else {
                            statement.g(6, endDate)
                        }
                        val description = entity.description
                        if (description == null) {
                            statement.C(7)
                        } else {
                            statement.g(7, description)
                        }
                        val eventLocation = entity.eventLocation
                        if (eventLocation == null) {
                            statement.C(8)
                        } else {
                            statement.g(8, eventLocation)
                        }
                        // The nullable Boolean is stored as 1 or 0 (true becomes 1), and null
                        // stays NULL.
                        val _tmp: Int? = entity.eventState?.let { if (it) 1 else 0 }
                        if (_tmp == null) {
                            statement.C(9)
                        } else {
                            statement.q(9, _tmp.toLong())
                        }
                        val latLong = entity.latLong
                        if (latLong == null) {
                            statement.C(10)
                        } else {
                            statement.g(10, latLong)
                        }
                    }
                    else -> {
                        // The binding is the same as kind 3; only the conflict clause in m()
                        // differs.
                        entity as EventsTable
                        statement.q(1, entity.id.toLong())
                        val calenderId = entity.calenderId
                        if (calenderId == null) {
                            statement.C(2)
                        } else {
                            statement.g(2, calenderId)
                        }
                        val eventId = entity.eventId
                        if (eventId == null) {
                            statement.C(3)
                        } else {
                            statement.g(3, eventId)
                        }
                        val eventName = entity.eventName
                        if (eventName == null) {
                            statement.C(4)
                        } else {
                            statement.g(4, eventName)
                        }
                        val eventDatetime = entity.eventDatetime
                        if (eventDatetime == null) {
                            statement.C(5)
                        } else {
                            statement.g(5, eventDatetime)
                        }
                        val endDate = entity.endDate
                        if (endDate == null) {
                            statement.C(6)
                        } else {
                            statement.g(6, endDate)
                        }
                        val description = entity.description
                        if (description == null) {
                            statement.C(7)
                        } else {
                            statement.g(7, description)
                        }
                        val eventLocation = entity.eventLocation
                        if (eventLocation == null) {
                            statement.C(8)
                        } else {
                            statement.g(8, eventLocation)
                        }
                        val _tmp: Int? = entity.eventState?.let { if (it) 1 else 0 }
                        if (_tmp == null) {
                            statement.C(9)
                        } else {
                            statement.q(9, _tmp.toLong())
                        }
                        val latLong = entity.latLong
                        if (latLong == null) {
                            statement.C(10)
                        } else {
                            statement.g(10, latLong)
                        }
                    }
                }
            }
        }
