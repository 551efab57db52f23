/*
 * Holds one service type's id and name; equality compares both string fields.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus

data class ServiceTypeDetails(
    val id: String,
    val name: String
)
