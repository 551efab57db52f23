/*
 * Parcelable read-only vehicle summary where only vehId is non-null and must always be supplied.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeFenceVehicleDetails(
    val id: Int?,
    val vehId: String,
    val vehicleModel: String?,
    val vehicleRegistrationNumber: String?
) : Parcelable
