/*
 * Parcelable record of one emergency contact; all five fields are nullable and default to null, so
 * it can be created with no arguments.
 */
package com.torvirel.cv.fleetmanagerprofile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FMEmergencyContacts(
    var name: String? = null,
    var number: String? = null,
    var addedBy: String? = null,
    var index: Int? = null,
    var createdDate: String? = null
): Parcelable
