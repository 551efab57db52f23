/*
 * Holds the optional numeric status inside a SetAcConfigResponse body.
 */
package com.torvirel.cv.remoteac.responses

data class SetAcConfig(val status:Int? = null)
