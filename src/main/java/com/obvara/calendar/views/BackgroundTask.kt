/*
 * Runs one of several unrelated background jobs on an AsyncTask, chosen by the integer kind given
 * at construction, with target holding the object the job works on. Kind 0 works out off the UI
 * thread which calendar cells gain or lose an event marker, then applies the changes in
 * onPostExecute. Kind 1 inserts a document and kind 3 upserts an event. Kind 2 shows a progress
 * dialog, prepares route locations, then opens navigation or shows a toast. Any other kind reads
 * an asset into bytes, which kind 4 hands to a native HTTP request; each hook casts results by
 * kind, so branches must agree.
 */
package com.obvara.calendar.views

import android.content.Intent
import android.os.AsyncTask
import android.widget.Toast
import com.obvara.calendar.utils.AbstractDays
import com.torvirel.adrenox.common.activities.NavigationActivity
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.adrenox.routedeviation.activities.ViewRouteActivity
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.galvivio.sdk.navigation.NavLocation
import com.galvivio.sdk.navigation.model.NavigationResponse
import com.evtetro.sdk.maps.MapStrictMode
import com.evtetro.sdk.maps.Evtetro
import com.evtetro.sdk.maps.http.NativeHttpRequest
import com.evtetro.sdk.maps.log.Logger
import com.evtetro.sdk.services.api.autosuggest.model.ELocation
import com.galvivio.sdk.navigation.util.NavigationError
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

/**
 * Parameters, progress and result are all Any; each branch casts them to the type its kind
 * expects, so a mismatched kind and argument fails with a cast exception.
 */
class BackgroundTask : AsyncTask<Any, Any, Any> {
    /**
     * Stays null with the single-argument constructor; kinds 0 to 2 dereference it with !!, so
     * they need the two-argument constructor.
     */
    var target: Any? = null
    /**
     * Selects the branch in every hook; in doInBackground any value other than 0 to 3 loads an
     * asset, but onPostExecute delivers the bytes only for 4.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onCancelled(result: Any?) {
        when (kind) {
            2 -> {
                super.onCancelled(result as NavigationResponse?)
            }
            else -> {
                super.onCancelled(result)
            }
        }
    }

    override fun onCancelled() {
        when (kind) {
            2 -> {
                super.onCancelled()
            }
            else -> {
                super.onCancelled()
            }
        }
    }

    /**
     * The dialog shown here for kind 2 is dismissed in onPostExecute.
     */
    override fun onPreExecute() {
        when (kind) {
            2 -> {
                val viewRoute = target as ViewRouteActivity?
                viewRoute!!.progressDialog8.show()
            }
            else -> {
                super.onPreExecute()
            }
        }
    }

    override fun onProgressUpdate(vararg values: Any?) {
        when (kind) {
            2 -> {
                val progress = values as Array<Void?>
            }
            else -> {
                super.onProgressUpdate(*values)
            }
        }
    }

