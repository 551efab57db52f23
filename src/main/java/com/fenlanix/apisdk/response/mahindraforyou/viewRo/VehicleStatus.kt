/*
 * One status entry whose date and time arrive as separate unparsed Strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class VehicleStatus(
    val date: String,
    val name: String,
    val status: String,
    val time: String
) : java.io.Serializable
