/*
 * Keeps calendar events in a Room table and, through the same untyped slots, also runs an EGL
 * window surface and reacts to a server-sent event stream for live tracking. In the DAO role the
 * EventsDB constructor fills the slots with prepared statement adapters, and the read methods map
 * each cursor row to an EventsTable, turning the stored integer state back into a Boolean. In the
 * EGL role initEgl must run first to set the EGL handle, display, config and context, and only
 * then can makeCurrent build and bind a surface, which destroySurface later unbinds and releases.
 * The static SSE handlers take an instance whose database slot holds an SseEventSourceWrapper and
 * post LiveTrackingTask steps to the activity's UI thread. An instance should serve one role only,
 * because each method casts the slots to that role's types and a mismatch throws
 * ClassCastException.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.room

import android.database.Cursor

import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.google.gson.Gson

import com.torvirel.adrenox.common.serversentevent.eventsourcewrapper.SseEventSourceWrapper
import com.torvirel.adrenox.documentwallet.room.roomdao.MultiTableInsertAdapter
import com.torvirel.adrenox.documentwallet.room.roomdao.WalletUpdateQuery
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingTask
import com.torvirel.adrenox.livetracking.data.livetrack.LiveVehicleTrackEventData
import com.evtetro.sdk.maps.renderer.glsurfaceview.d

import java.lang.ref.WeakReference

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGL11
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

import okhttp3.internal.connection.RealCall
import okhttp3.internal.platform.AppHelpers

/**
 * Holds six untyped slots that are reused by several roles: the calendar events DAO,
 * an EGL surface helper and an SSE failure handler.
 */
class CalendarEventsDao() {
    /**
     * DAO role: the RoomDatabase every query runs on. EGL role: a WeakReference whose referent is
     * cast to d. SSE role: the SseEventSourceWrapper whose callback and eventListener receive the
     * posted tasks.
     */
    @JvmField
    var database: Any? = null

    /**
     * DAO role: the MultiTableInsertAdapter built with 3. EGL role: the EGL10 handle that initEgl
     * stores and makeCurrent and destroySurface read back.
     */
    @JvmField
    var updateAdapter: Any? = null

    /**
     * DAO role: the adapter that insertAll binds each event to. EGL role: the EGLDisplay, which
     * makeCurrent requires to be non-null.
     */
    @JvmField
    var insertAdapter: Any? = null

    /**
     * Holds a WalletUpdateQuery in the DAO role, the current EGLSurface in the EGL role, and a RealCall
     * stream call in the SSE role.
     */
    @JvmField
    var deleteAdapter: Any? = null

    /**
     * DAO role: the statement that updateEventState binds and runs. EGL role: the EGLConfig chosen
     * in initEgl, set to null when the weak reference has been cleared.
     */
    @JvmField
    var stateUpdateAdapter: Any? = null

    /**
     * DAO role: the WalletUpdateQuery built with 15. EGL role: the EGLContext, nulled whenever
     * context creation gives null or EGL_NO_CONTEXT.
     */
    @JvmField
    var queryAdapter: Any? = null

    /**
     * Holds the OkHttpClient in the SSE role.
     */
    @JvmField
    var upsertAdapter: Any? = null

    /**
     * Fills the six slots exactly as passed, with no casts or checks, so a wrong type shows up
     * only when a method casts that slot; upsertAdapter stays null.
     */
    constructor(
        database: Any?,
        updateAdapter: Any?,
        insertAdapter: Any?,
        deleteAdapter: Any?,
        stateUpdateAdapter: Any?,
        queryAdapter: Any?,
    ) : this() {
        this.database = database
        this.updateAdapter = updateAdapter
        this.insertAdapter = insertAdapter
        this.deleteAdapter = deleteAdapter
        this.stateUpdateAdapter = stateUpdateAdapter
        this.queryAdapter = queryAdapter
    }

    /**
     * Builds the DAO role: each adapter shares this database, and the numbers passed select which
     * statement each adapter prepares.
     */
    constructor(database: EventsDB) : this() {
        this.database = database
        updateAdapter = MultiTableInsertAdapter(database, 3)
        insertAdapter = MultiTableInsertAdapter(database, 4, false)
        deleteAdapter = WalletUpdateQuery(database, 12)
        stateUpdateAdapter = WalletUpdateQuery(database, 13)
        // constructed but not kept
        WalletUpdateQuery(database, 14)
        queryAdapter = WalletUpdateQuery(database, 15)
    }

