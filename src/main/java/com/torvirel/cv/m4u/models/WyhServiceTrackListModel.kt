/*
 * Immutable data holder of seven nullable strings, each defaulting to null, compared by value.
 */
package com.torvirel.cv.m4u.models

data class WyhServiceTrackListModel(val regNumber: String? = null, val rqId: String? = null, val roData: String? = null, val date: String? = null, val kms: String? = null, val serviceType: String? = null, val serviceCenter: String? = null)
