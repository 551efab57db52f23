/*
 * A view model whose only state is one MultiTypeResponseCallback, built once per instance and
 * exposed as activityHelper.
 */
package com.torvirel.cv.vehiclehealthstatus.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.torvirel.cv.common.activities.MultiTypeResponseCallback

class VehicleHealthViewModel (application: Application) :
    AndroidViewModel(application) {
    val activityHelper: MultiTypeResponseCallback = MultiTypeResponseCallback(29);
}
