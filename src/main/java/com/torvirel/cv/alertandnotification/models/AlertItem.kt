/*
 * Holds one alert-list row: a date group, a registration-number group or an alert history entry,
 * tagged with an integer type and an expanded flag. Each constructor sets only its own payload and
 * leaves the other lateinit fields unset, so reading them throws.
 */
package com.torvirel.cv.alertandnotification.models

import com.torvirel.adrenox.alerts.response.AlertHistory

class AlertItem {
    var type: Int = 0
    lateinit var dateModel: DateModel
    lateinit var regNumberModel: RegNumberModel
    lateinit var infoModel : AlertHistory
    var isExpanded :Boolean=false

    companion object{
        const val DATE = 1
        const val REG_NUMBER = 2
        const val INFO = 3
    }

    constructor(type: Int,dateModel: DateModel,isExpanded:Boolean=false) {
        this.type=type
        this.dateModel=dateModel
        this.isExpanded=isExpanded
    }

    /**
     * A null model also leaves regNumberModel unset.
     */
    constructor(type: Int,regNumberModel: RegNumberModel?,isExpanded:Boolean=false) {
        this.type=type
        regNumberModel?.let {
            this.regNumberModel=it
        }
        this.isExpanded=isExpanded
    }

    constructor(type: Int,infoModel: AlertHistory,isExpanded:Boolean=false) {
        this.type=type
        this.infoModel=infoModel
        this.isExpanded=isExpanded
    }


}
