/*
 * Gives the event screens one process-wide ApiCallbackDispatcher whose target is a shared
 * EventRepository backed by the calendar events DAO.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsDB;

public final class EventViewModel extends AndroidViewModel {
    public final ApiCallbackDispatcher apiClient;

    public EventViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
        // Lazily create the shared dispatcher and the repository it wraps
        if (ApiCallbackDispatcher.defaultInstance == null) {
            ApiCallbackDispatcher dispatcher = new ApiCallbackDispatcher(5);
            // The repository is built here only when no dispatcher exists yet; an existing
            // EventRepository.instance is reused with whatever DAO it already holds.
            if (EventRepository.instance == null) {
                EventRepository repository = new EventRepository();
                repository.database = EventsDB.getInstance(application).calendarEventsDao();
                EventRepository.instance = repository;
            }
            dispatcher.target = EventRepository.instance;
            ApiCallbackDispatcher.defaultInstance = dispatcher;
        }
        // Each EventViewModel after the first gets this same dispatcher object, so any state on it
        // is shared across view models.
        apiClient = ApiCallbackDispatcher.defaultInstance;
        EventsDB.getInstance(application);
    }
}
