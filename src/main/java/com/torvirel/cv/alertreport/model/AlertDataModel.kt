/*
 * Holds one alert's id and name, with a mutable checked flag.
 */
package com.torvirel.cv.alertreport.model

data class AlertDataModel( val alertId: Int, val alertName: String, var alertChecked: Boolean)
