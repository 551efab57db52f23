/*
 * Observes data whose handling is fixed by kind. For kind 0 it receives stored EventsTable rows
 * for a CalendarActivity. It uses the first row, or builds one from the Event in payload when the
 * list is null or empty. It then geocodes that row's address and passes the row, the repository
 * and the activity to SaveEventCallback. Any other kind wraps a SingleLiveEvent, forwarding each
 * value to the observer in payload only while the event's pending flag is set.
 */
package com.torvirel.adrenox.calendar

import androidx.lifecycle.Observer
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.SaveEventCallback
import com.torvirel.cv.common.rest.SingleLiveEvent
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCoding
import com.evtetro.sdk.services.api.geocoding.EvtetroGeoCodingManager

class CalendarObserver(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast; a null list is treated the same as an empty one below.
                val list = data as List<EventsTable>?
                val activity = target as CalendarActivity
                if (list.isNullOrEmpty()) {
                    val event = payload as Event
                    val eventTable = EventsTable(
                        event.eventId,
                        event.title,
                        event.description,
                        event.startDateTime,
                        event.endDateTime,
                        event.eventDate,
                        event.address
                    )
                    // The repository is taken by casting the view model's apiClient.target, which
                    // must be an EventRepository.
                    val repository =
                        activity.scheduledLinkViewModel.apiClient.target as EventRepository
                    val address = eventTable.address
                    // With a null or empty address nothing is geocoded and SaveEventCallback is
                    // never called, so the event is not saved here.
                    if (!address.isNullOrEmpty()) {
                        val reverseGeocode =
                            EvtetroGeoCodingManager.newInstance(
                                EvtetroGeoCoding
                                    .builder()
                                    .setAddress(address)
                                    .build()
                            )
                        reverseGeocode.call(SaveEventCallback(repository, eventTable, activity))
                    }
                } else {
                    // Only the first stored row is used; any further rows are ignored.
                    val eventTable = list[0]
                    val repository =
                        activity.scheduledLinkViewModel.apiClient.target as EventRepository
                    val address = eventTable.address
                    if (!address.isNullOrEmpty()) {
                        val reverseGeocode =
                            EvtetroGeoCodingManager.newInstance(
                                EvtetroGeoCoding
                                    .builder()
                                    .setAddress(address)
                                    .build()
                            )
                        reverseGeocode.call(SaveEventCallback(repository, eventTable, activity))
                    }
                }
            }
            else -> {
                val singleLiveEevent = target as SingleLiveEvent<*>
                val observer = payload as Observer<Any?>
                // The atomic swap from true to false lets exactly one delivery through per pending
                // value; other wrapped observers of the same event then find false and skip it.
                if (singleLiveEevent.pending.compareAndSet(true, false)) {
                    observer.onChanged(data)
                }
            }
        }
    }
}
