/*
 * Parcelable vehicle time-fence record, where @Parcelize generates the parcel read and write code.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * No property has a default, so all thirteen must be passed, even as null.
 */
@Parcelize
data class TimeFenceVehicle(

	var id: Int?,

	var vehId: String?,

	var vehIds: Int?,

	var startTime: String?,

	var endTime: String?,

	var enabled: Boolean?,

	var timeFenceName: String?,

	var vehicleRegistrationNumber: String?,

	var timeFenceCount: Int?,

	var vehicleModel: String?,

	var phoneNo: String?,

	var days: String?,

	var timeFenceList: List<VehicleTimeFenceList>?
) : Parcelable
