/*
 * Immutable checklist record; every field must be supplied at construction, and the items list has
 * no element type.
 */
package com.torvirel.cv.vehiclechecklist.responses

data class ChecklistResponse(
    val id: Int,
    val masterChecklistID: Int,
    val name: String,
    val oem: Int,
    val overallRemarks: String,
    val ownerID: Int,
    val status: Int,
    val timeStamp: String,
    val vehicleCheckListItems: List<Any>,
    val vehicleID: VehicleID
)