    override fun doInBackground(vararg params: Any?): Any? {
        when (kind) {
            2 -> {
                val voidParams = params as Array<Void?>
                val route = target as ViewRouteActivity?
                try {
                    val navLocation = NavLocation("navigation")
                    // The end coordinates are force-unwrapped, so a missing end point throws and
                    // is turned into an error response by the catch.
                    navLocation.mLongitude = route!!.startLongitude
                    navLocation.mLatitude = route.startLatitude
                    route.app.navigationHelper = navLocation
                    val entryLatitude = route.endLatitude!!
                    val entryLongitude = route.endLongitude!!
                    val pattern = CommonHelper.notAllSameDigitPattern
                    val endLocation = ELocation()
                    endLocation.entryLatitude = entryLatitude
                    endLocation.entryLongitude = entryLongitude
                    endLocation.latitude = entryLatitude
                    endLocation.longitude = entryLongitude
                    route.app.javaClass
                    isCancelled
                    // A response with a null error makes onPostExecute open NavigationActivity.
                    return NavigationResponse(null, null)
                } catch (e: Exception) {
                    val msg = e.message
                    // Any exception becomes a response carrying an error, which onPostExecute
                    // shows as a toast.
                    return NavigationResponse(NavigationError.a, null)
                }
            }
            1 -> {
                // Only the first document in params is inserted; the branch yields null.
                val doc = params as Array<DocumentDetails>
                val dao = target as DocumentDao?
                val toInsert = doc[0].toString()
                dao!!.insertDocument(doc[0])
            }
            3 -> {
                val eventsTable = params as Array<EventsTable>
                // Failures, including a null target, are swallowed, so the caller gets no signal
                // either way.
                try {
                    EventRepository.upsert(target as EventRepository, eventsTable[0])
                } catch (e: Exception) {
                }
            }
            0 -> {
                // isUpdating stays true until onPostExecute clears it; both lists are emptied here
                // and refilled for the UI thread to apply.
                val calendarView = target as CalendarView?
                calendarView!!.isUpdating = true
                val eventsToAdd = calendarView.eventsToAdd
                eventsToAdd.clear()
                val eventsToRemove = calendarView.eventsToRemove
                eventsToRemove.clear()
                var remove = false
                // Rewinds to the date in the first cell, then advances one day per cell, so each
                // cell's date is read from currentCalendar.
                calendarView.currentCalendar.add(Calendar.DAY_OF_MONTH, -calendarView.leadingDays)
                for (i in 1..calendarView.cellCount) {
                    /* If this is a leading day. */
                    var days: AbstractDays? = null
                    // Cells map to day sets by position: with leadingDays 3 and monthLength 30,
                    // cells 1–3 use previousDays, 4–33 currentDays and 34 onward nextDays.
                    when {
                        i <= calendarView.leadingDays -> {
                            days = calendarView.previousDays
                        }
                        i > calendarView.leadingDays && (i < calendarView.monthLength + calendarView.leadingDays + 1) -> {
                            days = calendarView.currentDays
                        }
                        else -> {
                            days = calendarView.nextDays
                        }
                    }
                    val textCell = calendarView.getChildAt(i - 1) as DateText
                    if (days != null) {
                        // days.days is a flag array indexed by day of month; a cell is queued for
                        // removal when it shows a marker its date lacks, and for adding in the
                        // opposite case, so unchanged cells are untouched.
                        remove = textCell.hasEvent && !days.days!![calendarView.currentCalendar.get(Calendar.DATE)]
                        if (remove) {
                            eventsToRemove.add(textCell)
                        } else {
                            if (!textCell.hasEvent && days.days!![calendarView.currentCalendar.get(Calendar.DATE)]) eventsToAdd.add(textCell)
                        }
                    }
                    calendarView.currentCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                // Restores the first day of the view's month and year after the walk moved past
                // the grid.
                calendarView.currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
                calendarView.currentCalendar.set(Calendar.MONTH, calendarView.month)
                calendarView.currentCalendar.set(Calendar.YEAR, calendarView.year)
                return false
            }
            else -> {
                val uri = params as Array<String?>?
                val uriString = uri!![0]
                val path = uriString!!.substring(8).replace("%20", " ").replace("%2c", ",")
                val assetManager = Evtetro.getApplicationContext().assets
                var file: InputStream
                try {
                    file = assetManager.open("integration/$path")
                } catch (e: IOException) {
                    Logger.e("Mbgl-LocalRequestTask", "Load file failed", e)
                    MapStrictMode.strictModeViolation("Load file failed", e)
                    // A missing asset yields null, so onPostExecute delivers nothing.
                    return null
                }
                var responseBytes: ByteArray? = null
                try {
                    // The buffer is sized from available() and filled by one read; if read throws,
                    // the allocated array is still returned.
                    val size = file.available()
                    responseBytes = ByteArray(size)
                    file.read(responseBytes)
                } catch (e: IOException) {
                    Logger.e("Mbgl-LocalRequestTask", "Load file failed", e)
                    MapStrictMode.strictModeViolation("Load file failed", e)
                } finally {
                    // A close failure is logged but does not discard bytes already read.
                    try {
                        file.close()
                    } catch (e: IOException) {
                        Logger.e("Mbgl-LocalRequestTask", "Load file failed", e)
                        MapStrictMode.strictModeViolation("Load file failed", e)
                    }
                }
                return responseBytes
            }
        }
        return null
    }

    override fun onPostExecute(result: Any?) {
        when (kind) {
            2 -> {
                // The dialog is dismissed even after cancellation; the response is acted on only
                // when not cancelled and non-null.
                val viewRoute = target as ViewRouteActivity?
                val response = result as NavigationResponse?
                if (viewRoute!!.progressDialog8.isShowing) viewRoute.progressDialog8.dismiss()
                if (!isCancelled) {
                    if (response != null) {
                        if (response.error != null) {
                            Toast.makeText(viewRoute.applicationContext, "we are not able to start navigation", Toast.LENGTH_LONG).show()
                        } else {
                            viewRoute.startActivity(Intent(viewRoute, NavigationActivity::class.java))
                        }
                    }
                }
            }
            0 -> {
                val isUpdate = result as Boolean?
                val calendarView = target as CalendarView?
                for (i in calendarView!!.eventsToAdd.indices) {
                    try {
                        calendarView.eventsToAdd.get(i).setHasEvent(true)
                    } catch (e: Exception) {
                    }
                }
                for (i in calendarView.eventsToRemove.indices) {
                    calendarView.eventsToRemove.get(i).setHasEvent(false)
                }
                calendarView.isUpdating = false
            }
            4 -> {
                val response = result as ByteArray?
                super.onPostExecute(response)
                if (response != null) {
                    val handler = target as RequestCallbackHandler<*>?
                    if (handler != null) {
                        // Deliver the asset bytes only while the native peer is still alive
                        val request = handler.request as NativeHttpRequest
                        // Holding the lock makes the nativePtr check and the callback one step for
                        // other holders of the same lock; a zero pointer means no callback.
                        request.lock.lock()
                        if (request.nativePtr != 0L) {
                            (handler.request as NativeHttpRequest)
                                    .nativeOnResponse(200, null, null, null, null, null, null, response)
                        }
                        request.lock.unlock()
                    }
                }
            }
            else -> {
                super.onPostExecute(result)
            }
        }
    }
}
