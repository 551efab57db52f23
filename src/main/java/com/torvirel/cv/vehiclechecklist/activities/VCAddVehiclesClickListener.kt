/*
 * Handles clicks on the add-vehicles screen, and the constructor's mode picks the action: mode 0
 * toggles select-all, and any other mode sends every vehicle with its checklist preference to the
 * server. It keeps no state of its own and reads the activity's binding, vehicle list and view
 * model when the click happens.
 */
package com.torvirel.cv.vehiclechecklist.activities

import android.view.View
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher
import com.torvirel.cv.vehiclechecklist.models.VehicleChecklistItemDataModel
import retrofit2.Call

class VCAddVehiclesClickListener(private val activity : VCAddVehiclesActivity,
    private val mDevice :Int):View.OnClickListener {

    override fun onClick(view: View) {
        when (mDevice) {
            // Toggle selection of all vehicles
            0 -> {
                // A checked box clears all selections. An unchecked box, or a missing binding,
                // selects all.
                if (activity.binding?.selectAllCheckBox != null && activity.binding?.selectAllCheckBox?.isChecked == true){
                    activity.selectAllVehicles(false)
                } else {
                    activity.selectAllVehicles(true)
                }
            } else -> {
                // Every vehicle in allVehicles goes into the request, each with its own
                // preference.
                val checklistVehicles : ArrayList<VehicleChecklistItemDataModel> = ArrayList()
                for( checklistVehicle in activity.allVehicles) {
                    val checklistVehicleItem = VehicleChecklistItemDataModel(
                        vehicleID = checklistVehicle.vehicleId, preference = checklistVehicle.checkListPreference)
                    checklistVehicles.add(checklistVehicleItem)
                }
                val callback = activity.viewModel?.requestTracker
                // Without a view model or tracker the click sends nothing. Otherwise the tracker
                // gets the response through dispatch code 15.
                if (callback != null) {
                    (ServiceFactory.getInstance().apiService.addChecklistVehicles(
                        MahindraApplication.getInstance().getAuthToken(), checklistVehicles
                    ) as Call<Any>).enqueue(CallbackDispatcher(15, callback, activity))
                }
            }
        }
    }
}
