package com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces;

import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;

/**
 * CalenderEventActivity shows its loader and reads the chosen event's eventId.
 */
public interface EventSelectionListener {
    /**
     * Called when an event is selected.
     *
     * @param event the selected event object
     */
    void onEventSelected(Event event);
}