    /**
     * Inserts all events in one transaction reusing a single acquired statement, so either every
     * row is written or, on a throw, none are kept.
     */
    fun insertAll(events: List<*>) {
        val db = database as RoomDatabase
        // Room rejects this blocking call when the thread is inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val adapter = insertAdapter as MultiTableInsertAdapter
            val statement = adapter.acquire()
            try {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    // A null element fails the !! and throws, so endTransaction runs without the
                    // success mark and earlier rows of the batch roll back; an empty list commits
                    // with nothing inserted.
                    adapter.bind(statement, iterator.next()!!)
                    statement.executeInsert()
                }
            } finally {
                // The statement is handed back to the adapter whether the loop finishes or throws,
                // so later inserts can acquire it again.
                adapter.release(statement)
            }
            // Reached only after every row has been bound and run; a throw skips it, while RealCall in
            // the finally still runs.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Reads every row of calender_events, in whatever order the query returns them, and gives an
     * empty list when the table is empty.
     */
    fun getAllEvents(): ArrayList<EventsTable> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM calender_events", 0)
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = AppHelpers.query(db, query)
        val list = try {
            // Each column index is resolved by name, so a renamed or missing column throws here
            // rather than reading the wrong field.
            val idIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "id")
            val calendarIdIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "calender_id")
            val eventIdIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_id")
            val eventNameIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_name")
            val eventDateTimeIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_datetime")
            val endDateIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "end_date")
            val descriptionIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "description")
            val eventLocationIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_location")
            val eventStateIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_state")
            val latLongIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "latlong")
            // Sized from the row count to avoid regrowth while copying.
            val rows = ArrayList<EventsTable>(cursor.count)
            while (cursor.moveToNext()) {
                val table = EventsTable()
                table.id = cursor.getInt(idIndex)
                if (cursor.isNull(calendarIdIndex)) {
                    table.calendarId = null
                } else {
                    table.calendarId = cursor.getString(calendarIdIndex)
                }
                if (cursor.isNull(eventIdIndex)) {
                    table.eventId = null
                } else {
                    table.eventId = cursor.getString(eventIdIndex)
                }
                if (cursor.isNull(eventNameIndex)) {
                    table.eventName = null
                } else {
                    table.eventName = cursor.getString(eventNameIndex)
                }
                if (cursor.isNull(eventDateTimeIndex)) {
                    table.eventDateTime = null
                } else {
                    table.eventDateTime = cursor.getString(eventDateTimeIndex)
                }
                if (cursor.isNull(endDateIndex)) {
                    table.endDate = null
                } else {
                    table.endDate = cursor.getString(endDateIndex)
                }
                if (cursor.isNull(descriptionIndex)) {
                    table.description = null
                } else {
                    table.description = cursor.getString(descriptionIndex)
                }
                if (cursor.isNull(eventLocationIndex)) {
                    table.eventLocation = null
                } else {
                    table.eventLocation = cursor.getString(eventLocationIndex)
                }
                // The state is stored as an integer: NULL stays null, 0 becomes false and any
                // other value, such as 1 or 5, becomes true.
                val state: Int? = if (cursor.isNull(eventStateIndex)) null else cursor.getInt(eventStateIndex)
                table.eventState = if (state == null) null else state != 0
                if (cursor.isNull(latLongIndex)) {
                    table.latLong = null
                } else {
                    table.latLong = cursor.getString(latLongIndex)
                }
                rows.add(table)
            }
            rows
        } finally {
            // Closing the cursor and releasing the query happen even when a column lookup throws,
            // so neither is leaked.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Same row mapping as getAllEvents, limited to rows whose calender_id equals the argument.
     */
    fun getEventsByCalendarId(calendarId: String?): ArrayList<EventsTable> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM calender_events WHERE calender_id = ?", 1)
        if (calendarId == null) {
            // A null argument binds NULL, and in SQL "calender_id = NULL" matches no row, so a
            // null calendarId always returns an empty list, even when rows with a NULL calender_id
            // exist.
            query.bindNull(1)
        } else {
            query.bindString(1, calendarId)
        }
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = AppHelpers.query(db, query)
        val list = try {
            val idIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "id")
            val calendarIdIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "calender_id")
            val eventIdIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_id")
            val eventNameIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_name")
            val eventDateTimeIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_datetime")
            val endDateIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "end_date")
            val descriptionIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "description")
            val eventLocationIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_location")
            val eventStateIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "event_state")
            val latLongIndex = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "latlong")
            val rows = ArrayList<EventsTable>(cursor.count)
            while (cursor.moveToNext()) {
                val table = EventsTable()
                table.id = cursor.getInt(idIndex)
                if (cursor.isNull(calendarIdIndex)) {
                    table.calendarId = null
                } else {
                    table.calendarId = cursor.getString(calendarIdIndex)
                }
                if (cursor.isNull(eventIdIndex)) {
                    table.eventId = null
                } else {
                    table.eventId = cursor.getString(eventIdIndex)
                }
                if (cursor.isNull(eventNameIndex)) {
                    table.eventName = null
                } else {
                    table.eventName = cursor.getString(eventNameIndex)
                }
                if (cursor.isNull(eventDateTimeIndex)) {
                    table.eventDateTime = null
                } else {
                    table.eventDateTime = cursor.getString(eventDateTimeIndex)
                }
                if (cursor.isNull(endDateIndex)) {
                    table.endDate = null
                } else {
                    table.endDate = cursor.getString(endDateIndex)
                }
                if (cursor.isNull(descriptionIndex)) {
                    table.description = null
                } else {
                    table.description = cursor.getString(descriptionIndex)
                }
                if (cursor.isNull(eventLocationIndex)) {
                    table.eventLocation = null
                } else {
                    table.eventLocation = cursor.getString(eventLocationIndex)
                }
                val state: Int? = if (cursor.isNull(eventStateIndex)) null else cursor.getInt(eventStateIndex)
                table.eventState = if (state == null) null else state != 0
                if (cursor.isNull(latLongIndex)) {
                    table.latLong = null
                } else {
                    table.latLong = cursor.getString(latLongIndex)
                }
                rows.add(table)
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Returns one entry per row, duplicates and nulls included, since the query has no DISTINCT or
     * filter.
     */
    fun getAllCalendarIds(): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT calender_id FROM calender_events", 0)
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = AppHelpers.query(db, query)
        val list = try {
            val rows = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // The query selects a single column, so index 0 is calender_id.
                rows.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Sets the state on the rows picked out by the statement that the EventsDB constructor built
     * with 13; parameter 1 carries the state and parameter 2 the calendar id.
     */
    fun updateEventState(calendarId: String?, eventState: Boolean?) {
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val statementAdapter: SharedSQLiteStatement = stateUpdateAdapter as WalletUpdateQuery
        val statement = statementAdapter.acquire()
        // Same encoding as the reads: true binds 1, false binds 0, and null binds SQL NULL.
        val state: Int? = if (eventState == null) null else if (eventState) 1 else 0
        if (state == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, state.toLong())
        }
        if (calendarId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, calendarId)
        }
        try {
            // Parameters are bound before the transaction begins, so a binding failure never opens
            // a transaction.
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // The statement goes back to v even when the statement or RealCall throws.
            statementAdapter.release(statement)
        }
    }

    /**
     * Sets up the EGL display, config and context and records them in the slots that makeCurrent
     * and destroySurface read.
     */
    fun initEgl() {
        try {
            val egl = EGLContext.getEGL() as EGL10
            updateAdapter = egl

            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            insertAdapter = display

            // With no display there is nothing to initialize, so the method stops and leaves
            // config and context as they were.
            if (display === EGL10.EGL_NO_DISPLAY) {
                return
            }

            // eglInitialize writes the major and minor EGL version into these two entries.
            val version = IntArray(2)
            if (!egl.eglInitialize(display, version)) {
                return
            }
            // If the referent has been cleared, config and context are nulled, and the context
            // check below then returns early.
            val view = (database as WeakReference<*>).get() as d?

            if (view == null) {
                stateUpdateAdapter = null
                queryAdapter = null
            } else {
                // Config and context are chosen and created by the referent's members, using the
                // EGL handle and display just stored.
                val config = view.l.chooseConfig(updateAdapter as EGL10, insertAdapter as EGLDisplay)
                stateUpdateAdapter = config
                queryAdapter = view.m.createContext(
                    updateAdapter as EGL10,
                    insertAdapter as EGLDisplay,
                    config,
                )
            }

            // A context that is null or EGL_NO_CONTEXT is cleared and the method returns, so
            // makeCurrent later binds with a null context slot.
            val context = queryAdapter as EGLContext?
            if (context == null || context === EGL10.EGL_NO_CONTEXT) {
                queryAdapter = null
                return
            }
        } catch (e: Exception) {
            throw e
        }
        // Reached only when the try block finishes without returning or throwing; every early return
        // leaves the surface slot as it was.
        deleteAdapter = null
    }

    /**
     * Returns true only when a fresh window surface was created and bound; it returns false
     * without touching EGL if initEgl has not set the handle, display and config.
     */
    fun makeCurrent(): Boolean {
        val egl = updateAdapter as EGL10? ?: return false
        if (insertAdapter == null) {
            return false
        }
        if (stateUpdateAdapter == null) {
            return false
        }
        // Any earlier surface is unbound and destroyed first, so only one window surface is kept
        // at a time.
        destroySurface()
        val view = (database as WeakReference<*>).get() as d?

        if (view != null) {
            // The surface is created for the referent's holder; a cleared reference leaves the
            // slot null.
            deleteAdapter = view.n.createWindowSurface(
                egl,
                insertAdapter as EGLDisplay,
                stateUpdateAdapter as EGLConfig,
                view.holder
            )
        } else {
            deleteAdapter = null
        }

        val eglSurface = deleteAdapter as EGLSurface?

        if (eglSurface != null && eglSurface !== EGL10.EGL_NO_SURFACE) {
            return if (!egl.eglMakeCurrent(insertAdapter as EGLDisplay, eglSurface, eglSurface, queryAdapter as EGLContext?)) {
                // On a failed bind the current EGL error code is read and passed to checkEglError
                // before returning false.
                checkEglError(egl.eglGetError())
                false
            } else {
                true
            }
        } else {
            // Reading the error also resets it to EGL_SUCCESS, so an error from the failed surface
            // creation is not seen by later EGL calls.
            egl.eglGetError()
            return false
        }
    }

    /**
     * Acts only on a real surface: a null slot or EGL_NO_SURFACE leaves the slot untouched.
     */
    fun destroySurface() {
        val eglSurface = deleteAdapter as EGLSurface?
        if (eglSurface != null) {
            if (eglSurface !== EGL10.EGL_NO_SURFACE) {
                val egl = updateAdapter as EGL10
                // Unbinding first means the surface is no longer current when it is destroyed.
                egl.eglMakeCurrent(
                    insertAdapter as EGLDisplay,
                    EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT
                )

                // If the referent has been cleared the surface is not destroyed, but the slot is
                // still nulled, so it will not be destroyed later either.
                val view = (database as WeakReference<*>).get() as d?
                if (view != null) {
                    view.n.destroySurface(egl, insertAdapter as EGLDisplay, deleteAdapter as EGLSurface)
                }
                deleteAdapter = null
            }
        }
    }

    companion object {
        /**
         * Only the EGL codes listed in the first branch are mapped to Unit; any other code takes
         * the else branch.
         */
        @JvmStatic
        fun checkEglError(error: Int) {
            when (error) {
                EGL10.EGL_SUCCESS, EGL10.EGL_NOT_INITIALIZED, EGL10.EGL_BAD_ACCESS, EGL10.EGL_BAD_ALLOC, EGL10.EGL_BAD_ATTRIBUTE, EGL10.EGL_BAD_CONTEXT, EGL10.EGL_BAD_CONFIG, EGL10.EGL_BAD_CURRENT_SURFACE, EGL10.EGL_BAD_DISPLAY, EGL10.EGL_BAD_SURFACE, EGL10.EGL_BAD_MATCH, EGL10.EGL_BAD_PARAMETER, EGL10.EGL_BAD_NATIVE_PIXMAP, EGL10.EGL_BAD_NATIVE_WINDOW, EGL11.EGL_CONTEXT_LOST -> Unit
                else -> Integer.toHexString(error)
            }
        }

        /**
         * The first check casts the stream call without a null check, so deleteAdapter must hold a
         * RealCall whenever the thread is not interrupted.
         */
        @JvmStatic
        fun handleSseFailure(sseClient: CalendarEventsDao, error: Throwable) {
            // Task 0 is posted only while this thread is not interrupted and the stream call is not
            // canceled.
            if (!Thread.currentThread().isInterrupted && !(sseClient.deleteAdapter as RealCall).isCanceled()) {
                val wrapper = sseClient.database as SseEventSourceWrapper
                error.message
                val callback = wrapper.callback
                if (callback != null) {
                    val activity = callback as LiveTrackingActivity
                    activity.runOnUiThread(LiveTrackingTask(activity, 0))
                }
            }

            // Task 2 is posted whenever a callback exists, whether or not task 0 was posted, and
            // after it; so on a live, uncanceled stream the UI thread receives 0 then 2.
            val callback = (sseClient.database as SseEventSourceWrapper).callback
            if (callback != null) {
                val activity = callback as LiveTrackingActivity
                activity.runOnUiThread(LiveTrackingTask(activity, 2))
            }

            // The call is canceled last and only if not already canceled, so a repeated failure
            // does not cancel it twice.
            val streamCall = sseClient.deleteAdapter as RealCall?
            if (streamCall != null && !streamCall.isCanceled()) {
                streamCall.cancel()
            }
        }

        /**
         * One complete event of the stream: its data is the car's live track event, applied on the
         * UI thread by the event listener's task 4.
         */
        @JvmStatic
        fun handleSseEvent(sseClient: CalendarEventsDao, data: String) {
            // With no listener the data is dropped without being parsed.
            val listener = (sseClient.database as SseEventSourceWrapper).eventListener
            if (listener != null) {
                val activity = listener as LiveTrackingActivity
                // Parsing happens on the calling thread, so malformed JSON throws here before
                // anything is posted to the UI thread.
                val event = Gson().fromJson(data, LiveVehicleTrackEventData::class.java)
                // The event is stored on the activity and task 4 runs in the same UI-thread block,
                // so the task sees the event that was just parsed.
                activity.runOnUiThread {
                    activity.trackEventData = event
                    LiveTrackingTask(activity, 4).run()
                }
            }
        }
    }
}
