/*
 * Pairs an id with a name; generated equality compares both fields together.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus

data class ServiceTypeDetails(val id: String, val name: String)
