package com.torvirel.cv.fleetutilization.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.cv.common.rest.MultiRoleHandler

class FleetUtilizationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared before the init block, so the repository is fully wired before the init block runs.
     */
    val repository: CalendarEventsDao = CalendarEventsDao().also {
        it.application = getApplication()
        // Lazily created shared handler, guarded by double-checked locking
        it.multiRoleHandler = MultiRoleHandler.instance ?: synchronized(MultiRoleHandler::class.java) {
            // Re-read under the lock so a handler another thread just stored is reused, not
            // replaced.
            MultiRoleHandler.instance ?: MultiRoleHandler(0).also { handler ->
                MultiRoleHandler.instance = handler
            }
        }
        it.apiService = ServiceFactory.getInstance().apiService
    }

    init {
        // Unused LiveData instances
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val resultLiveData = MutableLiveData<Any>()
}
