/*
 * Parcelable author record; createdById defaults to 0, the other fields to null.
 */
package com.torvirel.cv.fleetannouncement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedBy(
    val createdByName: String? = null,
    val createdByRoleType: String? = null,
    val createdById: Int? = 0
) : Parcelable
