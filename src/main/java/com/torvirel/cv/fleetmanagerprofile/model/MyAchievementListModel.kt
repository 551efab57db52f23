/*
 * Pairs a MyAchievementModel with a MyFleetAchievement, and either may be null.
 */
package com.torvirel.cv.fleetmanagerprofile.model

data class MyAchievementListModel (
    var myachievement:MyAchievementModel?=null,
    var myfleetachievement:MyFleetAchievement?=null)
