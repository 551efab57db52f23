/*
 * Mutable request holding optional vid and servicevalue strings.
 */
package com.torvirel.adrenox.alerts.request

class ServiceRequest(var vid: String? = null, var servicevalue: String? = null)
