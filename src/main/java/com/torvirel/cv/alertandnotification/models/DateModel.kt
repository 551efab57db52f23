/*
 * Groups registration-number entries under one date; the list can be replaced.
 */
package com.torvirel.cv.alertandnotification.models

import java.util.Date

data class DateModel(val date : Date,var regNumberModelList : ArrayList<RegNumberModel>)
