/*
 * Holds an optional list of audience strings, which is null when unset.
 */
package com.torvirel.cv.fleetannouncement.models

import androidx.annotation.Keep

@Keep
data class AudienceModel(var audience: List<String>? = null)
