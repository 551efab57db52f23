/*
 * Carries a fleet-wide report that Gson reads: vehicle count, running and idle totals, fuel and
 * distance figures, a date range and a nested list of consignment entries.
 */
package com.torvirel.cv.fleetutilization.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, so a property can be renamed only if its annotation
 * keeps the old key; the three dates stay raw strings.
 */
data class FleetSummary(
        @SerializedName("totalVehicles")var totalVehicles:Int?,
        @SerializedName("runningWithConsignment")var runningWithConsignment:Long?,
        @SerializedName("runningWithOutConsignment")var runningWithOutConsignment:Long?,
        @SerializedName("idleTime")var idleTime:Long?,
        @SerializedName("averageFuelEconomy")var averageFuelEconomy:Double?,
        @SerializedName("distanceCovered")var distanceCovered:Double?,
        @SerializedName("fromDate")var fromDate:String?,
        @SerializedName("toDate") var toDate:String?,
        @SerializedName("lastUpdated") var lastUpdated:String?,
        @SerializedName("totalConsignmentShippingHours")var totalConsignmentShippingHours:Long?,
        @SerializedName("consignmentSummary")var consignmentSummary:ArrayList<ConsignmentSummary>?)
