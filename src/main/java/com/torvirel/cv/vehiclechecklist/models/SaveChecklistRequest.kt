/*
 * Carries the data for saving a checklist; every field may be left null except id, which has no
 * default and must always be passed.
 */
package com.torvirel.cv.vehiclechecklist.models

data class SaveChecklistRequest(
    var masterChecklistID: Int? = null,
    var name: String? = null,
    var oem: Int? = null,
    var overallRemarks: String? = null,
    var status: Int? = null,
    var vehicleCheckListItems: List<OemSaveCheckListItem>? = null,
    var vehicleID: String? = null,
    var id: Int
)
