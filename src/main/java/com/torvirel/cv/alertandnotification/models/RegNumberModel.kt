/*
 * Pairs a registration name with its alert history entries, which may be null.
 */
package com.torvirel.cv.alertandnotification.models

import com.torvirel.adrenox.alerts.response.AlertHistory

data class RegNumberModel(val name : String,var infoModelList : ArrayList<AlertHistory>?)
