/*
 * Holds one set of achievement figures, and every field is nullable, defaulting to null.
 */
package com.torvirel.cv.fleetmanagerprofile.model

data class MyAchievementModel (
    var totaldistance:Double?=null,
    var totalNumberOfTrips:Double? = null,
    var stateRank:Int?=null,
    var avgMaxxScore:Double?=null,
    var month:String?=null)
