/*
 * Holds a consignment's numeric type, running hours, name, progress and language id, all nullable.
 */
package com.torvirel.cv.fleetutilization.model

data class ShippedConsignment(
        var consignmentType:Int?,
        var runningHours:Long?,
        var consignmentName:String?,
        var progress:Int?,
        var languageId:String?
)
