package com.torvirel.cv.fleetutilization.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.common.responses.models.MyFleetVehicle

class FleetUtilizationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared before the init block, so the repository is fully wired before the init block runs.
     */
    // In this role the repository's slots hold the application (database), the shared handler
    // (stateUpdateAdapter) and the API service (insertAdapter); the other slots hold the calls.
    val repository: CalendarEventsDao = CalendarEventsDao().also {
        it.database = getApplication()
        // Lazily created shared handler, guarded by double-checked locking
        it.stateUpdateAdapter = MultiRoleHandler.trampoline ?: synchronized(MultiRoleHandler::class.java) {
            // Re-read under the lock so a handler another thread just stored is reused, not
            // replaced.
            MultiRoleHandler.trampoline ?: MultiRoleHandler(0).also { handler ->
                MultiRoleHandler.trampoline = handler
            }
        }
        it.insertAdapter = ServiceFactory.getInstance().apiService
    }

    init {
        // Unused LiveData instances
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val resultLiveData = MutableLiveData<List<MyFleetVehicle>>()
}
