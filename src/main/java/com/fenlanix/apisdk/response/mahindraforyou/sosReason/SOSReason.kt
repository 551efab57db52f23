/*
 * One SOS reason entry, holding an Int id plus name and value strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.sosReason

data class SOSReason(
     val id: Int,
     val name: String,
     val value: String
)
