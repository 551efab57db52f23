/*
 * A single demanded-repair text, Serializable so it can travel inside MfuViewRoResponse.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class DemandRepairDetail(
    val demand: String
) : java.io.Serializable
